/*
 * Shows the system message tutorial page: the back button closes it, and onCreate makes all five
 * step layouts visible.
 */
package com.ixlefen.iwhats.screens.system_message;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.iwhats.R;

import app.ads2.BaseAdActivity;

public final class SystemMessageTutorialActivity extends BaseAdActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_system_message_tutorial);
        ((ImageButton) findViewById(R.id.back_button)).setOnClickListener(v -> goBack());
        ((ConstraintLayout) findViewById(R.id.step1)).setVisibility(0);
        ((ConstraintLayout) findViewById(R.id.step2)).setVisibility(0);
        ((ConstraintLayout) findViewById(R.id.step3)).setVisibility(0);
        ((ConstraintLayout) findViewById(R.id.step4)).setVisibility(0);
        ((ConstraintLayout) findViewById(R.id.step5)).setVisibility(0);
    }

    /** The back button closes the page. */
    public final void goBack() {
        finish();
    }
}
