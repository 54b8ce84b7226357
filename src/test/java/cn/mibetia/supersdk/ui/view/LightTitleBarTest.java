/*
 * Tests LightTitleBar, built by chained setters that end in refresh() and then bound to an
 * activity. The first test checks texts, visibility, the back icon and that clicks reach the given
 * listener without finishing the activity. The second checks that with a null listener a left
 * click finishes the activity.
 */
package cn.mibetia.supersdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LightTitleBarTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void setsPartsAndReportsClicks() {
        List<String> clicks = new ArrayList<>();
        LightTitleBar bar = new LightTitleBar(activity)
                .setCenterText("Account").setRightText("Help").setRightTextShown(true)
                .setBackShown(true).setRightIcon("super_ic_back").setRightIconShown(false).refresh();
        bar.bind(activity, new LightTitleBar.LightTitleBarListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        assertEquals("Account", bar.getCenterTv().getText().toString());
        assertEquals(View.VISIBLE, bar.getRightTv().getVisibility());
        assertEquals(View.VISIBLE, bar.getLeftIv().getVisibility());
        // setBackShown alone gives the left image a drawable; none is set on it directly.
        assertNotNull(bar.getLeftIv().getDrawable());
        assertEquals(View.GONE, bar.getRightIv().getVisibility());
        bar.getRightTv().performClick();
        bar.getLeftIv().performClick();
        assertEquals(List.of("right", "left"), clicks);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leftClickWithoutListenerFinishesActivity() {
        LightTitleBar bar = new LightTitleBar(activity);
        bar.bind(activity, null);
        // The left text, not only the left image, triggers the left action, and with no listener
        // that action is finishing the activity.
        bar.getLeftTv().performClick();
        assertTrue(activity.isFinishing());
    }
}
