/*
 * Load progress states, each paired with an _INITIAL variant, read by NetworkStateViewHolder.
 */
package app.gif.holder;

public enum LoadState {
    RUNNING,
    RUNNING_INITIAL,
    SUCCESS,
    SUCCESS_INITIAL,
    FAILED,
    FAILED_INITIAL
}
