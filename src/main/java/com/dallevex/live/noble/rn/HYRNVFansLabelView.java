/*
 * Renders a fan badge label for React Native. Each constructor inflates a layout holding one
 * TextView into this FrameLayout, so mTvFans is set before setViews can run. setViews turns a
 * BadgeInfo into a badge type code and hands it, with the logged-in uid, to
 * FansUtil.showFansBadge.
 */
package com.dallevex.live.noble.rn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.auk.util.L;
import com.duowan.live.common.utils.FansUtil;
import com.dallevex.component.login.api.LoginApi;

public class HYRNVFansLabelView extends FrameLayout {

    public static final String TAG = "RNVFansLabelView";
    /**
     * Label TextView found in the inflated layout; it is assigned once, in initView.
     */
    public TextView mTvFans;

    public HYRNVFansLabelView(Context context) {
        super(context);
        initView(context);
    }

    public HYRNVFansLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HYRNVFansLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById call below can reach the label.
        LayoutInflater.from(context).inflate(R.layout.h_view_rn_fans_label, this, true);
        mTvFans = findViewById(R.id.tv_fans_label);

        if (isInEditMode()) {
        }

    }

    /**
     * badgeInfo must be non-null because its fields are read directly; a missing tSuperFansInfo
     * counts as flag 0 and variety 0.
     */
    public void setViews(BadgeInfo badgeInfo) {
        int superFansType = 0;
        if (badgeInfo.tSuperFansInfo != null) {
            superFansType = badgeInfo.tSuperFansInfo.iSFFlag;
        }

        int identity = 0;
        if (badgeInfo.tSuperFansInfo != null) {
            identity = badgeInfo.tSuperFansInfo.iSFVariety;
        }

        // Flag 1 gives 1 for variety 0 and 3 for variety 1; flag 2 gives 2 and 4. Any other pair,
        // including 0/0, leaves 0. For example, flag 2 with variety 1 yields 4.
        int type = 0;
        if (superFansType == 1) {
            if (identity == 0) {
                type = 1;
            } else if (identity == 1) {
                type = 3;
            }
        } else if (superFansType == 2) {
            if (identity == 0) {
                type = 2;
            } else if (identity == 1) {
                type = 4;
            }
        }

        L.info(TAG, "superFansType: " + superFansType + " identity: " + type + " level:" + badgeInfo.iBadgeLevel + "name: " + badgeInfo.sBadgeName + " iCustomBadgeFlag: " + badgeInfo.iCustomBadgeFlag + "iExtinguished: " + badgeInfo.iExtinguished);
        FansUtil.showFansBadge(mTvFans, LoginApi.getUid(), superFansType, type, badgeInfo.iBadgeLevel, badgeInfo.iCustomBadgeFlag, badgeInfo.iExtinguished,badgeInfo.sBadgeName);
    }

}
