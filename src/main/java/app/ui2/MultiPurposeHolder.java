/*
 * Serves as one holder type for many unrelated callbacks and helpers, where kind, set by each
 * constructor, decides what the untyped data and extra fields hold and which methods apply.
 * Methods cast data and extra to the types their constructor stored, so calling a method on a
 * holder built for another role fails with ClassCastException. Layout holders pair a view with its
 * margin parameters, and config holders wrap the shared AppConfig singleton. Network holders pair
 * a parser with a callback, and outcome holders keep two JSON arrays or a map of two outcomes. A
 * kind 2 holder reaches its activity through the kind 3 holder passed to it.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.onesignal.r3_2;
import com.onesignal.t3_2;
import com.ixlefen.iwhats.R;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.d2_2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import http.ServerResponse;
import util.Checks;

public final class MultiPurposeHolder implements action.ActionHandler, app.watch.ValueSink, app.watch.EmptyListener, network.ResponseCallback, crash.CrashListener, http.ResponseListener, com.vungle.warren.utility.f_2 {
    public static MultiPurposeHolder instance;
    /**
     * Selects the role: toString and handleRenderResult branch on it, and the int constructor uses
     * it to pick initial contents.
     */
    public int kind;
    public Object data;
    public Object extra;

    /**
     * Stores the arguments in data-then-extra order, while the (int, Object, Object) constructor
     * below stores them extra-then-data, so the argument order differs between the two.
     */
    public MultiPurposeHolder(Object object, Object object2, int n) {
        this.kind = n;
        this.data = object;
        this.extra = object2;
    }

    public MultiPurposeHolder(int n, Object object, Object object2) {
        this.kind = n;
        this.extra = object;
        this.data = object2;
    }

    /**
     * Keeps the frame's own margin parameters object in data, so the setters below mutate that
     * object and reapply it to the view held in extra.
     */
    public MultiPurposeHolder(FrameLayout frameLayout) {
        this.kind = 4;
        this.extra = frameLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)frameLayout.getLayoutParams();
        this.data = layoutParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams)layoutParams).gravity = 8388611;
        }
    }

    /**
     * Keeps only the application context and fills a fresh DisplayMetrics once from the default
     * display, so later display changes are not picked up.
     */
    public MultiPurposeHolder(Context context) {
        this.kind = 18;
        this.data = context.getApplicationContext();
        this.extra = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)((Context)this.data).getSystemService("window");
        windowManager.getDefaultDisplay().getMetrics((DisplayMetrics)this.extra);
    }

    public MultiPurposeHolder(Object object, androidx.lifecycle.i_2 lifecycleValue) {
        this.kind = 9;
        this.data = lifecycleValue;
        this.extra = object;
    }

    /**
     * Both map entries share the one PictureActionHandler built from source and differ only in
     * their last argument: 0 under tag and 1 under fallbackTag. getPrimaryOutcome and
     * getAlternateOutcome read them back.
     */
    public MultiPurposeHolder(r3_2 source, r3_2 first, r3_2 second) {
        this.kind = 6;
        Map map = new ConcurrentHashMap();
        this.data = map;
        app.share.PictureActionHandler handler = new app.share.PictureActionHandler(source);
        this.extra = handler;
        map.put(app.tags.ClassNames.tag, new tracking.ShareOutcome(handler, first, second, 0));
        ((ConcurrentHashMap)this.data).put(app.tags.ClassNames.fallbackTag, new tracking.ShareOutcome((app.share.PictureActionHandler)this.extra, first, second, 1));
    }

    /**
     * Resets the shared AppConfig singleton and sets selectionMode to 1. The given kind 3 holder
     * is kept in extra so that startPictureSelector can reach its activity.
     */
    public MultiPurposeHolder(MultiPurposeHolder multiPurposeHolder) {
        this.kind = 2;
        this.extra = multiPurposeHolder;
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.reset();
        this.data = appConfig;
        appConfig.selectionMode = 1;
        appConfig.frozen = appConfig.frozen;
    }

    public MultiPurposeHolder(FragmentActivity fragmentActivity) {
        this(fragmentActivity, (Fragment)null);
    }

    /**
     * Soft references let the activity and fragment be reclaimed under memory pressure, so readers
     * must expect get() to return null.
     */
    public MultiPurposeHolder(FragmentActivity fragmentActivity, Fragment fragment) {
        this.kind = 3;
        this.data = new SoftReference(fragmentActivity);
        this.extra = new SoftReference(fragment);
    }

    public MultiPurposeHolder(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    public MultiPurposeHolder() {
        this(new JSONArray(), new JSONArray(), 7);
    }

    /**
     * Kind 7 gives two empty JSONArrays. Kind 17 gives two IndexRanges starting at
     * Integer.MIN_VALUE, and kind 24 gives an empty JsonObject with extra left null. Kind 29
     * leaves both fields null, and any other value gives an empty LinkedList and a plain Object.
     */
    public MultiPurposeHolder(int n) {
        this.kind = n;
        if (n != 7) {
            if (n != 17) {
                if (n != 24) {
                    if (n != 29) {
                        this.data = new LinkedList();
                        this.extra = new Object();
                    }
                    return;
                }
                this.data = new JsonObject();
                return;
            }
            this.data = new range.IndexRange(Integer.MIN_VALUE, Integer.MIN_VALUE);
            this.extra = new range.IndexRange(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        this.data = new JSONArray();
        this.extra = new JSONArray();
    }

    /**
     * Kind 26 drives the postroll presenter and every other kind drives the video presenter. In
     * both cases data must hold the File to show.
     */
    public final void handleRenderResult(boolean bl) {
        switch (this.kind) {
            default: {
                // On failure two errors are reported, 27 then 10, and the web view is closed.
                if (!bl) {
                    presenter.VideoPresenter videoPresenter = (presenter.VideoPresenter)this.extra;
                    com.vungle.warren.error.a_2 renderError = new com.vungle.warren.error.a_2(27);
                    int n = presenter.VideoPresenter.errorCode;
                    videoPresenter.reportError(renderError);
                    ((presenter.VideoPresenter)this.extra).reportError(new com.vungle.warren.error.a_2(10));
                    ((presenter.VideoPresenter)this.extra).webView.close();
                    return;
                }
                ((presenter.VideoPresenter)this.extra).webView.loadUrl("file://" + ((File)this.data).getPath());
                // After loading, the advertisement is looked up by the presenter's id. A missing
                // advertisement or session ends here without saving.
                presenter.VideoPresenter videoPresenter = (presenter.VideoPresenter)this.extra;
                String string2 = videoPresenter.idProvider.getId();
                app.watch.AdRepository adRepository = videoPresenter.repository;
                com.vungle.warren.model.c_2 advertisement = (com.vungle.warren.model.c_2)adRepository.load(com.vungle.warren.model.c_2.class, string2).get();
                if (advertisement == null) return;
                com.vungle.warren.model.n_2 adSession = videoPresenter.session;
                if (adSession == null) return;
                // Stores the negation of the advertisement's f0 in the session's g, then persists
                // the session with the presenter's timestamp.
                adSession.g = !advertisement.f0;
                adRepository.save(adSession, videoPresenter.timestamp, false);
                return;
            }
            case 26: 
        }
        // On success the file is shown, a postroll_view event is recorded and rendered is set. On
        // failure states 27 then 10 are set, an error is logged and the presenter is finished.
        if (bl) {
            ((presenter.PostrollPresenter)this.extra).webView.loadUrl("file://" + ((File)this.data).getPath());
            presenter.PostrollPresenter postrollPresenter = (presenter.PostrollPresenter)this.extra;
            postrollPresenter.tracker.record(postrollPresenter.eventFactory.create("postroll_view"));
            ((presenter.PostrollPresenter)this.extra).rendered = true;
            return;
        }
        ((presenter.PostrollPresenter)this.extra).setState(27);
        ((presenter.PostrollPresenter)this.extra).setState(10);
        d2_2.d(presenter.PostrollPresenter.class.getSimpleName().concat("#playPost"), "Error Rendering Postroll");
        ((presenter.PostrollPresenter)this.extra).finish();
    }

    /**
     * Inflates the separator row without attaching it, so recyclerView only supplies the layout
     * parameters.
     */
    public static MultiPurposeHolder inflateUnreadSeparator(LayoutInflater inflater, RecyclerView recyclerView) {
        View root = inflater.inflate(R.layout.layout_whatsapp_unread_messages_separator_item, recyclerView, false);
        TextView textView = (TextView)viewbinding.ViewBindings.findChildView(R.id.text_view, root);
        // A layout without text_view throws a NullPointerException naming the missing resource
        // instead of returning a half-bound holder.
        if (textView == null) {
            String resourceName = root.getResources().getResourceName(R.id.text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Uses the data-then-extra constructor, so under kind 12 data holds the root layout and
        // extra holds the TextView.
        return new MultiPurposeHolder((LinearLayout)root, textView, 12);
    }

    @Override
    public final void onValue(Object object) {
        // Saves only when the placement is non-null, c() is true, i equals 1 and its current size
        // differs from the size in data. In that case j takes the size from data and the placement
        // is saved through extra's f.
        com.vungle.warren.model.l_2 placement = (com.vungle.warren.model.l_2)object;
        if (placement == null) return;
        if (!placement.c()) return;
        if (placement.i != 1) return;
        AdConfig.AdSize size = placement.a();
        AdConfig.AdSize adSize = (AdConfig.AdSize)this.data;
        if (size == adSize) return;
        placement.j = adSize;
        ((com.vungle.warren.j_2)this.extra).f.save(placement, null, false);
    }

    /**
     * The transform goes into a static field, so it affects every AppConfig user, while the
     * enabled flag is set only on this holder's config.
     */
    public final void setCallback(image.ImageTransform imageTransform) {
        AppConfig.imageTransform = imageTransform;
        ((AppConfig)this.data).transformEnabled = true;
    }

    @Override
    public final void onEmpty() {
    }

    /**
     * Each margin or size setter mutates the params object in data and passes it back to
     * setLayoutParams, which requests a new layout; changing the field alone would not.
     */
    public final void setLeftMargin(int n) {
        Object layoutParams = this.data;
        ((ViewGroup.MarginLayoutParams)this.data).leftMargin = n;
        ((View)this.extra).setLayoutParams((ViewGroup.MarginLayoutParams)layoutParams);
    }

    public final void setTopMargin(int n) {
        Object layoutParams = this.data;
        ((ViewGroup.MarginLayoutParams)this.data).topMargin = n;
        ((View)this.extra).setLayoutParams((ViewGroup.MarginLayoutParams)layoutParams);
    }

    /**
     * Sets loadState to 1, which resetDisplayFlags later reads to decide enabled.
     */
    public final void setSingleMode() {
        AppConfig appConfig = (AppConfig)this.data;
        appConfig.loadState = 1;
        appConfig.displayMode = 1;
    }

    /**
     * Ignores both arguments and writes the crash log for the File in data under its name plus
     * "_crash", so "session" becomes "session_crash".
     */
    @Override
    public final void onCrash(File file, int n) {
        ((crash.CrashLogger)this.extra).write((File)this.data, ((File)this.data).getName() + "_crash");
    }

    public final void setLoadState() {
        ((AppConfig)this.data).layoutMode = 2;
    }

    @Override
    public final void e() {
        ((com.vungle.warren.utility.w_2)((com.vungle.warren.j_2)this.extra).g).getClass();
        com.vungle.warren.utility.w_2.b.execute(new com.vungle.warren.d_2(this, 1));
    }

    /**
     * Math.round picks the nearest int, so 12.5f becomes 13 and 12.4f becomes 12.
     */
    public final void setHeight(float f) {
        int n;
        ((ViewGroup.MarginLayoutParams)this.data).height = n = Math.round(f);
        ((View)this.extra).setLayoutParams((ViewGroup.MarginLayoutParams)this.data);
    }

    @Override
    public final void onDenied() {
        ((ChatFragment)this.extra).showPermissionDenied((String[])this.data);
    }

    public final void setWidth(float f) {
        int n;
        ((ViewGroup.MarginLayoutParams)this.data).width = n = Math.round(f);
        ((View)this.extra).setLayoutParams((ViewGroup.MarginLayoutParams)this.data);
    }

    @Override
    public final void onLogError() {
        Log.e("i", "Failed to write crash log.");
    }

    /**
     * The JSON key is keyName(n) in lower case, so the same n always writes the same key and a
     * repeated call overwrites its value.
     */
    public final void putStringField(int n, String string2) {
        ((JsonObject)this.data).addProperty(keys.FieldKeys.keyName(n).toLowerCase(), string2);
    }

    @Override
    public final void onReported(binding.WhatsNewBinding whatsNewBinding) {
        // Only a valid result is persisted; the "reported" flag is written and then applied.
        if (!whatsNewBinding.isValid()) return;
        ((app.watch.Prefs)this.data).putBoolean("reported", true);
        ((app.watch.Prefs)this.data).apply();
        Log.d(Vungle.TAG, "Saving reported state to shared preferences");
    }

    /**
     * Any exception from the callback is caught and logged, so it does not escape to the caller of
     * onFailure.
     */
    @Override
    public final void onFailure(http.RequestCall requestCall, IOException iOException) {
        try {
            ((network.ResponseCallback)this.data).onThrowable(iOException);
            return;
        }
        catch (Throwable throwable) {
            int n = network.ResponseParser.LOG_ID;
            Log.w("f", "Error on executing callback", throwable);
            return;
        }
    }

    public final void putBooleanField(int n, boolean bl) {
        ((JsonObject)this.data).addProperty(keys.FieldKeys.keyName(n).toLowerCase(), Boolean.valueOf(bl));
    }

    @Override
    public final void onThrowable(Throwable throwable) {
    }

    public final com.vungle.warren.model.p_2 createSessionData() {
        // setEvent must run before this, because a null event in extra is rejected with
        // IllegalArgumentException.
        if (this.extra == null) throw new IllegalArgumentException("SessionData must have event");
        return new com.vungle.warren.model.p_2((events.SessionEvent)this.extra, (JsonObject)this.data);
    }

    @Override
    public final void onResponse(http.RequestCall requestCall, ServerResponse serverResponse) {
        binding.WhatsNewBinding result;
        // A parse failure goes to onThrowable and a parsed result goes to onReported, never both.
        // Exceptions thrown by either callback are logged, not rethrown.
        try {
            network.ResponseParser parser = (network.ResponseParser)this.extra;
            result = network.ResponseParser.parse(serverResponse, parser.converter);
        }
        catch (Throwable throwable) {
            try {
                ((network.ResponseCallback)this.data).onThrowable(throwable);
                return;
            }
            catch (Throwable throwable2) {
                int n = network.ResponseParser.LOG_ID;
                Log.w("f", "Error on executing callback", throwable2);
            }
            return;
        }
        try {
            ((network.ResponseCallback)this.data).onReported(result);
            return;
        }
        catch (Throwable throwable) {
            int n = network.ResponseParser.LOG_ID;
            Log.w("f", "Error on excuting callback", throwable);
        }
    }

    public final void startPictureSelector(listener.ContactPickerListener contactPickerListener) {
        // Returns silently when Checks.isUnavailable holds. Otherwise a cleared activity reference
        // or a null listener throws NullPointerException before any config changes.
        if (Checks.isUnavailable()) return;
        Activity activity = (Activity)((SoftReference)((MultiPurposeHolder)this.extra).data).get();
        if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
        }
        if (contactPickerListener == null) {
            throw new NullPointerException("OnResultCallbackListener cannot be null");
        }
        ((AppConfig)this.data).cropEnabled = true;
        ((AppConfig)this.data).compressEnabled = false;
        // The listener is stored statically, so a later call replaces the previous one.
        AppConfig.pickerListener = contactPickerListener;
        // An image engine is required unless selectionMode is 3. Holders built by the kind 2
        // constructor start with selectionMode 1.
        if (AppConfig.imageEngine == null && ((AppConfig)this.data).selectionMode != 3) {
            throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
        }
        Intent intent = new Intent(activity, PictureSelectorSupporterActivity.class);
        activity.startActivity(intent);
        // The enter animation comes from the static selector style, and the exit animation is a
        // fixed fade.
        activity.overridePendingTransition(AppConfig.selectorStyle.getWindowAnimationStyle().enterAnim, R.anim.ps_anim_fade_in);
    }

    public final void setPropertyValue(property.PropertyRef propertyRef, Object object) {
        Checks.checkNotNullParameter(propertyRef, "property");
        // Equal values are ignored, so the change callback in data runs only when the stored value
        // actually changes.
        if (Checks.areEqual(this.extra, object)) return;
        this.extra = object;
        ((function.Callback)this.data).invoke();
    }

    /**
     * An n of 0 throws NullPointerException through throw null, and 3 yields an empty list. An n
     * of 2 yields [alternate, primary], and any other value yields only the primary outcome.
     */
    public final ArrayList buildEntryOutcomes(int n) {
        t3_2.q(n, "entryAction");
        ArrayList list = new ArrayList();
        tracking.Outcome alternate = null;
        if (n == 0) throw null;
        boolean bl = n == 3;
        if (bl) return list;
        if (n == 0) throw null;
        if (n == 2) {
            alternate = this.getAlternateOutcome();
        }
        if (alternate != null) {
            list.add(alternate);
        }
        list.add(this.getPrimaryOutcome());
        return list;
    }

    /**
     * Checks.checkNotNull fails fast if no entry exists under tag.
     */
    public final tracking.Outcome getPrimaryOutcome() {
        ConcurrentHashMap map = (ConcurrentHashMap)this.data;
        Object value = map.get(app.tags.ClassNames.tag);
        Checks.checkNotNull(value);
        return (tracking.Outcome)value;
    }

    public final tracking.Outcome getAlternateOutcome() {
        ConcurrentHashMap map = (ConcurrentHashMap)this.data;
        Object value = map.get(app.tags.ClassNames.fallbackTag);
        Checks.checkNotNull(value);
        return (tracking.Outcome)value;
    }

    public final Object getPropertyValue(property.PropertyRef propertyRef) {
        Checks.checkNotNullParameter(propertyRef, "property");
        return this.extra;
    }

    /**
     * enabled becomes true only when loadState is 1, as setSingleMode sets it, and pending is
     * cleared on every call.
     */
    public final void resetDisplayFlags() {
        ((AppConfig)this.data).pending = false;
        ((AppConfig)this.data).enabled = ((AppConfig)this.data).loadState == 1;
    }

    /**
     * data supplies notification_ids and extra supplies in_app_message_ids, matching the two
     * arrays created for kind 7.
     */
    public final JSONObject toOutcomeJson() throws JSONException {
        JSONObject jSONObject = new JSONObject().put("notification_ids", (JSONArray)this.data).put("in_app_message_ids", (JSONArray)this.extra);
        Checks.checkNotNullExpressionValue(jSONObject, "JSONObject()\n        .pu\u2026AM_IDS, inAppMessagesIds)");
        return jSONObject;
    }

    /**
     * Only kind 7 gets the descriptive string listing both id arrays; all other kinds fall back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 7: 
        }
        return "OSOutcomeSourceBody{notificationIds=" + (JSONArray)this.data + ", inAppMessagesIds=" + (JSONArray)this.extra + "}";
    }

    /**
     * data holds the blocked paths, and a path equal to one of them or beneath it returns false.
     * Appending File.separator keeps siblings apart: with "/a/b" blocked, "/a/b/c" is rejected but
     * "/a/bc" is allowed. The comparison uses the path strings as given, not canonical paths.
     */
    public final boolean isPathAllowed(String string2) {
        File file = new File(string2);
        for (String string3 : (List<String>)this.data) {
            File file2 = new File(string3);
            if (file2.equals(file)) {
                return false;
            }
            if (file.getPath().startsWith(file2.getPath() + File.separator)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the event for createSessionData and mirrors its string form into the JSON under
     * "event", overwriting any earlier value.
     */
    public final void setEvent(events.SessionEvent sessionEvent) {
        this.extra = sessionEvent;
        ((JsonObject)this.data).addProperty("event", sessionEvent.toString());
    }

    @Override
    public final void onAction() {
        int n = ChatFragment.DEFAULT_ID;
        ((ChatFragment)this.extra).refreshChats();
    }

}
