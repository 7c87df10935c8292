package com.duowan.live.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.duowan.ark.ArkValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {

    /** Footer that remembers the last state the list told it. */
    static class StateFooter extends BaseFooterView {
        String state = "";

        StateFooter(Activity activity) {
            super(activity);
        }

        @Override
        public void onClickToLoad() {
            state = "click";
        }

        @Override
        public void onLoadAll() {
            state = "all";
        }

        @Override
        public void onLoading() {
            state = "loading";
        }
    }

    @Before
    public void setUp() {
        ArkValue.init(RuntimeEnvironment.getApplication());
    }

    /**
     * A footer click loads more once; clicks while loading or after everything loaded start nothing.
     */
    @Test
    public void footerClickLoadsOnceUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadMoreListView list = new LoadMoreListView(activity);
        StateFooter footer = new StateFooter(activity);
        List<Boolean> loads = new ArrayList<>();
        list.setOnLoadListener(loads::add);
        list.setFooterView(footer);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));

        footer.performClick();
        assertEquals(Arrays.asList(false), loads);
        assertEquals("loading", footer.state);

        footer.performClick();
        assertEquals(1, loads.size());

        list.finishLoad(false);
        assertEquals("click", footer.state);
        footer.performClick();
        assertEquals(2, loads.size());

        list.finishLoad(true);
        assertEquals("all", footer.state);
        footer.performClick();
        assertEquals(2, loads.size());
    }
}
