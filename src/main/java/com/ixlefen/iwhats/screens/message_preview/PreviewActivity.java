/*
 * Hosts the message preview: onCreate inflates the container layout, creates the preview view
 * model and, on a fresh start, adds a PreviewFragment to the container. A Handler on the
 * constructing thread's looper runs PreviewActionRunnable tasks built with this activity. One task
 * is posted 100 ms after onPostCreate, and another 300 ms after each onResume through
 * scheduleFullscreen. Gaining window focus hides the system bars. As PreviewHost,
 * showAdOrSubscriptions either shows a rewarded ad already held by RewardAdManager, starts loading
 * one behind a progress dialog, or opens the subscriptions screen.
 */
package com.ixlefen.iwhats.screens.message_preview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.i_2;

import rewardads.FullScreenCallback;
import rewardads.RewardAdManager;
import rewardads.RewardEarnedListener;
import rewardads.RewardEarnedListenerWrapper;
import rewardads.RewardedInterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlefen.iwhats.MyApplication;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.subscriptions.SubscriptionsActivity;

import app.preview.PreviewActionRunnable;
import app.preview.PreviewAdRetryListener;
import app.preview.PreviewFragment;
import preview.PreviewHost;
import app.preview.PreviewRewardListener;
import app.preview.PreviewViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;

import adtype.AdFrequency;

public final class PreviewActivity extends BaseAdActivity implements PreviewHost {
    public static final int DEFAULT_VALUE;
    /** DEFAULT_VALUE under the name the preview's runnables and reward listeners read. */
    public static final int INIT_MARKER = 0;
    /**
     * Assigned in onCreate; onWindowFocusChanged throws if focus arrives before that.
     */
    public ConstraintLayout fullscreenContent;
    /**
     * Every delayed task is posted here, so each one runs on the looper this activity was
     * constructed on.
     */
    public final Handler handler;
    public final Lazy viewModel$delegate;
    /**
     * The three runnables differ only by the int passed with this activity; which work each does
     * is decided inside PreviewActionRunnable.
     */
    public final PreviewActionRunnable delayedFullscreenTask;
    /**
     * Grows by one each time showAdOrSubscriptions starts an ad load because no ad was ready;
     * nothing here resets it.
     */
    public int adRequestCount;
    public final PreviewActionRunnable fullscreenTask;
    public final PreviewActionRunnable postCreateTask;

    static {
        DEFAULT_VALUE = 0;
    }

    public PreviewActivity() {
        // This is the current thread's looper; checkNotNull throws if that thread has none.
        Looper mainLooper = Looper.myLooper();
        Intrinsics.checkNotNull(mainLooper);
        handler = new Handler(mainLooper);
        i_2 shared = new i_2(this, 13);
        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory(this, null, null, shared, 4));

        this.delayedFullscreenTask = new PreviewActionRunnable(this, 0);
        this.fullscreenTask = new PreviewActionRunnable(this, 1);
        this.postCreateTask = new PreviewActionRunnable(this, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview);

