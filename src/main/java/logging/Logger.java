package logging;

/** The billing code's name for the app's debug log ({@link DebugLog}). */
public final class Logger extends DebugLog {
    private Logger() {}
}
