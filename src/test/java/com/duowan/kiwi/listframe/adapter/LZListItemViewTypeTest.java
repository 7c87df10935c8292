package com.duowan.kiwi.listframe.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.lizard.ILZDynamicVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** Lizard items of a list get one view type per template URL, counted from 10000. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZListItemViewTypeTest {

    static class Vo implements Parcelable, ILZDynamicVO {
        final String url;

        Vo(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Map<String, Object> getDynamicData() {
            return Collections.singletonMap("title", (Object) url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    @Test
    public void sameTemplateSharesViewType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderFooterListLineAdapter adapter = new HeaderFooterListLineAdapter(activity);
        ListLineRecyclerViewAdapter inner = adapter.mInnerAdapter;
        inner.add(new LineItem<>(5, new Vo("https://tpl.local/a")));
        inner.add(new LineItem<>(5, new Vo("https://tpl.local/b")));
        inner.add(new LineItem<>(5, new Vo("https://tpl.local/a")));

        int first = inner.getItemViewType(0);
        assertEquals(ListLineRecyclerViewAdapter.DYNAMIC_VIEW_TYPE_INITIAL, first);
        assertEquals(first, inner.getItemViewType(2));
        assertNotEquals(first, inner.getItemViewType(1));
        assertEquals("https://tpl.local/b", inner.mLZViewTypeManager.getUrl(inner.getItemViewType(1)));
    }
}
