/*
 * Gathers static helpers used from several places, plus an abstract base for a fetch producer. The
 * helpers cover image format constants, list helpers that treat null as empty, argument checks,
 * and a font lookup that verifies a content provider's signing certificates before querying it.
 * They also fetch or create the coroutine scope stored on a ViewModel, load Vungle banners and
 * report their errors, pass drawable tinting to DrawableTint, and read a stream into a buffer.
 * Subclasses implement the four abstract fetch methods and may override the two empty fragment
 * hooks.
 */
package com.bumptech.glide;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;

import com.facebook.imagepipeline.producers.d0_2;
import com.facebook.imagepipeline.producers.d1_2;
import com.onesignal.t3_2;
import com.vungle.warren.AdConfig$AdSize;
import com.vungle.warren.Vungle;
import com.vungle.warren.d2_2;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.r;
import com.vungle.warren.t0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.internal.Symbol;

import adcallback.LoadAdCallback;
import coroutinecontext.CoroutineContext;
import coroutines.CoroutineContexts;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.JobImpl;
import drawable.DrawableTint;
import drawable.WrappedDrawable;
import drawable.WrappedDrawableImpl;
import fetch.FetchCallback;
import fontprovider.FontInfo;
import fontprovider.FontProvider;
import fontprovider.FontRequest;
import fontprovider.SignatureComparator;
import imageformat.ImageFormat;
import intrinsics.Intrinsics;
import maindispatcher.MainDispatcher;
import textutil.HtmlUtils;

public abstract class d_2 {

    public static final int    INVALID_VALUE = 0;
    public static final SignatureComparator SIGNATURE_COMPARATOR = new SignatureComparator(0);
    /**
     * isWebpFormat compares these constants by identity with ==, so code must pass these exact
     * instances; a new ImageFormat with the same name would not match.
     */
    public static final ImageFormat JPEG                     = new ImageFormat("JPEG");
    public static final ImageFormat PNG                      = new ImageFormat("PNG");
    public static final ImageFormat GIF                      = new ImageFormat("GIF");
    public static final ImageFormat BMP                      = new ImageFormat("BMP");
    public static final ImageFormat ICO                      = new ImageFormat("ICO");
    public static final ImageFormat WEBP_SIMPLE              = new ImageFormat("WEBP_SIMPLE");
    public static final ImageFormat WEBP_LOSSLESS            = new ImageFormat("WEBP_LOSSLESS");
    public static final ImageFormat WEBP_EXTENDED            = new ImageFormat("WEBP_EXTENDED");
    public static final ImageFormat WEBP_EXTENDED_WITH_ALPHA = new ImageFormat("WEBP_EXTENDED_WITH_ALPHA");
    public static final ImageFormat WEBP_ANIMATED            = new ImageFormat("WEBP_ANIMATED");
    public static final ImageFormat HEIF                     = new ImageFormat("HEIF");
    public static final ImageFormat DNG                      = new ImageFormat("DNG");

    public static final Symbol RESUME_TOKEN_MARKER = new Symbol("RESUME_TOKEN");

    /**
     * Treats a null list as empty and skips values already present, using equals. Callers must
     * store the returned list back, because a new one is made when null is passed. Example:
     * addToList("a", null) gives ["a"], and calling it again with "a" returns that same list
     * unchanged.
     */
    public static ArrayList addToList(Object object, ArrayList list) {
        if(list == null) {
            list = new ArrayList();
        }

        if(!list.contains(object)) {
            list.add(object);
        }

        return list;
    }

