/*
 * Account header showing the user's nickname, YY number and ticket count. The constructors inflate
 * the layout and find the three text views. Attaching to a window subscribes to the user-info and
 * lottery modules, which push values into those views. Detaching removes all three subscriptions,
 * so values are bound only while the view is on screen.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.ServiceCenter2;

public class AccountInfo extends LinearLayout {
    public TextView mDetailNickname;
    public TextView mDetailYYNumber;
    public TextView mBoatTicketNumber;

    public AccountInfo(Context context) {
        super(context);
        initViews(context);
    }

    public AccountInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AccountInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from every constructor, so the three TextView fields are set before any binder callback
     * can write to them.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(2131494951, this);
        mDetailNickname = (TextView) findViewById(2131297661);
        mDetailYYNumber = (TextView) findViewById(2131297663);
        mBoatTicketNumber = (TextView) findViewById(2131296866);
    }

    /**
     * Registers three independent binders keyed on this view; each writes only its own TextView,
     * so the fields may update at different times.
     */
    public final void bindUserInfo() {
        ServiceCenter2.getService(IUserInfoModule.class).bindNickName(this, new ViewBinder<AccountInfo, String>() {
            @Override
            public boolean bindView(AccountInfo viewInstance, String nickName) {
                // An empty or null nickname is shown as blank text rather than as a previous
                // value.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "";
                }
                mDetailNickname.setText(nickName);
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindYY(this, new ViewBinder<AccountInfo, Long>() {
            @Override
            public boolean bindView(AccountInfo viewInstance, Long yyId) {
                // A zero or negative YY id clears the field instead of formatting it into the
                // label.
                if (yyId <= 0) {
                    mDetailYYNumber.setText("");
                    return false;
                }
                String yyTip = BaseApp.gContext.getString(2131824362, yyId);
                mDetailYYNumber.setText(yyTip);
                return false;
            }
        });
        ServiceCenter2.getService(ILotteryModule.class).bindTicketCount(this, new ViewBinder<AccountInfo, Long>() {
            @Override
            public boolean bindView(AccountInfo viewInstance, Long ticketCount) {
                // A null count is shown as 0. The "%,d" pattern groups digits by the default
                // locale, so 1234567 becomes "1,234,567" in an English locale.
                if (ticketCount == null) ticketCount = 0L;
                String ticketTip = BaseApp.gContext.getString(2131824381, String.format("%,d", ticketCount));
                mBoatTicketNumber.setText(ticketTip);
                return false;
            }
        });
    }

    /**
     * Mirrors bindUserInfo one for one; each bind here needs a matching unbind, or the module
     * would keep writing into a detached view.
     */
    public final void unbindUserInfo() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindNickName(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindYY(this);
        ServiceCenter2.getService(ILotteryModule.class).unbindTicketCount(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindUserInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinds before the base detach so no callback arrives during teardown.
        unbindUserInfo();
        super.onDetachedFromWindow();
    }
}
