/*
 * Holds direct references to each view of the sent-audio chat row layout, filled from one
 * inflation. inflate builds the view tree without attaching it to the RecyclerView and fetches the
 * children by ID in a fixed order. It calls the constructor only when every lookup succeeds; the
 * first lookup that comes back null stops the chain and is reported by its resource name. The root
 * ConstraintLayout is exposed three times, as rootView, root and container.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import app.views.ViewLookup;

public final class SentAudioItemBinding {
  public final ShapeableImageView avatarImageView;

  /**
   * Same object as rootView and root, because inflate passes the root layout for all three.
   */
  public final ConstraintLayout container;

  public final LinearLayout contentContainer;

  public final TextView durationTextView;

  public final ImageView notSentImageView;

  public final ImageButton playButton;

  public final DisabledEmojiEditText reactionTextView;

  public final SeekBar seekbar;

  public final ConstraintLayout separatorContainer;

  public final TextView separatorTextView;

  public final ImageView tailImageView;

  public final ImageView tailShadowImageView;

  public final TextView timeTextView;

  public final WaveformSeekBar waveformSeekbar;

  /**
   * Assigned together with root from a single argument, so the two always point at the same view.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  /**
   * Only stores the references it is given and checks none of them, so a caller passing null gets
   * a binding with a null field.
   */
  public SentAudioItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImageView,
      ConstraintLayout container, LinearLayout contentContainer, TextView durationTextView,
      ImageView notSentImageView, ImageButton playButton, DisabledEmojiEditText reactionTextView,
      SeekBar seekbar, ConstraintLayout separatorContainer, TextView separatorTextView,
      ImageView tail, ImageView tailShadow, TextView timeTextView,
      WaveformSeekBar waveformSeekbar) {
    this.rootView = this.root = rootView;
    this.avatarImageView = avatarImageView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.durationTextView = durationTextView;
    this.notSentImageView = notSentImageView;
    this.playButton = playButton;
    this.reactionTextView = reactionTextView;
    this.seekbar = seekbar;
    this.separatorContainer = separatorContainer;
    this.separatorTextView = separatorTextView;
    // The tail and tailShadow parameters are stored in the fields that carry the ImageView suffix.
    this.tailImageView = tail;
    this.tailShadowImageView = tailShadow;
    this.timeTextView = timeTextView;
    this.waveformSeekbar = waveformSeekbar;
  }

  public static SentAudioItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // attachToRoot is false because a RecyclerView adds item views itself; parent is still passed
    // so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.layout_whatsapp_sent_audio_item, parent, false);
    // id always holds the ID of the lookup under way, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning; only the path
    // where all thirteen views are found reaches the return inside it.
    missingId: {
      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewLookup.findChildViewById(id, root);
      if (avatarImageView == null) {
        break missingId;
      }

      // The root layout itself is exposed as the container
      ConstraintLayout container = (ConstraintLayout) root;

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) ViewLookup.findChildViewById(id, root);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = (TextView) ViewLookup.findChildViewById(id, root);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.not_sent_image_view;
      ImageView notSentImageView = (ImageView) ViewLookup.findChildViewById(id, root);
      if (notSentImageView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = (ImageButton) ViewLookup.findChildViewById(id, root);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.reaction_text_view;
      DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewLookup.findChildViewById(id, root);
      if (reactionTextView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) ViewLookup.findChildViewById(id, root);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.separator_container;
      ConstraintLayout separatorContainer = (ConstraintLayout) ViewLookup.findChildViewById(id, root);
      if (separatorContainer == null) {
        break missingId;
      }

      id = R.id.separator_text_view;
      TextView separatorTextView = (TextView) ViewLookup.findChildViewById(id, root);
      if (separatorTextView == null) {
        break missingId;
      }

      id = R.id.tail_image_view;
      ImageView tail = (ImageView) ViewLookup.findChildViewById(id, root);
      if (tail == null) {
        break missingId;
      }

      id = R.id.tail_shadow_imageView;
      ImageView tailShadow = (ImageView) ViewLookup.findChildViewById(id, root);
      if (tailShadow == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = (TextView) ViewLookup.findChildViewById(id, root);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.waveform_seekbar;
      WaveformSeekBar waveformSeekbar = (WaveformSeekBar) ViewLookup.findChildViewById(id, root);
      if (waveformSeekbar == null) {
        break missingId;
      }

      // container is passed twice, as rootView and as container, since the root layout is the
      // container.
      return new SentAudioItemBinding(container, avatarImageView, container,
          contentContainer, durationTextView, notSentImageView, playButton, reactionTextView, seekbar,
          separatorContainer, separatorTextView, tail, tailShadow, timeTextView, waveformSeekbar);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its qualified name, so
    // a missing waveform seekbar yields a name ending in id/waveform_seekbar.
    String missingId = root.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, at inflation, instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
