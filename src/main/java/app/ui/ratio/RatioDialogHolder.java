/*
 * Wraps a RatioBottomSheet so that RatioAdapter can reach the dialog that created it.
 */
package app.ui.ratio;

public final class RatioDialogHolder {
    public final RatioBottomSheet dialog;

    public RatioDialogHolder(RatioBottomSheet dialog) {
        this.dialog = dialog;
    }
}
