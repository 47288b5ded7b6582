package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import androidx.viewbinding.ViewBindings;

// Shared binding for several message item layouts; each constructor maps one layout's views onto these fields.
public final class MessageItemBinding {
    // One binding for four layouts; each field is named for the view id it holds (null where the layout lacks it).
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public ImageView accessoryImageView;
    public View cardView;
    public View clickableView;
    public ConstraintLayout containerView;
    public LinearLayout contentContainer;
    public View contentLayout;
    public ShapeableImageView imageView;
    public ShapeableImageView avatarImageView;
    public DisabledEmojiEditText nameTextView;
    public DisabledEmojiEditText reactionTextView;
    public TextView secondTimeTextView;
    public ConstraintLayout separatorContainer;
    public TextView separatorTextView;
    public ImageView shadowImageView;
    public ImageView tailImageView;
    public ImageView tailShadowImageView;
    public DisabledEmojiEditText textView;
    public View textViewContainer;
    public TextView timeTextView;
    public TextView durationTextView;
    public ImageView microImageView;
    public ImageButton playButton;
    public SeekBar seekbar;
    public WaveformSeekBar waveformSeekbar;
    public ImageView notSentImageView;
    public FrameLayout contactInfoLayout;
    public View divider;
    public TextView messageTextView;
    public TextView saveContactTextView;
    public View verticalSeparator;

    /** Sent photo (layout_whatsapp_sent_photo_message_item). */
    public MessageItemBinding(ConstraintLayout rootView, ImageView accessoryImageView, View clickableView,
                               ConstraintLayout containerView, FrameLayout contentLayout, ShapeableImageView imageView, ImageView notSentImageView, DisabledEmojiEditText reactionTextView, TextView secondTimeTextView, ConstraintLayout separatorContainer, TextView separatorTextView, ImageView shadowImageView, ImageView tailImageView, ImageView tailShadowImageView, DisabledEmojiEditText textView, FrameLayout textViewContainer, TextView timeTextView) {
        this.rootView = this.root = this.container = rootView;
        this.accessoryImageView = accessoryImageView;
        this.clickableView = clickableView;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.notSentImageView = notSentImageView;
        this.reactionTextView = reactionTextView;
        this.secondTimeTextView = secondTimeTextView;
        this.separatorContainer = separatorContainer;
        this.separatorTextView = separatorTextView;
        this.shadowImageView = shadowImageView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        this.textView = textView;
        this.textViewContainer = textViewContainer;
        this.timeTextView = timeTextView;
    }


