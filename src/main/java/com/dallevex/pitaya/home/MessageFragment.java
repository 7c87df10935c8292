/*
 * Hosts the IM conversation list as a child fragment supplied by the IM component and a "mark all
 * read" text button whose end icon follows the unread count. onViewCreated builds the child and
 * registers a red-dot listener, which onDestroy removes. onResume and onPause report page
 * visibility, and onResume also sets the status bar style.
 */
package com.dallevex.pitaya.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic;
import com.dallevex.pitaya.im.api.IImPitayaComponent;
import com.dallevex.pitaya.im.api.IImPitayaUIModule;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ServiceCenter2;

/**
 * IM首页消息tab
 */
@RouterPath(path = "imhome/iMPitayaConversationList", type = 1)
public class MessageFragment extends Fragment {

    /**
     * Tag used both to find an earlier child and to add the new one.
     */
    public static final String FRAGMENT_TAG = "IMConversationListFragment";
    public IImPitayaUIModule.IMRedDotCountListener mRedDotCountListener = null;
    public Fragment mFragment;
    public int messageNums = 0;

    /**
     * Removes any child already under FRAGMENT_TAG in its own committed transaction, then replaces
     * the container with a fresh one. The fragment arguments, or an empty Bundle, are passed as
     * intent extras. Nothing is added while the activity is missing or finishing.
     */
    private void initFragment() {
        FragmentManager fm = getChildFragmentManager();
        mFragment = fm.findFragmentByTag(FRAGMENT_TAG);
        FragmentTransaction transaction = fm.beginTransaction();
        if (mFragment != null) {
            fm.beginTransaction().remove(mFragment).commit();
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent();
            Bundle data = getArguments();
            if (data != null) {
                intent.putExtras(data);
            } else {
                intent.putExtras(new Bundle());
            }
            mFragment = ServiceCenter2.getService(IImPitayaComponent.class).getUI().getImConversationFragment(intent);
            // commitAllowingStateLoss avoids an exception if state is already saved.
            transaction.replace(R.id.contentContainer, mFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imhome_conversationlist, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceCenter2.getService(IImPitayaComponent.class).getUI().removeImRedDotListener(mRedDotCountListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        RecommendStatistic.onMessagePageVisibleChange(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecommendStatistic.onMessagePageVisibleChange(true);
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/message");

        //状态栏背景颜色和字体颜色
        ImmersionBar.with(this, true)
                .titleBarMarginTop(R.id.tv_setting)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
        TextView tvSetting = view.findViewById(R.id.tv_setting);
        // Clears unread state through the IM UI module, shows a toast and reports the last
        // positive count held in messageNums.
        tvSetting.setOnClickListener(v -> {
            ServiceCenter2.getService(IImPitayaComponent.class).getUI().clear();
            ToastUtil.showToast("全部已读");
            RecommendStatistic.clearMessage(messageNums);
        });

        // Returns when the activity is gone, since resources come from it. messageNums is only
        // updated for counts above zero, so it keeps the last positive value after the count drops
        // to 0.
        mRedDotCountListener = (isShow, nums) -> {
            if (getActivity() == null || getActivity().isFinishing()) return;
            Drawable mDrawable;
            if (nums > 0) {
                messageNums = nums;
                mDrawable = getActivity().getResources().getDrawable(R.drawable.pitaya_red_dot_icon);
            } else {
                mDrawable = getActivity().getResources().getDrawable(R.drawable.pitaya_red_not_dot_icon);
            }
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic size first.
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
            tvSetting.setCompoundDrawables(null, null, mDrawable, null);
        };
        ServiceCenter2.getService(IImPitayaComponent.class).getUI().addImRedDotListener(mRedDotCountListener);

    }
}
