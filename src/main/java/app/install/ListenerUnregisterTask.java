/*
 * Zero-argument function whose kind decides what invoke does. Kinds 0 to 2 unregister a listener
 * from the manager of the matching coroutine. Kind 3 resolves a type reference with a Resolver and
 * returns the result. Kind 4 fills a lazy holder once. Any other kind removes a parameters object
 * from a scope's callbacks. Every kind except 3 returns Unit.
 */
package app.install;

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import callback.CallbackWrapper;
import functions.Function0;
import jvm.Lambda;
import lang.Unit;
import lazy.LazyHolder;
import app.di.params.DefinitionParameters;
import reflect.TypeReference;
import resolver.Resolver;
import scope.Scope;

public final class ListenerUnregisterTask extends Lambda implements Function0 {
    public final int kind;
    public final Object chekPendingTask;
    public final Object pendingTask;

    /**
     * pendingTask is the object acted on and chekPendingTask is the argument. Their runtime types
     * must match kind, or the casts in execute and invoke throw ClassCastException.
     */
    public ListenerUnregisterTask(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.pendingTask = obj;
        this.chekPendingTask = obj2;
    }

    // Side effect of every kind that returns Unit
    public final void execute() {
        // invoke sends kind 3 elsewhere and never calls this method for it, so this switch only
        // sees the Unit-returning kinds.
        switch (this.kind) {
            case 0:
                ((AppUpdateCoroutine) this.pendingTask).appUpdateManager.unregisterListener((InstallStateListener) this.chekPendingTask);
                return;
            case 1:
                ((AssetPackCoroutine) this.pendingTask).manager.unregisterListener((AssetPackStateUpdateListener) this.chekPendingTask);
                return;
            case 2:
                ((SplitInstallCoroutine) this.pendingTask).installManager.unregisterListener((SplitInstallStateUpdatedListener) this.chekPendingTask);
                return;
            case 4:
                // The value is created only while it is null, so repeated calls keep the first
                // result; if create returns null, the next call tries again.
                LazyHolder lazyHolder = (LazyHolder) this.pendingTask;
                if (lazyHolder.value == null) {
                    lazyHolder.value = lazyHolder.create((CallbackWrapper) this.chekPendingTask);
                }
                return;
            default:
                ((Scope) this.pendingTask).callbacks.remove((DefinitionParameters) this.chekPendingTask);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            case 1:
                execute();
                return Unit.INSTANCE;
            case 2:
                execute();
                return Unit.INSTANCE;
            case 3:
                // This is the only kind whose result is a value and not Unit.
                return Resolver.resolve((Resolver) this.pendingTask, (TypeReference) this.chekPendingTask);
            case 4:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
