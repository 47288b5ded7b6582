package com.ixlefen.iwhats.models;

/**
 * Direction and kind of a call, stored by name in fake_entity_call.call_direction. The tree
 * holds it as an int: ordinal + 1 (1 incoming voice call, 3 outgoing voice call).
 */
public enum CallDirection {
    INCOMING,
    INCOMING_VIDEO,
    OUTGOING,
    OUTGOING_VIDEO;

    public static CallDirection of(int value) {
        return values()[value - 1];
    }
}
