package v2;

import android.view.View;

/**
 * View binding of a layout whose root holds four looked-up views, in the order the layout's owner names them
 * (fragment_main: ad_view_container, fab, tab_layout, view_pager).
 */
public final class BindingHolder {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public BindingHolder(View root, View first, View second, View third, View fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
