package com.dallevex.live.textwidget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.LoaderTask;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class StickerDownloaderTest {

    /** a sticker without a file url fails before the download starts: the task ends and the listener hears of it */
    @Test
    public void failureBeforeDownloadEndsTask() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        StickerBean bean = new StickerBean();
        bean.id = 7;
        StickerDownloader loader = new StickerDownloader(new LoaderTask.Builder().setPath("sticker_7").build());
        loader.mStickerBean = bean;
        final List<String> calls = new ArrayList<>();
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader l) {
            }

            @Override
            public void onStart(AbstractLoader l) {
                calls.add("start");
            }

            @Override
            public void onProgressUpdate(float progress) {
            }

            @Override
            public void onCancel(AbstractLoader l) {
                calls.add("cancel");
            }

            @Override
            public void onFinish(AbstractLoader l) {
                calls.add("finish");
            }
        });

        loader.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(loader.isProcessing());
        assertEquals("[start, cancel]", calls.toString());
    }
}
