package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixlefen.iwhats.R;

import zb.TextFormatter;

/**
 * The user dialog of the chat creator (layout fragment_new_user): avatar, name, checkbox and
 * colour. The creator sets its content and its buttons; this holds what they read back: the name
 * field, the picked avatar and the colour string, which the colour view shows and opens the
 * colour picker on.
 */
public final class ColorPickerDialog extends Dialog {
    public final AppCompatActivity activity;
    public AppCompatEditText usernameEditText;
    public View colorView;
    public Bitmap avatar;
    public String color;

    public ColorPickerDialog(AppCompatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        usernameEditText = findViewById(R.id.edit_text);
        colorView = findViewById(R.id.color_view);
        colorView.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (color != null) {
            colorView.setBackgroundTintList(ColorStateList.valueOf(TextFormatter.parseColor(color)));
        }
    }

    public final void confirm() {
        dismiss();
    }
}
