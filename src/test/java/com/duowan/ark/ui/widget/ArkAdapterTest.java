package com.duowan.ark.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkAdapterTest {

    @Test
    public void dataChangedAfterFilterSurvivesTheNextFilter() {
        ArkAdapter<String, ViewHolder> adapter = new ArkAdapter<String, ViewHolder>(RuntimeEnvironment.getApplication()) {
        };
        adapter.replace(Arrays.asList("apple", "banana"));
        adapter.getFilter().filter("a");
        assertEquals(Collections.singletonList("apple"), adapter.getDataSourceCopy());

        adapter.add("avocado");
        adapter.getFilter().filter("");
        assertEquals(Arrays.asList("apple", "banana", "avocado"), adapter.getDataSourceCopy());

        adapter.replace(Collections.singletonList("cherry"));
        adapter.getFilter().filter("");
        assertEquals(Collections.singletonList("cherry"), adapter.getDataSourceCopy());
    }
}
