/*
 * Shows one accompany master's card (avatar, nickname, up to three skill icons, serve count,
 * good-comment rate, skill tag and seat name) and relays taps to an OnProfileCallback. No
 * constructor calls initViews, so the owner must call it once the child views exist. Only after
 * that may it call setProfile and setSeatName, which dereference the fields initViews fills.
 * setProfile can be called again with a new profile: it rebuilds the icon row and rebinds the
 * three click listeners to that profile. The callback is read when a tap happens, so it may be set
 * before or after setProfile.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterProfile;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.HUYA.UserBase;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.ListUtils;
import app.core.ViewInflater;

public class NewMasterProfileView extends RelativeLayout {

    public SimpleDraweeView mMasterAvatar;
    public TextView mMasterName;
    public TextView mMicNumber;
    public TextView mDescCount;
    public View mBtnOrder;
    public View mBtnIMMessage;
    public ViewGroup mImageGroup;
    public TextView mCommentText;
    public View mCommentLine;
    public SimpleDraweeView mTagImage;

    /**
     * Looks up each child by id among views already attached to this layout; an id absent from the
     * layout leaves its field null.
     */
    public void initViews() {
        mMasterAvatar = findViewById(R.id.iv_master_avatar);
        mMasterName = findViewById(R.id.tv_master_name);
        mMicNumber = findViewById(R.id.tv_master_mic);
        mDescCount = findViewById(R.id.tv_order_count);
        mBtnOrder = findViewById(R.id.btn_order);
        mBtnIMMessage = findViewById(R.id.btn_message);
        mImageGroup = findViewById(R.id.ll_img_area);
        mCommentText = findViewById(R.id.tv_comment);
        mCommentLine = findViewById(R.id.line_comment);
        mTagImage = findViewById(R.id.iv_skill_tag);
    }

    /**
     * Optional receiver for taps; while it is null every tap does nothing.
     */
    public OnProfileCallback mOnProfileCallback;

    public void setOnProfileCallback(OnProfileCallback profileCallback) {
        mOnProfileCallback = profileCallback;
    }

    public NewMasterProfileView(Context context) {
        super(context);
    }

    public NewMasterProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMasterProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds one skill icon from the hook layout, sized as a dp13 square with a dp4 right margin,
     * then starts loading the url into it. The params are LinearLayout ones, so this sizing
     * assumes the icon is added to a LinearLayout parent.
     */
    public final SimpleDraweeView createSkillIcon(String url) {
        SimpleDraweeView mIcon = (SimpleDraweeView) ViewInflater.inflate(getContext(), R.layout.item_accompany_player_skill_icon_hook);
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dp13);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp4);
        mIcon.setLayoutParams(params);
        mIcon.setImageURI(url);
        return mIcon;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setProfile(final @NotNull AccompanyMasterProfile profile) {
        // Name and avatar keep their previous content when the user base is missing.
        if (profile.tUserBase != null) {
            mMasterName.setText(profile.tUserBase.sNickName);
            mMasterAvatar.setImageURI(profile.tUserBase.sAvatarUrl);
        }
        if (profile.vSkill != null) {
            // Clearing first stops icons from an earlier profile from piling up when setProfile
            // runs again.
            mImageGroup.removeAllViews();
            for (int i = 0; i < profile.vSkill.size(); i++) {
                AccompanyMasterSkillDetail item = ListUtils.get(profile.vSkill, i, null);
                if (item == null) {
                    continue;
                }
                AccompanySkillProfile tBase = item.tBase;
                AccompanyMasterSkillProfile tStat = item.tStat;
                if (tBase == null || tStat == null) {
                    continue;
                }
                // The cap counts list positions, not icons added: with a null entry at index 0,
                // only entries 1 and 2 can add icons, so at most two show.
                if (i < 3) {
                    mImageGroup.addView(createSkillIcon(tBase.sIcon));
                }
                int iCustomerCount = tStat.iCustomerCount;
            }
            // The serve count comes from the profile-wide total and is written only when vSkill is
            // non-null.
            mDescCount.setText(AccompanyOrderUtil.getServeCount(profile.iCustomerCount));

        }
        // A zero rate hides both the rate text and its divider; a rate of 98 is passed as the
        // string 98 into the percent label.
        if (profile.iGoodRate == 0) {
            mCommentText.setVisibility(GONE);
            mCommentLine.setVisibility(GONE);
        } else {
            mCommentLine.setVisibility(VISIBLE);
            mCommentText.setVisibility(VISIBLE);
            mCommentText.setText(getContext().getString(R.string.accompany_good_comment_percent, profile.iGoodRate + ""));
        }
        if (profile.tTag == null || StringUtils.isNullOrEmpty(profile.tTag.sIconUrl)) {
            mTagImage.setVisibility(GONE);
        } else {
            mTagImage.setVisibility(VISIBLE);
            mTagImage.setImageURI(profile.tTag.sIconUrl);
        }
        // Each listener captures the profile of this call, so a later setProfile replaces them
        // with listeners bound to the new profile.
        mBtnOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProfileCallback != null) {
                    mOnProfileCallback.onClickOrder(profile);
                }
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
                    mOnProfileCallback.onAvatarClick(profile);
                }
            }
        });

    }

    /**
     * Null or empty hides the seat label; any other value is shown as given.
     */
    public void setSeatName(@Nullable String seatName) {
        if (StringUtils.isNullOrEmpty(seatName)) {
            mMicNumber.setVisibility(GONE);
        } else {
            mMicNumber.setText(seatName);
            mMicNumber.setVisibility(VISIBLE);
        }
    }
}
