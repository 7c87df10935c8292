/*
 * A FrameLayout that inflates a contact panel with two optional entries, a VIP service link and a
 * join-QQ-group button, and shows them according to two flags. setIsVip and setIsShowQq each store
 * their flag and then recompute visibility: the whole container shows when either flag is set, and
 * the divider shows only when both are. setJumpData must be called for the VIP entry to react to
 * clicks, and setIsShowQq installs the QQ click handler. A QQ click checks that QQ is installed,
 * creates the Tencent SDK instance on first use, tries to join the group and reports the result as
 * event "1" or "0".
 */
package com.duowan.kiwi.feedback.impl.widget;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.HUYA.UserProfile;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.ResourceUtils;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.R;
import com.duowan.base.report.generalinterface.IReportModule;
import com.tencent.tauth.Tencent;

import com.duowan.auk.share.ThirdAppUtil;
import com.duowan.ark.ArkUtils;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class FaqContactContainer extends FrameLayout {
    // key of the QQ group joined from the FAQ page
    private static final String KEY_QQ_GROUP = "YOUR_QQ_GROUP_KEY";
    private LinearLayout mQQContent;
    private View mContactQqContainer;
    private View mVipServiceContainer;
    private View mDivider;
    /**
     * Created on the first QQ click that finds a non-empty QQ_APP_ID and reused on later clicks;
     * if creation fails it stays null, so the next click tries again.
     */
    private Tencent mTencent;

    /**
     * Both flags start false, but visibility is only recomputed inside the setters, so until one
     * is called the container keeps its layout's default visibility.
     */
    private boolean mIsVip;
    private boolean mIsShowQq;

    public FaqContactContainer(@NonNull Context context) {
        this(context, null);
    }

    public FaqContactContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqContactContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this container, so contentView is the
        // container itself and the lookups below search its new children.
        View contentView = inflater.inflate(R.layout.layout_faq_contact_container, this);

        mContactQqContainer = contentView.findViewById(R.id.ll_contact_qq_container);
        mQQContent = (LinearLayout) contentView.findViewById(R.id.ll_join_qq_container);
        mDivider = contentView.findViewById(R.id.faq_divider);
        mVipServiceContainer = contentView.findViewById(R.id.ll_faq_vip_service);
    }

    /**
     * The flag is stored before the update helpers run because they read both fields; for example,
     * isVip true with QQ hidden gives a visible container, a hidden divider and a visible VIP
     * entry.
     */
    public void setIsVip(boolean isVip) {
        mIsVip = isVip;
        updateContainerVisibility();
        updateDividerVisibility();

        if (isVip) {
            mVipServiceContainer.setVisibility(VISIBLE);
            // With both entries showing, the QQ content is stacked vertically; without the VIP
            // entry it is laid out horizontally.
            setQqContainerOrientation(LinearLayout.VERTICAL);
        } else {
            mVipServiceContainer.setVisibility(GONE);
            setQqContainerOrientation(LinearLayout.HORIZONTAL);
        }
    }

    private void setQqContainerOrientation(int orientation) {
        mQQContent.setOrientation(orientation);
    }

    /**
     * Each call replaces the VIP click listener; the activity is captured and checked at click
     * time, because it may have finished after this call.
     */
    public void setJumpData(Activity activity, UserProfile userProfile) {
        mVipServiceContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                RouterHelper.web(activity,FeedbackUrls.getVipServiceUrl());
            }
        });
    }

    /**
     * The click listener is attached even when the entry is hidden, and each call rebinds it to
     * the given activity.
     */
    public void setIsShowQq(boolean isShowQq, Activity activity) {
        mIsShowQq = isShowQq;
        updateContainerVisibility();
        updateDividerVisibility();

        if (isShowQq) {
            mContactQqContainer.setVisibility(VISIBLE);
        } else {
            mContactQqContainer.setVisibility(GONE);
        }

        mContactQqContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                joinTestQQGroup(activity);
            }
        });
    }

    public boolean isShowingQq() {
        return mIsShowQq;
    }

    public boolean isShowingVip() {
        return mIsVip;
    }

    private void updateDividerVisibility() {
        // The divider separates the two entries, so it is only needed when both are visible: true
        // and true shows it, any other pair hides it.
        if (mIsVip && mIsShowQq) {
            mDivider.setVisibility(VISIBLE);
        } else {
            mDivider.setVisibility(GONE);
        }
    }

    private void updateContainerVisibility() {
        // For example, false and false hides the whole panel, while either flag alone keeps it
        // visible.
        if (mIsVip || mIsShowQq) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The QQ-not-installed path and a failed SDK jump both show the same toast and report "0"; an
     * empty app id instead reports an error with no toast and no event.
     */
    private void joinTestQQGroup(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!ThirdAppUtil.isAppInstalled(getContext(), "com.tencent.mobileqq")) {
            ToastUtil.showToastResId(R.string.fap_not_install_qq);
            ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/JoinTest", "0");
            KLog.info(this, "joinTestQQGroup fail, qq not installed");
            return;
        }
        if (null == mTencent) {
            String qqAppId = ResourceUtils.getMetaValue(getContext(), "QQ_APP_ID", "");
            // Without an app id no instance is stored, so every later click repeats this lookup
            // and error report.
            if (TextUtils.isEmpty(qqAppId)) {
                ArkUtils.reportError("joinTestQQGroup with empty qq app id", new Object[0]);
                return;
            }
            mTencent = Tencent.createInstance(qqAppId, getContext());
        }
        // Guards against createInstance returning no instance; the field stays null and the next
        // click retries creation.
        if (null == mTencent) {
            KLog.error(this, "joinTestQQGroup fail cause Tencent instance still null");
            return;
        }

        // joinQQGroup returns whether the jump started; only true is reported as "1".
        if (mTencent.joinQQGroup(activity, KEY_QQ_GROUP)) {
            ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/JoinTest", "1");
        } else {
            ToastUtil.showToastResId(R.string.fap_not_install_qq);
            ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/JoinTest", "0");
            KLog.info(this, "joinTestQQGroup fail, qq sdk jump fail");
        }

    }
}
