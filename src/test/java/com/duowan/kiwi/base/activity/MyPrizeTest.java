package com.duowan.kiwi.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.json.web.AwardResult;
import com.duowan.biz.json.web.TreasureResult;
import com.duowan.hal.IHal;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.match.api.events.GetAwardResultCallback;
import com.duowan.kiwi.match.api.events.GetAwardResultEvent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/**
 * The prize page: on opening it asks for the award list on the bus, and lists what the answer
 * carries; an award of type "1" not yet filled in shows its action, a box prize shows the box title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPrizeTest {

    EventLogin.LoginState mOldLoginState;
    volatile GetAwardResultEvent mAsked;

    @Before
    public void setUp() {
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
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        mOldLoginState = loginModule().mLoginProperties.loginState.get();
        loginModule().mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
        loginModule().mLoginProperties.loginState.set(mOldLoginState);
    }

    HuyaLoginModule loginModule() {
        return (HuyaLoginModule) ServiceCenter2.getService(ILoginModule.class);
    }

    @Subscribe
    public void onAsk(GetAwardResultEvent event) {
        mAsked = event;
    }

    @Test
    public void prizePageListsTheAnsweredPrizes() {
        MyPrize activity = Robolectric.buildActivity(MyPrize.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(mAsked);
        MyPrize.MyPrizeFragment fragment = (MyPrize.MyPrizeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_prize_fragment);
        assertNotNull(fragment);

        Gson gson = new Gson();
        List<Object> prizes = new ArrayList<>();
        prizes.add(gson.fromJson("{\"prizeName\":\"cup\",\"winTime\":\"2020-01-02\",\"type\":\"1\",\"isWrite\":0,\"matchName\":\"final\"}", AwardResult.Data.class));
        prizes.add(gson.fromJson("{\"time\":\"2020-03-04\",\"boxId\":\"7\"}", TreasureResult.Data.class));
        ArkUtils.send(new GetAwardResultCallback(prizes));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.getCount());
        FrameLayout parent = new FrameLayout(activity);
        View award = fragment.getAdapter().getView(0, null, parent);
        assertEquals("cup", ((TextView) award.findViewById(R.id.title)).getText().toString());
        assertEquals("final", ((TextView) award.findViewById(2131297991)).getText().toString());
        TextView action = award.findViewById(2131302691);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(activity.getString(2131824729), action.getText().toString());
        View box = fragment.getAdapter().getView(1, null, parent);
        assertEquals(activity.getString(2131824735), ((TextView) box.findViewById(R.id.title)).getText().toString());
        assertEquals("2020-03-04", ((TextView) box.findViewById(R.id.time)).getText().toString());
        assertEquals(View.GONE, box.findViewById(2131302691).getVisibility());
    }
}
