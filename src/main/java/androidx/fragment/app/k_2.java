package androidx.fragment.app;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.animation.AlphaAnimatorUpdateListener;
import app.audio.AudioMessageFragment;
import app.call.CallScreenTask;
import app.call.CallStateMap;
import app.model.User;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.CallState;
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import screenbinding.ItemBinding;

/**
 * One-argument callbacks chosen by kind; target is cast to what the kind expects. Kind 5 is the
 * voice page's observer of its sender, kind 8 the incoming-call screen's observer of its CallState.
 */
public final class k_2 extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 5: {
                // The voice page's chosen sender goes into its sender label.
                AudioMessageFragment page = (AudioMessageFragment) target;
                User user = (User) obj;
                page.binding.senderTextView.setText(user != null ? user.getDisplayName(page.requireContext()) : null);
                return Unit.INSTANCE;
            }
            default:
                onCallState((ReceivedCallActivity) target, (CallState) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * PREPARE shows the lock screen with the tutorial, HIDE_TUTORIAL hides the tutorial, CALLING
     * shows the ringing layout and plays the ringtone, ACCEPT cross-fades to the in-call layout and
     * starts its timer, DECLINE and ACCEPT_ENDED stop the call, ENDING closes the screen.
     */
    private static void onCallState(ReceivedCallActivity activity, CallState state) {
        ItemBinding binding = activity.binding;
        switch (CallStateMap.$SwitchMap$com$ixlefen$iwhats$models$CallState[state.ordinal()]) {
            case 1: {
                Date now = new Date();
                ((TextView) binding.lockScreenLayout.d).setText(DateFormat.format("HH:mm", now));
                ((TextView) binding.lockScreenLayout.f).setText(DateFormat.format("EEEE, MMMM d", now));
                binding.prepareCallingLayout.rootView.setVisibility(View.VISIBLE);
                binding.callingLayout.a.setVisibility(View.INVISIBLE);
                binding.acceptCallingLayout.b().setVisibility(View.INVISIBLE);
                return;
            }
            case 2:
                binding.prepareCallingLayout.rootView.setVisibility(View.GONE);
                return;
            case 3: {
                binding.callingLayout.a.setVisibility(View.VISIBLE);
                MediaPlayer player = MediaPlayer.create(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                activity.mediaPlayer = player;
                if (player != null) {
                    player.setLooping(true);
                    player.start();
                }
                return;
            }
            case 4:
                stopRinging(activity);
                return;
            case 5: {
                stopRinging(activity);
                View inCall = binding.acceptCallingLayout.b();
                inCall.setAlpha(0f);
                inCall.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(300L);
                animator.addUpdateListener(new AlphaAnimatorUpdateListener(activity, 6));
                animator.start();
                // The call lasts as long as the ringtone, or 60 s without one.
                new CallScreenTask(activity, 3).run();
                return;
            }
            case 6:
                if (activity.ringtone != null) {
                    activity.ringtone.cancel();
                }
                ((TextView) binding.acceptCallingLayout.d).setText(R.string.call_ended);
                return;
            case 7:
                activity.finish();
                return;
            default:
        }
    }

    private static void stopRinging(ReceivedCallActivity activity) {
        MediaPlayer player = activity.mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }
}
