/*
 * Runnable bound to an InitHolder. Type 0 calls configure on the Vungle singleton with the
 * holder's callback, passing true. Any other type reports a VungleException with code 39 to that
 * callback through onInitError.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class InitTask implements Runnable {
    public final InitHolder holder;
    public final int taskType;

    public InitTask(InitHolder initHolder, int i) {
        this.taskType = i;
        this.holder = initHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                Vungle._instance.configure((InitCallback) this.holder.callbackReference.get(), true);
                return;
            default:
                Vungle.onInitError((InitCallback) this.holder.callbackReference.get(), new VungleException(39));
                return;
        }
    }
}
