/*
 * Forwards the first two ints of a delivered array, together with a position fixed at
 * construction, to MediaPickerFragment.applyPosition.
 */
package app.ui2;

public final class IntPairConsumer implements listener.ResultListener {
    public final int mode;
    public final MediaPickerFragment target;
    public final int position;

    /**
     * The second int argument becomes position and the third becomes mode, the reverse of the
     * field order.
     */
    public IntPairConsumer(MediaPickerFragment mediaPickerFragment, int n, int n2) {
        this.mode = n2;
        this.target = mediaPickerFragment;
        this.position = n;
    }

    /**
     * Every mode takes the same path. An array shorter than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void applyPositionPair(int[] nArray) {
        switch (this.mode) {
            default: {
                MediaPickerFragment.applyPosition(this.target, nArray[0], nArray[1], this.position);
                return;
            }
            case 0: 
        }
        MediaPickerFragment.applyPosition(this.target, nArray[0], nArray[1], this.position);
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            default: {
                this.applyPositionPair((int[])object);
                return;
            }
            case 0: 
        }
        this.applyPositionPair((int[])object);
    }
}
