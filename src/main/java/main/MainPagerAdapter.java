package main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.f_2;

import h7.Intrinsics;

/**
 * Always reports three pages, so the pager and its tabs show exactly three.
 */
public final class MainPagerAdapter extends f_2 {

    public static final int NUMBER_OF_TABS = 3;

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int a() {
        return NUMBER_OF_TABS;
    }
}
