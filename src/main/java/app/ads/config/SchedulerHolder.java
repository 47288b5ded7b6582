/*
 * Holds one scheduler object shared across the app, built once when the class loads, with the
 * constructor argument 2.
 */
package app.ads.config;

import com.vungle.warren.e2_2;

public abstract class SchedulerHolder {
    public static final e2_2 scheduler = new e2_2(2);
}
