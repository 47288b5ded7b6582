/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, and onChanged passes each new
 * value to that function. Equality and hashing go through the wrapped function, so two wrappers
 * around the same function count as the same observer. Only a default branch exists, so the type
 * value does not change the behavior.
 */
package app.audio;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter
{
    public final int type;
    public final Function1 function;

    public ObserverWrapper(final int type, final Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.type) {
            default: {
                return this.function;
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        switch (this.type) {
            default: {
                // Matches any Observer that is also a FunctionAdapter and compares their
                // delegates. For example, two ObserverWrapper(0, f) instances are equal.
                if (o instanceof Observer && o instanceof FunctionAdapter) {
                    return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            default: {
                // Consistent with equals: wrappers around the same function share a hash code.
                return this.getFunctionDelegate().hashCode();
            }
        }
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.type) {
            default: {
                // The function's return value is ignored.
                this.function.invoke(o);
                return;
            }
        }
    }
}
