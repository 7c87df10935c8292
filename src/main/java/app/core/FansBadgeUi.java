/*
 * Implements the badge UI contract through one shared instance, supplying the super-fans slide-up
 * fragment, user badge views, tip dialogs and the badge list dialog. Most methods forward straight
 * to badge UI classes. The others pair a UI action with a statistics event sent through
 * INewReportModule from ServiceCenter2. showBadgeDialog builds an alert whose positive button
 * calls openPlusActivatePage. openSuperFansFragment reports the click together with the screen
 * orientation, posts an event asking for the fans badge fragment, and then queries the user badge
 * list.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IBadgeUI;
import com.duowan.kiwi.badge.IUserBadgeView;
import com.duowan.kiwi.badge.UserBadgeView;
import com.duowan.kiwi.badge.superfans.SuperFansDialogFragment;
import com.duowan.kiwi.badge.superfans.SuperFansFragment;
import com.duowan.kiwi.badge.tip.FansBadgeFirstTipDialog;
import com.duowan.kiwi.badge.tip.FansBadgeTip;
import com.duowan.kiwi.badge.tip.FansBadgeTipsDialog;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.ui.fagment.KiwiAlertDialog;
import com.duowan.kiwi.ui.widget.AlertDialogWidget;

import java.util.HashMap;

public class FansBadgeUi implements IBadgeUI {
    public static FansBadgeUi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which happens on
     * the first getInstance call, and JVM class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final FansBadgeUi INSTANCE = new FansBadgeUi();

        public static FansBadgeUi getInstance() {
            return INSTANCE;
        }
    }

    public FansBadgeUi() {
    }

    @Override
    public String getBadgeTitle() {
        return "SuperFansFragment";
    }

    @Override
    public BaseSlideUpFragment createSlideUpFragment(int type, boolean hasSuperFansBadge, boolean needShowSuperFansBarrage, int scrollViewWidth, int scrollViewHeight, int selectedPosition, long uid) {
        return SuperFansFragment.getInstance(type, hasSuperFansBadge, needShowSuperFansBarrage, scrollViewWidth, scrollViewHeight, selectedPosition, uid);
    }

    @Override
    public void release() {
        openSuperFansFragment();
    }

    @Override
    public IUserBadgeView getUserBadgeView() {
        return new UserBadgeView();
    }

    @Override
    public void showBadgeDialog(Context context) {
        new KiwiAlertDialog.Builder(context)
                .setCancellable(true)
                .setCloseButton(true, null, null)
                .setTopLayout(AlertDialogWidget::spacer)
                .setContent("开通超粉Plus解锁所有彩色弹幕且专享紫色弹幕", null)
                .setPositiveButton("去开通", null, view -> openPlusActivatePage())
                .createWithTag("superFansPlusBarrageDialog")
                .show();
        // The show event is reported as soon as the dialog is shown, whether or not the user later
        // taps the button.
        ServiceCenter2.getService(INewReportModule.class)
                .event("show/float_danmu_open_guide");
    }

    public final void openPlusActivatePage() {
        // The input board is closed before the activation page opens, and the click event is
        // reported before navigation.
        ArkUtils.send(new InputBarEvent.CloseInputBoard());
        ServiceCenter2.getService(INewReportModule.class)
                .event("click/float_danmu_open_guide");
        RouterHelper.openSuperFansPlusActivatePage(BaseApp.gContext);
    }

    public void openSuperFansFragment() {
        HashMap<String, String> report = new HashMap<>();
        // In landscape the reference carries a module name; in portrait the module part is empty,
        // and the button position is the same in both.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(OrientationUtil.isLandscape() ? "横屏模块" : "", "底部面板-成为粉丝按钮");
        // screen_type is "horizontal" in landscape and "vertical" otherwise, matching the check
        // used for the RefInfo above.
        MapUtils.put(report, "screen_type", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        ServiceCenter2.getService(INewReportModule.class).eventWithLive("usr/click/superfansbadge/room", refInfo, report);

        // Opening is requested by posting an event on the ArkUtils bus rather than by a fragment
        // transaction, so no FragmentManager is needed here.
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment());

        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().queryUserBadgeList();
    }

    @Override
    public void showBadgeWindow(Activity context, int from, int score) {
        // Hosts that are not a FragmentActivity get no dialog, because the tips dialog is shown on
        // a FragmentActivity.
        if (context instanceof FragmentActivity) {
            FansBadgeTipsDialog.show((FragmentActivity) context, from, score);
        }
    }

    public void showFansBadgeTip(Activity context, @NonNull BadgeInfo fansBadgeInfo, boolean isOnCreate) {
        // isOnCreate selects the first-tip dialog, passing true to it; otherwise the regular tip
        // is shown.
        if (isOnCreate) {
            FansBadgeFirstTipDialog.showFansBadgeTip(context, fansBadgeInfo, true);
        } else {
            FansBadgeTip.showFansBadgeTip(context, fansBadgeInfo);
        }
    }

    @Override
    public void showBadgeList(FragmentManager manager) {
        SuperFansDialogFragment.showFansBarrageDialog(manager);
    }

    public Class<? extends Fragment> getSuperFansClass() {
        return SuperFansFragment.class;
    }
}
