/*
 * One row of an FM room mic queue list. It shows a user's 1-based position, an avatar with a noble
 * badge and a nickname, plus accept and refuse buttons for administrators. bindData stores the
 * applicant and fills the views; the click handlers set up in initViews read that stored applicant
 * and forward its uid or the whole record to a listener. Nothing is forwarded until both a
 * listener and an applicant are set.
 */
package com.duowan.kiwi.fm.view.micque.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ApplyUser;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;

import java.util.Map;

import app.core.ImageBindUtil;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ParseUtil2;

public class FMRoomMicQueueItemView extends LinearLayout {

    public TextView mPositionTextView;
    public NobleAvatarNewView mAvatarView;
    public TextView mNicknameTextView;
    public Button mApplyMicButton;
    public Button mRefuseApplyMicButton;
    public MicQueueItemViewListener mListener;

    /**
     * Applicant currently shown; the click handlers read it, so it must be set through bindData
     * before clicks do anything.
     */
    public ApplyUser mApplyUser;

    public FMRoomMicQueueItemView(Context context) {
        this(context, null);
    }

    public FMRoomMicQueueItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomMicQueueItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_fm_room_mic_queue_item, this, true);
        initViews();
    }

    /**
     * Position is 0-based; a null applicant still updates the number and buttons but clears the
     * avatar and badge.
     */
    public void bindData(int position, ApplyUser applyUser, boolean isAdministrator) {
        mApplyUser = applyUser;

        setIsAdministrator(isAdministrator);

        // Displayed 1-based: position 0 shows "1".
        mPositionTextView.setText(String.valueOf(position + 1));

        if (applyUser != null) {

            String avatarUrl = applyUser.sAvatarUrl;
            ImageBindUtil.displayImage3(avatarUrl, mAvatarView.getAvatarImageView(), ImageOptions2.progressiveConfig);

            String nickname = applyUser.sNick;
            mNicknameTextView.setText(nickname);

            Map<String, String> mpContext = applyUser.mpContext;

            int level = 0;
            int godLevel = 0;
            // Noble values are only read when the noble_level key exists; otherwise level and god
            // level stay 0.
            if (mpContext != null && MapUtils.containsKey(mpContext, "noble_level", false)) {
                String noble_level = MapUtils.get(mpContext, "noble_level", "0");
                String noble_super_god = MapUtils.get(mpContext, "noble_super_god", "0");
                try {
                    level = ParseUtil2.parseInt(noble_level, 0);
                    int nobleSuperGod = ParseUtil2.parseInt(noble_super_god, 0);
                    // A super-god value of 1 is mapped to 66; any other parsed value, such as 0 or
                    // 2, is passed through unchanged.
                    godLevel = nobleSuperGod == 1 ? 66 : nobleSuperGod;
                } catch (Exception e) {
                    KLog.error("FMRoomMicQueueItemView", "=noble_level:%s, noble_super_god:%s====>", noble_level, noble_super_god);
                }
            }
            mAvatarView.setNobleLevel(level, godLevel);
        } else {
            // Resetting the image and badge keeps a reused row from showing the previous
            // applicant.
            ImageBindUtil.displayImage3(null, mAvatarView.getAvatarImageView(), ImageOptions2.progressiveConfig);
            mAvatarView.setNobleLevel(0, 0);
        }
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(
                R.drawable.fm_room_mic_queue_item_bg);
        mPositionTextView = findViewById(R.id.position);
        mNicknameTextView = findViewById(R.id.nickname);
        mAvatarView = findViewById(R.id.avatar);
        mApplyMicButton = findViewById(R.id.apply_mic);
        mRefuseApplyMicButton = findViewById(R.id.refuse_apply);

        // All three handlers share the same guard, so clicks before bindData or setListener are
        // ignored.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mApplyUser != null) {
                    mListener.onItemClick(mApplyUser);
                }
            }
        });

        mApplyMicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mApplyUser != null) {
                    mListener.onApplyMic(mApplyUser.lUid);
                }
            }
        });

        mRefuseApplyMicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mApplyUser != null) {
                    mListener.onRefuseApply(mApplyUser.lUid);
                }
            }
        });
    }

    /**
     * Both buttons are shown or hidden together; non-administrators see neither.
     */
    public void setIsAdministrator(boolean isAdministrator) {
        if (isAdministrator) {
            mApplyMicButton.setVisibility(VISIBLE);
            mRefuseApplyMicButton.setVisibility(VISIBLE);
        } else {
            mApplyMicButton.setVisibility(GONE);
            mRefuseApplyMicButton.setVisibility(GONE);
        }
    }

    public void setListener(MicQueueItemViewListener listener) {
        mListener = listener;
    }

    /**
     * Row callbacks: accept and refuse pass the applicant's uid, a row tap passes the whole
     * applicant.
     */
    public interface MicQueueItemViewListener {
        void onRefuseApply(long uid);

        void onApplyMic(long uid);

        void onItemClick(ApplyUser applyUser);
    }
}
