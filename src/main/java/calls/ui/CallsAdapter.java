package calls.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u4_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i2_2;
import androidx.recyclerview.widget.u0_2;

import app.model.Call;
import app.model.User;

import calls.CallListHolder;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import dates.DateUtils;

import h7.m_2;

import java.util.Date;

/**
 * Call rows are diffed with kind 0. They match on the user and call key, and count as changed when
 * any compared contact field or call field differs.
 */
public final class CallsAdapter extends u0_2 {
    public final CallListHolder controller;

    public CallsAdapter(CallListHolder controller) {
        super(new CallDiffCallback(0));
        this.controller = controller;
    }

    /**
     * The model is read at the holder's layout position, and the position argument is never used.
     */
    @Override
    public final void g(i2_2 viewHolder, int position) {
        CallViewHolder holder = (CallViewHolder) viewHolder;
        int layoutPosition = holder.getLayoutPosition();
        CallModel model = (CallModel) holder.adapter.q(layoutPosition);
        User user = model.user;
        Bitmap avatar = user.getAvatarBitmap();
        u4_2 binding = holder.binding;
        vd.m_2 shown;
        if (avatar != null) {
            ((ShapeableImageView) binding.c).setImageBitmap(avatar);
            shown = vd.m_2.a;
        } else {
            shown = null;
        }

        // Runs only when there is no avatar bitmap, putting the placeholder back on a reused row.
        if (shown == null) {
            ((ShapeableImageView) binding.c).setImageResource(R.drawable.ic_avatar);
        }

        ((DisabledEmojiEditText) binding.f).setText(user.name);
        TextView timeView = (TextView) binding.h;
        m_2.s(timeView, "binding.timeTextView");
        Call call = model.call;
        Date updatedAt = call.updatedAt;
        Context context = holder.itemView.getContext();
        m_2.s(context, "itemView.context");
        timeView.setText(DateUtils.formatDate(updatedAt, context));
        // 0 and 2 are voice calls, 1 and 3 video calls; 0 and 1 incoming, 2 and 3 outgoing
        int direction = q.h_2.d(call.callDirection);
        TextView subtitleView;
        String subtitle;
        Drawable drawable;
        voiceCall: {
            // Incoming voice (0) skips this block and joins outgoing voice on the shared
            // phone-icon path below.
            if (direction != 0) {
                TextView videoSubtitleView;
                String videoSubtitle;
                if (direction != 1) {
                    if (direction == 2) {
                        subtitleView = holder.getSubtitleView();
                        subtitle = holder.itemView.getContext().getString(R.string.outgoing);
                        break voiceCall;
                    }

                    // Values outside 0 to 3 return early and leave the subtitle text and icon from
                    // whatever the row last showed.
                    if (direction != 3) {
                        return;
                    }

                    videoSubtitleView = holder.getSubtitleView();
                    videoSubtitle = holder.itemView.getContext().getString(R.string.outgoing);
                } else {
                    videoSubtitleView = holder.getSubtitleView();
                    videoSubtitle = holder.itemView.getContext().getString(R.string.incoming);
                }

                // Video rows return after this, so the phone icon below never replaces the video
                // icon.
                videoSubtitleView.setText(videoSubtitle);
                Resources resources = holder.itemView.getResources();
                ThreadLocal typedValueCache = b0.o_2.a;
                drawable = b0.h_2.a(resources, R.drawable.ic_video_fill, null);
                holder.getSubtitleView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }

            subtitleView = holder.getSubtitleView();
            subtitle = holder.itemView.getContext().getString(R.string.incoming);
        }

        // Both voice directions end here, setting their subtitle and the small phone icon.
        subtitleView.setText(subtitle);
        Resources resources = holder.itemView.getResources();
        ThreadLocal typedValueCache = b0.o_2.a;
        drawable = b0.h_2.a(resources, R.drawable.ic_phone_fill_small, null);
        holder.getSubtitleView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Uses the same lookup chain as the contacts adapter. id names the first missing child in the
     * exception.
     */
    @Override
    public final i2_2 h(RecyclerView parent, int viewType) {
        m_2.t(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_call_item, parent, false);
        int id = R.id.avatar_image_view;
        ShapeableImageView avatarView = (ShapeableImageView) k8.f_2.n(R.id.avatar_image_view, view);
        if (avatarView != null) {
            id = R.id.info_image_view;
            ImageView infoImageView = (ImageView) k8.f_2.n(R.id.info_image_view, view);
            if (infoImageView != null) {
                id = R.id.name_text_view;
                DisabledEmojiEditText name = (DisabledEmojiEditText) k8.f_2.n(R.id.name_text_view, view);
                if (name != null) {
                    id = R.id.separator_view;
                    MaterialDivider separatorView = (MaterialDivider) k8.f_2.n(R.id.separator_view, view);
                    if (separatorView != null) {
                        id = R.id.subtitle_text_view;
                        TextView subtitle = (TextView) k8.f_2.n(R.id.subtitle_text_view, view);
                        if (subtitle != null) {
                            id = R.id.time_text_view;
                            TextView timeTextView = (TextView) k8.f_2.n(R.id.time_text_view, view);
                            if (timeTextView != null) {
                                u4_2 binding = new u4_2((FrameLayout) view, avatarView, infoImageView, name, separatorView, subtitle, timeTextView, 6);
                                return new CallViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
