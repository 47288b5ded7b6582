package main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always reports three pages, so the pager and its tabs show exactly three.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public static final int NUMBER_OF_TABS = 3;

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return NUMBER_OF_TABS;
    }

    /** Tab 0 the chats, tab 1 the statuses, tab 2 the calls. */
    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            // case 0: chats (app.stories.StoriesFragment), 1: statuses (app.status3.StatusListFragment), 2: calls
            // (calls.CallListFragment): each tab's owner adds its line here once the fragment builds.
            case 0:
                return new app.stories.StoriesFragment();
            case 1:
                return new app.status3.StatusListFragment();
            case 2:
                return new calls.CallListFragment();
            default:
                return new Fragment();
        }
    }
}
