/*
 * A ConstraintLayout that inflates a WhatsApp-style chat header into itself and exposes its
 * avatar, name, status, back, camera and phone views as public fields for callers to fill. It
 * holds no state or logic beyond these lookups.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WhatsAppHeaderView extends ConstraintLayout {

  public final CircleImageView avatarImage;
  public final TextView nameText;
  public final DisabledEmojiEditText statusText;
  public final ImageView backImage;
  public final ImageView cameraImage;
  public final ImageView phoneImage;

  public WhatsAppHeaderView(Context context, AttributeSet attrs) {
    // The fields are set once, right after inflation, and the layout must hold each id with the
    // type it is cast to, such as the status as a DisabledEmojiEditText and the avatar as a
    // CircleImageView.
    super(context, attrs);
    View.inflate(context, R.layout.layout_whatsapp_header, this);
    View avatarImageView = findViewById(R.id.avatar_image_view);
    avatarImage = (CircleImageView) avatarImageView;
    View nameTextView = findViewById(R.id.name_text_view);
    nameText = (TextView) nameTextView;
    View statusTextView = findViewById(R.id.status_text_view);
    statusText = (DisabledEmojiEditText) statusTextView;
    View backIcon = findViewById(R.id.back_image_view);
    backImage = (ImageView) backIcon;
    View cameraImageView = findViewById(R.id.camera_image_view);
    cameraImage = (ImageView) cameraImageView;
    View phoneImageView = findViewById(R.id.phone_image_view);
    phoneImage = (ImageView) phoneImageView;
  }
}
