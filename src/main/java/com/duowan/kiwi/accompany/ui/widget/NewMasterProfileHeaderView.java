/*
 * Header for a master's profile showing avatar, name, order count, rating, professional tag and
 * mic count, plus order and message buttons. The constructors only chain to RelativeLayout, so
 * initViews must run before setMicNumber or setProfile, which write to the looked-up views.
 * setProfile fills texts and images and installs click listeners. Avatar and message clicks go to
 * the OnProfileCallback given to setOnProfileCallback, which is read at click time, so it may be
 * set before or after setProfile. The order button routes directly and reports an event.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterProfile;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.HUYA.ReceptionEvaluateSummary;
import com.duowan.HUYA.UserBase;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.R;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;

public class NewMasterProfileHeaderView extends RelativeLayout {

    public SimpleDraweeView mMasterAvatar;
    public TextView mMasterName;
    public TextView mMicNumber;
    public TextView mDescCount;
    public View mBtnOrder;
    public View mBtnIMMessage;
    public TextView mCommentText;
    public SimpleDraweeView mTagImage;

    /**
     * May be null; both handlers that use it check before calling.
     */
    public OnProfileCallback mOnProfileCallback;


    public NewMasterProfileHeaderView(Context context) {
        super(context);
    }

    public NewMasterProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMasterProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViews() {
        mMasterAvatar = findViewById(R.id.sdv_avatar);
        mMasterName = findViewById(R.id.tv_user_name);
        mMicNumber = findViewById(R.id.tv_mic_number);
        mDescCount = findViewById(R.id.tv_desc_count);
        mBtnOrder = findViewById(R.id.tv_start_order);
        mBtnIMMessage = findViewById(R.id.tv_new_im_message);
        mCommentText = findViewById(R.id.tv_comment_score);
        mTagImage = findViewById(R.id.sdv_professional_tag);
    }

    public void setMicNumber(int num) {
        // A zero or negative count hides the view instead of showing zero.
        if (num > 0) {
            mMicNumber.setText(getContext().getString(R.string.master_mic_number, num));
            mMicNumber.setVisibility(VISIBLE);
        } else {
            mMicNumber.setVisibility(GONE);
        }
    }

    public void setOnProfileCallback(OnProfileCallback onProfileCallback) {
        mOnProfileCallback = onProfileCallback;
    }

    public void setProfile(@NotNull AccompanyMasterProfile profile, ReceptionEvaluateSummary reception) {
        UserBase userBase = profile.tUserBase;
        if (userBase != null) {
            mMasterName.setText(userBase.sNickName);
            mMasterAvatar.setImageURI(userBase.sAvatarUrl);
        }

        // With a null summary the order count and rating views keep their previous content.
        if (reception != null) {
            String ordernum = DecimalFormatHelper.formatCHNUnitUseDownMode(reception.iReceptionOrderNum);
            mDescCount.setText(getContext().getString(R.string.desc_order_num, ordernum));//描述xx单
            // NaN needs its own test because NaN <= 0 is false; both cases show the placeholder
            // text.
            if (reception.dEvaluteScore <= 0 || Double.isNaN(reception.dEvaluteScore)) {
                mCommentText.setText("接待评分 暂无");
            } else {
                mCommentText.setText(getContext().getString(R.string.desc_comment, reception.dEvaluteScore));
            }
            // The rating text is filled, but the view is hidden on every call that has a summary.
            mCommentText.setVisibility(GONE);
        }

        AccompanyTag accompanyTag = profile.tTag;
        // The tag is shown only when an icon url is present and non-empty; otherwise it is hidden.
        if (accompanyTag != null && !StringUtils.isNullOrEmpty(accompanyTag.sIconUrl)) {
            mTagImage.setVisibility(VISIBLE);
            mTagImage.setImageURI(accompanyTag.sIconUrl);
        } else {
            mTagImage.setVisibility(GONE);
        }

        // Listeners are set on each call to setProfile, replacing earlier ones, and capture this
        // call's profile.
        mBtnOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click reads tUserBase with a null check, as the name and avatar lines above
                // guard against a null userBase.
                if (profile.tUserBase != null) {
                    RouterHelper.accompanyComplaint(getContext(), profile.tUserBase.lUid, "", 1);
                }
                // The event is reported on every click, even when no uid is available to route
                // with.
                ServiceCenter2.getService(IReportModule.class).event("usr/click/evaluate/waiter");
            }
        });

        mBtnIMMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProfileCallback != null) {
                    mOnProfileCallback.onImMessageClick();
                }
            }
        });

        mMasterAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProfileCallback != null) {
                    // Passes the profile from the latest setProfile call, since each call replaces
                    // this listener.
                    mOnProfileCallback.onAvatarClick(profile);
                }
            }
        });
    }


}
