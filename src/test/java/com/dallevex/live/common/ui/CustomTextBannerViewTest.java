package com.dallevex.live.common.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.TextBannerItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTextBannerViewTest {

    private static TextBannerItem item(String text) {
        TextBannerItem holder = new TextBannerItem();
        holder.setText(new SpannableStringBuilder(text));
        return holder;
    }

    @Test
    public void shorterListThanLimitWrapsAtTheData() {
        CustomTextBannerView view = new CustomTextBannerView(RuntimeEnvironment.getApplication());
        List<TextBannerItem> two = new ArrayList<>();
        two.add(item("rank"));
        two.add(item("location"));
        view.setLimitSize(2);
        view.updateData(two);
        view.showNextItem();

        // The rank list shrinks to one item while the limit is still 2; the next tick stays on it.
        view.updateData(Collections.singletonList(item("rank")));
        view.showNextItem();

        assertEquals(0, view.mViewFlipper.getDisplayedChild());
    }
}