    /**
     * Throws IllegalArgumentException with the given message when the condition is false, and does
     * nothing otherwise.
     */
    public static void checkArgument(boolean condition, String message) {
        if(!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object object) {
        if(object == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Lists of framework attribute ids. When one is passed to an obtain-attributes call, each id's
     * position in its array is the index at which its value is read from the resulting TypedArray.
     */
    public static final int[]      VECTOR_ATTRS               = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[]      GROUP_ATTRS                = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[]      PATH_ATTRS                 = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[]      CLIP_PATH_ATTRS            = new int[]{android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[]      DRAWABLE_ATTRS           = new int[]{android.R.attr.drawable};
    public static final int[]      ANIMATOR_ATTRS             = new int[]{android.R.attr.name, android.R.attr.animation};

    /**
     * True only for the four still WebP variants. WEBP_ANIMATED, like every non-WebP format,
     * returns false.
     */
    public static boolean isWebpFormat(ImageFormat format) {
        return format == WEBP_SIMPLE || format == WEBP_LOSSLESS || format == WEBP_EXTENDED || format == WEBP_EXTENDED_WITH_ALPHA;
    }

    /**
     * Removes an object from the list; returns null once the list is empty.
     */
    public static ArrayList removeFromList(Object object, ArrayList list) {
        // A null list returns null without change. Because the parameter is an Object,
        // ArrayList.remove(Object) runs rather than the index overload, and only the first equal
        // element is removed. Callers must store the result back, since an emptied list becomes
        // null.
        if(list != null) {
            list.remove(object);

            if(list.isEmpty()) {
                list = null;
            }
        }

        return list;
    }

    /**
     * Checks that the provider for the request's authority belongs to the expected package and is
     * signed with one of the expected certificate sets, then queries it for fonts. A wrong or
     * missing provider throws NameNotFoundException. A signature mismatch returns status 1 with no
     * fonts. Otherwise it returns status 0 with every row found, which may be none.
     */
    public static com.google.android.material.bottomappbar.a_2 fetchFontFamily(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();
        String authority = request.authority;
        // Flags 0 request no extra data; a null result means no provider claims this authority.
        ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);
        String providerPackage;
        if(providerInfo == null) {
            throw new PackageManager.NameNotFoundException(HtmlUtils.concat("No package found for authority: ", authority));
        } else {
            String packageName = providerInfo.packageName;
            providerPackage = request.providerPackage;
            // Guards against another app registering the same authority: the provider's real
            // package must equal the one named in the request.
            if(!packageName.equals(providerPackage)) {
                throw new PackageManager.NameNotFoundException(t3_2.l("Found content provider ", authority, ", but package was not ", providerPackage));
            } else {
                // 64: PackageManager.GET_SIGNATURES
                Signature[] signatures = packageManager.getPackageInfo(providerInfo.packageName, 64).signatures;
                ArrayList signatureBytes = new ArrayList();
                int signatureCount = signatures.length;

                for(int index = 0; index < signatureCount; ++index) {
                    signatureBytes.add(signatures[index].toByteArray());
                }

                SignatureComparator comparator = SIGNATURE_COMPARATOR;
                // Both the provider's signatures and each expected set are sorted with the same
                // comparator, so order does not matter. Example: provider signatures [B, A] match
                // an expected set [A, B].
                Collections.sort(signatureBytes, comparator);

                List certificates = request.certificates;
                if(certificates == null) {
                    // With no certificates in the request, the sets returned by c_2.I(resources,
                    // 0) are used instead.
                    certificates = c_2.I(resources, 0);
                }

                int certificateIndex = 0;

                // providerInfo doubles as the match flag: it is set to null only when every
                // certificate set has been tried without a match, and it stays non-null when the
                // loop breaks on a match.
                while(true) {
                    if(certificateIndex >= certificates.size()) {
                        providerInfo = null;
                        break;
                    }

                    ArrayList expected = new ArrayList((Collection)certificates.get(certificateIndex));
                    Collections.sort(expected, comparator);
                    boolean matches;
                    // Sets of different sizes never match. Equal sizes are compared position by
                    // position with Arrays.equals, which compares byte contents rather than array
                    // identity.
                    if(signatureBytes.size() != expected.size()) {
                        matches = false;
                    } else {
                        matches = true;

                        for(int index = 0; index < signatureBytes.size(); ++index) {
                            if(!Arrays.equals((byte[])signatureBytes.get(index), (byte[])expected.get(index))) {
                                matches = false;
                                break;
                            }
                        }
                    }

                    if(matches) {
                        break;
                    }

                    ++certificateIndex;
                }

                if(providerInfo == null) {
                    // Status 1 with null fonts signals that the provider failed the certificate
                    // check.
                    return new com.google.android.material.bottomappbar.a_2(1, null);
                } else {
                    // Builds two base URIs from the provider's authority: the root, and the root
                    // plus a "file" segment. Font URIs are built from one or the other below.
                    authority = providerInfo.authority;
                    ArrayList fonts = new ArrayList();
                    Uri providerUri = new Uri.Builder().scheme("content").authority(authority).build();
                    Uri fileUri = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
                    Cursor cursor = null;

                    try {
                        String idColumnName = "_id";
                        String fileIdColumnName = "file_id";
                        String[] projection = new String[]{idColumnName, fileIdColumnName, "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
                        String[] selectionArgs = new String[]{request.query};
                        // Selects rows whose query column equals the request's query string,
                        // reading only the seven listed columns.
                        cursor = FontProvider.query(context.getContentResolver(), providerUri, projection, "query = ?", selectionArgs, null, null);
                        // A null or empty cursor leaves fonts as the empty list, so the result is
                        // still status 0, with an empty array.
                        if(cursor != null && cursor.getCount() > 0) {
                            int resultCodeColumn = cursor.getColumnIndex("result_code");
                            ArrayList results = new ArrayList();
                            int idColumn = cursor.getColumnIndex(idColumnName);
                            int fileIdColumn = cursor.getColumnIndex(fileIdColumnName);
                            int ttcIndexColumn = cursor.getColumnIndex("font_ttc_index");
                            int weightColumn = cursor.getColumnIndex("font_weight");
                            int italicColumn = cursor.getColumnIndex("font_italic");

                            while(cursor.moveToNext()) {
                                int resultCode;
                                // Each optional column falls back when missing (getColumnIndex
                                // returns -1): result code 0, TTC index 0, weight 400 and italic
                                // false.
                                if(resultCodeColumn != -1) {
                                    resultCode = cursor.getInt(resultCodeColumn);
                                } else {
                                    resultCode = 0;
                                }

                                int ttcIndex;
                                if(ttcIndexColumn != -1) {
                                    ttcIndex = cursor.getInt(ttcIndexColumn);
                                } else {
                                    ttcIndex = 0;
                                }

                                Uri fontUri;
                                if(fileIdColumn == -1) {
                                    fontUri = ContentUris.withAppendedId(providerUri, cursor.getLong(idColumn));
                                } else {
                                    fontUri = ContentUris.withAppendedId(fileUri, cursor.getLong(fileIdColumn));
                                }

                                int weight;
                                if(weightColumn != -1) {
                                    weight = cursor.getInt(weightColumn);
                                } else {
                                    weight = 400;
                                }

                                // Italic only when the column exists and holds exactly 1; any
                                // other value, such as 2, counts as upright.
                                boolean italic = italicColumn != -1 && cursor.getInt(italicColumn) == 1;

                                results.add(new FontInfo(fontUri, ttcIndex, weight, italic, resultCode));
                            }

                            fonts = results;
                        }
                    } finally {
                        // Runs even when the query or a row read throws, so the cursor is always
                        // closed before the exception leaves the method.
                        if(cursor != null) {
                            cursor.close();
                        }

                    }

                    FontInfo[] fontInfos = (FontInfo[])fonts.toArray(new FontInfo[0]);
                    return new com.google.android.material.bottomappbar.a_2(0, fontInfos);
                }
            }
        }
    }

    /**
     * The four abstract methods form the fetch contract: createProducer builds the per-request
     * state, handleResult reports into a FetchCallback, buildExtras gives a map for that state and
     * a byte size, and release drops the state.
     */
    public abstract void release(d0_2 fetchState);

    public abstract d0_2 createProducer(com.facebook.imagepipeline.producers.b_2 consumer, d1_2 producerContext);

    public abstract HashMap buildExtras(d0_2 fetchState, int byteSize);

    /**
     * Empty hooks for fragment events; subclasses override only the ones they need.
     */
    public void onFragmentAttached(Fragment fragment) { }

    public void onFragmentViewCreated(y0_2 fragmentManager, Fragment fragment, View view) { }

    public abstract void handleResult(d0_2 fetchState, FetchCallback callback);

    /**
     * Returns the scope already stored under the JOB_KEY tag on the ViewModel. If there is none,
     * it builds a new job combined with the main dispatcher's context, wraps it in a
     * CloseableCoroutineScope, and returns whatever viewModel.c gives back for that key.
     */
    public static final CoroutineScope getViewModelCoroutineScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        HashMap tags = viewModel.a;
        Object existing;
        if(tags == null) {
            existing = null;
        } else {
            // The read holds the tag map's own lock, so it cannot overlap a write made under the
            // same lock.
            synchronized(tags) {
                existing = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }

        CoroutineScope scope = (CoroutineScope)existing;
        if(scope != null) {
            return scope;
        } else {
            JobImpl job = new JobImpl(null);
            kotlinx.coroutines.scheduling.d_2 scheduler = Dispatchers.scheduler;
            CoroutineContext coroutineContext = CoroutineContexts.combine(job, ((MainDispatcher)kotlinx.coroutines.internal.n_2.a).dispatcher);
            return (CoroutineScope)viewModel.c(new CloseableCoroutineScope(coroutineContext), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
    }

    /**
     * Loading needs two conditions: Vungle must have an app context and be initialized, or the
     * load fails with error code 9; and the config's size must be a banner size, or it fails with
     * code 30. Only when both hold does it call loadAdInternal and return without reporting an
     * error.
     */
    public static void loadBanner(String placementId, String adMarkup, r bannerConfig, LoadAdCallback callback) {
        d2_2.c("Banners#loadBanner", "loadBanner API call invoked");
        int errorCode;
        if(Vungle.appContext() != null && Vungle.isInitialized()) {
            com.vungle.warren.b_2 adConfig = new com.vungle.warren.b_2(bannerConfig);
            if(AdConfig$AdSize.isBannerAdSize(adConfig.a())) {
                Vungle.loadAdInternal(placementId, adMarkup, adConfig, callback);
                return;
            }

            errorCode = 30;
        } else {
            errorCode = 9;
        }

        sendBannerLoadError(placementId, callback, errorCode);
    }

    /**
     * The callback may be null; in that case the error is only logged. The log line is written in
     * every case.
     */
    public static void sendBannerLoadError(String placementId, LoadAdCallback callback, int errorCode) {
        VungleException exception = new VungleException(errorCode);
        if(callback != null) {
            callback.onError(placementId, exception);
        }
        d2_2.d("Banners#onLoadError", "Banner load error: " + exception.getLocalizedMessage());
    }

    /**
     * Same as the load error path, but it reports through a t0_2 callback and logs under the
     * playback tag.
     */
    public static void sendBannerPlayError(String placementId, t0_2 callback, int errorCode) {
        VungleException exception = new VungleException(errorCode);
        if(callback != null) {
            callback.onError(placementId, exception);
        }

        d2_2.d("Banners#onPlaybackError", "Banner play error: " + exception.getLocalizedMessage());
    }

    // Wrapped drawables yield null; any other drawable is returned as is.
    public static Drawable unwrapDrawable(Drawable drawable) {
        if(drawable instanceof WrappedDrawable) {
            ((WrappedDrawableImpl)(WrappedDrawable)drawable).getClass();
            drawable = null;
        }
        return drawable;
    }

    /**
     * Each of the three tint helpers passes its arguments straight to the matching DrawableTint
     * method.
     */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableTint.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableTint.setTintMode(drawable, mode);
    }

    public static void setTint(Drawable drawable, int tint) {
        DrawableTint.setTint(drawable, tint);
    }

    /**
     * Keeps reading until length bytes are in buffer, starting at offset 0, or the stream ends.
     * The return value can therefore be less than length. Example: length 10 read as 6 then 4
     * returns 10; if the stream ends after 6, it returns 6. A negative length throws, and zero
     * returns 0 without reading.
     */
    public static int readFully(InputStream stream, byte[] buffer, int length) throws IOException {
        // Calling getClass() makes a null stream fail at once with a NullPointerException, before
        // any length check.
        stream.getClass();
        int total;
        if(length >= 0) {
            total = 0;

            while(total < length) {
                int read = stream.read(buffer, 0 + total, length - total);
                if(read == -1) {
                    break;
                }

                total += read;
            }

            return total;
        } else {
            throw new IndexOutOfBoundsException("len is negative");
        }
    }


}
