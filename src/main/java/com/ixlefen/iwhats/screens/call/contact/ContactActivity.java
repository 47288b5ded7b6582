/*
 * Lists the stored users, updating as the repository's data changes, and opens a ContactDialog to
 * edit a tapped user or create a new one. Row clicks reach showContactDialog through a weak
 * reference that the adapter holds to this activity. The photo picker sends a chosen image to
 * whichever dialog is currently open.
 */
package com.ixlefen.iwhats.screens.call.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.BaseAdActivity;
import app.cache2.CacheCleanupLoopKt;
import app.cache2.ContactViewModel;
import app.cache2.ViewModelFactory;
import app.model.User;

import calls.ui.ContactsAdapter;

import com.ixlefen.iwhats.R;

import dialogs.ContactDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The contacts of the calls tab: the list of users, a tap edits one, the add button makes a new
 * one, and with it an incoming call that shows on the calls tab.
 */
public final class ContactActivity extends BaseAdActivity {
    public static final int INIT_MARKER = 0;

    /**
     * The view model is created on the first getViewModel call, not when the activity is
     * constructed.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(new ViewModelFactory(this, null, null, null, 0));
    public ContactDialog contactDialog;
    public ActivityResultLauncher<String> photoPicker;

    public final ContactViewModel getViewModel() {
        return (ContactViewModel) lazyViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Registration must happen in onCreate, before the activity starts; registering later
        // throws.
        photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ContactsAdapter adapter = new ContactsAdapter();
        // A weak reference keeps the adapter from holding the activity alive; row clicks do
        // nothing once it is cleared.
        adapter.recyclerRef = new WeakReference<>(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Each emission replaces the adapter's whole list, and observation stops with this
        // activity's lifecycle.
        getViewModel().contactRepository.observeAllUsers().observe(this, users -> adapter.submitList((java.util.List) users));
        findViewById(R.id.add_button).setOnClickListener(v -> showContactDialog(null));
        findViewById(R.id.back_button).setOnClickListener(v -> closeAfterDelay());
    }

    /** Opens the contact dialog: for user, or for a new contact when null. */
    public final void showContactDialog(User user) {
        // Kept in a field so onPhotoPicked can reach it; each call replaces the earlier dialog's
        // reference.
        contactDialog = new ContactDialog(this, this, user);
        contactDialog.show();
    }

    /** Deletes the contact with its calls, its messages' files and its avatar. */
    public final void deleteContact(User user) {
        ContactViewModel viewModel = getViewModel();
        // The view model runs the cleanup for this user, so it is not tied to this screen.
        viewModel.launchLoad(null, continuation -> CacheCleanupLoopKt.cacheCleanupLoop(viewModel, user, continuation));
    }

    private void onPhotoPicked(Uri uri) {
        // A cancelled pick gives a null uri, and with no open dialog the image has nowhere to go.
        if (uri == null || contactDialog == null) {
            return;
        }
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            // decodeStream returns null for data that is not an image, which leaves the avatar
            // unchanged.
            if (bitmap != null) {
                contactDialog.setAvatar(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
