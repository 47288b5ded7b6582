/*
 * Builds the view holders of a GIF grid, and a few no-op callbacks, through one static dispatcher
 * keyed by an int type. Types 0, 1, 2, 5 and 6 take a parent ViewGroup and an AdapterHelper and
 * return a holder. Types 3, 4 and 7 only check their arguments and return Unit. Types 1 and 6 read
 * an optional colour theme from the helper's config and provider and recolour their text only when
 * one is found. Any other type throws.
 */
package app.gif.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bind.AppComponent;
import app.gif.binding.ContactEditBinding;
import app.gif.config.ThemeConfig;
import app.gif.model.GifDiffCallback;
import app.gif.theme.ColorTheme;
import app.gif.theme.ThemeProvider;
import app.gif.ui.AdapterHelper;
import app.gif.ui.GifViewHolder;
import app.gif.ui.ListItem;
import app.gif.ui.NoContentViewHolder;
import app.gif.ui.SmartVideoViewHolder;
import app.gif.ui.UserProfileViewHolder;
import com.giphy.sdk.ui.views.GifView;
import com.ixlefen.iwhats.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Types 0 to 7 of ViewHolderFactory, moved here unchanged: the item factories of a Giphy-style
 * GIF grid adapter that R8 merged into that class. Nothing in the app constructs them; left out
 * of the build until app/gif/ui and its bindings compile.
 */
final class GiphyItemFactory {
    /**
     * The meaning of obj and obj2 depends on type, and the caller must pass the matching classes
     * or the cast throws ClassCastException. The return type is Object so that holders and Unit
     * can share one signature.
     */
    static Object create(int type, Object obj, Object obj2) {
        switch (type) {
            // Builds the empty-results row. The theme lookup goes from config to provider to
            // getTheme, and a null at any step leaves theme null.
            case 1: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_no_content_item, parent, false);
                ColorTheme theme = null;
                ThemeConfig config = adapterHelper.config;
                if (config != null) {
                    ThemeProvider provider = config.provider;
                    if (provider != null) {
                        theme = provider.getTheme(parent.getContext());
                    }
                }
                // With no theme, the error message keeps the colour set in its layout.
                if (theme != null) {
                    ((TextView) view.findViewById(R.id.errorMessage)).setTextColor(theme.getErrorTextColor());
                }
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                return new NoContentViewHolder(view);
            }
            // Builds the network-state row. The helper is checked for null but not otherwise used.
            case 0: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "<anonymous parameter 1>");
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                View view = layoutInflater.inflate(R.layout.gph_network_state_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026  false\n                )");
                return new NetworkStateViewHolder(view);
            }
            // Builds the GIF cell in code rather than from a layout, with grid_view_selector as
            // its foreground so that pressed and selected states show over the image.
            case 2: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                GifView giphyGifView = new GifView(context, null, 6, 0);
                giphyGifView.setForeground(context.getResources().getDrawable(R.drawable.grid_view_selector));
                GifViewHolder gifViewHolder = new GifViewHolder(giphyGifView, adapterHelper);
                return gifViewHolder;
            }
            // Checks that item is not null and unboxes obj2, then returns Unit without further
            // work. Unboxing a null obj2 throws NullPointerException before the item check runs.
            case 3: {
                ListItem item = (ListItem) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            // Same body as type 3: a null check and an unboxing, then Unit.
            case 4: {
                ListItem item = (ListItem) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            // Binds the smart-video preview layout through AppComponent and passes its root, cast
            // to ConstraintLayout, to the holder together with the helper.
            case 5: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                AppComponent viewSmartVideoPreviewItemBinding = AppComponent.bindSmartVideoPreview(LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_smart_video_preview_item, parent, false));
                ConstraintLayout root = (ConstraintLayout) viewSmartVideoPreviewItemBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                SmartVideoViewHolder smartVideoViewHolder = new SmartVideoViewHolder(root, adapterHelper);
                return smartVideoViewHolder;
            }
            // Uses the same theme lookup as type 1 for the user profile row.
            case 6: {
                ViewGroup parent = (ViewGroup) obj;
                AdapterHelper adapterHelper = (AdapterHelper) obj2;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "adapterHelper");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gph_user_profile_item, parent, false);
                ColorTheme theme = null;
                ThemeConfig config = adapterHelper.config;
                if (config != null) {
                    ThemeProvider provider = config.provider;
                    if (provider != null) {
                        theme = provider.getTheme(parent.getContext());
                    }
                }
                // ContactEditBinding is created only when a theme exists, and it gives the name
                // and status texts the same theme text colour.
                if (theme != null) {
                    ContactEditBinding bind = ContactEditBinding.bind(view);
                    bind.nameText.setTextColor(theme.getTextColor());
                    bind.statusText.setTextColor(theme.getTextColor());
                }
                Intrinsics.checkNotNullExpressionValue(view, "view");
                UserProfileViewHolder userProfileViewHolder = new UserProfileViewHolder(view);
                return userProfileViewHolder;
            }
            // Checks that the old and new items are not null and returns Unit without comparing
            // them.
            case 7: {
                GifDiffCallback oldItem = (GifDiffCallback) obj;
                GifDiffCallback newItem = (GifDiffCallback) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "old");
                Intrinsics.checkNotNullParameter(newItem, "new");
                return Unit.INSTANCE;
            }
            // The type is put into the message so that a bad call can be traced to its value, for
            // example "type 8".
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }
}
