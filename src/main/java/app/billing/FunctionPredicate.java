/*
 * Adapts a Kotlin one-argument function to a Java Predicate by unboxing its result; a null or
 * non-Boolean result throws.
 */
package app.billing;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 tmp0 = function;
        return ((Boolean) tmp0.invoke(obj)).booleanValue();
    }
}
