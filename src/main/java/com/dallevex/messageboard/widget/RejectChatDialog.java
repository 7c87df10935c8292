/*
 * Presents a bottom, full-width sheet asking how long to mute a chat user, then sends the mute
 * request and broadcasts the outcome. The constructor builds and wires the view once;
 * showWithChatMessage then loads the target's uid, nick and message into fields, refreshes the
 * title and shows the sheet. Each duration button reports a statistics event, sends a request with
 * that duration and dismisses; the response or failure is posted through ArkUtils.call as an
 * IntStringPair of code and text.
 */
package com.dallevex.messageboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.callback.ChatInterface;
import com.dallevex.messageboard.wup.IMsgboardWupApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.StringUtils;

import app.core.IntStringPair;
import app.core.StatReporter2;

public class RejectChatDialog extends Dialog implements View.OnClickListener {

    //禁言
    //30分钟,1天,3天,7天
    public static final int MUTE_30_M = 30 * 60;
    /**
     * Mute durations are in seconds: the 30-minute value above is 1800, and one, three and seven
     * days give 86400, 259200 and 604800.
     */
    public static final int MUTE_1_D = 24 * 60 * 60;
    public static final int MUTE_3_D = 3 * 24 * 60 * 60;
    public static final int MUTE_7_D = 7 * 24 * 60 * 60;

    /**
     * HTML template filled with nick, then message: nick "A" and message "hi" render A in red
     * inside the brackets, followed by a line break and hi.
     */
    public static final String TITLE = "你要将【<font color='red'>%s</font>】禁言多久？<br>%s";

    /**
     * Both tips are filled with the content field of the message object built in onClick.
     */
    public static final String MUTE_TIP = "对%s禁言成功,可到用户中心进行解禁";
    public static final String MUTE_ERROR_TIP = "对%s禁言失败";

    public View rootView;
    public TextView mTvRejectChatTitle;
    public TextView mTvRejectChatThirtyM;
    public TextView mTvRejectChatOneD;
    public TextView mTvRejectChatThirdD;
    public TextView mTvRejectChatSevenD;
    public TextView mTvCancel;

    /**
     * Target of the next mute; set by showWithChatMessage and copied into each message object
     * built in onClick.
     */
    public long mUid = 0;
    public String mNick = "";
    public String mMessage = "";


    public RejectChatDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        init();
    }

    public RejectChatDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
        // Inflated without a parent, so the layout becomes the dialog's content only when
        // configureWindow calls setContentView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_reject_chat, null, false);
        // initView must run before bindClickListeners, which dereferences the TextView fields it
        // fills.
        initView(rootView);
        bindClickListeners();
        configureWindow();
    }

    public void showWithChatMessage(long uid, String nick, String message) {
        this.mUid = uid;
        this.mNick = nick;
        this.mMessage = message;
        // The title is refreshed before show so a reused dialog never displays the previous user.
        updateView();
        show();
    }

    public void initView(View parent) {

        mTvRejectChatTitle = (TextView) parent.findViewById(R.id.tv_reject_chat_title);

        mTvRejectChatThirtyM = (TextView) parent.findViewById(R.id.tv_reject_chat_thirty_minute);
        mTvRejectChatOneD = (TextView) parent.findViewById(R.id.tv_reject_chat_one_day);
        mTvRejectChatThirdD = (TextView) parent.findViewById(R.id.tv_reject_chat_third_day);
        mTvRejectChatSevenD = (TextView) parent.findViewById(R.id.tv_reject_chat_seven_day);
        mTvCancel = (TextView) parent.findViewById(R.id.tv_reject_chat_cancel);

    }

    public void updateView() {
        mTvRejectChatTitle.setText(Html.fromHtml(String.format(TITLE, mNick, mMessage)));
    }

    public final void bindClickListeners() {
        mTvRejectChatThirtyM.setOnClickListener(this);
        mTvRejectChatOneD.setOnClickListener(this);
        mTvRejectChatThirdD.setOnClickListener(this);
        mTvRejectChatSevenD.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    public final void configureWindow() {
        Window window = getWindow();
        // The attributes object is edited in place to anchor the window at the bottom, full width
        // and only as tall as its content.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Each duration branch records the chosen label, mutes with that duration and dismisses;
        // cancel only dismisses, and any other id is ignored.
        int id = v.getId();
        if (id == R.id.tv_reject_chat_thirty_minute) {
            StatReporter2.event("Click/Live4/Usercard/Gag/Time", "点击/直播间/用户卡片/禁言/选择时间", "30分钟");
            muteUser(new ChatInterface.ChatMessage2(mUid, MUTE_30_M, mMessage, mNick));
            dismiss();
        } else if (id == R.id.tv_reject_chat_one_day) {
            StatReporter2.event("Click/Live4/Usercard/Gag/Time", "点击/直播间/用户卡片/禁言/选择时间", "1天");
            muteUser(new ChatInterface.ChatMessage2(mUid, MUTE_1_D, mMessage, mNick));
            dismiss();
        } else if (id == R.id.tv_reject_chat_third_day) {
            StatReporter2.event("Click/Live4/Usercard/Gag/Time", "点击/直播间/用户卡片/禁言/选择时间", "3天");
            muteUser(new ChatInterface.ChatMessage2(mUid, MUTE_3_D, mMessage, mNick));
            dismiss();
        } else if (id == R.id.tv_reject_chat_seven_day) {
            StatReporter2.event("Click/Live4/Usercard/Gag/Time", "点击/直播间/用户卡片/禁言/选择时间", "7天");
            muteUser(new ChatInterface.ChatMessage2(mUid, MUTE_7_D, mMessage, mNick));
            dismiss();
        } else if (id == R.id.tv_reject_chat_cancel) {
            dismiss();
        }
    }

    public final void muteUser(final ChatInterface.ChatMessage2 chatMessage2) {
        // The current user is captured now so onError can check that the same user is still logged
        // in when the reply arrives.
        final UserId userId = UserApi.getUserId();
        MuteRoomUserReq req = new MuteRoomUserReq();
        req.tId = userId;
        req.lUid = chatMessage2.userId;
        req.sText = chatMessage2.nickName;
        // lPresenterUid and lSubcid both receive the logged-in uid from LoginApi.
        req.lPresenterUid = LoginApi.getUid();
        req.lSubcid = LoginApi.getUid();
        // The mute length is read from the message's type field.
        req.iMutedTime = chatMessage2.type;
        NS.get(IMsgboardWupApi.class).sendMuteRoomUserReq(req).compose(SchedulerUtils.io2main())
                .subscribe(new WupObserver<MuteRoomUserRsp>() {
                    @Override
                    public void onNext(MuteRoomUserRsp rsp) {
                        String msg = rsp.sMsg;
                        // A null or empty server message falls back to the success tip; the
                        // server's return code is posted unchanged either way.
                        msg = StringUtils.isNullOrEmpty(msg) ? String.format(MUTE_TIP, chatMessage2.content) : msg;
                        ArkUtils.call(new IntStringPair(rsp.iRetCode, msg));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is posted with code -2 only while the same user is logged in;
                        // if the account changed, the error is dropped without any notice.
                        if (userId.equals(UserApi.getUserId())) {
                            ArkUtils.call(new IntStringPair(-2, String.format(MUTE_ERROR_TIP, chatMessage2.content)));
                        }
                    }
                });
    }
}
