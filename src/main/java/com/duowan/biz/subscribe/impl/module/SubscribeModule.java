/*
 * Provides the home subscribe page type, the lazily started subscribe tab, and a dialog that shows
 * once per user and lists subscribed presenters. On start (after 4000 ms) and on each login (after
 * 2000 ms), it schedules a main-thread check, but only on devices that pass RomUtils2's ROM check.
 * If the user is logged in and their uid is not yet in the stored set, it resets the game-live
 * subscribe status and fetches the popup data. A 200 reply with profiles shows the dialog and
 * records the uid, and declining removes live-start push for the listed presenters.
 */
package com.duowan.biz.subscribe.impl.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetSubscribePopupWindowRsp;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.subscribe.impl.hwsubscribetips.SubscribedUserAdapter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.subscribe.api.ISubscribeModule;
import com.duowan.subscribe.api.ISubscribeTab;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.DensityUtil2;
import app.core.LoginResult;
import app.core.RecommendAnchorTab;
import app.core.RomUtils2;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

@Service
public class SubscribeModule extends AbsXService implements ISubscribeModule {
    public static String TAG = "SubscribeModule RelationService";
    /**
     * Read once, when the class loads, from dynamic config with a default of 0. getSubscribeType
     * clamps it: a configured 5 or -1 yields 0, and 2 passes through unchanged.
     */
    public static final int sSubscribeType = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("kiwi_home_subscribe_page_type", 0);

    public static String HW_SUBSCRIBE_TIPS_SHOWED_UIDS = "hw_subscribe_tips_showed_uids";

    @Override
    public void onStart() {
        super.onStart();
        delayTryShowHwSubscribeTipsDialog(4000);
    }

    @Override
    public int getSubscribeType() {
        if (sSubscribeType > 3 || sSubscribeType < 0) {
            KLog.info(TAG, "error getSubscribeType: " + sSubscribeType);
            return 0;
        }
        return sSubscribeType;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult event) {
        KLog.info(TAG, "onLogin EventLogin.LoginSuccess");
        delayTryShowHwSubscribeTipsDialog(2000);
    }

    private void delayTryShowHwSubscribeTipsDialog(int delayMillis) {
        KLog.info(TAG, "delayTryShowHwSubscribeTipsDialog " + delayMillis);
        if (!RomUtils2.isHuaweiDevice()) {
            KLog.info(TAG, "tryShowHwSubscribeTipsDialog but not huawei");
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = BaseApp.gStack.getCurrentActivity();
                // If no activity is current when the delay ends, the attempt ends here and is not
                // rescheduled.
                if (context != null) {
                    String simpleName = context.getClass().getSimpleName();
                    // Wait for the splash ad to go away before showing the dialog
                    if ("AdSplashActivity".equals(simpleName)) {
                        // Each retry waits a fixed 3000 ms, and retries continue for as long as
                        // the splash activity stays current.
                        delayTryShowHwSubscribeTipsDialog(3000);
                    } else {
                        tryShowHwSubscribeTipsDialog();
                    }
                }
            }
        }, delayMillis);
    }

    private void tryShowHwSubscribeTipsDialog() {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        // Nothing is recorded when the user is logged out, so the attempt made after onLogin can
        // still show the dialog.
        if (!isLogin) {
            KLog.info(TAG, "tryShowHwSubscribeTipsDialog but not login");
            return;
        }
        // The tips are shown at most once per user
        final Set<String> users = Config.getInstance(BaseApp.gContext).getStringSet(HW_SUBSCRIBE_TIPS_SHOWED_UIDS, new HashSet<>());
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        KLog.info(TAG, "users " + users + " uid " + uid);
        // Uids are stored as decimal strings, for example uid 12345 as "12345".
        if (CollectionUtils.contains(users, String.valueOf(uid), false)) {
            KLog.info(TAG, "tryShowHwSubscribeTipsDialog showed ");
            return;
        }
        // The status is reset to 0 before the popup request, whether or not a dialog follows.
        ServiceCenter2.getService(ISubscribeBaseModule.class).setGameLiveSubscribeStatus(0);
        ServiceCenter2.getService(IRelation.class).getSubScribePopupWindow(new IImModel.MsgCallBack<GetSubscribePopupWindowRsp>() {
            @Override
            public void callBack(int code, GetSubscribePopupWindowRsp responseData) {
                KLog.info(TAG, "responseData " + responseData);
                // Only code 200 with a non-empty profile list shows the dialog and records the
                // uid. Any other reply leaves the uid unrecorded, so the next start or login tries
                // again.
                if (code == 200 && responseData != null && responseData.vProfiles != null && responseData.vProfiles.size() > 0) {
                    showSubscribeTipDialog(responseData.vProfiles);
                    CollectionUtils.add(users, String.valueOf(uid));
                    Config.getInstance(BaseApp.gContext).setStringSet(HW_SUBSCRIBE_TIPS_SHOWED_UIDS, users);
                }

            }
        });
    }

    private void showSubscribeTipDialog(List<UserProfile> userProfiles) {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context == null) {
            return;
        }
        new KiwiDialog().
                withTitle("开播提醒确认").
                withContent("为确保您能及时收到主播的最新消息，将继续保留以下主播的开播提醒", new Object[0], null).
                withPositive("好呢", new Object[0], () -> {
                    // Keeping the reminders needs no action, so this button only returns TRUE.
                    return Boolean.TRUE;
                }).
                withNegative("不了", new Object[0], () -> {
                    // Only profiles with base info contribute a uid. The batch removal is sent
                    // only if at least one uid was collected.
                    ArrayList<Long> uids = new ArrayList<>();
                    for (UserProfile userProfile : userProfiles) {
                        if (userProfile.tUserBase != null) {
                            ListUtils.add(uids, userProfile.tUserBase.lUid);
                        }
                    }
                    if (!uids.isEmpty()) {
                        ServiceCenter2.getService(IRelation.class).delBeginLivePushBatch(uids);
                    }
                    return Boolean.TRUE;
                }).cancelable(false).
                withDialogStyle(HuyaDialog.ShowStyle.CENTER).
                withButtonStyle(HuyaDialog.ButtonStyle.VERTICAL_SECOND).
                withCustomize(HuyaDialog.CustomAreaStyle.BOTTOM, constraintLayout -> {

                    View view = LayoutInflater.from(context).inflate(R.layout.subscribe_tips_recyclerview, constraintLayout);
                    if (view != null) {
                        // Five or more profiles fix the list area at 140 dp, converted to pixels.
                        // With fewer, the layout keeps its own height.
                        if (userProfiles.size()>=5){
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.height = DensityUtil2.dip2px(140);
                            view.setLayoutParams(layoutParams);
                        }
                        RecyclerView recyclerView = view.findViewById(R.id.subscribed_user_recyclerView);
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            SubscribedUserAdapter adapter = new SubscribedUserAdapter();
                            recyclerView.setAdapter(adapter);
                            adapter.setData(userProfiles);
                        }
                    }
                    return null;
                }).show(context, TAG);


    }


    // Lazily creates and starts the subscribe tab on first use
    public static class SubscribeTabHolder {
        /**
         * Java runs this class's static initialization once, in a thread-safe way, the first time
         * getISubscribeTab touches it, so the tab is created and started only once.
         */
        public static final ISubscribeTab subscribeTab = new RecommendAnchorTab();

        static {
            subscribeTab.onStart();
        }

    }

    @Override
    public ISubscribeTab getISubscribeTab() {
        return SubscribeTabHolder.subscribeTab;
    }
}
