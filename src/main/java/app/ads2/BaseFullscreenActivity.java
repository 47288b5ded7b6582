/*
 * BaseAdActivity subclass that inflates the fixed layout after the base setup has registered the
 * back handling, then looks up the fullscreen_content view as a ConstraintLayout.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.iwhats.R;

public abstract class BaseFullscreenActivity extends BaseAdActivity {
    public final int layoutResId = R.layout.activity_whatsapp_story;

    public final int contentViewId = R.id.fullscreen_content;

    /**
     * Bound to the looper of the thread that constructs the activity.
     */
    public final Handler mainHandler = new Handler(Looper.myLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutResId);

        View fullScreenContentView = findViewById(contentViewId);
        ConstraintLayout fullScreenContent = (ConstraintLayout)fullScreenContentView;
    }
}
