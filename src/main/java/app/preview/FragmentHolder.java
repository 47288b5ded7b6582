/*
 * Holds one PreviewFragment in a single final field set by the constructor.
 */
package app.preview;

public final class FragmentHolder {
    public final PreviewFragment fragment;

    public FragmentHolder(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }
}
