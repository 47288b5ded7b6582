/*
 * Inflates four chat-message item layouts (sent photo, received photo, received voice message,
 * sent contact card) for a RecyclerView and gathers their child views into one holder type. Each
 * static factory inflates its layout without attaching it. It then looks up its required child ids
 * one by one through ViewLookup.findChild, nesting one null check per id. Only when every lookup
 * succeeds does it call the constructor overload for that layout, which copies the views into
 * fields. The first id that comes back null ends the chain and is reported in a
 * NullPointerException, and the four aliases at the end just forward to the factories.
 */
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
import util.ViewLookup;

// Shared binding for several message item layouts; each constructor maps one layout's views onto these fields.
public final class MessageItemBinding {
    // One binding for four layouts; each field is named for the view id it holds (null where the layout lacks it).
    public final ConstraintLayout rootView;
    /**
     * Every constructor assigns rootView, root and container in one chained statement, so all
     * three always refer to the same inflated root. They are the only final fields, so any new
     * constructor must set each of them exactly once.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    /**
     * Holds accessory_image_view in both photo layouts and micro_image_view in the voice layout;
     * the contact constructor leaves it null.
     */
    public ImageView accessoryImageView;
    /**
     * Set only by the received-photo constructor, from the card_view LinearLayout.
     */
    public View cardView;
    /**
     * Holds clickable_view in the photo and contact layouts, but in the voice layout it is the
     * content_container LinearLayout, the same object as contentContainer.
     */
    public View clickableView;
    /**
     * The sent-photo, received-photo and voice factories pass the root here a second time, so it
     * equals rootView; only the contact factory supplies a separate container_view child.
     */
    public ConstraintLayout containerView;
    public LinearLayout contentContainer;
    /**
     * Typed as View because it holds a FrameLayout for sent photos, a LinearLayout for voice
     * messages, and the contact_info_layout FrameLayout (the same object as contactInfoLayout) for
     * contacts; received-photo bindings leave it null.
     */
    public View contentLayout;
    public ShapeableImageView imageView;
    /**
     * Filled only by the voice and contact constructors; photo bindings keep their picture in
     * imageView instead.
     */
    public ShapeableImageView avatarImageView;
    /**
     * Set by the received-photo and voice constructors; sent-photo and contact bindings leave it
     * null.
     */
    public DisabledEmojiEditText nameTextView;
    public DisabledEmojiEditText reactionTextView;
    public TextView secondTimeTextView;
    public ConstraintLayout separatorContainer;
    public TextView separatorTextView;
    public ImageView shadowImageView;
    public ImageView tailImageView;
    public ImageView tailShadowImageView;
    /**
     * Holds text_view in both photo layouts and the contact layout; voice bindings leave it null.
     */
    public DisabledEmojiEditText textView;
    /**
     * Typed as View because text_view_container is a FrameLayout in the sent-photo layout and a
     * ConstraintLayout in the received-photo layout; the other two layouts leave it null.
     */
    public View textViewContainer;
    public TextView timeTextView;
    /**
     * This field through waveformSeekbar is set only by the voice constructor; both a plain
     * SeekBar and a WaveformSeekBar are required there and stored side by side.
     */
    public TextView durationTextView;
    public ImageButton playButton;
    public SeekBar seekbar;
    public WaveformSeekBar waveformSeekbar;
    /**
     * Set only for sent-photo and contact bindings, the two factories that look up
     * not_sent_image_view.
     */
    public ImageView notSentImageView;
    /**
     * This field through verticalSeparator is filled only by the contact constructor; divider and
     * verticalSeparator are stored as plain View, so their concrete class in the layout is never
     * checked.
     */
    public FrameLayout contactInfoLayout;
    public View divider;
    public TextView messageTextView;
    public TextView saveContactTextView;
    public View verticalSeparator;

