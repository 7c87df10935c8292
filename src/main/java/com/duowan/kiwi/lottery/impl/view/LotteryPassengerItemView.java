/*
 * Base row showing a passenger's avatar, name and a line of text, with taps on the avatar or name
 * opening that user's card. The constructor calls getLayoutRes before inflating, and subclasses
 * override it to supply another layout. Because it runs inside the base constructor, an override
 * must not depend on the subclass's own fields. bindData turns an award record into a "lucky hit"
 * description, and subclasses add their own bindData for other records.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.LotteryUserAwardInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.usercard.api.IUserCardComponent;

import app.core.ImageOptions2;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ServiceCenter2;

public class LotteryPassengerItemView extends LinearLayout {
    public static final String TAG = LotteryPassengerItemView.class.getSimpleName();
    public CircleImageView mPassengerAvatar;
    public TextView mPassengerName;
    public TextView mPassengerTicketCount;

    public LotteryPassengerItemView(Context context) {
        this(context, null);
    }

    public LotteryPassengerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPassengerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int paddtingBottom = getResources().getDimensionPixelSize(R.dimen.lottery_passenger_item_padding_bottom);
        // Only bottom padding is set, leaving space below each row.
        setPadding(0, 0, 0, paddtingBottom);
        // getLayoutRes is virtual, so a subclass's layout is inflated here; it must contain
        // passenger_avatar, passenger_name and passenger_ticket for initViews to find them.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        initViews();
    }

    public int getLayoutRes() {
        return R.layout.lottery_passenger_item_view;
    }

    public final void initViews() {
        mPassengerAvatar = findViewById(R.id.passenger_avatar);
        mPassengerName = findViewById(R.id.passenger_name);
        mPassengerTicketCount = findViewById(R.id.passenger_ticket);
    }

    /**
     * Sets the row visible first, undoing a GONE left by an earlier null bind. Both click
     * listeners capture this call's values, so each rebind replaces them with the current user.
     */
    public void setPassengerInfo(final long uid, final String avatarUrl, final String name, String desc) {
        setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(avatarUrl, mPassengerAvatar, ImageOptions2.progressiveConfig);
        mPassengerName.setText(name);
        mPassengerTicketCount.setText(desc);
        mPassengerAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfoCard(uid, avatarUrl, name);
            }
        });
        mPassengerName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfoCard(uid, avatarUrl, name);
            }
        });
    }

    public final void openUserInfoCard(long uid, String avatarUrl, String name) {
        KLog.info(TAG, "openUserInfoCard");
        // The card opens only when the context is an Activity; for any other context the tap does
        // nothing beyond the log line.
        if (getContext() instanceof Activity) {
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard((Activity)getContext(), uid, 114);
        }
    }

    /**
     * A null record hides the row; otherwise the award name is formatted into the description
     * text.
     */
    public void bindData(LotteryUserAwardInfo userAwardInfo) {
        if (userAwardInfo == null) {
            setVisibility(GONE);
        } else {
            long uid = userAwardInfo.lUid;
            String avatar = userAwardInfo.sLogo;
            String nickName = userAwardInfo.sNickName;
            String prize = getResources().getString(R.string.lottery_lucky_hit_ticket, userAwardInfo.sAwardName);
            setPassengerInfo(uid, avatar, nickName, prize);
        }
    }
}
