/*
 * A bottom-sheet callback for MessagesCreatorActivity that acts only on expanded and collapsed
 * state changes. When the sheet expands, it passes the fragment in the container view to
 * MediaLoader.release. When it collapses, it hides the keyboard for the sheet's current fragment,
 * removes that fragment in a transaction and clears the activity's currentFragment. Sliding and
 * other states do nothing.
 */
package app.messages;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import androidx.fragment.app.FragmentTransaction;

import app.media.MediaLoader;
import h7.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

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
            // 3 is BottomSheetBehavior.STATE_EXPANDED; with no fragment in the container, nothing
            // happens.
            case 3:
                Fragment fragment = messagesCreatorActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null) {
                    MediaLoader.release(fragment);
                    return;
                }
                return;
            // 4 is BottomSheetBehavior.STATE_COLLAPSED; with no currentFragment there is nothing
            // to remove.
            case 4:
                Fragment fragment2 = messagesCreatorActivity.currentFragment;
                if (fragment2 != null) {
                    // requireView throws if the fragment has no view, so the keyboard is hidden
                    // before the fragment is removed, while its view still exists.
                    View requireView = fragment2.requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView, "fragment.requireView()");
                    AppPrefs.hideKeyboard(messagesCreatorActivity, requireView);
                    FragmentManager fragmentManager = messagesCreatorActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment2);
                    // commit only schedules the removal on the main thread, while currentFragment
                    // is cleared at once.
                    transaction.commit();
                    messagesCreatorActivity.currentFragment = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }
}
