/*
 * Wraps the single shared key from KeySupplier as a KeyHolder whose equality and hash depend only
 * on that key.
 */
package app.ui;

import adapters.KeyHolder;
import app.gif.holder.KeySupplier;
import functions.BaseFunction;
import h7.m_2;

public final class ConstantHolder implements KeyHolder {

    public final ee.a_2 key = KeySupplier.instance;

    @Override
    public final BaseFunction getKey() {
        return key;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another ConstantHolder can be equal, and only when m_2.h returns true for the two
        // keys.
        if (o instanceof ConstantHolder) {
            return (o instanceof KeyHolder) && m_2.h(key, ((KeyHolder) o).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
