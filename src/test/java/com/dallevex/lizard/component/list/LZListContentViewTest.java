package com.dallevex.lizard.component.list;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZListContentViewTest {

    /** pageEnabled set again, as when the view is reused for another list, keeps paging instead of crashing */
    @Test
    public void pageEnabledTwiceKeepsPaging() {
        LZListContentView view = new LZListContentView(RuntimeEnvironment.getApplication(), (LZList) null);
        view.setPageEnabled(true);
        view.setPageEnabled(true);
        assertNotNull(view.getOnFlingListener());
    }
}
