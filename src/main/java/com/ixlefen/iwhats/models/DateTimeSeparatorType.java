/*
 * Three separator kinds, each with a string raw value equal to the constant's name; getRawValue
 * and the companion's fromValue convert in both directions.
 */
package com.ixlefen.iwhats.models;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public enum DateTimeSeparatorType {
    YESTERDAY,
    TODAY,
    OTHER;
    
    public static final DateTimeSeparatorType.Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DateTimeSeparatorType fromValue(String value) {
            // Tries YESTERDAY, then TODAY, then OTHER; for input TODAY the first comparison fails
            // and the second one matches. Matching is case-sensitive.
            DateTimeSeparatorType dateTimeSeparatorType = DateTimeSeparatorType.YESTERDAY;
            if (!Intrinsics.areEqual(value, dateTimeSeparatorType.getRawValue())) {
                dateTimeSeparatorType = DateTimeSeparatorType.TODAY;
                if (!Intrinsics.areEqual(value, dateTimeSeparatorType.getRawValue())) {
                    dateTimeSeparatorType = DateTimeSeparatorType.OTHER;
                    if (!Intrinsics.areEqual(value, dateTimeSeparatorType.getRawValue())) {
                        // Null input, or a string such as today in lower case, fails all three
                        // checks and returns null instead of throwing.
                        return null;
                    }
                }
            }
            return dateTimeSeparatorType;
        }

        private Companion() {
        }
    }

    public final String getRawValue() {
        switch (this) {
            case YESTERDAY:
                return "YESTERDAY";
            case TODAY:
                return "TODAY";
            case OTHER:
                return "OTHER";
            default:
                // Unreachable with the three current constants; a new constant without a case here
                // would throw.
                throw new NoWhenBranchMatchedException();
        }
    }
}
