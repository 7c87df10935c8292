package com.duowan.kiwi.baseliveroom.baseliving.linkvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.MultiVideoRoomInfo;
import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.HUYA.MultiVideoSyncNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The link-video room service, as the app registers it: seat pushes and the cloud layout SEI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkVideoModuleTest {

    private ILinkVideoModule module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        module = ServiceCenter2.getService(ILinkVideoModule.class);
    }

    private static MultiVideoSyncNotice notice(long session, long version, long... uids) {
        MultiVideoSyncNotice notice = new MultiVideoSyncNotice();
        notice.tRoom = new MultiVideoRoomInfo();
        notice.tRoom.lSessionId = session;
        notice.lVersion = version;
        notice.vSeat = new ArrayList<>();
        for (long uid : uids) {
            MultiVideoSeatInfo seat = new MultiVideoSeatInfo();
            seat.lUid = uid;
            notice.vSeat.add(seat);
        }
        return notice;
    }

    @Test
    public void seatPushSetsMicListAndOlderVersionIsDropped() {
        assertTrue(module instanceof LinkVideoModule);
        LinkVideoModule linkVideo = (LinkVideoModule) module;
        linkVideo.onCastPush(2400001, notice(7L, 3L, 11L, 12L));
        assertEquals(2, module.getMicList().size());
        // no uid picked yet: the first seat is the gift target
        assertEquals(11L, module.getCurGiftSelectUid());

        linkVideo.onCastPush(2400001, notice(7L, 2L, 99L));
        assertEquals(11L, module.getMicList().get(0).lUid);
    }

    @Test
    public void cloudLayoutSeiGivesTheTapAreas() throws Exception {
        LinkVideoModule linkVideo = (LinkVideoModule) module;
        byte[] uuid = "HUYA:00000301\0\0\0".getBytes(StandardCharsets.US_ASCII);
        byte[] user = "[{\"uid\":21,\"left\":0,\"top\":0,\"right\":0.5,\"bottom\":1}]".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream sei = new ByteArrayOutputStream();
        sei.write(new byte[]{0, 0, 0, 1, 6, 5, (byte) (uuid.length + user.length)});
        sei.write(uuid);
        sei.write(user);
        sei.write(0x80);
        linkVideo.mSeiDataListener.onSeiDataEx(sei.toByteArray());

        assertEquals(1, linkVideo.mCloudSeiInfos.size());
        assertEquals(21L, linkVideo.mCloudSeiInfos.get(0).getUid());
        assertEquals(0.5f, linkVideo.mCloudSeiInfos.get(0).getRect().right, 0f);
    }
}
