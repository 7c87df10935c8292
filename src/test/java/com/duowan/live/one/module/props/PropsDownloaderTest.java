package com.duowan.live.one.module.props;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.duowan.ark.ArkValue;
import com.duowan.live.one.module.props.prop.PropDownloadItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropsDownloaderTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BaseApi.setDownloadApi(null);
        ArkValue.gContext = saved;
    }

    /** A download that fails on a network error is reported, and the items after it still download. */
    @Test
    public void failedItemIsReportedAndTheQueueGoesOn() {
        // the network: the first prop's archive fails, the other arrives
        BaseApi.setDownloadApi((DownloadApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DownloadApi.class},
                (proxy, method, args) -> {
                    DownloadCallback callback = (DownloadCallback) args[args.length - 1];
                    if (((String) args[0]).endsWith("/1.zip")) {
                        callback.onFailed((String) args[0], (String) args[1], (String) args[2], new IOException("timeout"));
                    } else {
                        callback.onSuccess((String) args[0], (String) args[1], (String) args[2]);
                    }
                    return null;
                }));
        Queue<PropDownloadItem> queue = new LinkedList<>();
        queue.add(new PropDownloadItem(1, "http://cdn/1.zip", PropDownloadItem.PropType.BASIC, "/.props"));
        queue.add(new PropDownloadItem(2, "http://cdn/2.zip", PropDownloadItem.PropType.BASIC, "/.props"));
        List<String> finished = new ArrayList<>();

        new PropsDownloader<>(queue, (succeeded, failed) ->
                finished.add(succeeded.size() + " ok, " + failed.size() + " failed: " + failed.get(0).mItem.getId())).download();

        assertEquals("[1 ok, 1 failed: 1]", finished.toString());
    }
}
