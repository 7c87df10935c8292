package com.duowan.kiwi.viplist.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.SuperVipBarItem;
import com.duowan.HUYA.SuperVipBarPanel;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.viplist.api.IVipListComponent;
import com.duowan.kiwi.viplist.api.module.ISVipBarUIExtender;
import com.duowan.kiwi.viplist.impl.fragment.SVipBarPanelDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The super VIP bar extender the FM room attaches: the bar's top-one push opens its panel for the user it names only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipListComponentTest {

    private static final String DIALOG_TAG = "LiveRoomPopupRnDialogFragment";

    private ISVipBarUIExtender mExtender;
    private IActivityUI mUi;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        if (mExtender != null) {
            mExtender.detach(mUi);
        }
        BaseApp.gStack.activities.clear();
    }

    private static SuperVipBarPanel topOne(long uid) {
        SuperVipBarPanel panel = new SuperVipBarPanel();
        panel.iStatus = 1;
        panel.tBarItem = new SuperVipBarItem();
        panel.tBarItem.lUid = uid;
        return panel;
    }

    @Test
    public void topOnePushOpensThePanelForTheUserItNames() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseApp.gStack.addActivity(activity);
        mUi = () -> activity;
        IVipListComponent component = ServiceCenter2.getService(IVipListComponent.class);
        assertTrue(component instanceof VipListComponent);
        mExtender = component.getSVipUIExtender();
        mExtender.attach(mUi);
        VipListComponent vipList = (VipListComponent) component;

        // Another user tops the bar: nothing opens here.
        vipList.module.onCastPush(7204, topOne(WupHelper.getUid() + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));

        // This user tops it: the panel opens.
        vipList.module.onCastPush(7204, topOne(WupHelper.getUid()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) instanceof SVipBarPanelDialogFragment);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG).getView());
    }
}
