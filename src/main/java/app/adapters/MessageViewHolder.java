/*
 * Wraps one of three unrelated row bindings in a single RecyclerView holder, with kind recording
 * which one: 0 for y_2, 1 for u4_2, 2 for AppComponent. Each accessor switches on kind, casts the
 * stored binding and returns the matching view, so the constructor that ran decides every later
 * lookup. bindMessage fills the row for its kind: an encrypted-notice text with an inline lock
 * icon, a missed-call line with time and icon, or scaled text taken from the message path. bind
 * shows or hides a date separator, and only kinds 0 and 1 have a branch for it.
 */
package app.adapters;

import androidx.core.content.ContextCompat;
import app.holder.HoldersKt;
import app.holders.ItemViewHolder;
import kotlin.Unit;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.u4_2;
import androidx.appcompat.widget.y_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DrawableImageSpan;
import app.bind.AppComponent;
import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.TextSizeConfig;


import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;


import dates.DateUtils;




import java.util.Date;



public final class MessageViewHolder extends RecyclerView.ViewHolder implements ItemViewHolder {

  /**
   * Held as Object because the three binding types share this field; kind says which cast is
   * valid.
   */
  public final Object binding;
  // Which binding layout this holder wraps
  public final int kind;

  /**
   * Kind 0 uses the y_2 binding's field a, cast to ConstraintLayout, as the item view.
   */
  public MessageViewHolder(y_2 binding) {
    super((ConstraintLayout) binding.a);
    this.kind = 0;
    this.binding = binding;
  }

  /**
   * Kind 1 uses whatever u4_2.b() returns as the item view.
   */
  public MessageViewHolder(u4_2 binding) {
    super(binding.b());
    this.kind = 1;
    this.binding = binding;
  }

  /**
   * Kind 2 uses the AppComponent's primary field, cast to LinearLayout, as the item view.
   */
  public MessageViewHolder(AppComponent binding) {
    super((LinearLayout) binding.primary);
    this.kind = 2;
    this.binding = binding;
  }

  @Override
  public final View getClickableView() {
    switch (this.kind) {
      case 0: {
        y_2 binding = (y_2) this.binding;
        View clickableView = (View) binding.b;
        return clickableView;
      }
      case 1: {
        u4_2 binding = (u4_2) this.binding;
        View clickableView = (View) binding.c;
        return clickableView;
      }
      default: {
        AppComponent binding = (AppComponent) this.binding;
        View clickableView = (View) binding.secondary;
        return clickableView;
      }
    }
  }

  public final View getTextViewContainer() {
    switch (this.kind) {
      case 0: {
        y_2 binding = (y_2) this.binding;
        FrameLayout container = (FrameLayout) binding.f;
        return container;
      }
      case 1: {
        u4_2 binding = (u4_2) this.binding;
        FrameLayout container = (FrameLayout) binding.h;
        return container;
      }
      default: {
        AppComponent binding = (AppComponent) this.binding;
        FrameLayout container = (FrameLayout) binding.quaternary;
        return container;
      }
    }
  }

  /**
   * The default branch treats every kind other than 0 as u4_2; neither this getter nor the two
   * after it has an AppComponent case.
   */
  public final ConstraintLayout getSeparatorContainer() {
    switch (this.kind) {
      case 0: {
        y_2 binding = (y_2) this.binding;
        ConstraintLayout container = (ConstraintLayout) binding.c;
        return container;
      }
      default: {
        u4_2 binding = (u4_2) this.binding;
        ConstraintLayout container = (ConstraintLayout) binding.f;
        return container;
      }
    }
  }

  public final TextView getSeparatorTextView() {
    switch (this.kind) {
      case 0: {
        y_2 binding = (y_2) this.binding;
        TextView separatorTextView = (TextView) binding.d;
        return separatorTextView;
      }
      default: {
        u4_2 binding = (u4_2) this.binding;
        TextView separatorTextView = (TextView) binding.d;
        return separatorTextView;
      }
    }
  }

