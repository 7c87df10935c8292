/*
 * UI entry points for master lists and orders. It builds the master list fragment, shows,
 * dismisses and resets the filter popup, and builds order status fragments for a master. It also
 * turns a master profile response into a skill line item and tells whether a line is such a skill
 * item.
 */
package com.duowan.kiwi.accompany.api;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.OrderSource;
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams;
import com.duowan.kiwi.accompany.api.listline.MasterFilterEvent;
import com.duowan.kiwi.listframe.component.LineItem;

import app.core.ItemClickCallback;

public interface IAccompanyOrderUI {
    Fragment getMasterListFragment(int sourceType, int type, String id);
    void showMasterFilterPopup(Activity context, IFilterPopupParams params, int sourceType, PopupWindow.OnDismissListener listener, View filterContainer);
    void dismissMasterFilterPopup();
    void resetAccompanyFilterTag(FrameLayout filterWindowContainer, IFilterPopupParams params, MasterFilterEvent type);
    IOrderStatusFragment getFirstRelationOrderFragment(long masterUid);
    /**
     * orderSource must be one of the OrderSource values, as its annotation requires.
     */
    IOrderStatusFragment getFirstRelationOrderFragment(long masterUid, @OrderSource int orderSource, int skillId);

    boolean isAccompanySkillLineItem(LineItem line);
    IFilterPopupParams getFilterPopupParams();
    /**
     * May return null, so callers must check it before adding the item to a list.
     */
    @Nullable
    LineItem<? extends Parcelable, ? extends ItemClickCallback> parseSkillAnchor(ACGetUserMasterProfileRsp rsp, int skillLevel);
}
