/*
 * Panel version of the passenger row: it supplies its own layout through getLayoutRes, which the
 * base constructor inflates, and binds a user's ticket record with the ticket count as the
 * description.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserTicketInfo;

public class LotteryPanelPassengerItemView extends LotteryPassengerItemView {

    public LotteryPanelPassengerItemView(Context context) {
        this(context, null);
    }

    public LotteryPanelPassengerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPanelPassengerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_lottery_panel_ticket_item;
    }

    /**
     * A null record hides the row. Otherwise setPassengerInfo makes the row visible again, so a
     * row hidden earlier comes back when it gets data.
     */
    public void bindData(UserTicketInfo userTicketInfo) {
        if (userTicketInfo == null) {
            setVisibility(GONE);
        } else {
            long uid = userTicketInfo.lUid;
            String avatar = userTicketInfo.sLogo;
            String nickName = userTicketInfo.sNickName;
            String desc = getResources().getString(R.string.lottery_ticket_count, userTicketInfo.iTicketNum);
            setPassengerInfo(uid, avatar, nickName, desc);
        }
    }
}
