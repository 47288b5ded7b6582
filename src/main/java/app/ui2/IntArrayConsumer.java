/*
 * Routes an int array delivered through ResultListener to one of two offset setters on a
 * MediaPickerFragment, with the choice fixed by the mode given at construction.
 */
package app.ui2;

public final class IntArrayConsumer implements listener.ResultListener {
    public final int mode;
    public final MediaPickerFragment target;

    public IntArrayConsumer(MediaPickerFragment mediaPickerFragment, int n) {
        this.mode = n;
        this.target = mediaPickerFragment;
    }

    @Override
    public final void accept(Object object) {
        MediaPickerFragment mediaPickerFragment = this.target;
        // Both arms of the outer switch run the same inner dispatch, so only mode decides the
        // target: 0 calls applyLeftOffset and any other value calls applyTopOffset. An argument
        // that is not an int[] fails the cast with ClassCastException.
        switch (this.mode) {
            default: {
                object = (int[])object;
                int n = this.mode;
                switch (n) {
                    default: {
                        MediaPickerFragment.applyTopOffset(mediaPickerFragment, (int[])object);
                        return;
                    }
                    case 0: 
                }
                MediaPickerFragment.applyLeftOffset(mediaPickerFragment, (int[])object);
                return;
            }
            case 0: 
        }
        object = (int[])object;
        int n = this.mode;
        switch (n) {
            default: {
                MediaPickerFragment.applyTopOffset(mediaPickerFragment, (int[])object);
                return;
            }
            case 0: 
        }
        MediaPickerFragment.applyLeftOffset(mediaPickerFragment, (int[])object);
    }
}
