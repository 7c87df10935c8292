package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYVODDownloadTest {

    @Test
    public void endedStateArrivingAfterReleaseStillReachesTheListener() {
        final List<HYConstant.DownloadState> states = new ArrayList<>();
        HYVODDownload download = new HYVODDownload("/sdcard/vod", null, new IHYVodDownloadListener() {
            @Override
            public void onDownloadStatus(String url, HYConstant.DownloadState state) {
                states.add(state);
            }

            @Override
            public void onDownloadProgress(String url, double persent, String path) {
            }

            @Override
            public void onDownloadTypes(String url, Map<String, String> types) {
            }
        });
        try {
            download.release();
            HYMedia.getInstance().sendMessage(1000, new YCMessage.DownloadState(7L, "http://vod.local/a.mp4", 3, 0));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, states.size());
            assertEquals(HYConstant.DownloadState.Ended, states.get(0));
        } finally {
            HYMedia.getInstance().removeMsgHandler(download.mMsgHandler);
        }
    }
}