    /**
     * Inflates with attachToRoot false so the parent supplies layout params while RecyclerView
     * stays in charge of adding the item. Lookups run in a fixed order and stop at the first null.
     */
    public static MessageItemBinding inflateReceivedPhotoItem(LayoutInflater layoutInflater,
                                                              RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(
                R.layout.layout_whatsapp_received_photo_message_item,
                recyclerView, false
        );
        // i always holds the ID of the lookup in progress, which lets the failure path name the
        // view that was missing.
        int i = R.id.accessory_image_view;
        // A view that exists but has another class throws ClassCastException here instead of
        // reaching the missing-view message.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.card_view;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.clickable_view;
                View clickableView = ViewBindings.findChildViewById(inflate, i);
                if (clickableView != null) {
                    // The root is cast only after three lookups, so a wrong root type surfaces
                    // after those views are found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.image_view;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                    if (shapeableImageView != null) {
                        i = R.id.name_text_view;
                        DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                        if (disabledEmojiEditText != null) {
                            i = R.id.reaction_text_view;
                            DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                            if (disabledEmojiEditText2 != null) {
                                i = R.id.second_time_text_view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.separator_container;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout2 != null) {
                                        i = R.id.separator_text_view;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.shadow_image_view;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (imageView2 != null) {
                                                i = R.id.tail_image_view;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                if (imageView3 != null) {
                                                    i = R.id.tail_shadow_imageView;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView4 != null) {
                                                        i = R.id.text_view;
                                                        DisabledEmojiEditText disabledEmojiEditText3 = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                                                        if (disabledEmojiEditText3 != null) {
                                                            i = R.id.text_view_container;
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                            if (constraintLayout3 != null) {
                                                                i = R.id.time_text_view;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView3 != null) {
                                                                    // The LinearLayout third argument selects the
                                                                    // constructor that stores it in clickableView. The
                                                                    // root goes in twice, as rootView and as
                                                                    // containerView.
                                                                    return new MessageItemBinding(constraintLayout, imageView, linearLayout, clickableView, constraintLayout, shapeableImageView, disabledEmojiEditText, disabledEmojiEditText2, textView, constraintLayout2, textView2, imageView2, imageView3, imageView4, disabledEmojiEditText3, constraintLayout3, textView3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i still holds that lookup's ID, so only the
        // first missing view in lookup order is reported.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same pattern as the received photo factory. myClickableView holds the ID being looked up,
     * not a view.
     */
    public static MessageItemBinding inflateSentPhotoItem(
            LayoutInflater layoutInflater,
            RecyclerView parent
    ) {
        View view = layoutInflater.inflate(
                R.layout.layout_whatsapp_sent_photo_message_item,
                parent, false
        );
        int myClickableView = R.id.accessory_image_view;
        ImageView expandImageView = (ImageView) ViewBindings.findChildViewById(view, myClickableView);
        if (expandImageView != null) {
            myClickableView = R.id.clickable_view;
            View clickableView = ViewBindings.findChildViewById(view, myClickableView);
            if (clickableView != null) {
                // The root is cast after two lookups and passed twice below, as rootView and as
                // containerView.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                myClickableView = R.id.content_layout;
                FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, myClickableView);
                if (contentLayout != null) {
                    myClickableView = R.id.image_view;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, myClickableView);
                    if (shapeableImageView != null) {
                        myClickableView = R.id.not_sent_image_view;
                        ImageView notSentImageView = (ImageView) ViewBindings.findChildViewById(view, myClickableView);
                        if (notSentImageView != null) {
                            myClickableView = R.id.reaction_text_view;
                            DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewBindings.findChildViewById(view, myClickableView);
                            if (reactionTextView != null) {
                                myClickableView = R.id.second_time_text_view;
                                TextView secondTimeTextView = (TextView) ViewBindings.findChildViewById(view, myClickableView);
                                if (secondTimeTextView != null) {
                                    myClickableView = R.id.separator_container;
                                    ConstraintLayout separatorContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, myClickableView);
                                    if (separatorContainer != null) {
                                        myClickableView = R.id.separator_text_view;
                                        TextView separatorTextView = (TextView) ViewBindings.findChildViewById(view, myClickableView);
                                        if (separatorTextView != null) {
                                            myClickableView = R.id.shadow_image_view;
                                            ImageView shadowImageView = (ImageView) ViewBindings.findChildViewById(view, myClickableView);
                                            if (shadowImageView != null) {
                                                myClickableView = R.id.tail_image_view;
                                                ImageView tailImageView = (ImageView) ViewBindings.findChildViewById(view, myClickableView);
                                                if (tailImageView != null) {
                                                    myClickableView = R.id.tail_shadow_imageView;
                                                    ImageView tailShadowImageView = (ImageView) ViewBindings.findChildViewById(view, myClickableView);
                                                    if (tailShadowImageView != null) {
                                                        myClickableView = R.id.text_view;
                                                        DisabledEmojiEditText textView = (DisabledEmojiEditText) ViewBindings.findChildViewById(view, myClickableView);
                                                        if (textView != null) {
                                                            myClickableView = R.id.text_view_container;
                                                            FrameLayout textViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, myClickableView);
                                                            if (textViewContainer != null) {
                                                                myClickableView = R.id.time_text_view;
                                                                TextView timeTextView = (TextView) ViewBindings.findChildViewById(view, myClickableView);
                                                                if (timeTextView != null) {
                                                                    // Overload resolution picks the first constructor,
                                                                    // whose third parameter is a plain View. Arguments
                                                                    // map to fields by position there, not by local
                                                                    // variable name.
                                                                    return new MessageItemBinding(constraintLayout, expandImageView, clickableView, constraintLayout, contentLayout,
                                                                            shapeableImageView, notSentImageView, reactionTextView, secondTimeTextView, separatorContainer, separatorTextView, shadowImageView, tailImageView, tailShadowImageView, textView, textViewContainer, timeTextView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // myClickableView holds the ID of the lookup that returned null, so the message names the
        // first missing view.
        String missingId = view.getResources().getResourceName(myClickableView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Audio items carry playback widgets (ImageButton, SeekBar, WaveformSeekBar). These only fit
     * this binding because the matching fields are typed View.
     */
    public static MessageItemBinding inflateReceivedAudioItem(LayoutInflater layoutInflater,
                                                              RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(
                R.layout.layout_whatsapp_received_audio_item, recyclerView, false
        );
        int i = R.id.avatar_image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
        if (shapeableImageView != null) {
            // The root is cast right after the avatar lookup; a wrong root type throws
            // ClassCastException before any later view is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.content_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.content_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout2 != null) {
                    i = R.id.duration_text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.micro_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.name_text_view;
                            DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                            if (disabledEmojiEditText != null) {
                                i = R.id.play_button;
                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
                                if (imageButton != null) {
                                    i = R.id.reaction_text_view;
                                    DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                                    if (disabledEmojiEditText2 != null) {
                                        i = R.id.seekbar;
                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, i);
                                        if (seekBar != null) {
                                            i = R.id.separator_container;
                                            ConstraintLayout separatorConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (separatorConstraintLayout != null) {
                                                i = R.id.separator_text_view;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView2 != null) {
                                                    i = R.id.tail_image_view;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView2 != null) {
                                                        i = R.id.tail_shadow_imageView;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView3 != null) {
                                                            i = R.id.time_text_view;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView3 != null) {
                                                                i = R.id.waveform_seekbar;
                                                                WaveformSeekBar waveformSeekBar = (WaveformSeekBar) ViewBindings.findChildViewById(inflate, i);
                                                                if (waveformSeekBar != null) {
                                                                    // The ImageButton, SeekBar and WaveformSeekBar
                                                                    // argument types select the audio constructor. The
                                                                    // root doubles as containerView.
                                                                    return new MessageItemBinding(constraintLayout, shapeableImageView, constraintLayout, linearLayout, linearLayout2, textView, imageView, disabledEmojiEditText, imageButton, disabledEmojiEditText2, seekBar, separatorConstraintLayout, textView2, imageView2, imageView3, textView3, waveformSeekBar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first lookup in order that returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the other factories, this one casts the root only when building the binding. A wrong
     * root type therefore fails only after every lookup succeeds.
     */
    public static MessageItemBinding inflateSentContactItem(
            LayoutInflater layoutInflater,
            RecyclerView recyclerView
    ) {
        View inflate = layoutInflater.inflate(R.layout.layout_whatsapp_sent_contact_item, recyclerView, false);
        int i = R.id.avatar_image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
        if (shapeableImageView != null) {
            i = R.id.clickable_view;
            View clickableView = ViewBindings.findChildViewById(inflate, i);
            if (clickableView != null) {
                i = R.id.contact_info_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.container_view;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout != null) {
                        i = R.id.divider;
                        // Two MaterialDividers are required here; their type is what routes
                        // construction to the contact constructor.
                        View materialDivider = ViewBindings.findChildViewById(inflate, i);
                        if (materialDivider != null) {
                            i = R.id.message_text_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.not_sent_image_view;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (imageView != null) {
                                    i = R.id.reaction_text_view;
                                    DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                                    if (disabledEmojiEditText != null) {
                                        i = R.id.save_contact_text_view;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.separator_container;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (constraintLayout2 != null) {
                                                i = R.id.separator_text_view;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView3 != null) {
                                                    i = R.id.tail_image_view;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView2 != null) {
                                                        i = R.id.tail_shadow_imageView;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView3 != null) {
                                                            i = R.id.text_view;
                                                            DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewBindings.findChildViewById(inflate, i);
                                                            if (disabledEmojiEditText2 != null) {
                                                                i = R.id.time_text_view;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView4 != null) {
                                                                    i = R.id.vertical_separator;
                                                                    View materialDivider2 = ViewBindings.findChildViewById(inflate, i);
                                                                    if (materialDivider2 != null) {
                                                                        // The ShapeableImageView second argument and the
                                                                        // MaterialDivider arguments select the contact
                                                                        // constructor. Unlike the photo and audio items,
                                                                        // container_view here is a separate view from the
                                                                        // root.
                                                                        return new MessageItemBinding((ConstraintLayout) inflate, shapeableImageView, clickableView, frameLayout, constraintLayout, materialDivider, textView, imageView, disabledEmojiEditText, textView2, constraintLayout2, textView3, imageView2, imageView3, disabledEmojiEditText2, textView4, materialDivider2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first lookup in order that returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reached from inflateReceivedPhotoItem because its third argument is a LinearLayout. The
     * third argument lands in clickableView and the fourth in contentLayout.
     */
    /** Received photo (layout_whatsapp_received_photo_message_item). */
    public MessageItemBinding(ConstraintLayout rootView, ImageView accessoryImageView, LinearLayout cardView,
                               View clickableView, ConstraintLayout containerView, ShapeableImageView imageView,
                               DisabledEmojiEditText nameTextView, DisabledEmojiEditText reactionTextView, TextView secondTimeTextView, ConstraintLayout separatorContainer, TextView separatorTextView, ImageView shadowImageView, ImageView tailImageView, ImageView tailShadowImageView, DisabledEmojiEditText textView, ConstraintLayout textViewContainer, TextView timeTextView) {
        this.rootView = this.root = this.container = rootView;
        this.accessoryImageView = accessoryImageView;
        this.cardView = cardView;
        this.clickableView = clickableView;
        this.containerView = containerView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.reactionTextView = reactionTextView;
        this.secondTimeTextView = secondTimeTextView;
        this.separatorContainer = separatorContainer;
        this.separatorTextView = separatorTextView;
        this.shadowImageView = shadowImageView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        this.textView = textView;
        this.textViewContainer = textViewContainer;
        this.timeTextView = timeTextView;
    }

    /** Sent contact card (layout_whatsapp_sent_contact_item). */
    public MessageItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImageView, View clickableView,
                               FrameLayout contactInfoLayout, ConstraintLayout containerView,
                               View divider, TextView messageTextView, ImageView notSentImageView,
                               DisabledEmojiEditText reactionTextView, TextView saveContactTextView,
                               ConstraintLayout separatorContainer, TextView separatorTextView, ImageView tailImageView,
                               ImageView tailShadowImageView, DisabledEmojiEditText textView,
                               TextView timeTextView, View verticalSeparator) {
        this.rootView = this.root = this.container = rootView;
        this.avatarImageView = avatarImageView;
        this.clickableView = clickableView;
        this.contactInfoLayout = contactInfoLayout;
        this.contentLayout = contactInfoLayout;
        this.containerView = containerView;
        this.divider = divider;
        this.messageTextView = messageTextView;
        this.notSentImageView = notSentImageView;
        this.reactionTextView = reactionTextView;
        this.saveContactTextView = saveContactTextView;
        this.separatorContainer = separatorContainer;
        this.separatorTextView = separatorTextView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        this.textView = textView;
        this.timeTextView = timeTextView;
        this.verticalSeparator = verticalSeparator;
    }

    /** Received voice message (layout_whatsapp_received_audio_item). */
    public MessageItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImageView,
                               ConstraintLayout containerView, LinearLayout contentContainer,
                               LinearLayout contentLayout, TextView durationTextView, ImageView microImageView,
                               DisabledEmojiEditText nameTextView, ImageButton playButton,
                               DisabledEmojiEditText reactionTextView, SeekBar seekbar,
                               ConstraintLayout separatorContainer, TextView separatorTextView, ImageView tailImageView,
                               ImageView tailShadowImageView, TextView timeTextView, WaveformSeekBar waveformSeekbar) {
        this.rootView = this.root = this.container = rootView;
        this.avatarImageView = avatarImageView;
        this.containerView = containerView;
        this.contentContainer = contentContainer;
        this.clickableView = contentContainer;
        this.contentLayout = contentLayout;
        this.durationTextView = durationTextView;
        this.microImageView = microImageView;
        this.nameTextView = nameTextView;
        this.playButton = playButton;
        this.reactionTextView = reactionTextView;
        this.seekbar = seekbar;
        this.separatorContainer = separatorContainer;
        this.separatorTextView = separatorTextView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        this.timeTextView = timeTextView;
        this.waveformSeekbar = waveformSeekbar;
    }
}
