/*
 * Shows a bottom sheet of status-editing actions and turns taps on it into numbered options for a
 * DialogOptionHandler. Two flags are set through the constructor and stored in the arguments
 * bundle. onCreate reads them back, and onViewCreated uses them to choose the icon and label of
 * the eye row and the label of the more row. onCreateView inflates the layout and fills the
 * binding, onViewCreated registers this fragment as click listener on seven views, and
 * onDestroyView drops the binding. With no listener set, option taps do nothing, while the back
 * row still asks a hosting StatusActivity to close.
 */
package app.status2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.status.StatusActivity;

import app.chat.DialogOptionHandler;
import app.databinding.StatusBottomSheetBinding;
import app.views.ViewLookup;

public final class StatusBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView; outside that span it is null.
     */
    public StatusBottomSheetBinding binding;

    /**
     * Both default to false and are filled in onCreate from the arguments; the two-flag
     * constructor does not set them directly.
     */
    public boolean eyeHidden;
    public boolean moreHidden;

    /** The flags travel in the arguments, so a sheet that Android recreates keeps them. */
    public StatusBottomSheetFragment() {
    }

    /**
     * Writes the flags into a new arguments bundle rather than the fields; onCreate copies them
     * back, so they take effect on this instance as well.
     */
    public StatusBottomSheetFragment(boolean eyeHidden, boolean moreHidden) {
        Bundle args = new Bundle();
        args.putBoolean("eye_hidden", eyeHidden);
        args.putBoolean("more_hidden", moreHidden);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as after the no-argument constructor, both flags stay false;
        // getBoolean also returns false for an absent key.
        Bundle args = getArguments();
        if (args != null) {
            this.eyeHidden = args.getBoolean("eye_hidden");
            this.moreHidden = args.getBoolean("more_hidden");
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch and returns without effect.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        DialogOptionHandler handler = null;
        int option;

        // Options by view: save 1, change background 2, fit 3, fill 4, eye row 5, more row 6. For
        // example, a tap on fill_button fails the save, change-background, back and fit tests and
        // sends option 4.
        if (id == null || id != R.id.save_button) {
            if (id == null || id != R.id.change_background_button) {
                // The back row bypasses the listener; it acts only when the hosting activity is a
                // StatusActivity and is otherwise ignored.
                if (id != null && id == R.id.back_button) {
                    FragmentActivity activity = getActivity();
                    StatusActivity adActivity = activity instanceof StatusActivity
                            ? (StatusActivity) activity
                            : null;
                    if (adActivity != null) {
                        adActivity.closeAfterDelay();
                    }
                    return;
                } else if (id == null || id != R.id.fit_button) {
                    if (id == null || id != R.id.fill_button) {
                        if (id == null || id != R.id.eye_layout) {
                            if (id == null || id != R.id.more_layout) {
                                // Any other ID ends here, including the background scale type row,
                                // which gets no click listener in onViewCreated.
                                return;
                            } else {
                                handler = this.listener;
                                // Each option branch checks the listener first, so with no
                                // listener attached the tap is dropped without error.
                                if (handler == null) return;
                                option = 6;
                            }
                        } else {
                            handler = this.listener;
                            if (handler == null) return;
                            option = 5;
                        }
                    } else {
                        handler = this.listener;
                        if (handler == null) return;
                        option = 4;
                    }
                } else {
                    handler = this.listener;
                    if (handler == null) return;
                    option = 3;
                }
            } else {
                handler = this.listener;
                if (handler == null) return;
                option = 2;
            }
        } else {
            handler = this.listener;
            if (handler == null) return;
            option = 1;
        }

        // Passes this fragment along with the option number to the handler.
        handler.onDialogOption(this, option);
    }

    /**
     * Set by the caller after construction and not saved in the arguments, so a sheet that Android
     * recreates has no listener until one is set again.
     */
    public DialogOptionHandler listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater with no parent; the inflater and container parameters
        // go unused, and the root gets no layout params from a parent.
        View layoutView = getLayoutInflater().inflate(R.layout.layout_status_bottom_sheet, null, false);
        // id tracks the current lookup. Each view that is found opens the next nested check, and
        // any null falls through to the throw below with id still naming the missing view.
        int id = R.id.back_button;
        LinearLayout backButton = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
        if (backButton != null) {
            id = R.id.background_scale_type_button;
            LinearLayout backgroundScaleTypeButton = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
            if (backgroundScaleTypeButton != null) {
                id = R.id.change_background_button;
                LinearLayout changeBackgroundButton = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
                if (changeBackgroundButton != null) {
                    id = R.id.eye_image_view;
                    ImageView eyeImageView = (ImageView) ViewLookup.findChildViewById(id, layoutView);
                    if (eyeImageView != null) {
                        id = R.id.eye_layout;
                        LinearLayout eyeLayout = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
                        if (eyeLayout != null) {
                            id = R.id.eye_text_view;
                            TextView eyeTextView = (TextView) ViewLookup.findChildViewById(id, layoutView);
                            if (eyeTextView != null) {
                                id = R.id.fill_button;
                                Button fillButton = (Button) ViewLookup.findChildViewById(id, layoutView);
                                if (fillButton != null) {
                                    id = R.id.fit_button;
                                    Button fitButton = (Button) ViewLookup.findChildViewById(id, layoutView);
                                    if (fitButton != null) {
                                        id = R.id.more_image_view;
                                        ImageView moreImageView = (ImageView) ViewLookup.findChildViewById(id, layoutView);
                                        if (moreImageView != null) {
                                            id = R.id.more_layout;
                                            LinearLayout moreLayout = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
                                            if (moreLayout != null) {
                                                id = R.id.more_text_view;
                                                TextView moreTextView = (TextView) ViewLookup.findChildViewById(id, layoutView);
                                                if (moreTextView != null) {
                                                    id = R.id.save_button;
                                                    LinearLayout saveButton = (LinearLayout) ViewLookup.findChildViewById(id, layoutView);
                                                    if (saveButton != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root is cast to LinearLayout, so a layout with
                                                        // another root type would throw ClassCastException
                                                        // here.
                                                        LinearLayout root = (LinearLayout) layoutView;
                                                        this.binding = new StatusBottomSheetBinding(
                                                                root,
                                                                backButton,
                                                                backgroundScaleTypeButton,
                                                                changeBackgroundButton,
                                                                eyeImageView,
                                                                eyeLayout,
                                                                eyeTextView,
                                                                fillButton,
                                                                fitButton,
                                                                moreLayout,
                                                                moreTextView,
                                                                saveButton
                                                        );
                                                        return root;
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
        // Reached when any lookup returns null; if only the save row were absent, the message
        // would end with id/save_button.
        String missing = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view tree is not kept alive while the
        // fragment instance lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onClick routes each of these seven views by its ID.
        this.binding.backButton.setOnClickListener(this);
        this.binding.changeBackgroundButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.binding.fillButton.setOnClickListener(this);
        this.binding.fitButton.setOnClickListener(this);
        this.binding.eyeLayout.setOnClickListener(this);
        this.binding.moreLayout.setOnClickListener(this);
        // When eyeHidden is true, the row shows the slashed eye with the hide label; when false,
        // the open eye with the show label.
        if (eyeHidden) {
            this.binding.eyeImageView.setImageResource(R.drawable.ic_eye_slash);
            this.binding.eyeTextView.setText(getString(R.string.hide_eye_icon));
        } else {
            this.binding.eyeImageView.setImageResource(R.drawable.ic_eye);
            this.binding.eyeTextView.setText(getString(R.string.show_eye_icon));
        }

        // Only the label of the more row changes; its image is not touched here.
        if (moreHidden) {
            this.binding.moreTextView.setText(getString(R.string.hide_more_button));
        } else {
            this.binding.moreTextView.setText(getString(R.string.show_more_button));
        }
    }
}
