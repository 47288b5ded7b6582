package app.audio;

import androidx.lifecycle.o0_2;

import app.core.Function;
import app.functions.ChannelSender;
import app.runtime.FunctionAdapter;
import app.util.AppUtils;

/**
 * Adapts a ChannelSender to the observer interface. Each value received is passed to send
 * unchanged.
 */
public final class ObserverWrapper implements o0_2, FunctionAdapter
{
    public final int type;
    public final ChannelSender function;

    public ObserverWrapper(final int type, final ChannelSender function) {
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

    /**
     * Equality and hash depend only on the wrapped function, so two wrappers around the same
     * sender are equal whatever their type. This also holds against any other FunctionAdapter of
     * the same observer interface.
     */
    @Override
    public final boolean equals(final Object o) {
        switch (this.type) {
            default: {
                if (o instanceof o0_2 && o instanceof FunctionAdapter) {
                    return AppUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            default: {
                return this.getFunctionDelegate().hashCode();
            }
        }
    }

    @Override
    public final void b(final Object o) {
        switch (this.type) {
            default: {
                this.function.send(o);
                return;
            }
        }
    }
}
