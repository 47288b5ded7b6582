/*
 * Shows a bottom sheet that reads the bundled changelog.html asset and fills its style and
 * link-colour placeholders with colours chosen for the current theme. The result is loaded into a
 * WebView whose link taps go through ConfirmingWebViewClient. The binding exists from onCreateView
 * until onDestroyView, and onViewCreated relies on it. If reading or theming throws, an error page
 * with the exception message is shown instead. Afterwards the app's version code is stored under
 * last_changelog_version in AppPrefs.prefs, whether or not the page loaded.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.LollipopFixedWebView;
import com.ixlefen.iwhats.custom_view.scrollview.FixFocusErrorNestedScrollView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.util.AppUtils;
import h7.AppPrefs;
import androidx.core.content.pm.PackageInfoCompat;
import k8.ViewBindings;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import z7.WhatsNewBinding;

public final class WhatsNewFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Each read checks it is non-null, so access
     * outside that window throws.
     */
    public WhatsNewBinding binding;

    public static final int DEFAULT_INDEX = 0;

    static {
        new AppUtils();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate =
                inflater.inflate(R.layout.fragment_whats_new, container, false);
        // id tracks the view being looked up, so the exception below names whichever required view
        // is absent; a layout with no webView, for example, reports that id's resource name.
        int id = R.id.container;
        FixFocusErrorNestedScrollView container_ =
                (FixFocusErrorNestedScrollView) ViewBindings.findView(R.id.container, inflate);
        if (container_ != null) {
            id = R.id.webView;
            LollipopFixedWebView webView = (LollipopFixedWebView) ViewBindings.findView(R.id.webView, inflate);
            if (webView != null) {
                FrameLayout root = (FrameLayout) inflate;
                this.binding = new WhatsNewBinding(root, container_, webView, 2);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }

        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        try {
            StringBuilder buf = new StringBuilder();
            InputStream inputStream = requireContext().getAssets().open("changelog.html");
            Intrinsics.checkNotNullExpressionValue(inputStream, "requireContext().assets.open(\"changelog.html\")");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
            BufferedReader reader = (Object) streamReader instanceof BufferedReader
                    ? (BufferedReader) (Object) streamReader
                    : new BufferedReader(streamReader, 8192);
            try {
                String line;
                // readLine drops line terminators, so the source lines are joined with nothing
                // between them and the HTML reaches the WebView as a single line.
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
            } catch (Throwable readError) {
                // closeFinally closes the reader on both paths; if closing fails while readError
                // is pending, the close failure is added to readError as suppressed.
                CloseableKt.closeFinally(reader, readError);
                throw readError;
            }
            CloseableKt.closeFinally(reader, null);

            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            TypedArray values = context.getTheme().obtainStyledAttributes(new int[] { 16842836 });
            Intrinsics.checkNotNullExpressionValue(values, "context.theme.obtainStyl…ributes(intArrayOf(attr))");
            // Light text is used when the window background is dark.
            boolean isDarkTheme;
            int color;
            label88: {
                label87: {
                    label86: {
                        // This starting value is kept if getColor throws; the array is recycled in
                        // every case.
                        color = -16777216;

                        try {
                            color = values.getColor(0, 0);
                        } catch (Exception ignored) {

                        } finally {
                            values.recycle();
                        }

                        // One minus the weighted brightness of the background. Colour
                        // (255,255,255) gives 1 - 255/255 = 0, below 0.4, so isDarkTheme is false.
                        // Colour (100,100,100) gives 1 - 100/255 ≈ 0.61, so isDarkTheme is true.
                        double pixelDistance = (double) (1 - (
                                0.299 * Color.red(color)
                                        + 0.587 * Color.green(color)
                                        + 0.114 * Color.blue(color)) / 255);
                        if (!(pixelDistance < 0.4)) {
                            break label86;
                        }

                        isDarkTheme = Boolean.FALSE;
                        break label87;
                    }

                    isDarkTheme = Boolean.TRUE;
                }

                // Taken together, the labelled blocks leave isDarkTheme true exactly when
                // pixelDistance is not below 0.4.
                if (!isDarkTheme) {
                    isDarkTheme = Boolean.FALSE;
                    break label88;
                }

                isDarkTheme = true;
            }

            // color is reused from here on: it now holds the theme's primary colour, used for
            // headings, tags and links.
            color = MaterialColors.getColor(this.requireContext(), R.attr.colorPrimary, null);

            WhatsNewBinding backgroundBinding = this.binding;

            Intrinsics.checkNotNull(backgroundBinding);
            ((LollipopFixedWebView) backgroundBinding.webView).setBackgroundColor(0);

            String textColor = AppUtils.formatRgba(Color.parseColor(isDarkTheme ? "#ffffff" : "#000000"));
            String listColor = AppUtils.formatRgba(Color.parseColor(isDarkTheme ? "#60FFFFFF" : "#80000000"));
            String primaryColor = AppUtils.formatRgba(color);
            String divBackgroundColor = AppUtils.formatRgba(Color.parseColor(isDarkTheme ? "#353535" : "#ffffff"));
            String labelColor = AppUtils.formatRgba(this.getResources().getColor(R.color.label, null));
            String html = buf.toString();
            Intrinsics.checkNotNullExpressionValue(html, "buf.toString()");
            // Each replace swaps every occurrence of its literal placeholder. A placeholder
            // missing from the asset is simply not styled, and no error is raised.
            html = html.replace("{style-placeholder}", "body { color: " + textColor + "; } li {color: " + listColor + ";} h3 {color: " + primaryColor + ";} .tag {background-color: " + primaryColor + "; color: " + labelColor + "; } div{background-color: " + divBackgroundColor + ";}");
            html = html.replace("{link-color}", AppUtils.formatRgba(color));
            html = html.replace("{link-color-active}", AppUtils.formatRgba(this.getResources().getColor(R.color.systemBlue, null)));
            WhatsNewBinding loadBinding = this.binding;
            Intrinsics.checkNotNull(loadBinding);
            WebView webView = (LollipopFixedWebView) loadBinding.webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
            webView.loadData(html, "text/html", "UTF-8");
            WhatsNewBinding clientBinding = this.binding;
            Intrinsics.checkNotNull(clientBinding);
            WebView clientWebView = (LollipopFixedWebView) clientBinding.webView;
            Intrinsics.checkNotNullExpressionValue(clientWebView, "binding.webView");
            // Link taps on the loaded page go to a confirmation dialog instead of navigating
            // inside the sheet.
            clientWebView.setWebViewClient(new ConfirmingWebViewClient(this));
        } catch (Throwable e) {
            WhatsNewBinding errorBinding = this.binding;

            Intrinsics.checkNotNull(errorBinding);
            WebView errorWebView = (LollipopFixedWebView) errorBinding.webView;
            Intrinsics.checkNotNullExpressionValue(errorWebView, "binding.webView");
            String errorHtml = "<h1>Unable to load</h1><p>" + e.getLocalizedMessage() + "</p>";
            errorWebView.loadData(errorHtml, "text/html", "UTF-8");
        }

        label63: {
            Throwable err;
            label62: {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                try {
                    String packageName;
                    PackageInfo packageInfo;
                    long versionCode;

                    PackageManager pm = context.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(pm, "context.packageManager");
                    packageName = context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                    packageInfo = pm.getPackageInfo(packageName, 0);
                    // From API 28 the long version code from PackageInfoCompat is used; earlier
                    // releases only expose the int versionCode.
                    versionCode = (long) Build.VERSION.SDK_INT >= 28L
                            ? PackageInfoCompat.getLongVersionCode(packageInfo)
                            : (long) packageInfo.versionCode;

                    // The version is written only when AppPrefs.prefs has been set; otherwise it
                    // is not recorded and nothing fails.
                    SharedPreferences prefs = AppPrefs.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();

                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putLong("last_changelog_version", versionCode);
                        editor.apply();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    err = e;
                    break label62;
                }
                break label63;
            }
            err.printStackTrace();
        }
    }
}
