package app.messages;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the messages creator bottom sheet: expanding releases media held by the container
 * fragment, collapsing removes the fragment shown in the sheet.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MessagesCreatorActivity activity;

    public SheetStateCallback(MessagesCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        MessagesCreatorActivity messagesCreatorActivity = this.activity;
        switch (newState) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED. With no fragment in R.id.container there is
            // nothing to release.
            case 3:
                Fragment fragment = messagesCreatorActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null && fragment.getView() != null) {
                    hideKeyboard(messagesCreatorActivity, fragment.requireView());
                    return;
                }
                return;
            // 4 is STATE_COLLAPSED. The keyboard is hidden first, while the fragment still has a
            // view for requireView(). Then currentFragment is cleared, so a second collapse does
            // nothing.
            case 4:
                Fragment fragment2 = messagesCreatorActivity.currentFragment;
                if (fragment2 != null) {
                    View requireView = fragment2.requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView, "fragment.requireView()");
                    hideKeyboard(messagesCreatorActivity, requireView);
                    FragmentManager fragmentManager = messagesCreatorActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    fragmentManager.beginTransaction().remove(fragment2).commit();
                    messagesCreatorActivity.currentFragment = null;
                    return;
                }
                return;
            // Dragging, settling, hidden and half-expanded states are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
