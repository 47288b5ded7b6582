package app.db.schema;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.BlockUnknownUserView;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

/**
 * View binding shared by bar layouts. The status bar's (layout_status_bar_new): root, battery,
 * calling frame, container, separator, signal, status-bar layout, time, wifi. The chat footer's
 * (layout_whatsapp_footer, see bind): typing text, send/camera/mic icons, the block-unknown
 * banner, and binding0..4, the views the chat's action colour tints (plus, sticker, camera and mic
 * icons, then the send button's background).
 */
public final class WhatsAppFooterBinding {
    public final View rootView;
    public final View batteryImageView;
    public final View callingLayout;
    public final View container;
    public final View separatorView;
    public final View signalImageView;
    public final View statusBarLayout;
    public final View timeTextView;
    public final View wifiImageView;

    public DisabledEmojiEditText typingTextView;
    public ImageView sendImageView;
    public ImageView cameraImageView;
    public ImageView micImageView;
    public BlockUnknownUserView blockView;
    public View binding0;
    public View binding1;
    public View binding2;
    public View binding3;
    public View binding4;

    public WhatsAppFooterBinding(View rootView, View batteryImageView, View callingLayout, View container, View separatorView,
                                 View signalImageView, View statusBarLayout, View timeTextView, View wifiImageView) {
        this.rootView = rootView;
        this.batteryImageView = batteryImageView;
        this.callingLayout = callingLayout;
        this.container = container;
        this.separatorView = separatorView;
        this.signalImageView = signalImageView;
        this.statusBarLayout = statusBarLayout;
        this.timeTextView = timeTextView;
        this.wifiImageView = wifiImageView;
    }

    /** Binds the footer inflated into root; a missing view throws, naming its id. */
    public static WhatsAppFooterBinding bind(View root) {
        WhatsAppFooterBinding binding = new WhatsAppFooterBinding(root, null, null, null, null, null, null, null, null);
        binding.typingTextView = find(root, R.id.typing_text_view);
        binding.sendImageView = find(root, R.id.send_image_view);
        binding.cameraImageView = find(root, R.id.camera_image_view);
        binding.micImageView = find(root, R.id.mic_image_view);
        binding.blockView = find(root, R.id.block_view);
        binding.binding0 = find(root, R.id.plus_image_view);
        binding.binding1 = find(root, R.id.sticker_image_view);
        binding.binding2 = binding.cameraImageView;
        binding.binding3 = binding.micImageView;
        binding.binding4 = binding.sendImageView;
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
