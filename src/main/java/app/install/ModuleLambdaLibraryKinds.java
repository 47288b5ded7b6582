package app.install;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import app.emoji.EmojiSplitter;
import app.emoji.MessageAction;
import app.emoji.MessageActionMatch;
import app.emoji.search.SearchEmojiResult;
import ne.m0_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;

/**
 * Kinds 0, 9, 10, 13 and 14 of ModuleLambda, moved here unchanged: library lambdas (play-core
 * split install, an emoji-action matcher, kotlinx internals) that R8 merged into that class and
 * that nothing in the app constructs. Left out of the build: their library classes are not here.
 */
final class ModuleLambdaLibraryKinds {
    static Object invoke(int kind, Object obj) {
        switch (kind) {
            case 0:
                // Kind 0, like kinds 7 and 8, does nothing further with its argument.
                h7.m_2.u((SplitInstallSessionState) obj, "it");
                return Unit.INSTANCE;
            case 9: {
                me.d_2 match = (me.d_2) obj;
                h7.m_2.t(match, "it");
                LinkedHashMap actions = EmojiSplitter.actions;
                Matcher matcher = match.a;
                // The whole matched text is looked up. If it maps to no action, the result is null
                // rather than a MessageActionMatch.
                String group = matcher.group();
                h7.m_2.s(group, "matchResult.group()");
                MessageAction actionFromEmoji = EmojiSplitter.actionOf(group);
                return actionFromEmoji != null
                        ? new MessageActionMatch(actionFromEmoji,
                        new je.c_2(com.bumptech.glide.c_2.b0(matcher.start(), matcher.end()).a,
                        com.bumptech.glide.c_2.b0(matcher.start(), matcher.end()).b + 1)) : null;
            }
            case 10:
                // The hash code is returned boxed. A null argument throws a NullPointerException.
                return ((SearchEmojiResult) obj).hashCode();
            case 13: {
                yd.f_2 element = (yd.f_2) obj;
                // Anything that is not an ne.s_2, null included, gives null.
                return element instanceof ne.s_2 ? (ne.s_2) element : null;
            }
            case 14: {
                yd.f_2 element = (yd.f_2) obj;
                // Anything that is not an m0_2, null included, gives null.
                return element instanceof m0_2 ? (m0_2) element : null;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
