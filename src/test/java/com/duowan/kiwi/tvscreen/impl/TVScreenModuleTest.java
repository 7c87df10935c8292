package com.duowan.kiwi.tvscreen.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.video.DlnaVideoUrlFetcher;
import com.duowan.kiwi.tvscreen.state.TVState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The TV screen service as the app registers it: cancelling the verify dialog marks the verification failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVScreenModuleTest {

    private final List<TVScreenEvent.UpdateChannelPageTvTips> events = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onTips(TVScreenEvent.UpdateChannelPageTvTips event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void verifyCancelSetsVerifyError() {
        ITVScreenModule module = ServiceCenter2.getService(ITVScreenModule.class);
        module.setCurrentState(TVState.INSTALLING);

        module.onVerifyDialogCancel();

        assertEquals(TVState.VERIFY_ERROR, module.getCurrentState());
        assertEquals(1, events.size());
    }

    @Test
    public void singleTsSegmentUrlKeepsThePlaylistPort() throws Exception {
        String url = "http://vod.example:8080/v/index.m3u8";
        Response response = new Response.Builder()
                .request(new Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/vnd.apple.mpegurl"),
                        "#EXTM3U\n#EXT-X-BYTERANGE:1000@0\nmovie.ts\n"))
                .build();
        String[] played = new String[1];

        DlnaVideoUrlFetcher.parseM3u8Body(url, 0L, response, (playUrl, fetchCost, fetchM3u8Cost) -> played[0] = playUrl);
        for (int i = 0; i < 500 && played[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("http://vod.example:8080/v/movie.ts", played[0]);
    }
}
