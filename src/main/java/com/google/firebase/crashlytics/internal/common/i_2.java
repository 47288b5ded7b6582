/*
 * Writes a timestamped message through controller.i, but does nothing when controller.m exists and
 * its flag e is set; a null controller.m still writes. call() returns null in both cases.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

public final class i_2 implements Callable {
    public final l_2 controller;
    public final long timestamp; 
    public final String message;

    public i_2(l_2 controller, long timestamp, final String message){
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }


    @Override
    public Object call() {
        p_2 sessionState = controller.m;
        if (sessionState != null && sessionState.e.get()) {
            return null;
        }
        controller.i.writeToLog(timestamp, message);
        return null;
    }
}
