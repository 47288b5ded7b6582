/*
 * Shows the callee from the host CallingActivity's CallViewModel and finishes that activity when
 * the end button is tapped. The layout id goes to the Fragment constructor, so the views exist by
 * onViewCreated.
 */
package callfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.call.CallViewModel;
import app.model.User;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.details.CallingActivity;

/**
 * The outgoing call: the callee's avatar and name over "calling", and the end button that closes
 * the screen.
 */
public final class CallingFragment extends Fragment {

    public CallingFragment() {
        super(R.layout.fragment_calling);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the fragment to be hosted by CallingActivity; any other host throws
        // ClassCastException.
        CallingActivity activity = (CallingActivity) requireActivity();
        User user = ((CallViewModel) activity.lazyViewModel.getValue()).model.user;
        ((TextView) view.findViewById(R.id.name_text_view)).setText(user.getDisplayName(activity));
        // With no avatar bitmap, the image view keeps whatever the layout set.
        if (user.getAvatarBitmap() != null) {
            ((ImageView) view.findViewById(R.id.avatar_image_view)).setImageBitmap(user.getAvatarBitmap());
        }
        view.findViewById(R.id.end_call_button).setOnClickListener(v -> activity.finish());
    }
}
