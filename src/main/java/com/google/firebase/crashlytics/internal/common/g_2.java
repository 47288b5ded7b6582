/*
 * Records a fatal exception for the current session, then, when automatic data collection is
 * enabled, chains further work onto the asynchronous settings load so it runs only after settings
 * arrive. With no open session nothing is written. Both early exits return an already finished
 * task with a null result.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class g_2 implements Callable {

    public final Throwable exception;
    public final Thread thread;

    public final long timestamp;
    public final l_2 controller;
    public final SettingsProvider settingsProvider;
    public final boolean shouldSend;

    public g_2(l_2 controller, long timestamp,
                         Throwable exception, Thread thread, SettingsProvider settingsProvider, boolean shouldSend) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
        this.shouldSend = shouldSend;
    }

    @Override
    public Object call() {
        // The event is stored in whole seconds while controller.d gets the raw milliseconds: 1500
        // ms becomes 1 second.
        final long timestampSeconds = timestamp / 1000;
        final String currentSessionId = controller.f();

        if (currentSessionId == null) {
            Logger.getLogger().e("Tried to write a fatal exception while no session was open.");
            return Tasks.forResult(null);
        }

        // persistFatalEvent has already been called if any of the later controller calls throws.
        controller.c.a();

        controller.l.persistFatalEvent(
                exception,
                thread,
                currentSessionId,
                timestampSeconds);

        controller.d(timestamp);
        controller.c(false, settingsProvider);

        new c_2(controller.f);
        l_2.a(controller, c_2.b);

        // Don't submit a report if there are no reports sending permissions.
        if (!controller.b.isAutomaticDataCollectionEnabled()) {
            return Tasks.forResult(null);
        }

        final Executor executor = controller.e.getExecutor();

        return settingsProvider
                .getSettingsAsync()
                .onSuccessTask(executor, new yf.b_2(this, executor, currentSessionId, 28));
    }
}
