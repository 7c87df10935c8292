/*
 * Shows the VIP list as a panel in star-show rooms, and hides or reshows itself instead of being
 * removed. Back presses and taps outside the list container both hide it. Float-button clicks are
 * reported with the star-show page type.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.viplist.impl.R;
import com.duowan.kiwi.ui.channelpage.fragment.AnimPanel;
import com.duowan.kiwi.viplist.api.frament.IStarShowVipListFragment;
import com.duowan.kiwi.viplist.impl.utils.VipListUtil;

public class StarShowVipListFragment extends MobileVipListFragment implements IStarShowVipListFragment, AnimPanel {

    @Override
    public void hideView() {
        setFragmentVisible(false);
    }

    public void showView() {
        setFragmentVisible(true);
    }

    @Override
    public boolean onBackKeyPressed() {
        if (!isHidden()) {
            hideView();
            return true;
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fm_star_show_vip_list;
    }

    @Override
    public void onVipOutSideContainerClick(View v) {
        hideView();
    }

    @Override
    public void reportOnFloatBtnClick(RefInfo refInfo) {
        VipListUtil.reportNobleClick(VipListUtil.NobelReportLivingType.STAR_SHOW_MOBILE, mReportType);
    }

    private void setFragmentVisible(boolean isShow) {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            if (ft != null) {
                if (isShow) {
                    ft.show(this);
                } else {
                    ft.hide(this);
                }
                // Commits allowing state loss so hiding still works after the host has saved its
                // state, where a plain commit would throw.
                ft.commitAllowingStateLoss();
                return;
            }
        }

        // Fallback when no manager or transaction is available; INVISIBLE keeps the panel's layout
        // space.
        if (getView() != null) {
            getView().setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }


}