        View findViewById = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.container)");
        // Kept as a field because the focus handler later hides the system bars through this view.
        this.fullscreenContent = (ConstraintLayout) findViewById;

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Reading the view model creates it before the fragment is attached.
        int sceneState = ((PreviewViewModel) this.viewModel$delegate.getValue()).sceneState.id;
        System.out.print(sceneState);

        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, so adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            PreviewFragment previewFragment = new PreviewFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction aVar = supportFragmentManager.beginTransaction();
            aVar.setReorderingAllowed(true);
            aVar.add(R.id.container, previewFragment, "PreviewFragment");
            aVar.commit();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Removing before posting leaves at most one pending copy, even if onPostCreate runs more
        // than once.
        this.handler.removeCallbacks(this.postCreateTask);
        this.handler.postDelayed(this.postCreateTask, 100);
    }

    @Override
    public final void onResume() {
        super.onResume();
        scheduleFullscreen();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden only when focus is gained; losing focus leaves the window as it is.
        if (hasFocus) {
            // API 30 and up use the WindowInsetsController; older versions fall back to system UI
            // visibility flags on the same view.
            if (Build.VERSION.SDK_INT >= 30) {
                ViewGroup viewGroup = this.fullscreenContent;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                    throw null;
                }
                WindowInsetsController windowInsetsController = viewGroup.getWindowInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                }
            } else {
                View view = this.fullscreenContent;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                    throw null;
                }
                view.setSystemUiVisibility(5894);
            }
        }
    }

    /**
     * Hides the action bar at once, then defers the rest of the work by 300 ms on the handler.
     */
    public final void scheduleFullscreen() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // This cancels a pending fullscreenTask, not delayedFullscreenTask, so repeated resumes
        // can queue more than one delayedFullscreenTask.
        this.handler.removeCallbacks(this.fullscreenTask);
        this.handler.postDelayed(this.delayedFullscreenTask, 300L);
    }

    /**
     * Reading the lazy delegate creates the view model on first use; later calls return the same
     * instance.
     */
    public final PreviewViewModel getViewModel() {
        return (PreviewViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void showAdOrSubscriptions(boolean showAd) {
        if (showAd) {
            RewardAdManager manager = RewardAdManager.INSTANCE;
            // An ad counts as ready if either kind is already loaded; otherwise the load branch
            // below runs.
            if (RewardAdManager.rewardedAd != null || RewardAdManager.rewardedInterstitialAd != null) {
                PreviewRewardListener previewRewardListener = new PreviewRewardListener(this);
                // AdFrequency maps RewardAdManager's ad type: 0 shows the rewarded ad, 1 shows the
                // rewarded interstitial, and any other value shows nothing. If the chosen kind is
                // null, nothing is shown and no load starts.
                int fromAdType = AdFrequency.fromAdType(RewardAdManager.adType);
                if (fromAdType != 0) {
                    if (fromAdType == 1) {
                        RewardedInterstitialAd rewardedInterstitialAd = RewardAdManager.rewardedInterstitialAd;
                        if (rewardedInterstitialAd != null) {
                            // The callback is attached before show so that full-screen events
                            // reach the listener; the 2 and the 1 below are handed to
                            // FullScreenCallback as they are.
                            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(previewRewardListener, 2));
                            rewardedInterstitialAd.show(this, new RewardEarnedListener(previewRewardListener));
                        }
                    }
                } else {
                    RewardedAd rewardedAd = RewardAdManager.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(previewRewardListener, 1));
                        rewardedAd.show(this, new RewardEarnedListenerWrapper(previewRewardListener));
                    }
                }
            } else {
                String string = getString(R.string.loading_ad);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_ad)");
                // The dialog only holds a progress layout, with no buttons.
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this).setTitle(string)
                        .setView(R.layout.layout_progress_bar);
                Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026yout.layout_progress_bar)");
                AlertDialog showDialog = builder.show();
                // An outside tap cannot close the dialog; it stays until the load path acts on it.
                showDialog.setCanceledOnTouchOutside(false);
                this.adRequestCount++;
                // The retry listener gets this activity and the open dialog, and the load callback
                // wraps both.
                PreviewAdRetryListener previewAdRetryListener = new PreviewAdRetryListener(this, showDialog);
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
                MyApplication context = MyApplication.instance;
                // The load runs on the application context, and this throws if
                // MyApplication.instance is not yet set.
                Intrinsics.checkNotNull(context);
                RewardedInterstitialAd.load(context, androidx.activity.f_2.b(2), build, new RewardedInterstitialLoadCallback(this, previewAdRetryListener));
            }
        } else {
            // With showAd false, no ad is involved: the subscriptions screen opens with its
            // countdown turned off.
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOULD_SHOW_COUNT_DOWN", false);
            Intent intent = new Intent(this, SubscriptionsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
