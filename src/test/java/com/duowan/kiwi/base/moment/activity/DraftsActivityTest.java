package com.duowan.kiwi.base.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.MomentDraftMgr;
import com.duowan.kiwi.base.moment.fragment.DraftsFragment;
import com.duowan.kiwi.common.helper.RouterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The drafts page: opened by its route, it lists the signed-in user's moment drafts, and a long press
 * deletes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftsActivityTest {
    static final long UID = 20261214L;
    HuyaLoginModule mLogin;
    long mOldUid;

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
        mLogin = (HuyaLoginModule) ServiceCenter2.getService(ILoginModule.class);
        mOldUid = mLogin.mLoginProperties.getUid().get();
    }

    @After
    public void tearDown() {
        for (long uid : new long[]{UID, UID + 1}) {
            for (MomentDraft draft : MomentDraftMgr.INSTANCE.getCaches(uid)) {
                MomentDraftMgr.INSTANCE.deleteCacheByLocalId(draft.localId);
            }
        }
        mLogin.mLoginProperties.getUid().set(mOldUid);
    }

    @Test
    public void routeOpensDrafts() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouterHelper.myMomentDraft(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DraftsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void listsOwnDraftsAndDeletesOnLongPress() throws Exception {
        mLogin.mLoginProperties.getUid().set(UID);
        MomentDraft mine = new MomentDraft("sunset at the lake", null);
        MomentDraftMgr.INSTANCE.saveOrUpdateCache(mine);
        mLogin.mLoginProperties.getUid().set(UID + 1);
        MomentDraftMgr.INSTANCE.saveOrUpdateCache(new MomentDraft("someone else's", null));
        mLogin.mLoginProperties.getUid().set(UID);

        DraftsActivity activity = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.draft_list);
        waitFor(list, 1);
        assertEquals(1, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("sunset at the lake", title.getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(list, 0);

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, MomentDraftMgr.INSTANCE.getCaches(UID).size());
        assertEquals(1, MomentDraftMgr.INSTANCE.getCaches(UID + 1).size());
    }

    @Test
    public void recreatedPageKeepsItsDraftsFragment() {
        mLogin.mLoginProperties.getUid().set(UID);
        ActivityController<DraftsActivity> controller = Robolectric.buildActivity(DraftsActivity.class).setup();

        controller.recreate();

        DraftsActivity activity = controller.get();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull(shown);
        assertSame(shown, activity.getFragmentManager().findFragmentByTag(DraftsFragment.class.getName()));
    }

    static void waitFor(ListView list, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getCount() != count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
