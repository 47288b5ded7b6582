/*
 * Shared helpers for the Java screen tests. waitFor pumps the main looper until a condition holds
 * or 30 s pass. run lets Java call a Kotlin suspend function by handing it the continuation that
 * runBlocking provides.
 */
package app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** The screen tests' shared waits: the main looper until a condition holds, and a suspend call run to its end. */
public final class Waits {
    private Waits() {
    }

    /**
     * The condition is checked before each round, so one already true returns without idling;
     * after the deadline, assertTrue fails the test if the condition is still false.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object run(Function1<Continuation, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke((Continuation) continuation));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