    /** Sent photo (layout_whatsapp_sent_photo_message_item). */
    public MessageItemBinding(ConstraintLayout constraintLayout, ImageView imageView, View view,
                               ConstraintLayout constraintLayout2, FrameLayout frameLayout, ShapeableImageView shapeableImageView, ImageView imageView2, DisabledEmojiEditText disabledEmojiEditText, TextView textView, ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView3, ImageView view2, ImageView imageView4, DisabledEmojiEditText disabledEmojiEditText2, FrameLayout frameLayout2, TextView textView3) {
        // The four overloads all take seventeen arguments and differ only in parameter types. The
        // order of arguments at a call site therefore decides which overload runs, and reordering
        // them can pick a different overload or fail to compile.
        this.rootView = this.root = this.container = constraintLayout;
        this.accessoryImageView = imageView;
        this.clickableView = view;
        this.containerView = constraintLayout2;
        this.contentLayout = frameLayout;
        this.imageView = shapeableImageView;
        this.notSentImageView = imageView2;
        this.reactionTextView = disabledEmojiEditText;
        this.secondTimeTextView = textView;
        this.separatorContainer = constraintLayout3;
        this.separatorTextView = textView2;
        this.shadowImageView = imageView3;
        this.tailImageView = view2;
        this.tailShadowImageView = imageView4;
        this.textView = disabledEmojiEditText2;
        this.textViewContainer = frameLayout2;
        this.timeTextView = textView3;
    }


