/*
 * Shows CallModel rows in a RecyclerView, diffed by CallDiffCallback kind 0 and bound into holders
 * whose clicks go through ItemClickListener to controller. onCreateViewHolder inflates the call
 * item layout and looks up six required child views, failing with the missing view's resource
 * name. onBindViewHolder fills in the avatar, name, date and time, then an incoming or outgoing
 * subtitle with a phone or video icon chosen from the call direction.
 */
package calls.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u4_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.model.Call;
import app.model.User;

import calls.CallListHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import android.text.format.DateUtils;

import enums.CallTypes;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CallsAdapter extends ListAdapter<Object, CallViewHolder> {
    /**
     * Read by ItemClickListener to reach the fragment and recycler view when a row or its info
     * icon is clicked.
     */
    public final CallListHolder controller;

    public CallsAdapter(CallListHolder controller) {
        super(new CallDiffCallback(0));
        this.controller = controller;
    }

    @Override
    public final void onBindViewHolder(CallViewHolder holder, int position) {
        // Items are cast to CallModel, so submitted lists must hold only CallModel entries.
        CallModel model = (CallModel) getItem(position);
        User user = model.user;
        Bitmap avatar = user.getAvatarBitmap();
        u4_2 binding = holder.binding;
        Unit shown;
        // A non-null avatar is shown directly; a null one leaves shown null, which triggers the
        // default avatar drawable below.
        if (avatar != null) {
            ((ShapeableImageView) binding.c).setImageBitmap(avatar);
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }

        if (shown == null) {
            ((ShapeableImageView) binding.c).setImageResource(R.drawable.ic_avatar);
        }

        ((DisabledEmojiEditText) binding.f).setText(user.name);
        TextView timeView = (TextView) binding.h;
        Intrinsics.checkNotNullExpressionValue(timeView, "binding.timeTextView");
        Call call = model.call;
        // updatedAt must be non-null because getTime() is called on it; the text shows both date
        // and time in the device's format.
        Date updatedAt = call.updatedAt;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        timeView.setText(DateUtils.formatDateTime(context, updatedAt.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        // 0 and 2 are voice calls, 1 and 3 video calls; 0 and 1 incoming, 2 and 3 outgoing
        int direction = CallTypes.callType(call.callDirection);
        TextView subtitleView;
        String subtitle;
        Drawable drawable;
        // The labelled block lets directions 0 and 2 share the phone-icon code after it: direction
        // 0 runs off its end and direction 2 breaks out of it, while the video branches return
        // inside it.
        voiceCall: {
            if (direction != 0) {
                TextView videoSubtitleView;
                String videoSubtitle;
                if (direction != 1) {
                    // Direction 2, an outgoing voice call, sets the outgoing text and breaks out
                    // to the phone-icon code.
                    if (direction == 2) {
                        subtitleView = holder.getSubtitleView();
                        subtitle = holder.itemView.getContext().getString(R.string.outgoing);
                        break voiceCall;
                    }

                    // Any direction outside 0 to 3 returns here, leaving the subtitle text and
                    // icon untouched.
                    if (direction != 3) {
                        return;
                    }

                    videoSubtitleView = holder.getSubtitleView();
                    videoSubtitle = holder.itemView.getContext().getString(R.string.outgoing);
                } else {
                    videoSubtitleView = holder.getSubtitleView();
                    videoSubtitle = holder.itemView.getContext().getString(R.string.incoming);
                }

                // Directions 1 and 3 reach here with incoming or outgoing text and get the video
                // icon; for example, 3 shows the outgoing string with ic_video_fill.
                videoSubtitleView.setText(videoSubtitle);
                Resources resources = holder.itemView.getResources();
                drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_video_fill, null);
                // Puts the drawable on the left at its intrinsic size and clears the other three
                // sides.
                holder.getSubtitleView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }

            subtitleView = holder.getSubtitleView();
            subtitle = holder.itemView.getContext().getString(R.string.incoming);
        }

        // Reached for directions 0 and 2, which show incoming or outgoing text with the small
        // phone icon.
        subtitleView.setText(subtitle);
        Resources resources = holder.itemView.getResources();
        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_phone_fill_small, null);
        holder.getSubtitleView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public final CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_call_item, parent, false);
        // id tracks the view currently being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.avatar_image_view;
        ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_image_view);
        if (avatarView != null) {
            id = R.id.info_image_view;
            ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.info_image_view);
            if (infoImageView != null) {
                id = R.id.name_text_view;
                DisabledEmojiEditText name = (DisabledEmojiEditText) ViewBindings.findChildViewById(view, R.id.name_text_view);
                if (name != null) {
                    id = R.id.separator_view;
                    View separatorView = ViewBindings.findChildViewById(view, R.id.separator_view);
                    if (separatorView != null) {
                        id = R.id.subtitle_text_view;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_view);
                        if (subtitle != null) {
                            id = R.id.time_text_view;
                            TextView timeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.time_text_view);
                            if (timeTextView != null) {
                                // Reached only when all six lookups found their view.
                                u4_2 binding = new u4_2((FrameLayout) view, avatarView, infoImageView, name, separatorView, subtitle, timeTextView, 6);
                                return new CallViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; getResourceName turns the tracked id into a
        // readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
