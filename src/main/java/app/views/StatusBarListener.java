package app.views;

/**
 * Set on RabbitStatusBar by the status screen; the bar keeps it (weakly) and calls nothing on it.
 */
public interface StatusBarListener {
}
