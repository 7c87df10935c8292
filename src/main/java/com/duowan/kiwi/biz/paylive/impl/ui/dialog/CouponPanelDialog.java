/*
 * Shows the coupon list panel as a plain fragment added to a container the caller chooses, and
 * drives the spend flow. show() replaces any panel under TAG with a new one whose arguments carry
 * both coupon lists, the title, the orientation at call time and the mode flag. onCreateView sizes
 * the tap-to-close backdrop and fills the RecyclerView through CouponAdapter. A row's button opens
 * CouponConsumeDialog, whose confirm calls consume(). consume() asks IPayLiveModule to pay with
 * the coupon, then hides the panel on success or opens CouponTryDialog with the error code.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.impl.ui.adapter.CouponAdapter;

import java.util.ArrayList;

import app.core.ClickThrottle;
import app.core.LandscapeChecker;
import app.core.LiveReportUtil;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

/**
 * 使用折扣券的列表
 * <p>
 * 选中折扣券项显示 消费对话框
 * <p>
 * 结果处理
 */

public class CouponPanelDialog extends BaseFragment {

    public static final String TAG = CouponPanelDialog.class.getSimpleName();

    /**
     * Decides which analytics event names onResume and the consume listener report; treated as
     * true when absent.
     */
    public static final String IS_ONLY_CAN_USE_COUPON_MODE = "is_only_can_use_coupon_mode"; // 只能查看能使用的折扣券（区别于我的）
    public static final String CAN_USE_COUPON = "can_use_coupon"; //可用折扣券
    public static final String NO_USE_COUPON = "no_use_coupon"; // 不可用券
    /**
     * Captured once in show(). Because a rotation hides the panel, the stored value holds for the
     * panel's whole lifetime.
     */
    public static final String COUPON_ORIENTATION_PORTRAIT = "coupon_orientation"; //是否竖屏
    public static final String COUPON_TITLE_NAME = "coupon_title_name"; //折扣券标题
    /**
     * The shorter screen side divided by 1.77 and truncated, e.g. 1080 gives 610; used as the
     * height of the portrait backdrop.
     */
    public static final int SPACE_LAYOUT_TOP = (int) (Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight()) / 1.77F); //SPACE_LAYOUT 头部

    /**
     * Computed once at class load as the longer screen side, whatever the orientation;
     * SCREEN_WIDTH is the shorter side.
     */
    public static final int SCREEN_HEIGHT = Math.max(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());  // 屏幕高度

    public static final int SCREEN_WIDTH = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());  // 屏幕宽度

    public CouponAdapter mCouponAdapter;

    /**
     * Shared by all rows; the consume listener acts only when canClick() returns true.
     */
    public ClickThrottle mInterval = new ClickThrottle(1000L, 257);

    /**
     * 显示折扣券面板
     *
     * @param couponTitleName 折扣券标题
     * @param onlyCanUse      是否只能显示可用的折扣券
     * @param parcels         可用的折扣券
     * @param noCanParcels    不可用的折扣券
     */
    public static void show(Activity activity, int container, ArrayList<PayLiveRoomUserCoupon> parcels, ArrayList<PayLiveRoomUserCoupon> noCanParcels, String couponTitleName, boolean onlyCanUse) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }
        final FragmentManager fm;
        final FragmentTransaction ft;
        fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ft = fm.beginTransaction();
        // The removal and the add share one transaction, so an existing panel is replaced in a
        // single commit.
        CouponPanelDialog f = (CouponPanelDialog) fm.findFragmentByTag(TAG);
        if (f != null) {
            ft.remove(f);
        }

        final Fragment fragment = new CouponPanelDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CAN_USE_COUPON, parcels);
        bundle.putParcelableArrayList(NO_USE_COUPON, noCanParcels);
        bundle.putString(COUPON_TITLE_NAME, couponTitleName);
        bundle.putBoolean(COUPON_ORIENTATION_PORTRAIT, BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        bundle.putBoolean(IS_ONLY_CAN_USE_COUPON_MODE, onlyCanUse);
        fragment.setArguments(bundle);
        ft.add(container, fragment, TAG);
        // commit throws if the activity has already saved its state, whereas hide uses
        // commitAllowingStateLoss.
        ft.commit();

    }

    /**
     * Returns true only when a panel was found and its removal committed. It returns false for a
     * non-FragmentActivity, a finishing activity or a missing panel.
     */
    public static boolean hide(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        final FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        CouponPanelDialog f = (CouponPanelDialog) fm.findFragmentByTag(TAG);
        if (f == null) {
            return false;
        }

        ft.remove(f);
        ft.commitAllowingStateLoss();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493396, container, false);
        initView(view);
        return view;
    }

    private void initView(View parent) {

        // Both steps read the arguments set in show(), so the panel needs those arguments before
        // its view is created.
        setSpaceParams(parent);

        setListData(parent);

    }

    private void setListData(View parent) {

        parent.setOnClickListener(view -> {
            //  do nothing , prevent it click through
        });
        //折扣券标题
        final TextView timeTitle = parent.findViewById(2131303058);
        // A null title leaves the text defined in the layout.
        final String titleMsg = getArguments().getString(COUPON_TITLE_NAME, null);
        if (titleMsg != null) {
            timeTitle.setText(titleMsg);
        }

        final FrameLayout couponPanelLayout = parent.findViewById(2131300963);

        final RecyclerView recyclerCoupons = parent.findViewById(2131300962);
        //没有任何折扣券
        final FrameLayout noHaveUserCoupon = parent.findViewById(2131300961);

        ArrayList<PayLiveRoomUserCoupon> userCoupons = getArguments().getParcelableArrayList(CAN_USE_COUPON);
        ArrayList<PayLiveRoomUserCoupon> userNoCanCoupons = getArguments().getParcelableArrayList(NO_USE_COUPON);
        // Missing lists become empty lists, so the adapter never receives null from here.
        if (userCoupons == null) {
            userCoupons = new ArrayList<>();
        }
        if (userNoCanCoupons == null) {
            userNoCanCoupons = new ArrayList<>();
        }

        // The list is shown when either list has entries, e.g. no usable and two unusable coupons
        // still shows two rows with disabled buttons. The empty view is shown only when both lists
        // are empty.
        if ((userCoupons != null && userCoupons.size() > 0) || (userNoCanCoupons != null && userNoCanCoupons.size() > 0)) {
            couponPanelLayout.setVisibility(View.VISIBLE);
            noHaveUserCoupon.setVisibility(View.GONE);
            recyclerCoupons.addItemDecoration(new SpacesItemDecoration());
            recyclerCoupons.setLayoutManager(new LinearLayoutManager(parent.getContext()));

            mCouponAdapter = new CouponAdapter();
            mCouponAdapter.setData(userCoupons, userNoCanCoupons);
            // couponType is the value later passed through CouponConsumeDialog to consume() as the
            // content id.
            mCouponAdapter.setOnClickConsumeListener((couponType, duration) -> {
                if (mInterval.canClick()) {
                    if (getArguments().getBoolean(IS_ONLY_CAN_USE_COUPON_MODE, true)) {
                        LiveReportUtil.reportEvent("usr/click/usablecouponlistusebutton/roompay");
                    } else {
                        LiveReportUtil.reportEvent("usr/click/mycouponlistusebutton/roompay");
                    }

                    CouponConsumeDialog.show(getActivity(), couponType, duration);
                }
            });
            recyclerCoupons.setAdapter(mCouponAdapter);
        } else {
            couponPanelLayout.setVisibility(View.GONE);
            noHaveUserCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据屏幕方向设置空白区域的布局参数，点击空白区域关闭面板
     */
    private void setSpaceParams(View parent) {
        final View spaceLayout = parent.findViewById(2131300965);
        final View sideCouponLayout = parent.findViewById(2131300964);

        if (spaceLayout == null) {
            return;
        }

        // Defaults to portrait when the flag is missing.
        final boolean isPortrait = getArguments().getBoolean(COUPON_ORIENTATION_PORTRAIT, true);
        if (isPortrait) {
            // In portrait the backdrop is a full-width strip SPACE_LAYOUT_TOP high, and tapping it
            // hides the panel.
            final ViewGroup.LayoutParams itemParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, SPACE_LAYOUT_TOP
            );
            spaceLayout.setLayoutParams(itemParams);
            spaceLayout.setOnClickListener(view -> {
                hide(getActivity());
            });
        } else {
            int backgroundWidth;
            int sideWidth;
            if (LandscapeChecker.getInstance().hasBands()) {
                // With a cutout band the backdrop width is the long side minus the short side, and
                // the band width is then subtracted again, e.g. 1920, 1080 and a band of 400 give
                // 440.
                backgroundWidth = SCREEN_HEIGHT - SCREEN_WIDTH;
                sideWidth = LandscapeChecker.notchWidth;
            } else {
                // Without a band, the tappable side strip is the long side minus the short side,
                // e.g. 1920 and 1080 leave 840 pixels.
                backgroundWidth = SCREEN_HEIGHT;
                sideWidth = SCREEN_WIDTH;
            }

            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    backgroundWidth - sideWidth, ViewGroup.LayoutParams.MATCH_PARENT
            );
            sideCouponLayout.setLayoutParams(layoutParams);
            sideCouponLayout.setOnClickListener(view -> hide(getActivity()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments().getBoolean(IS_ONLY_CAN_USE_COUPON_MODE, true)) {
            LiveReportUtil.reportEvent("usr/pageshow/usablecouponlist/roompay");
        } else {
            LiveReportUtil.reportEvent("usr/pageshow/mycouponlist/roompay");
        }
    }

    /**
     * 折扣券消费， 若消耗失败，不隐藏折扣券dialog
     *
     * @param couponContent 使用折扣券的ContentID
     */
    public void consume(final long couponContent) {
        // The payment is asynchronous and the panel stays open until success, so after an error
        // the user can pick a coupon again from the same list.
        ServiceCenter2.getService(IPayLiveModule.class).payLiveByCoupon(couponContent, new IPayLiveModule.OnCouponReqListener() {
            @Override
            public void error(long code) {
                // The error code is attached to the report and then passed to CouponTryDialog.
                LiveReportUtil.reportEventWithCoupon("usr/pageshow/usecouponfalse/roompay", String.valueOf(code));
                //折扣券消费失败, 弹出原因提示dialog
                CouponTryDialog.show(getActivity(), code);
            }

            @Override
            public void success(String cardMode) {
                // cardMode from the module is reported as the coupon detail.
                LiveReportUtil.reportEventWithCoupon("usr/pageshow/usecouponsuccess/roompay", cardMode);
                //折扣券消费成功
                hide(getActivity());
            }
        });
    }

    /**
     * Interior rows get vItemSpacing above and below, so neighbouring rows sit two vItemSpacing
     * apart. The first row's top and the last row's bottom use hItemSpacing, and a single row
     * takes hItemSpacing on both edges.
     */
    public static final class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int vItemSpacing = BaseApp.gContext.getResources().getDimensionPixelSize(2131166114);
        public int hItemSpacing = BaseApp.gContext.getResources().getDimensionPixelSize(2131165570);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = outRect.bottom = vItemSpacing;  //控制垂直间距
            outRect.left = outRect.right = hItemSpacing; //控制水平间距
            int itemPosition = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount() - 1;
            if (itemPosition == 0) {
                outRect.top = hItemSpacing;
            }
            if (itemPosition == count) {
                outRect.bottom = hItemSpacing;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation removes the panel instead of laying it out again, because its sizes and
        // orientation flag were fixed when it was created.
        hide(getActivity());
    }
}
