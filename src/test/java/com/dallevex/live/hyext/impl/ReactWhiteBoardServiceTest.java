package com.dallevex.live.hyext.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.live.hyext.api.IReactWhiteBoardService;
import com.dallevex.live.link.common.data.FunSwitch;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter;
import app.core.WhiteBoardOpenEvent;

/**
 * The board reopens only for the extension that holds it, and no longer once it is removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReactWhiteBoardServiceTest {

    private final List<Object> mEvents = new ArrayList<>();
    private final List<String> mAnswers = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onOpen(WhiteBoardOpenEvent event) {
        mEvents.add(event);
    }

    @Test
    public void onlyTheExtensionHoldingTheBoardIsReopened() {
        IReactWhiteBoardService service = ServiceCenter.getInstance().getService(IReactWhiteBoardService.class);
        assertTrue(String.valueOf(service), service instanceof ReactWhiteBoardService);
        ArkUtils.register(this);
        FunSwitch.getInstance().whiteBoardON.set(true);

        service.setWBEditMode(JavaOnlyMap.of("enable", true), new RecordingPromise(), ext("a"));
        service.onpenHyextDialog("b");
        service.onpenHyextDialog("a");
        service.onRemoveWhiteBoard("a");
        service.onpenHyextDialog("a");

        assertEquals("[true]", mAnswers.toString());
        assertEquals(2, mEvents.size());
        WhiteBoardOpenEvent open = (WhiteBoardOpenEvent) mEvents.get(0);
        assertEquals("a", open.extUuid);
        assertTrue(open.isRNLive);
        WhiteBoardOpenEvent reopen = (WhiteBoardOpenEvent) mEvents.get(1);
        assertEquals("a", reopen.extUuid);
        assertFalse(reopen.isRNLive);
    }

    /**
     * An extension allowed to open an extra board is answered, so its await does not hang.
     */
    @Test
    public void creatingAnExtraBoardAnswersThePromise() {
        IReactWhiteBoardService service = ServiceCenter.getInstance().getService(IReactWhiteBoardService.class);
        ExtMain ext = ext("c");
        ext.extFrontDomain = "https://ext.example.com";
        ext.extVersionDetail = new ExtVersion();
        ext.extVersionDetail.extVersionType = 1;
        ExtComEndpoint endpoint = new ExtComEndpoint();
        endpoint.endpointType = "anchor_zs";
        endpoint.extType = "zs_anchor_panel";
        endpoint.extViewerPath = "/index.html";
        ext.extVersionDetail.extEndpoints = new ArrayList<>();
        ext.extVersionDetail.extEndpoints.add(endpoint);

        service.createWB(JavaOnlyMap.of("type", "EXTRA", "canvasWidth", 320, "canvasHeight", 180),
                new RecordingPromise(), ext, "zs_anchor_panel");
        service.onRemoveWhiteBoard("c");

        assertEquals("[true]", mAnswers.toString());
    }

    private static ExtMain ext(String uuid) {
        ExtMain ext = new ExtMain();
        ext.extUuid = uuid;
        return ext;
    }

    private class RecordingPromise implements Promise {
        @Override public void resolve(Object value) { mAnswers.add(String.valueOf(value)); }
        @Override public void reject(String code, String message) { mAnswers.add(code); }
        @Override public void reject(String code, Throwable throwable) { mAnswers.add(code); }
        @Override public void reject(String code, String message, Throwable throwable) { mAnswers.add(code); }
        @Override public void reject(Throwable throwable) { mAnswers.add(null); }
        @Override public void reject(Throwable throwable, WritableMap userInfo) { mAnswers.add(null); }
        @Override public void reject(String code, WritableMap userInfo) { mAnswers.add(code); }
        @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { mAnswers.add(code); }
        @Override public void reject(String code, String message, WritableMap userInfo) { mAnswers.add(code); }
        @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { mAnswers.add(code); }
        @Override public void reject(String message) { mAnswers.add(message); }
    }
}
