package com.dallevex.pitaya.moment.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.moment.widget.CommentActionCallBack;
import com.dallevex.pitaya.moment.widget.CommentActionDialogFragment;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A comment's "show detail" opens the comment detail page, which loads the comment and shows it on top of its replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaCommentDetailRouteTest {

    HttpServer server;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map mOldTransports;
    int mOldDefaultTransport;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHal.class).init(app);
        FrescoInitUtils.initializeDefault(app);
        KiwiWupFunction.init();
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        // As the dynamic config turns it on: kiwi WUP functions go through NS to hyns.server.
        mConfigModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        mOldConfig = mConfigModule.mData;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        mOldTransports = transport.mFunctionTransportMap;
        mOldDefaultTransport = transport.mDefaultTransportType;
        Map<String, String> config = new HashMap<>();
        config.put("ns.ns_kiwi_api_trans", "true");
        config.put("hyadr_function_transporters", "{\"default\":\"4\"}");
        mConfigModule.mData = new DynamicConfigResult(config);
        transport.onDynamicConfig(mConfigModule.mData);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        mConfigModule.mData = mOldConfig;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        transport.mFunctionTransportMap = mOldTransports;
        transport.mDefaultTransportType = mOldDefaultTransport;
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
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        if ("getMomentContent".equals(request.getFuncName())) {
            MomentContentRsp rsp = new MomentContentRsp();
            rsp.tMoment = new MomentInfo();
            rsp.tMoment.lMomId = 11L;
            rsp.tMoment.lUid = 5L;
            rsp.tMoment.sNickName = "author";
            response.put("tRsp", rsp);
        } else if ("getUserType".equals(request.getFuncName())) {
            GetUserTypeRsp rsp = new GetUserTypeRsp();
            rsp.iType = 1;
            response.put("tRsp", rsp);
        } else if ("getCommentContent".equals(request.getFuncName())) {
            CommentContentRsp rsp = new CommentContentRsp();
            rsp.tComment = new CommentInfo();
            rsp.tComment.lMomId = 11L;
            rsp.tComment.lComId = 22L;
            rsp.tComment.sContent = "top comment";
            rsp.tComment.iReplyCount = 3;
            response.put("tRsp", rsp);
        } else {
            CommentListRsp rsp = new CommentListRsp();
            rsp.vComment = new ArrayList<>();
            CommentInfo reply = new CommentInfo();
            reply.lMomId = 11L;
            reply.lComId = 23L;
            reply.lParentId = 22L;
            reply.sContent = "first reply";
            rsp.vComment.add(reply);
            rsp.lLastComId = 23L;
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void showCommentDetailOpensDetailPage() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PitayaCommentDetailPresenter callback = new PitayaCommentDetailPresenter(new PitayaCommentDetailList.Ui() {
            @Nullable
            @Override
            public FragmentActivity getContext() {
                return from;
            }

            @NonNull
            @Override
            public Observable<FragmentEvent> getLifecycle() {
                return Observable.never();
            }

            @Override
            public void refreshList() {
            }

            @Override
            public void updateView(@NonNull List<?> data, @Nullable Throwable error, @NonNull PullFragment.RefreshType type) {
            }
        }, 11L, 0L);
        CommentInfo comment = new CommentInfo();
        comment.lMomId = 11L;
        comment.lComId = 22L;
        callback.showCommentDetail(comment);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SingleFragmentActivityV4.class.getName(), intent.getComponent().getClassName());

        SingleFragmentActivityV4 page = Robolectric.buildActivity(SingleFragmentActivityV4.class, intent).setup().get();
        Fragment detail = page.getSupportFragmentManager().findFragmentByTag(PitayaCommentDetailListFragment.class.getName());
        assertNotNull(detail);
        RecyclerView list = detail.requireView().findViewById(R.id.comment_detail_list);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the top comment, then its replies
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        TextView total = list.getChildAt(0).findViewById(R.id.tv_reply_total);
        assertEquals("相关回复共3条", total.getText().toString());
        TextView reply = list.getChildAt(1).findViewById(R.id.comment_content);
        assertTrue(reply.getText().toString().contains("first reply"));
    }

    /** An admin who did not write the moment pins a top comment from its action dialog. */
    @Test
    public void adminPinsTopComment() throws Exception {
        HuyaLoginModule login = (HuyaLoginModule) ServiceCenter2.getService(ILoginModule.class);
        EventLogin.LoginState oldState = login.mLoginProperties.loginState.get();
        login.mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CommentInfo comment = new CommentInfo();
            comment.lMomId = 11L;
            comment.lParentId = 11L;
            comment.lComId = 22L;
            comment.lUid = 7L;
            comment.sNickName = "someone";
            comment.sContent = "top comment";
            Bundle args = new Bundle();
            args.putParcelable(CommentActionDialogFragment.KEY_COMMENT, comment);
            args.putLong(CommentActionDialogFragment.KEY_MOMENTID, 11L);
            args.putLong(CommentActionDialogFragment.KEY_MOMENT_AUTHORID, 5L);
            CommentActionDialogFragment dialog = new CommentActionDialogFragment();
            dialog.setArguments(args);
            List<CommentInfo> pinned = new ArrayList<>();
            dialog.setActionCallBack(new CommentActionCallBack() {
                @Nullable
                @Override
                public FragmentActivity getContext() {
                    return activity;
                }

                @Override
                public long getMomentId() {
                    return 11L;
                }

                @Override
                public long getMMomentAuthorUid() {
                    return 5L;
                }

                @NonNull
                @Override
                public Function1<Integer, Unit> getAfterCommentChange() {
                    return count -> Unit.INSTANCE;
                }

                @NonNull
                @Override
                public Function1<CommentInfo, Unit> getOnCommentLikeToggled() {
                    return info -> Unit.INSTANCE;
                }

                @Override
                public void topComment(@NonNull CommentInfo info) {
                    pinned.add(info);
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "action");
            shadowOf(Looper.getMainLooper()).idle();
            View pin = dialog.requireView().findViewById(R.id.tv_set_top);
            for (int i = 0; i < 100 && pin.getVisibility() != View.VISIBLE; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            assertEquals(View.VISIBLE, pin.getVisibility());

            pin.performClick();

            assertEquals(1, pinned.size());
        } finally {
            login.mLoginProperties.loginState.set(oldState);
        }
    }
}
