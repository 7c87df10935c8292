/*
 * Shows a tip dialog about the fan badge of the current anchor, with a button for getting it. A
 * positive level picks the purchase layout: the badge is drawn at the user's level, the text shows
 * that level, and the button opens the property page. A zero or negative level picks the no-badge
 * layout: the badge is drawn at level 1, and the button sends the gift prop named by the badge
 * item response, if that prop is found. Either button also closes the input board and dismisses.
 * The dialog dismisses itself on pause and on configuration change.
 */
package com.duowan.kiwi.badge.tip;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.superfans.BadgeNoDimAmountDialogFragment;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;

import app.core.ServiceCenter2;

public class FansBadgeTipsDialog extends BadgeNoDimAmountDialogFragment {
    public static final String KEY_LEVEL_UP = "level_up";
    public static final String KEY_USER_LEVEL = "user_level";
    public static final String TAG = "FansBadgeTipsDialog";

    public int mLevel;
    public int mUserLevel;
    public TextView mTvDesc;
    public FansLabelView mBadgeView;

    /**
     * Both levels go into the arguments bundle, which init reads back, so they are still there if
     * the fragment is recreated.
     */
    public static FansBadgeTipsDialog newInstance(int level, int userLevel) {
        Bundle args = new Bundle();
        args.putInt(KEY_LEVEL_UP, level);
        args.putInt(KEY_USER_LEVEL, userLevel);
        FansBadgeTipsDialog fragment = new FansBadgeTipsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing for a destroyed or finishing activity. Otherwise it builds the dialog through
     * newInstance and shows it with the activity's support fragment manager.
     */
    public static void show(FragmentActivity activity, int levelUp, int userLevel) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        FansBadgeTipsDialog fragment = newInstance(levelUp, userLevel);
        fragment.show(activity.getSupportFragmentManager());
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing key gives level 0, which selects the no-badge path, and user level 1.
        mLevel = getArguments().getInt(KEY_LEVEL_UP, 0);
        mUserLevel = getArguments().getInt(KEY_USER_LEVEL, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This choice must match the branch in setupInfo, since each branch uses views from its
        // own layout. For example, mLevel 3 inflates the purchase layout, and mLevel 0 inflates
        // the no-badge one.
        return inflater.inflate(mLevel > 0 ? R.layout.kiwi_badge_tips_purchase_badge : R.layout.kiwi_badge_tips_no_badge,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvDesc = (TextView) findViewById(R.id.tips_desc);
        mBadgeView = (FansLabelView) findViewById(R.id.pro_card);

        view.findViewById(R.id.imageView_close).setOnClickListener((v) -> dismiss());
        // The get-badge view may be absent from the inflated layout, so it is null-checked. When
        // it is present it only dismisses.
        View btnClose = view.findViewById(R.id.btn_get_badge);
        if (btnClose != null) {
            btnClose.setOnClickListener((v) -> dismiss());
        }
        // Runs after the views are looked up, because setupInfo writes into mTvDesc and
        // mBadgeView.
        setupInfo();
    }

    private void setupInfo() {
        BadgeNameRsp badgeInfo = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo();
        KLog.info(TAG, "setupInto=%s", badgeInfo);
        if (mLevel > 0) {
            // When there is no badge info, the badge view keeps its inflated state, but the text
            // and the purchase button are still set up.
            if (badgeInfo != null) {
                mBadgeView.setText(0, 0, 0,
                        badgeInfo.lBadgeId,
                        badgeInfo.iBadgeType,
                        badgeInfo.sBadgeName,
                        mUserLevel, FansLabelView.FansLabelType.NORMAL, null);
            }
            // The level fills the string resource's format argument. For example, mLevel 5
            // produces the description for level 5.
            mTvDesc.setText(getString(R.string.tips_purchase_badge, mLevel));
            findViewById(R.id.btn_purchase).setOnClickListener((v) -> {
                // The event tells the property page whether the current live is a mobile live.
                ArkUtils.send(new PropsEvents.OpenPropertyPage(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLive()));
                ArkUtils.send(new InputBarEvent.CloseInputBoard());
                dismiss();
            });
        } else {
            if (badgeInfo != null) {
                mBadgeView.setText(0, 0, 0,
                        badgeInfo.lBadgeId,
                        badgeInfo.iBadgeType,
                        badgeInfo.sBadgeName,
                        1, FansLabelView.FansLabelType.NORMAL, null);
            }

            // A null response, or a prop type the props module cannot find, is only logged. In
            // that case btn_purchase gets no click listener.
            BadgeItemRsp badgeItemRsp = ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp().get();
            if (badgeItemRsp != null) {
                PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(badgeItemRsp.iItemType);
                if (prop != null) {
                    findViewById(R.id.btn_purchase).setOnClickListener((v) -> {
                        KLog.info(TAG, "about to send %d %s", badgeItemRsp.iItemCount, prop.getName());
                        // Uses the item type and count from the badge item response. The lambda
                        // captures badgeItemRsp and prop as they were when the dialog was set up.
                        ArkUtils.send(new PropsEvents.SendPropsPage(badgeItemRsp.iItemType, badgeItemRsp.iItemCount, 2));
                        ArkUtils.send(new InputBarEvent.CloseInputBoard());
                        dismiss();
                    });
                } else {
                    KLog.error(TAG, "target prop %d not found", badgeItemRsp.iItemType);
                }
            } else {
                KLog.error(TAG, "BadgeItemRsp not found");
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Every pause closes the dialog, so it does not stay open after the screen is left.
        dismiss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation closes the dialog instead of laying it out
        // again.
        dismiss();
    }

}
