/*
 * Supplies the accompany-order screens behind the IAccompanyDispatchUI interface. Each getter
 * builds a new fragment or popup window on every call, so the caller owns the instance and this
 * class keeps no state. The no-argument order-to-pay getter hands off to the overload that takes a
 * callback. showCommentWindow is the only method with side effects: it moves to the main thread,
 * takes the top activity from the app's context stack, and launches the evaluation screen with the
 * order data packed into intent extras.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchUI;
import com.duowan.kiwi.accompany.api.entity.ISkillPopupWindow;
import com.duowan.kiwi.accompany.api.skill.SkillOptionPopupWindow;
import com.duowan.kiwi.accompany.ui.fragments.AccompanyOrderListFragment;
import com.duowan.kiwi.accompany.ui.fragments.FmAdminUserOnlineListFragment;
import com.duowan.kiwi.accompany.ui.fragments.MasterProfileFragment;
import com.duowan.kiwi.accompany.ui.fragments.OrderDetailFragment;
import com.duowan.kiwi.accompany.ui.fragments.OrderOptionFragment;
import com.duowan.kiwi.accompany.ui.fragments.OrderToPayPopupFragment;
import com.duowan.kiwi.accompany.ui.fragments.SkillsFragment;
import com.duowan.kiwi.accompany.ui.fragments.VoucherPopupFragment;
import com.duowan.kiwi.accompany.ui.order.AccompanyOrderDetailPopupFragment;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AccompanyDispatchImpl implements IAccompanyDispatchUI {
    @Override
    public BaseSlideUpFragment getMasterProfileFragment() {
        return new MasterProfileFragment();
    }

    /**
     * 我的订单弹窗
     */
    @Override
    public BaseSlideUpFragment getMyOrderPopupFragment() {
        return new AccompanyOrderListFragment();
    }

    /**
     * 管理员查看在线用户列表
     */
    @Override
    public PagerChildListFragment getOnlineUserListFragment() {
        // Built through the fragment's static factory instead of its constructor, unlike the other
        // getters here.
        return FmAdminUserOnlineListFragment.newInstance();
    }

    @Override
    public BaseSlideUpFragment getOrderDetailFragment() {
        return new OrderDetailFragment();
    }

    /**
     * 订单详情弹窗
     */
    @Override
    public BaseSlideUpFragment getOrderDetailPopupFragment() {
        return new AccompanyOrderDetailPopupFragment();
    }

    @Override
    public BaseSlideUpFragment getOrderOptionFragment() {
        return new OrderOptionFragment();
    }

    /**
     * 订单待支付弹窗
     */
    @Override
    public BaseSlideUpFragment getOrderToPayPopupFragment() {
        // Passing null returns a fragment with no pay callback attached.
        return getOrderToPayPopupFragment(null);
    }

    @Override
    public BaseSlideUpFragment getOrderToPayPopupFragment(@Nullable Function2<String, Integer, Unit> callBack) {
        // The callback is attached before the fragment is returned, so it is already in place when
        // the caller shows it.
        OrderToPayPopupFragment popupFragment = new OrderToPayPopupFragment();
        popupFragment.setOnOrderPayCallback(callBack);
        return popupFragment;
    }


    /**
     * 技能选择弹窗
     */
    @Override
    public ISkillPopupWindow getSkillOptionPopupWindow(Activity activity, int orderType, ArrayList<AccompanyMasterSkillDetail> skillDetailList) {
        // The activity, order type and skill list go to the window's constructor unchanged.
        // Nothing is filtered here.
        return new SkillOptionPopupWindow(activity, orderType, skillDetailList);
    }

    @Override
    public BaseFragment getSkillsFragment(long masterUid, boolean isSelf) {
        // The skills fragment is built from the master uid and a flag for whether the viewer is
        // that master.
        return SkillsFragment.getFragment(masterUid, isSelf);
    }

    @Override
    public BaseSlideUpFragment getVoucherListFragment() {
        return new VoucherPopupFragment();
    }

    @Override
    public void showCommentWindow(final String orderId, final int orderType, final Promise promise) {
        // Starting an activity and reading the activity stack are UI work, so posting to the main
        // thread lets callers use this method from any thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KLog.info("CommentWindow4OrderListNotice, orderId:" + orderId);
                // The top context is cast to Activity. If the activity is missing, destroyed or
                // finishing, the comment screen is skipped and nothing is reported back.
                Activity activity = (Activity) BaseApp.gStack.getTopContext();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }

                //弹窗来源
                final String from = promise == null ? "other" : "订单列表";
                // The order type is sent under the key skill_id. evaluate_type always carries the
                // fixed value SkillOrderCommentPresenter.
                activity.startActivity(new Intent(activity, EvaluationPopupWindow.class)
                        .putExtra("evaluate_type", "SkillOrderCommentPresenter")
                        .putExtra("evaluate_from", from)
                        .putExtra("order_id", orderId)
                        .putExtra("skill_id", orderType));
            }
        });
    }
}