  public final TextView getTextView() {
    switch (this.kind) {
      case 0: {
        y_2 binding = (y_2) this.binding;
        TextView textView = (TextView) binding.e;
        return textView;
      }
      default: {
        u4_2 binding = (u4_2) this.binding;
        TextView textView = (TextView) binding.g;
        return textView;
      }
    }
  }

  /**
   * Every branch returns WHATSAPP, so the default separator sizes used in bindMessage always come
   * from that one app.
   */
  public MessageApp getMessageApp() {
    switch (this.kind) {
      case 0:
        return MessageApp.WHATSAPP;
      case 1:
        return MessageApp.WHATSAPP;
      default:
        return MessageApp.WHATSAPP;
    }
  }

  /**
   * All branches return the item view's context, so the switch does not change the result.
   */
  public Context getContext() {
    switch (this.kind) {
      case 0: {
        Context context = itemView.getContext();
        return context;
      }
      case 1: {
        Context context = itemView.getContext();
        return context;
      }
      default: {
        Context context = itemView.getContext();
        return context;
      }
    }
  }

  @Override
  public void bindMessage(Message message, TextSizeConfig textSizeConfig) {
    switch (this.kind) {
      case 0: {
        // The raw string is set first so the builder below can copy it from the TextView, and the
        // span step relies on this string holding the placeholder.
        String text = this.getContext().getString(R.string.encrypted_message);
        this.getTextView().setText((CharSequence) text);
        TextView textView = this.getTextView();
        // Both sides come from dp12, which gives a square icon.
        int iconWidth = (int) HoldersKt.dimen(this, R.dimen.dp12);
        int iconHeight = (int) HoldersKt.dimen(this, R.dimen.dp12);
        SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) textView.getText());
        Context context = textView.getContext();
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_whatsapp_encrypted_message);
        // If the drawable cannot be loaded, the plain string stays on screen, placeholder text
        // included.
        if (icon != null) {
          icon.mutate();
          icon.setBounds(0, 0, iconWidth, iconHeight);
          CharSequence currentText = textView.getText();
          // Replace the "[lock-icon]" placeholder (11 chars) with the lock drawable
          int start = currentText.toString().indexOf("[lock-icon]");
          // The span covers the placeholder's characters, e.g. if it starts at index 5 the span
          // runs from 5 to 16, so the icon draws in their place; SPANNABLE keeps the span on the
          // view.
          builder.setSpan(new DrawableImageSpan(icon), start, start + 11, 17);
          textView.setText((CharSequence) builder, TextView.BufferType.SPANNABLE);
        }
        break;
      }
      case 1: {
        // A null textSizeConfig leaves the text size as the layout set it.
        if (textSizeConfig != null) {
          TextView textView = this.getTextView();
          // The size is the app default plus the user's offset, e.g. if the default were 12, an
          // offset of 2 would give 14 before c_2.n.
          float fontSize = getMessageApp().defaultSeparatorTextSize() + textSizeConfig.separatorTextSize;
          textView.setTextSize(1, com.facebook.imageutils.c_2.n(fontSize));
        }

        // Falls back to the current time when the message has no updatedDate, so the line always
        // carries an HH:mm time.
        Date date = message.updatedDate;

        if (date == null) {
          date = DateUtils.now();
        }

        // isFavorite picks the call type: false shows a missed voice call with the phone icon,
        // true a missed video call with the video icon, and both write into the u4_2 image view e.
        if (!message.isFavorite) {
          CharSequence callText = this.getContext().getString(R.string.missed_voice_call, DateUtils.format(date, "HH:mm"));
          this.getTextView().setText(callText);
          ImageView imageView = (ImageView) ((u4_2) this.binding).e;
          imageView.setImageResource(R.drawable.ic_phone_arrow_down_left_fill);
        } else {
          CharSequence callText = this.getContext().getString(R.string.missed_video_call, DateUtils.format(date, "HH:mm"));
          this.getTextView().setText(callText);
          ImageView imageView = (ImageView) ((u4_2) this.binding).e;
          imageView.setImageResource(R.drawable.ic_arrow_down_left_video_fill);
        }
        break;
      }
      default: {
        Context context = this.itemView.getContext();
        DisabledEmojiEditText textView = (DisabledEmojiEditText) ((AppComponent) this.binding).tertiary;
        // Text and emoji sizes share one offset, each added to its own app default, so an offset
        // of 2 raises both by 2 before conversion.
        if (textSizeConfig != null) {
          float offset = textSizeConfig.separatorTextSize;
          textView.setTextSize(1, com.facebook.imageutils.c_2.n(this.getMessageApp().defaultSeparatorTextSize() + offset));
          Context emojiContext = this.getContext();
          float emojiSize = this.getMessageApp().defaultSeparatorEmojiTextSize() + offset;
          // The emoji size from c_2.l is truncated to int.
          textView.setEmojiSize((int) com.facebook.imageutils.c_2.l(emojiContext, emojiSize));
        }

        Context itemContext = this.itemView.getContext();
        DisabledEmojiEditText boundTextView = (DisabledEmojiEditText) ((AppComponent) this.binding).tertiary;
        // The message's path field is what this row shows as text.
        boundTextView.setText(message.path);

        break;
      }
    }
  }

  @Override
  public void bind(DateTimeSeparator separator) {
    // result is non-null only when a separator was given, and a null result is what hides the
    // container.
    Unit result;
    switch (this.kind) {
      case 0:
        if (separator != null) {
          // 0 is View.VISIBLE, so the container is shown before the label is chosen.
          this.getSeparatorContainer().setVisibility(0);
          Date date = separator.getDate();

          TextView textView;
          // A type other than TODAY, YESTERDAY or OTHER leaves the label holding whatever text it
          // had before, while the container stays visible.
          switch (separator.getType()) {
            case TODAY:
              textView = this.getSeparatorTextView();
              textView.setText(this.itemView.getContext().getText(R.string.today));
              break;
            case YESTERDAY:
              textView = this.getSeparatorTextView();
              textView.setText(this.itemView.getContext().getText(R.string.yesterday));
              break;
            case OTHER: {
              Date now = DateUtils.now();
              // The year appears only for a date in an earlier year that is before now; dates in
              // the current year, or later than now, get the weekday form without a year.
              if (!DateUtils.isSameYear(now, date) && DateUtils.isBefore(date, now)) {
                textView = this.getSeparatorTextView();
                textView.setText(DateUtils.format(date, "dd MMM yyyy"));
              } else {
                textView = this.getSeparatorTextView();
                textView.setText(DateUtils.format(date, "EEE, dd MMM"));
              }
              break;
            }
            default:
              break;
          }

          result = Unit.INSTANCE;
        } else {
          result = null;
        }

        if (result == null) {
          // 8 is View.GONE, so a null separator takes no space in the row.
          this.getSeparatorContainer().setVisibility(8);
        }
        break;
      case 1:
        // Same steps as kind 0, reaching the u4_2 views through the getters' default branch.
        if (separator != null) {
          this.getSeparatorContainer().setVisibility(0);
          Date date = separator.getDate();

          TextView textView;
          switch (separator.getType()) {
            case TODAY:
              textView = this.getSeparatorTextView();
              textView.setText(this.itemView.getContext().getText(R.string.today));
              break;
            case YESTERDAY:
              textView = this.getSeparatorTextView();
              textView.setText(this.itemView.getContext().getText(R.string.yesterday));
              break;
            case OTHER: {
              Date now = DateUtils.now();
              if (!DateUtils.isSameYear(now, date) && DateUtils.isBefore(date, now)) {
                textView = this.getSeparatorTextView();
                textView.setText(DateUtils.format(date, "dd MMM yyyy"));
              } else {
                textView = this.getSeparatorTextView();
                textView.setText(DateUtils.format(date, "EEE, dd MMM"));
              }
              break;
            }
            default:
              break;
          }

          result = Unit.INSTANCE;
        } else {
          result = null;
        }

        if (result == null) {
          this.getSeparatorContainer().setVisibility(8);
        }
        break;
    }
  }
}
