/*
 * Holds a profile-completion form for gender, birthday and location, and reports user actions to
 * an optional OnInfoChangeListener. Values arrive through the setters or the gender radio group
 * and are kept in fields. Every change recomputes a score that labels the submit button and
 * enables it only when all three items are filled. onClick routes the cancel, submit, birthday and
 * location clicks by view id to the listener, passing along the current field values where
 * relevant.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.RadioHelper;
import com.duowan.kiwi.ui.widget.RadioLinearLayout;
import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.dallevex.huyaui.widget.HuyaButton;
import com.dallevex.mtp.utils.FP;

public class UserInfoPanelView extends FrameLayout implements View.OnClickListener {
    public RadioLinearLayout mGenderGroup;

    public HuyaButton mSubmitBtn;
    public UserInfoCell mBirthDayCell;
    public UserInfoCell mLocationCell;
    public TextView mTvBottomTip;

    /**
     * A value of -1 means unset: gender counts once it is 0 or more, and birthday counts once it
     * is above 0.
     */
    public int mGender = -1;
    public int mBirthDay = -1;

    /**
     * Location scores only when both mArea and mLocation are non-empty.
     */
    public String mArea = "";
    public String mLocation = "";

    public OnInfoChangeListener mListener;
    public int mTextColor;

    public interface OnInfoChangeListener {
        void onBirthdayClick(View v);

        void onLocationClick(View v);

        void onGenderClick(int gender);

        /**
         * 取消按钮点击会回调这个方法
         */
        void onCancel(int gender, int birthday, String area, String location);

        /**
         * 完善或者点击完成按钮后回调这个方法
         */
        void onImproved(int gender, int birthday, String area, String location);
    }

    public UserInfoPanelView(Context context) {
        this(context, null);
    }

    public UserInfoPanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.a_user_info_layout, this);

        mGenderGroup = findViewById(R.id.radio_container);
        // The male button maps to 1 and the female button to 0; any other view id leaves mGender
        // unchanged. The listener is still notified and the score recomputed.
        mGenderGroup.setOnCheckedChangeListener(new RadioHelper.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int checkedIndex, View checkedView) {
                int id = checkedView.getId();
                if (id == R.id.male_btn) {
                    mGender = 1;
                } else if (id == R.id.female_btn) {
                    mGender = 0;
                }
                if (mListener != null) {
                    mListener.onGenderClick(mGender);
                }
                updateSubmitButton();
            }
        });

        // The submit button gets its click listener only in updateSubmitButton, once the form is
        // complete.
        findViewById(R.id.cancel_btn).setOnClickListener(this);

        mSubmitBtn = findViewById(R.id.submit_btn);

        mBirthDayCell = findViewById(R.id.birthday_layout);
        mBirthDayCell.setOnClickListener(this);
        mLocationCell = findViewById(R.id.location_layout);
        mLocationCell.setOnClickListener(this);
        mTextColor = ContextCompat.getColor(getContext(), R.color.color_text_subtitle);
        mTvBottomTip = findViewById(R.id.tv_bottom_tip);
    }

    private void onBirthdayClick(View v) {
        if (mListener != null) {
            mListener.onBirthdayClick(v);
        }
    }

    private void onLocationClick(View v) {
        if (mListener != null) {
            mListener.onLocationClick(v);
        }
    }

    public final void notifyCancel() {
        if (mListener != null) {
            mListener.onCancel(mGender, mBirthDay, mArea, mLocation);
        }
    }

    public final void notifyImproved() {
        if (mListener != null) {
            mListener.onImproved(mGender, mBirthDay, mArea, mLocation);
        }
    }

    public void setBirthDay(int birthDay) {
        mBirthDay = birthDay;
        String birthDayStr = UserInfoUtils.formatBirthday(birthDay);
        // A birthday of 0 or less is stored and scored as unset, and the cell keeps its previous
        // text.
        if (mBirthDay > 0) {
            mBirthDayCell.setContent(birthDayStr);
            mBirthDayCell.setContentColor(mTextColor);
        }
        updateSubmitButton();
    }

    /**
     * Birthday and gender add 10 each and location adds 15. For example, birthday plus gender
     * gives 20, so the label reads "+20" and the button stays disabled. All three give 35, which
     * enables it.
     */
    public final void updateSubmitButton() {
        int totalScore = 0;
        if (mBirthDay > 0) {
            totalScore += 10;
        }
        if (mGender >= 0) {
            totalScore += 10;
        }
        if (!FP.empty(mLocation) && !FP.empty(mArea)) {
            totalScore += 15;
        }
        // 按钮文案
        String btnText = BaseApp.gContext.getString(R.string.userinfo_submit_btn_text);
        // With a score of 0 the plain label is shown, with no "+0".
        if (totalScore > 0) {
            mSubmitBtn.setText(btnText + "+" + totalScore);
        } else {
            mSubmitBtn.setText(btnText);
        }
        // 按钮是否可用

        if (totalScore == 10 + 10 + 15) {
            Resources res = BaseApp.gContext.getResources();
            int colorSeledted = res.getColor(R.color.c16);
            mSubmitBtn.setEnabled(true);
            // Once enabled, clicks on the button reach onClick and call notifyImproved.
            mSubmitBtn.setOnClickListener(this);
        } else {
            mSubmitBtn.setEnabled(false);
        }

    }

    /**
     * Gender 1 selects radio item 0 and gender 0 selects item 1. Any other value is stored, but no
     * item is selected.
     */
    public void setGender(int gender) {
        mGender = gender;
        if (gender == 1) {
            mGenderGroup.selectItem(0);
        } else if (gender == 0) {
            mGenderGroup.selectItem(1);
        }
        updateSubmitButton();
    }

    public void setLocation(String area, String location) {
        mArea = area;
        mLocation = location;
        // The cell shows only the location text, and an empty location leaves the cell unchanged;
        // the area still counts toward the score.
        if (!TextUtils.isEmpty(mLocation)) {
            mLocationCell.setContent(mLocation);
            mLocationCell.setContentColor(mTextColor);
        }
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancel_btn) {
            notifyCancel();
        } else if (viewId == R.id.submit_btn) {
            notifyImproved();
        } else if (viewId == R.id.location_layout) {
            onLocationClick(v);
        } else if (viewId == R.id.birthday_layout) {
            onBirthdayClick(v);
        }
    }

    public void setListener(OnInfoChangeListener listener) {
        mListener = listener;
    }

    public void setBottomTipShow(boolean show) {
        // GONE removes the tip from the layout rather than just hiding it.
        mTvBottomTip.setVisibility(show ? VISIBLE : GONE);
    }
}
