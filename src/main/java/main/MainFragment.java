/*
 * Hosts a three-tab pager with a tab strip, a floating button and an optional bottom banner ad.
 * onCreateView builds the binding holder that later lifecycle methods read, and onDestroyView
 * clears it, so the view accessors work only between those two calls. The banner is allowed only
 * when the user is not VIP, a stored rewarded-ad cutoff time has passed and ads are initialized;
 * the same test runs again whenever settings change. Tab fragments report themselves through
 * saveCurrentFragment, which persists the index that onResume restores and gives the floating
 * button its target.
 */
package main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlefen.iwhats.R;

import androidx.viewbinding.ViewBindings;

import h7.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import v2.BindingHolder;

import app.ads.AdsInitializer;

import app.ads2.BaseBannerFragment;

public final class MainFragment extends BaseBannerFragment {

    /**
     * Weak reference to the fragment of the last selected tab.
     */
    public WeakReference currentFragment;

    public BindingHolder binding;

    /**
     * Fallback tab index, used when the preferences object is absent or holds no saved index.
     */
    public static final int DEFAULT_TAB;
    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Cleared only after a jump to the saved tab; if the pager already shows the saved tab it
     * stays true, so the check repeats on every resume.
     */
    public boolean restoreIndex = true;

    /** The floating button acts on the current tab. */
    public final View.OnClickListener settingsClick = v -> {
        // Null before any tab has called saveCurrentFragment or once the referenced fragment has
        // been collected; in both cases the click does nothing.
        Refreshable tab = currentFragment != null ? (Refreshable) currentFragment.get() : null;
        if (tab != null) {
            tab.refresh();
        }
    };

    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public final void onViewReady() {
        long timeInMinus = Calendar.getInstance().getTimeInMillis();
        SharedPreferences sp = AppPrefs.prefs;
        // The stored value is a millisecond timestamp, and the banner is allowed only once the
        // current time is past it; with the default 0 any current time passes, so only VIP status
        // and ad initialization decide.
        long timeFuture = sp != null ? sp.getLong("turn_off_ad_by_rewarded_ad", 0L) : 0L;
        boolean shouldLoadBanner;
        if (sp != null) {
            shouldLoadBanner = !sp.getBoolean("is_vip", false);
        } else {
            shouldLoadBanner = true;
        }
        shouldLoadBanner = shouldLoadBanner && timeInMinus > timeFuture && AdsInitializer.initialized.get();
        if (shouldLoadBanner) {
            Context context = getContext();
            adView = context != null ? new AdView(context) : null;
            FrameLayout view = getAdViewContainer();
            view.addView(adView);
            ViewTreeObserver viewTreeObserver = getAdViewContainer()
                    .getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The banner loads only after the container's first layout pass; the listener
                // removes itself first so later layout passes do not load it again.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getAdViewContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadBanner();
                    }
                });
            }
        } else {
            View view = getAdViewContainer();
            // GONE hides the container and frees its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    public final FrameLayout getAdViewContainer() {
        BindingHolder binding = this.binding;
        // Throws when called before onCreateView or after onDestroyView, because binding is null
        // then.
        Intrinsics.checkNotNull(binding);
        // binding.first holds the ad container, second the floating button, third the tab layout
        // and fourth the pager, following the constructor order in onCreateView.
        FrameLayout frameLayout = (FrameLayout) binding.first;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adViewContainer");
        return frameLayout;
    }

    public final void updateAdVisibility() {
        BindingHolder binding = this.binding;
        // Settings can change while no view exists; in that case nothing is done.
        if (binding == null) return;
        long timeInMinus = Calendar.getInstance().getTimeInMillis();
        SharedPreferences sp = AppPrefs.prefs;
        long timeFuture = sp != null ? sp.getLong("turn_off_ad_by_rewarded_ad", 0L) : 0L;
        boolean shouldLoadBanner;
        if (sp != null) {
            shouldLoadBanner = !sp.getBoolean("is_vip", false);
        } else {
            shouldLoadBanner = true;
        }
        shouldLoadBanner = shouldLoadBanner && timeInMinus > timeFuture && AdsInitializer.initialized.get();

        View view = getAdViewContainer();
        // When ads are not allowed, the container is hidden and the ad view reference dropped;
        // otherwise the container becomes INVISIBLE, which keeps its space but draws nothing.
        if (!shouldLoadBanner) {
            view.setVisibility(View.GONE);
            adView = null;
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onSettingsChanged() {
        updateAdVisibility();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_main, container, false);
        // i always holds the ID being looked up, so the exception names the first missing child;
        // for example, if only the tab layout is absent, i is R.id.tab_layout when the checks fall
        // through.
        int i = R.id.ad_view_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_view_container);
        if (frameLayout != null) {
            i = R.id.fab;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.fab);
            if (imageButton != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
                if (tabLayout != null) {
                    i = R.id.view_pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.view_pager);
                    if (viewPager2 != null) {
                        this.binding = new BindingHolder((ConstraintLayout) inflate, frameLayout, imageButton, tabLayout, viewPager2);
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced; methods that
        // assert a non-null binding must not run after this.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (restoreIndex) {
            BindingHolder binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ViewPager2 viewPager2 = (ViewPager2) binding.fourth;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
            int currentTab = viewPager2.getCurrentItem();
            SharedPreferences sp = AppPrefs.prefs;
            // Example: saved index 2 while the pager shows 0 makes the pager jump to tab 2 and
            // clears restoreIndex.
            int currentIndex = sp != null ? sp.getInt("current_index_main_fragment", DEFAULT_TAB) : DEFAULT_TAB;
            if (currentTab != currentIndex) {
                BindingHolder binding1 = this.binding;
                Intrinsics.checkNotNull(binding1);
                ViewPager2 viewPager21 = (ViewPager2) binding1.fourth;
                Intrinsics.checkNotNullExpressionValue(viewPager21, "binding.viewPager");
                int mainFragmentIndex = 0;
                SharedPreferences sp2 = AppPrefs.prefs;
                if (sp2 != null) {
                    mainFragmentIndex = sp2.getInt("current_index_main_fragment", DEFAULT_TAB);
                }
                // false turns off the smooth-scroll animation, so the restored tab appears at
                // once.
                viewPager21.setCurrentItem(mainFragmentIndex, false);
                restoreIndex = false;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageButton imageButton = (ImageButton) binding.second;
        imageButton.setOnClickListener(settingsClick);
        BindingHolder binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ViewPager2 viewPager2 = (ViewPager2) binding2.fourth;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // requires the pager to already have one; MainPagerAdapter supplies three pages.
        viewPager2.setAdapter(new MainPagerAdapter(this));
        BindingHolder binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TabLayout tabLayout = (TabLayout) binding3.third;
        BindingHolder binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ViewPager2 viewPager22 = (ViewPager2) binding4.fourth;
        // This callback is passed to the mediator as its tab configuration strategy.
        x7.IndexedCallback tabConfigurationStrategy = new x7.IndexedCallback(19);
        new TabLayoutMediator(tabLayout, viewPager22, tabConfigurationStrategy).attach();
    }

    /**
     * Stores the selected tab index and keeps a weak reference to its fragment.
     */
    public final void saveCurrentFragment(Refreshable fragment, int index) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SharedPreferences sp = AppPrefs.prefs;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // apply writes in the background; onResume reads this key back to restore the tab.
            editor.putInt("current_index_main_fragment", index);
            editor.apply();
        }
        // A weak reference does not keep the tab fragment reachable once the pager releases it.
        currentFragment = new WeakReference<>(fragment);
    }
}
