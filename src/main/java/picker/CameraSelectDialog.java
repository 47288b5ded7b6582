/*
 * Bottom dialog offering photo, video or cancel. A photo or video choice is forwarded to the
 * listener's controller and marks the dialog as handled. onDismiss runs however the dialog closes,
 * and it reports a cancellation to the host's controller only when no choice was made and that
 * controller's config enables cancel handling.
 */
package picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import b9.CameraOptionHandler;
import b9.ChatController;

import com.ixlefen.iwhats.R;

public class CameraSelectDialog extends DialogFragment implements View.OnClickListener {

    public CameraOptionHandler listener;
    public com.google.android.material.bottomappbar.a_2 host;
    /**
     * Cleared when photo or video is chosen; it stays true for the cancel button, for any other
     * way of closing, and when there is no listener.
     */
    public boolean shouldNotify = true;

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        // Without a listener, every button only closes the dialog.
        if (listener != null) {
            if (id == R.ViewIds.ps_tv_photo) {
                listener.controller.takePhoto();
                shouldNotify = false;
            } else if (id == R.ViewIds.ps_tv_video) {
                listener.controller.recordVideo();
                shouldNotify = false;
            }
        }
        // Permits dismissal even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title is removed and the window background made transparent before inflation, so
            // only the layout's own background shows.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.ps_dialog_camera_selected, container);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a host, no cancellation is reported.
        if (host != null) {
            ChatController controller = (ChatController) host.b;
            if (controller.config.handleCancel && shouldNotify) {
                controller.onCameraSelectionCancelled();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The height wraps the content and the window sits on the bottom edge; the width
                // comes from a helper that is given the context.
                window.setLayout(com.facebook.imageutils.c_2.A(getContext())
                        , WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView ps_tv_photo = view.findViewById(R.ViewIds.ps_tv_photo);
        TextView ps_tv_video = view.findViewById(R.ViewIds.ps_tv_video);
        TextView ps_tv_cancel = view.findViewById(R.ViewIds.ps_tv_cancel);
        ps_tv_video.setOnClickListener(this);
        ps_tv_photo.setOnClickListener(this);
        ps_tv_cancel.setOnClickListener(this);
    }

    @Override
    public final void show(final FragmentManager director, final String tag) {
        final androidx.fragment.app.a_2 mBeginTransaction = new androidx.fragment.app.a_2(
                director);
        mBeginTransaction.c(0, this, tag, 1);
        mBeginTransaction.g();
    }
}
