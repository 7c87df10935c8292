package com.duowan.kiwi.accompany.imageupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUploadHelperTest {

    @Test
    public void startingWithNoImagesEndsTheRunSoImagesCanBeAddedAfter() {
        ImageUploadHelper helper = new ImageUploadHelper();
        List<String> events = new ArrayList<>();
        helper.setUploadListener(new ImageUploadHelper.OnUploadStatusListener() {
            @Override public void onItemStart(String item) { events.add("itemStart"); }
            @Override public void onItemProgress(String item, int progress) { }
            @Override public void onItemEnd(String item, int errCode, String ext) { events.add("itemEnd"); }
            @Override public void onStart() { events.add("start"); }
            @Override public void onEnd() { events.add("end"); }
        });

        assertTrue(helper.start());

        assertEquals(Arrays.asList("start", "end"), events);
        assertTrue(helper.setData(new ArrayList<>()));
    }
}
