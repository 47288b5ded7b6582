/*
 * Receives the saved file's URI from the upload task and forwards it to the ContactActivity view
 * model's startUpload, together with the contact data captured at construction.
 */
package app.cache2;

import com.ixlefen.iwhats.screens.call.contact.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

import xb.ResultCallback;

public final class ContactUploadCallback implements ResultCallback {
    public final ContactActivity activity;
    public final int userId;
    public final String username;
    public final String phoneNumber;
    public final String displayName;
    public final boolean isVideo;

    public ContactUploadCallback(ContactActivity activity, int userId, String username, String phoneNumber, String displayName, boolean isVideo) {
        this.activity = activity;
        this.userId = userId;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.isVideo = isVideo;
    }

    @Override
    public final void onResult(String fileUri) {
        // The checks below throw before the upload starts if the activity, username or phone
        // number is null; displayName is passed on without a check.
        String name = this.displayName;
        ContactActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String user = this.username;
        Intrinsics.checkNotNullParameter(user, "$username");
        String phone = this.phoneNumber;
        Intrinsics.checkNotNullParameter(phone, "$phoneNumber");
        int i = ContactActivity.INIT_MARKER;

        // userId is boxed to Integer on its way into startUpload.
        activity.getViewModel().startUpload(userId, user, phone, name, isVideo, fileUri);
    }
}
