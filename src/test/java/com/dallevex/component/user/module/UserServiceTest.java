package com.dallevex.component.user.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkUtils;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.core.ChannelInfoCache;
import app.core.DefaultHttpTransporter;
import app.core.HynsWupProtocol;

/**
 * The user service as ServiceCenter starts it: once the presenter signs in it asks huyauserui (here
 * a server on this machine) for the own profile and fills ChannelInfoCache, which the JS modules read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserServiceTest {

    HttpServer server;
    volatile UniPacket received;
    UserService service;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
        ChannelInfoCache.nickName.reset();
        ChannelInfoCache.roomId.reset();
        ChannelInfoCache.presenterInfo.reset();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.onStop();
        }
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        LoginProperties.uid.reset();
        LoginProperties.loginState.reset();
        ChannelInfoCache.nickName.reset();
        ChannelInfoCache.avatarUrl.reset();
        ChannelInfoCache.signature.reset();
        ChannelInfoCache.gender.reset();
        ChannelInfoCache.userLevel.reset();
        ChannelInfoCache.roomId.reset();
        ChannelInfoCache.presenterInfo.reset();
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        UniPacket request = new UniPacket();
        request.decode(body.toByteArray());
        received = request;
        GetUserProfileReq req = request.get("tReq", new GetUserProfileReq());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        response.put("", 0);
        UserBase base = new UserBase();
        base.lUid = req.lUid;
        base.sNickName = "nick-" + req.lUid;
        base.sAvatarUrl = "http://avatar/" + req.lUid;
        base.sSign = "hello";
        base.iGender = 1;
        base.iUserLevel = 12;
        PresenterBase presenter = new PresenterBase();
        presenter.iRoomId = 520;
        presenter.iPresenterLevel = 30;
        presenter.lSignedChannel = 88;
        UserProfile profile = new UserProfile();
        profile.tUserBase = base;
        profile.tPresenterBase = presenter;
        GetUserProfileRsp rsp = new GetUserProfileRsp();
        rsp.tUserProfile = profile;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void signingInFillsChannelInfoCacheWithTheOwnProfile() throws Exception {
        service = new UserService();
        service.onCreate();

        // as HYLiveSdkSDK does when the sign-in SDK reports the uid
        LoginProperties.uid.set(1001L);
        LoginProperties.loginState.set(LoginProperties.LoginState.LoggedIn);
        ArkUtils.call(new LoginEvent.LoginSuccess(LoginProperties.loginInfo.get(), 1001L));

        long deadline = System.currentTimeMillis() + 10000;
        // presenterInfo is the last value UserService sets from the profile
        while (ChannelInfoCache.presenterInfo.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals("huyauserui", received.getServantName());
        assertEquals("getUserProfile", received.getFuncName());
        assertEquals("nick-1001", ChannelInfoCache.nickName.get());
        assertEquals("http://avatar/1001", ChannelInfoCache.avatarUrl.get());
        assertEquals("hello", ChannelInfoCache.signature.get());
        assertEquals(UserInfo.Gender.Male, ChannelInfoCache.gender.get());
        assertEquals(12, ChannelInfoCache.userLevel.get().intValue());
        assertEquals(520, ChannelInfoCache.roomId.get().intValue());
        assertEquals(30, ChannelInfoCache.presenterInfo.get().iPresenterLevel);
        assertEquals(88, ChannelInfoCache.presenterInfo.get().lSignedChannel);
    }

    @Test
    public void anotherUsersProfileLeavesTheCacheAlone() throws Exception {
        service = new UserService();
        LoginProperties.uid.set(1001L);
        GetUserProfileRsp rsp = service.getUserProfile(2002L).blockingFirst();

        assertEquals("nick-2002", rsp.tUserProfile.tUserBase.sNickName);
        assertTrue(ChannelInfoCache.nickName.get().isEmpty());
        assertEquals(0, ChannelInfoCache.roomId.get().intValue());
    }
}
