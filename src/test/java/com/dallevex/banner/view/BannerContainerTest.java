package com.dallevex.banner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.banner.item.BannerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerContainerTest {

    /** When the only queued banner ends, the container empties its queue and hides. */
    @Test
    public void containerHidesWhenTheLastItemEnds() {
        BannerContainer container = new BannerContainer(RuntimeEnvironment.getApplication());
        BannerItem item = new BannerItem() {
            @Override
            public void show(ViewGroup vg) {
            }
        };
        container.addItem(item);
        assertEquals(View.VISIBLE, container.getVisibility());

        container.onEnd(item);

        assertTrue(container.mBannerItemList.isEmpty());
        assertEquals(View.GONE, container.getVisibility());
    }
}
