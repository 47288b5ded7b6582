/*
 * Path value whose only field is the constant "_root_". Equality and hashing use that name.
 */
package app.paths;

import kotlin.jvm.internal.Intrinsics;

public final class RootPath {

    public final String name = "_root_";

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because every instance has the same name, any two RootPath objects compare equal and
        // share one hash code.
        if (!(other instanceof RootPath)) {
            return false;
        }

        RootPath path = (RootPath) other;
        if (!Intrinsics.areEqual(name, path.name)) {
            return false;
        }
        return true;

    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
