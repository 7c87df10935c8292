package com.dallevex.pitaya.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.pitaya.home.MessageFragment;
import com.dallevex.pitaya.im.api.IImPitayaComponent;
import com.dallevex.pitaya.im.impl.fragment.IMSessionListFragment;
import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.ImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The home page's message tab as the IM service serves it: the tab hosts the service's conversation
 * list and shows the unread count of stored sessions, not counting the official system sessions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPitayaComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        HuyaUIConstant.init(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void messageTabHostsConversationListAndCountsUnread() throws Exception {
        List<MsgSession> servers = new ArrayList<>();
        servers.add(session(5001L, 4));
        servers.add(session(PitayaIMConstants.SYSTEM_SESSION_ID, 9));
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(ImComponent.getLoginUid(), servers, (code, list) -> synced.countDown());
        await(synced);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MessageFragment tab = new MessageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(tab.getChildFragmentManager().findFragmentByTag(MessageFragment.FRAGMENT_TAG) instanceof IMSessionListFragment);

        ServiceCenter2.getService(IImPitayaComponent.class).getUI().refreshImRedDot();
        long end = System.currentTimeMillis() + 10000;
        while (tab.messageNums == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(4, tab.messageNums);
        controller.pause().stop().destroy();
    }

    /** 折叠的动态通知会话（id -2）是“互动消息”一行，点它进入互动消息页，带上会话标题里的通知 id */
    @Test
    public void momentNotificationSessionShowsInteractRowThatOpensInteractPage() throws Exception {
        MsgSession notify = session(MsgSessionDao.COLLAPSE_MOM_NOTIFY_SESSION_ID, 2);
        notify.sTitle = "7788";
        notify.iSessionType = IImModel.MsgSession.TYPE_MOM_NOTIFY;
        ActivityController<FragmentActivity> controller = showMessageTab(notify);

        View row = rowNamed(controller.get(), "互动消息");
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().endsWith("InteractActivity"));
        assertEquals(7788L, started.getLongExtra("key_jump_uid", 0L));
        controller.pause().stop().destroy();
    }

    /** 对方发来的文字消息，正文在 MsgCommType.sBody 里（MsgSendHelper 也这样放），会话行的摘要显示这段文字 */
    @Test
    public void textSessionShowsMessageWordsAsSummary() throws Exception {
        MsgCommType text = new MsgCommType();
        text.sBody = "今晚一起开黑吗";
        MsgItem item = new MsgItem();
        item.lSndrUid = 5002L;
        item.iDataType = 0;
        item.vData = text.toByteArray();
        item.lTime = System.currentTimeMillis();
        MsgSession friend = session(5002L, 1);
        friend.iRelation = 1;
        friend.vMsgItem = new ArrayList<>();
        friend.vMsgItem.add(item);
        ActivityController<FragmentActivity> controller = showMessageTab(friend);

        View row = rowNamed(controller.get(), "user5002");
        assertEquals("今晚一起开黑吗", ((TextView) row.findViewById(com.dallevex.pitaya.im.impl.R.id.summary_text)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** 长按会话行弹出删除/置顶，点删除并在确认框里确认后，这个会话从列表里消失 */
    @Test
    public void longPressDeleteRemovesTheConversation() throws Exception {
        MsgSession friend = session(5003L, 0);
        friend.iRelation = 1;
        ActivityController<FragmentActivity> controller = showMessageTab(friend);

        assertTrue(rowNamed(controller.get(), "user5003").performLongClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(com.dallevex.pitaya.im.impl.R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "删除", View.FIND_VIEWS_WITH_TEXT);
        // 确认框的“删除”按钮在前，标题和正文也含这两个字
        confirm.get(0).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (hasRow(controller.get(), "user5003")) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        controller.pause().stop().destroy();
    }

    private static boolean hasRow(FragmentActivity activity, String name) throws InterruptedException {
        try {
            rowNamed(activity, name, 0);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static ActivityController<FragmentActivity> showMessageTab(MsgSession stored) throws Exception {
        List<MsgSession> servers = new ArrayList<>();
        servers.add(stored);
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(ImComponent.getLoginUid(), servers, (code, list) -> synced.countDown());
        await(synced);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        return controller;
    }

    /** 会话列表里标题为 name 的一行 */
    private static View rowNamed(FragmentActivity activity, String name) throws InterruptedException {
        return rowNamed(activity, name, 10000);
    }

    private static View rowNamed(FragmentActivity activity, String name, long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        do {
            ShadowLooper.idleMainLooper();
            RecyclerView list = activity.findViewById(com.dallevex.pitaya.im.impl.R.id.im_session_list);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView title = list.getChildAt(i).findViewById(com.dallevex.pitaya.im.impl.R.id.username_text);
                    if (title != null && name.contentEquals(title.getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no row " + name);
    }

    private static MsgSession session(long uid, int unread) {
        MsgSession session = new MsgSession();
        session.lId = uid;
        session.sTitle = "user" + uid;
        session.iNewMsgCount = unread;
        return session;
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            assertTrue(System.currentTimeMillis() < end);
        }
    }
}
