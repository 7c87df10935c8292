package com.dallevex.pitaya.im.impl.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.dallevex.pitaya.im.impl.domain.ImNotifyMessage;
import com.duowan.HUYA.MsgMomNotifyType;
import com.duowan.kiwi.im.ImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import java.util.Collections;
import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** RouterHelper.imInteract goes through the pitaya redirect to the interaction page, on the jumped-to tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPitayaInteractActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void imInteractOpensThePitayaPageOnTheLikeTabAndListsItsMessage() throws Exception {
        MsgMomNotifyType notify = new MsgMomNotifyType();
        notify.sNickName = "小樱";
        notify.sContent = "写得真好";
        IImModel.MsgItem msg = new IImModel.MsgItem();
        msg.setLoginUid(ImComponent.getLoginUid());
        msg.setSessionId(1860749853L);
        msg.setMsgId(77L);
        msg.setMsgType(1004);
        msg.setTime(System.currentTimeMillis());
        msg.setDatas(notify.toByteArray());
        assertTrue(MsgItemDao.getsInstance().insertDBMsgItem(Collections.singletonList(msg)));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.imInteract(from, 1860749853L);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ImPitayaInteractActivity.class.getName(), intent.getComponent().getClassName());
        ImPitayaInteractActivity page = Robolectric.buildActivity(ImPitayaInteractActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ImPitayaInteractActivity.TabsFragment tabs = (ImPitayaInteractActivity.TabsFragment)
                page.getSupportFragmentManager().findFragmentByTag(ImPitayaInteractActivity.TAG);
        assertNotNull(tabs);
        assertEquals(1860749853L, tabs.getCurrentUid());
        Fragment list = tabs.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(ImInteractFragment.class, list.getClass());
        assertEquals(1860749853L, ((ImInteractFragment) list).getPresenter().getUid());
        RecyclerView rows = list.requireView().findViewById(R.id.im_interact_list);
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("写得真好", ((ImNotifyMessage) ((MultiTypeAdapter) rows.getAdapter()).getItems().get(0)).getContentString());
    }
}
