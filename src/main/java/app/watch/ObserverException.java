package app.watch;

/**
 * Checked exception that carries only the message of the failure it reports.
 */
public final class ObserverException
        extends Exception
{
    public ObserverException(String message) {
        super(message);
    }
}
