package androidx.lifecycle;

import android.content.Intent;

import com.ixlefen.iwhats.models.MessageApp;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;

/**
 * The Koin parameters of a screen's view model, read from its intent. Kind 13 is the preview: the story
 * (STORY_KEY), the messaging app (APP_NAME_ID_KEY; the creator's menu sends none, and WhatsApp is the one app)
 * and whether the rabbit status bar is drawn (IS_RABBIT_STATUS_BAR).
 */
public final class i_2 implements Function0<ParametersHolder> {
    public final FragmentActivity owner;
    public final int kind;

    public i_2(FragmentActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ParametersHolder invoke() {
        Intent intent = owner.getIntent();
        String appName = intent.getStringExtra("APP_NAME_ID_KEY");
        MessageApp app = appName != null ? MessageApp.valueOf(appName) : MessageApp.WHATSAPP;
        return ParametersHolderKt.parametersOf(intent.getParcelableExtra("STORY_KEY"), app,
                intent.getBooleanExtra("IS_RABBIT_STATUS_BAR", false));
    }
}