    /**
     * Builds a received-photo binding. Unlike the sent-photo factory, it requires card_view and
     * name_text_view and skips content_layout and not_sent_image_view, so contentLayout and
     * notSentImageView stay null.
     */
    public static MessageItemBinding inflateReceivedPhotoItem(LayoutInflater layoutInflater,
                                                              RecyclerView recyclerView) {
        // Passing the RecyclerView with attachToRoot false lets the inflater apply the parent's
        // layout params while returning the item view itself rather than the parent. The
        // ConstraintLayout cast below depends on that, and RecyclerView attaches the view on its
        // own later.
        View inflate = layoutInflater.inflate(
                R.layout.layout_whatsapp_received_photo_message_item,
                recyclerView, false
        );
        // i is reassigned to the id of each lookup just before it runs, so when a null check fails
        // control drops to the end with i naming that view. For example, if shadow_image_view is
        // absent, every earlier lookup succeeded and i equals R.id.shadow_image_view.
        int i = R.id.accessory_image_view;
        // Each cast assumes the layout declares that id with a compatible view class; a different
        // class makes the cast throw ClassCastException instead of the missing-view exception at
        // the end.
        ImageView imageView = (ImageView) ViewLookup.findChild(i, inflate);
        if (imageView != null) {
            i = R.id.card_view;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChild(i, inflate);
            if (linearLayout != null) {
                i = R.id.clickable_view;
                View clickableView = ViewLookup.findChild(i, inflate);
                if (clickableView != null) {
                    // The layout's root must itself be a ConstraintLayout; this cast is not
                    // null-checked and a failure here is not reported through i.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.image_view;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChild(i, inflate);
                    if (shapeableImageView != null) {
                        i = R.id.name_text_view;
                        DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                        if (disabledEmojiEditText != null) {
                            i = R.id.reaction_text_view;
                            DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                            if (disabledEmojiEditText2 != null) {
                                i = R.id.second_time_text_view;
                                TextView textView = (TextView) ViewLookup.findChild(i, inflate);
                                if (textView != null) {
                                    i = R.id.separator_container;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChild(i, inflate);
                                    if (constraintLayout2 != null) {
                                        i = R.id.separator_text_view;
                                        TextView textView2 = (TextView) ViewLookup.findChild(i, inflate);
                                        if (textView2 != null) {
                                            i = R.id.shadow_image_view;
                                            ImageView imageView2 = (ImageView) ViewLookup.findChild(i, inflate);
                                            if (imageView2 != null) {
                                                i = R.id.tail_image_view;
                                                ImageView imageView3 = (ImageView) ViewLookup.findChild(i, inflate);
                                                if (imageView3 != null) {
                                                    i = R.id.tail_shadow_imageView;
                                                    ImageView imageView4 = (ImageView) ViewLookup.findChild(i, inflate);
                                                    if (imageView4 != null) {
                                                        i = R.id.text_view;
                                                        DisabledEmojiEditText disabledEmojiEditText3 = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                                                        if (disabledEmojiEditText3 != null) {
                                                            i = R.id.text_view_container;
                                                            // Here text_view_container is cast to
                                                            // ConstraintLayout, whereas the sent-photo factory
                                                            // casts the same id to FrameLayout.
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewLookup.findChild(i, inflate);
                                                            if (constraintLayout3 != null) {
                                                                i = R.id.time_text_view;
                                                                TextView textView3 = (TextView) ViewLookup.findChild(i, inflate);
                                                                if (textView3 != null) {
                                                                    // The root is passed twice, as rootView and as
                                                                    // containerView, and the argument types select the
                                                                    // received-photo constructor.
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
        // Reached only when some lookup returned null. getResourceName turns the id held in i into
        // its full package:type/entry name, so the message ends with, for example,
        // :id/time_text_view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a sent-photo binding. Its chain requires content_layout and not_sent_image_view and
     * skips card_view and name_text_view, so cardView and nameTextView stay null.
     */
    public static MessageItemBinding inflateSentPhotoItem(
            LayoutInflater layoutInflater,
            RecyclerView parent
    ) {
        View view = layoutInflater.inflate(
                R.layout.layout_whatsapp_sent_photo_message_item,
                parent, false
        );
        // myClickableView holds the id currently being looked up, not a view. It plays the same
        // role as i in the other factories and ends up naming the missing view.
        int myClickableView = R.id.accessory_image_view;
        // Stored as accessoryImageView, the second constructor argument.
        ImageView expandImageView = (ImageView) ViewLookup.findChild(myClickableView, view);
        if (expandImageView != null) {
            myClickableView = R.id.clickable_view;
            View clickableView = ViewLookup.findChild(myClickableView, view);
            if (clickableView != null) {
                // The root must be a ConstraintLayout; it is later passed both as root and as
                // containerView.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                myClickableView = R.id.content_layout;
                // content_layout is a FrameLayout in this layout and lands in the View-typed
                // contentLayout.
                FrameLayout contentLayout = (FrameLayout) ViewLookup.findChild(myClickableView, view);
                if (contentLayout != null) {
                    myClickableView = R.id.image_view;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChild(myClickableView, view);
                    if (shapeableImageView != null) {
                        myClickableView = R.id.not_sent_image_view;
                        ImageView notSentImageView = (ImageView) ViewLookup.findChild(myClickableView, view);
                        if (notSentImageView != null) {
                            myClickableView = R.id.reaction_text_view;
                            DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewLookup.findChild(myClickableView, view);
                            if (reactionTextView != null) {
                                myClickableView = R.id.second_time_text_view;
                                TextView secondTimeTextView = (TextView) ViewLookup.findChild(myClickableView, view);
                                if (secondTimeTextView != null) {
                                    myClickableView = R.id.separator_container;
                                    ConstraintLayout separatorContainer = (ConstraintLayout) ViewLookup.findChild(myClickableView, view);
                                    if (separatorContainer != null) {
                                        myClickableView = R.id.separator_text_view;
                                        TextView separatorTextView = (TextView) ViewLookup.findChild(myClickableView, view);
                                        if (separatorTextView != null) {
                                            myClickableView = R.id.shadow_image_view;
                                            ImageView shadowImageView = (ImageView) ViewLookup.findChild(myClickableView, view);
                                            if (shadowImageView != null) {
                                                myClickableView = R.id.tail_image_view;
                                                ImageView tailImageView = (ImageView) ViewLookup.findChild(myClickableView, view);
                                                if (tailImageView != null) {
                                                    myClickableView = R.id.tail_shadow_imageView;
                                                    ImageView tailShadowImageView = (ImageView) ViewLookup.findChild(myClickableView, view);
                                                    if (tailShadowImageView != null) {
                                                        myClickableView = R.id.text_view;
                                                        DisabledEmojiEditText textView = (DisabledEmojiEditText) ViewLookup.findChild(myClickableView, view);
                                                        if (textView != null) {
                                                            myClickableView = R.id.text_view_container;
                                                            // text_view_container is a FrameLayout here, while
                                                            // the received-photo factory casts the same id to
                                                            // ConstraintLayout; the field is typed View so it
                                                            // can hold either.
                                                            FrameLayout textViewContainer = (FrameLayout) ViewLookup.findChild(myClickableView, view);
                                                            if (textViewContainer != null) {
                                                                myClickableView = R.id.time_text_view;
                                                                TextView timeTextView = (TextView) ViewLookup.findChild(myClickableView, view);
                                                                if (timeTextView != null) {
                                                                    // Argument order follows the sent-photo constructor:
                                                                    // the root, the accessory image, the clickable view,
                                                                    // the root again as containerView, contentLayout,
                                                                    // then the remaining views in lookup order.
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
        // myClickableView still holds the id whose lookup returned null, so the message names that
        // view.
        String missingId = view.getResources().getResourceName(myClickableView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Builds a voice-message binding. It requires avatar_image_view, play_button and both seek
     * bars, and leaves the photo-only fields such as imageView, textView and shadowImageView null.
     */
    public static MessageItemBinding inflateReceivedAudioItem(LayoutInflater layoutInflater,
                                                              RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(
                R.layout.layout_whatsapp_received_audio_item, recyclerView, false
        );
        // The chain starts with avatar_image_view. If a layout lacks several views, only the first
        // one in this order is reported.
        int i = R.id.avatar_image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChild(i, inflate);
        if (shapeableImageView != null) {
            // The root is cast before any later lookup can fail; a non-ConstraintLayout root
            // throws ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            // content_container is looked up as a LinearLayout and later serves as both
            // contentContainer and clickableView, so a click listener set on clickableView lands
            // on this container.
            i = R.id.content_container;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChild(i, inflate);
            if (linearLayout != null) {
                i = R.id.content_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChild(i, inflate);
                if (linearLayout2 != null) {
                    i = R.id.duration_text_view;
                    TextView textView = (TextView) ViewLookup.findChild(i, inflate);
                    if (textView != null) {
                        // micro_image_view has no field of its own; it is stored in
                        // accessoryImageView.
                        i = R.id.micro_image_view;
                        ImageView imageView = (ImageView) ViewLookup.findChild(i, inflate);
                        if (imageView != null) {
                            i = R.id.name_text_view;
                            DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                            if (disabledEmojiEditText != null) {
                                i = R.id.play_button;
                                ImageButton imageButton = (ImageButton) ViewLookup.findChild(i, inflate);
                                if (imageButton != null) {
                                    i = R.id.reaction_text_view;
                                    DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                                    if (disabledEmojiEditText2 != null) {
                                        i = R.id.seekbar;
                                        // A plain SeekBar under seekbar and a WaveformSeekBar
                                        // under waveform_seekbar must both exist; lacking either
                                        // fails the whole inflation.
                                        SeekBar seekBar = (SeekBar) ViewLookup.findChild(i, inflate);
                                        if (seekBar != null) {
                                            i = R.id.separator_container;
                                            ConstraintLayout separatorConstraintLayout = (ConstraintLayout) ViewLookup.findChild(i, inflate);
                                            if (separatorConstraintLayout != null) {
                                                i = R.id.separator_text_view;
                                                TextView textView2 = (TextView) ViewLookup.findChild(i, inflate);
                                                if (textView2 != null) {
                                                    i = R.id.tail_image_view;
                                                    ImageView imageView2 = (ImageView) ViewLookup.findChild(i, inflate);
                                                    if (imageView2 != null) {
                                                        i = R.id.tail_shadow_imageView;
                                                        ImageView imageView3 = (ImageView) ViewLookup.findChild(i, inflate);
                                                        if (imageView3 != null) {
                                                            i = R.id.time_text_view;
                                                            TextView textView3 = (TextView) ViewLookup.findChild(i, inflate);
                                                            if (textView3 != null) {
                                                                i = R.id.waveform_seekbar;
                                                                WaveformSeekBar waveformSeekBar = (WaveformSeekBar) ViewLookup.findChild(i, inflate);
                                                                if (waveformSeekBar != null) {
                                                                    // The root appears twice, as rootView and
                                                                    // containerView; content_layout (linearLayout2) goes
                                                                    // to contentLayout and micro_image_view to
                                                                    // accessoryImageView.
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
        // i still holds the id whose lookup returned null, which becomes the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a sent-contact binding. It is the only factory that requires container_view,
     * contact_info_layout, divider, message_text_view, save_contact_text_view and
     * vertical_separator, and it skips image_view and shadow_image_view.
     */
    public static MessageItemBinding inflateSentContactItem(
            LayoutInflater layoutInflater,
            RecyclerView recyclerView
    ) {
        // Inflated unattached for the same reason as in the photo factories: the returned view
        // must be the item itself, not the RecyclerView.
        View inflate = layoutInflater.inflate(R.layout.layout_whatsapp_sent_contact_item, recyclerView, false);
        int i = R.id.avatar_image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChild(i, inflate);
        if (shapeableImageView != null) {
            i = R.id.clickable_view;
            View clickableView = ViewLookup.findChild(i, inflate);
            if (clickableView != null) {
                i = R.id.contact_info_layout;
                FrameLayout frameLayout = (FrameLayout) ViewLookup.findChild(i, inflate);
                if (frameLayout != null) {
                    i = R.id.container_view;
                    // container_view is a separate child here; the other three factories reuse the
                    // root for containerView.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChild(i, inflate);
                    if (constraintLayout != null) {
                        i = R.id.divider;
                        // divider is kept as a plain View without a cast, so any view class under
                        // that id is accepted; vertical_separator below is handled the same way.
                        View materialDivider = ViewLookup.findChild(i, inflate);
                        if (materialDivider != null) {
                            i = R.id.message_text_view;
                            TextView textView = (TextView) ViewLookup.findChild(i, inflate);
                            if (textView != null) {
                                i = R.id.not_sent_image_view;
                                ImageView imageView = (ImageView) ViewLookup.findChild(i, inflate);
                                if (imageView != null) {
                                    i = R.id.reaction_text_view;
                                    DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                                    if (disabledEmojiEditText != null) {
                                        i = R.id.save_contact_text_view;
                                        TextView textView2 = (TextView) ViewLookup.findChild(i, inflate);
                                        if (textView2 != null) {
                                            i = R.id.separator_container;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChild(i, inflate);
                                            if (constraintLayout2 != null) {
                                                i = R.id.separator_text_view;
                                                TextView textView3 = (TextView) ViewLookup.findChild(i, inflate);
                                                if (textView3 != null) {
                                                    i = R.id.tail_image_view;
                                                    ImageView imageView2 = (ImageView) ViewLookup.findChild(i, inflate);
                                                    if (imageView2 != null) {
                                                        i = R.id.tail_shadow_imageView;
                                                        ImageView imageView3 = (ImageView) ViewLookup.findChild(i, inflate);
                                                        if (imageView3 != null) {
                                                            i = R.id.text_view;
                                                            DisabledEmojiEditText disabledEmojiEditText2 = (DisabledEmojiEditText) ViewLookup.findChild(i, inflate);
                                                            if (disabledEmojiEditText2 != null) {
                                                                i = R.id.time_text_view;
                                                                TextView textView4 = (TextView) ViewLookup.findChild(i, inflate);
                                                                if (textView4 != null) {
                                                                    i = R.id.vertical_separator;
                                                                    View materialDivider2 = ViewLookup.findChild(i, inflate);
                                                                    if (materialDivider2 != null) {
                                                                        // The root is cast inline because the constructor's
                                                                        // first parameter is ConstraintLayout. Unlike the
                                                                        // other factories, a wrong root class surfaces only
                                                                        // here, after every child lookup has succeeded.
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
        // i names the first missing view in the chain above.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Received photo (layout_whatsapp_received_photo_message_item). */
    public MessageItemBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout,
                               View view, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView,
                               DisabledEmojiEditText disabledEmojiEditText, DisabledEmojiEditText disabledEmojiEditText2, TextView textView, ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView2, ImageView imageView3, ImageView imageView4, DisabledEmojiEditText disabledEmojiEditText3, ConstraintLayout constraintLayout4, TextView textView3) {
        // This overload takes the card_view LinearLayout as its third argument plus a name text
        // view. It never sets contentLayout or notSentImageView.
        this.rootView = this.root = this.container = constraintLayout;
        this.accessoryImageView = imageView;
        this.cardView = linearLayout;
        this.clickableView = view;
        this.containerView = constraintLayout2;
        this.imageView = shapeableImageView;
        this.nameTextView = disabledEmojiEditText;
        this.reactionTextView = disabledEmojiEditText2;
        this.secondTimeTextView = textView;
        this.separatorContainer = constraintLayout3;
        this.separatorTextView = textView2;
        this.shadowImageView = imageView2;
        this.tailImageView = imageView3;
        this.tailShadowImageView = imageView4;
        this.textView = disabledEmojiEditText3;
        // For received photos textViewContainer receives a ConstraintLayout.
        this.textViewContainer = constraintLayout4;
        this.timeTextView = textView3;
    }

    /** Sent contact card (layout_whatsapp_sent_contact_item). */
    public MessageItemBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, View view,
                               FrameLayout frameLayout, ConstraintLayout constraintLayout2,
                               View materialDivider, TextView textView, ImageView imageView,
                               DisabledEmojiEditText disabledEmojiEditText, TextView textView2,
                               ConstraintLayout constraintLayout3, TextView textView3, ImageView imageView2,
                               ImageView imageView3, DisabledEmojiEditText disabledEmojiEditText2,
                               TextView textView4, View materialDivider2) {
        // The contact overload is the only one that fills divider, messageTextView,
        // saveContactTextView, verticalSeparator and contactInfoLayout.
        this.rootView = this.root = this.container = constraintLayout;
        this.avatarImageView = shapeableImageView;
        this.clickableView = view;
        this.contactInfoLayout = frameLayout;
        this.containerView = constraintLayout2;
        this.divider = materialDivider;
        this.messageTextView = textView;
        this.notSentImageView = imageView;
        this.reactionTextView = disabledEmojiEditText;
        this.saveContactTextView = textView2;
        this.separatorContainer = constraintLayout3;
        this.separatorTextView = textView3;
        this.tailImageView = imageView2;
        this.tailShadowImageView = imageView3;
        this.textView = disabledEmojiEditText2;
        this.timeTextView = textView4;
        this.verticalSeparator = materialDivider2;
        // contentLayout gets the same FrameLayout as contactInfoLayout, so code reading
        // contentLayout on a contact binding reaches the contact info area.
        this.contentLayout = frameLayout;
    }

    /** Received voice message (layout_whatsapp_received_audio_item). */
    public MessageItemBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView,
                               ConstraintLayout constraintLayout2, LinearLayout linearLayout,
                               LinearLayout linearLayout2, TextView textView, ImageView imageView,
                               DisabledEmojiEditText disabledEmojiEditText, ImageButton imageButton,
                               DisabledEmojiEditText disabledEmojiEditText2, SeekBar seekBar,
                               ConstraintLayout constraintLayout3, TextView textView2, ImageView imageView2,
                               ImageView imageView3, TextView textView3, WaveformSeekBar waveformSeekBar) {
        // The voice overload is the only one that fills contentContainer, durationTextView,
        // playButton, seekbar and waveformSeekbar.
        this.rootView = this.root = this.container = constraintLayout;
        this.avatarImageView = shapeableImageView;
        this.containerView = constraintLayout2;
        this.contentContainer = linearLayout;
        this.contentLayout = linearLayout2;
        this.durationTextView = textView;
        this.accessoryImageView = imageView;
        this.nameTextView = disabledEmojiEditText;
        this.playButton = imageButton;
        this.reactionTextView = disabledEmojiEditText2;
        this.seekbar = seekBar;
        this.separatorContainer = constraintLayout3;
        this.separatorTextView = textView2;
        this.tailImageView = imageView2;
        this.tailShadowImageView = imageView3;
        this.timeTextView = textView3;
        this.waveformSeekbar = waveformSeekBar;
        // clickableView is the same LinearLayout as contentContainer, because the voice factory
        // does no clickable_view lookup.
        this.clickableView = linearLayout;
    }

    // The preview adapter's names for the factories.

    public static MessageItemBinding inflateOutgoing(LayoutInflater inflater, RecyclerView parent) {
        // Forwards unchanged to the sent-photo factory, so it throws the same exceptions.
        return inflateSentPhotoItem(inflater, parent);
    }

    public static MessageItemBinding inflateIncoming(LayoutInflater inflater, RecyclerView parent) {
        // Forwards unchanged to the received-photo factory.
        return inflateReceivedPhotoItem(inflater, parent);
    }

    public static MessageItemBinding inflateIncomingAudio(LayoutInflater inflater, RecyclerView parent) {
        // Forwards unchanged to the received-voice factory.
        return inflateReceivedAudioItem(inflater, parent);
    }

    public static MessageItemBinding inflateOutgoingContact(LayoutInflater inflater, RecyclerView parent) {
        // Forwards unchanged to the sent-contact factory.
        return inflateSentContactItem(inflater, parent);
    }
}
