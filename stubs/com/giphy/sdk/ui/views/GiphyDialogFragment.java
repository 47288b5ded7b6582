// Stand-in for the Giphy SDK (com.giphy.sdk, not served by the registry): only the members the app calls.
// The picker is a grid of the app's placeholder stickers (drawables sticker_1 ... sticker_6); a tap hands the
// chosen one to the selection listener as a Media whose id N names the drawable sticker_N, then closes the picker.
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;

public final class GiphyDialogFragment extends DialogFragment {
    public static final int STICKER_COUNT = 6;

    public interface GifSelectionListener {
        void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

        void onDismissed(GPHContentType selectedContentType);

        void didSearchTerm(String term);
    }

    private GifSelectionListener gifSelectionListener;
    private int columns = 3;

    public static GiphyDialogFragment newInstance(GPHSettings settings, String apiKey) {
        GiphyDialogFragment fragment = new GiphyDialogFragment();
        fragment.columns = settings.getStickerColumnCount();
        return fragment;
    }

    public GifSelectionListener getGifSelectionListener() {
        return gifSelectionListener;
    }

    public void setGifSelectionListener(GifSelectionListener listener) {
        this.gifSelectionListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(columns);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= STICKER_COUNT; i++) {
            String name = String.valueOf(i);
            ImageView item = new ImageView(requireContext());
            item.setImageResource(getResources().getIdentifier("sticker_" + name, "drawable", requireContext().getPackageName()));
            item.setContentDescription(name);
            item.setOnClickListener(v -> {
                if (gifSelectionListener != null) {
                    gifSelectionListener.onGifSelected(new Media(name), null, GPHContentType.sticker);
                }
                dismiss();
            });
            grid.addView(item, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        dialog.setContentView(grid);
        return dialog;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (gifSelectionListener != null) {
            gifSelectionListener.onDismissed(GPHContentType.sticker);
        }
    }
}
