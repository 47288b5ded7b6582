package app.watch;

/**
 * Checked exception that adds no message or fields of its own.
 */
public final class ObserverException
        extends Exception
{}
