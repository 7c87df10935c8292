package com.dallevex.hybrid.react.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYReactActivityTest {

    private static Intent intent(Fragment parked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HYReactActivity.class);
        intent.putExtra("title", "RN page");
        if (parked != null) {
            long key = System.nanoTime();
            ReactMapManager.get().putFragment(key, parked);
            intent.putExtra(IReactActivity.KEY_EXTRA_FRAGMENT_KEY, key);
        }
        return intent;
    }

    /** The fragment parked under the intent's key is put in the page, which shows loading meanwhile. */
    @Test
    public void opensTheParkedFragment() {
        Fragment parked = new Fragment();
        HYReactActivity activity = Robolectric.buildActivity(HYReactActivity.class, intent(parked)).setup().get();

        assertSame(parked, activity.getSupportFragmentManager().findFragmentById(R.id.hy_react_fragment_container));
        assertEquals("RN page", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hy_react_loading_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hy_react_error_container).getVisibility());
    }

    /** Without a parked fragment the page shows its error view. */
    @Test
    public void withoutFragmentShowsTheError() {
        HYReactActivity activity = Robolectric.buildActivity(HYReactActivity.class, intent(null)).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.hy_react_error_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hy_react_loading_container).getVisibility());
    }

    /** A page's NavigationBar.setupTitle call, routed through the fragment's delegate, reaches the action bar. */
    @Test
    public void pageCallSetsTheTitle() {
        HYReactActivity activity = Robolectric.buildActivity(HYReactActivity.class, intent(new Fragment())).setup().get();
        HYReactFragment.IControllerDelegate delegate = new HYReactActivity.ActivityControllerDelegate(activity);

        assertTrue(delegate.process(new ReactPageController.Argument("NavigationBar", "setupTitle",
                JavaOnlyMap.of("text", "New title", "color", Color.RED), null)));

        TextView title = activity.findViewById(R.id.actionbar_title);
        assertEquals("New title", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertFalse(delegate.process(new ReactPageController.Argument("NavigationBar", "noSuchCall", JavaOnlyMap.of(), null)));
    }
}
