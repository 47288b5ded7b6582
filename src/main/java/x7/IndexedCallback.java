/*
 * Sets tab titles for a TabLayoutMediator, which calls onConfigureTab once for each tab position.
 * With kind 19 the position indexes the three-entry title table; other kinds leave the tab
 * untouched.
 */
package x7;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlefen.iwhats.R;

/**
 * Merged callbacks, picked by kind. Kind 19: the titles of the main screen's tabs.
 */
public final class IndexedCallback implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] MAIN_TAB_TITLES = {R.string.tab_chats, R.string.tab_status, R.string.tab_calls};

    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (kind) {
            case 19:
                // Positions 0 to 2 are the only valid ones; a fourth tab would throw
                // ArrayIndexOutOfBoundsException.
                tab.setText(MAIN_TAB_TITLES[position]);
                return;
        }
    }
}
