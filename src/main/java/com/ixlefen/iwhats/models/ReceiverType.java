/*
 * Three receiver kinds, each with a localized title; the companion's fromInt turns a stored
 * integer back into a constant.
 */
package com.ixlefen.iwhats.models;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public enum ReceiverType {
    STRANGER,
    FRIEND,
    NONE;
    
    public static final ReceiverType.Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 0 gives STRANGER and 1 gives FRIEND, matching their ordinals; any other value, such as
         * -1, 2 or 7, gives NONE, so this never throws, and NONE's own ordinal 2 also maps back to
         * NONE.
         */
        public final ReceiverType fromInt(int value) {
            if (value == 0) {
                return ReceiverType.STRANGER;
            }
            if (value != 1) {
                return ReceiverType.NONE;
            }
            return ReceiverType.FRIEND;
        }

        private Companion() {
        }
    }

    public final String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            // The stranger title comes from the sent_friend_request string, not from a string
            // named after the constant.
            case STRANGER: {
                String string = context.getString(R.string.sent_friend_request);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sent_friend_request)");
                return string;
            }
            case FRIEND: {
                String string2 = context.getString(R.string.friends);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.friends)");
                return string2;
            }
            case NONE: {
                String string3 = context.getString(R.string.none);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.none)");
                return string3;
            }
            default:
                // Unreachable for the three current constants.
                throw new NoWhenBranchMatchedException();
        }
    }
}
