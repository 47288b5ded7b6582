package app.billing;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final ee.l_2 function;

    public FunctionPredicate(androidx.fragment.app.k_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        ee.l_2 tmp0 = function;
        return ((Boolean) tmp0.f(obj)).booleanValue();
    }
}
