package com.ixlefen.iwhats;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.iwhats.custom_view.scrollview.FixFocusErrorNestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void scrollViewLaysOutAndScrollsItsContent() {
        Context context = RuntimeEnvironment.getApplication();
        FixFocusErrorNestedScrollView scrollView =
                new FixFocusErrorNestedScrollView(context, Robolectric.buildAttributeSet().build());
        TextView content = new TextView(context);
        content.setMinHeight(2000);
        scrollView.addView(content);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 300, 400);
        scrollView.scrollTo(0, 500);
        assertEquals(500, scrollView.getScrollY());
    }
}
