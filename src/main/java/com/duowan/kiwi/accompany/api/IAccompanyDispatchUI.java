/*
 * Factory for the accompany dispatch screens: the online user list, the skills page, the master
 * profile, order list, order detail, order option, pay and voucher panels, and the skill option
 * popup. Most methods return slide-up fragments. showCommentWindow instead opens the comment
 * window itself and takes a React Native Promise, so a JavaScript caller can receive the outcome.
 */
package com.duowan.kiwi.accompany.api;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.accompany.api.entity.ISkillPopupWindow;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IAccompanyDispatchUI {
    PagerChildListFragment getOnlineUserListFragment();
    BaseFragment getSkillsFragment(long masterUid, boolean isVoiceConnecting);
    BaseSlideUpFragment getMasterProfileFragment();
    /** 我的订单弹窗 */
    BaseSlideUpFragment getMyOrderPopupFragment();
    /** 订单详情弹窗 */
    BaseSlideUpFragment getOrderDetailPopupFragment();
    BaseSlideUpFragment getOrderOptionFragment();
    BaseSlideUpFragment getOrderDetailFragment();
    /** 下单页面 */
    BaseSlideUpFragment getOrderToPayPopupFragment();
    /**
     * Same pay panel with an optional callback of the same type as
     * AccompanyOrderToPayClicked.callback; null is allowed.
     */
    BaseSlideUpFragment getOrderToPayPopupFragment(@Nullable Function2<String, Integer, Unit> different);
    ISkillPopupWindow getSkillOptionPopupWindow(Activity context, int currentRoomSkill, ArrayList<AccompanyMasterSkillDetail> list);
    void showCommentWindow(String orderId, int sourceForTask, Promise promise);

    BaseSlideUpFragment getVoucherListFragment();

}
