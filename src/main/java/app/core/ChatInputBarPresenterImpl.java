/*
 * Presents the chat input bar by pushing login, badge and emoticon state into the
 * IChatInputBarView held in view, which every method shares. The constructor stores the view and
 * loads emoticon packages at once. After that, event-bus handlers update the view when badges
 * change, the orientation changes, emoticon loading finishes, a badge is used, or the user logs in
 * or out. Most badge paths end in refreshNewBadgeState so the view shows the new-badge flag.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.inputbar.impl.view.IChatInputBarPresenter;
import com.duowan.kiwi.inputbar.impl.view.IChatInputBarView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ChatInputBarPresenterImpl implements IChatInputBarPresenter {
    public IChatInputBarView view;

    public ChatInputBarPresenterImpl(IChatInputBarView view) {
        OrientationUtil.get();
        this.view = view;
        // Runs after view is assigned, so the packages reach the view passed in rather than a null
        // field.
        updateEmoticonPackages();
    }

    public void setFullScreen(DependencyProperty<Boolean> fullScreen) {

    }

    /**
     * Logged-out users always get a cleared input, even with a badge; logged-in users see the
     * badge, or a cleared input when it is null.
     */
    public final void showUserBadge(final IUserExInfoModel.UserBadge userBadge) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            view.clearInput();
            return;
        }
        if (userBadge != null) {
            view.showUserBadge(userBadge);
        } else {
            view.clearInput();
        }
    }

    public final void updateEmoticonPackages() {
        IChatInputBarView viewV = view;
        if (viewV != null)
            viewV.setEmoticonPackages(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackagesForLive(new int[]{0, 2}));
    }

    public final void refreshNewBadgeState() {
        // 设置徽章是否显示new标记
        view.setBadgeVisible(ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().hasNewBadge());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void fansBadgeNewTypeChanged(BoxedInt info) {
        if (info == null) {
            if (ArkValue.debuggable())
                KLog.debug("ChatInputBarPresenter", "info is null");
            return;
        }
        int score = info.value;
        KLog.info("ChatInputBarPresenter", "info.score: " + score);
        // refreshNewBadgeState calls setBadgeVisible again with hasNewBadge(), so that value is
        // passed after the score-based one.
        view.setBadgeVisible(score != -1);
        refreshNewBadgeState();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChannelPageConfigurationChanged(ChannelPageConfigEvent event) {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; portrait leaves editing
        // untouched.
        boolean isLandscape = 2 == BaseApp.gContext.getResources().getConfiguration().orientation;
        if (isLandscape)
            view.endEditing();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonFinish(EmoticonFinishEvent event) {
        updateEmoticonPackages();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUsedBadgeSuccess(EventUserExInfo.OnUsedBadgeSuccess event) {
        showUserBadge(event.userBadge);
        refreshNewBadgeState();
    }

    /**
     * PostThread delivers on the posting thread, unlike the main-thread handlers here.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onUserLogin(LoginResult event) {
        refreshNewBadgeState();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserLogout(EventLogin.LoginOut event) {
        view.clearInput();
        view.setBadgeVisible(false);
    }
}
