package androidx.lifecycle;

import app.preview.PreviewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on the main thread once a view model's load is done. Kind 14: the preview's text sizes and colours are
 * loaded, so its chat can be drawn (PreviewViewModel.isLoaded turns true).
 */
public final class ViewModelCallback implements Function0<Unit> {
    public final PreviewViewModel owner;
    public final int kind;

    public ViewModelCallback(PreviewViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        owner.isLoaded.setValue(true);
        return Unit.INSTANCE;
    }
}
