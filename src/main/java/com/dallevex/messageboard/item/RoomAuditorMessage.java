/*
 * Shows a notice that the user named by mMessage was made a room auditor, followed by a rounded,
 * clickable button. A click reports the action with mFromType, then asynchronously fetches the
 * user card for mUid. If the response carries base user info, it posts a UserInfoEvent with that
 * user's avatar and id. A non-empty auditAddAuditText replaces the string resource as the format
 * template for the notice.
 */
package com.dallevex.messageboard.item;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.live.userinfo.api.AuditReport;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageType;

import app.core.BaseMessageItem;
import app.core.RoundedTextSpan;
import app.core.ServiceCenter;
import app.core.StyleUtil;
import app.core.UserInfoEvent;

public class RoomAuditorMessage extends BaseTextMessage<String> {

    public static final String TAG = "ShareMessage";
    public String mFromType;
    public long mUid;
    public static final int MESSAGE_COLOR = 0xff87dcff;
    /**
     * Starts empty, so the resource string is used until something sets this property.
     */
    public StringProperty auditAddAuditText = new StringProperty("","auditAddAuditText");
    public RoomAuditorMessage(long uid, String nick, String fromType) {
        super(false, nick);
        mUid = uid;
        mFromType = fromType;
    }

    @Override
    public CharSequence getMessageCharSequence(BaseMessageItem.MessageContentViews views) {
        // Returns the styled text from getShowText, keeping the colour and the clickable span.
        return getShowText(views);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_ROOM_AUDITOR;
    }

    @Override
    public SpannableStringBuilder getShowText(BaseMessageItem.MessageContentViews views) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text;
        // A non-empty property text is used as a format pattern with the nick as its one argument,
        // formatted in the default locale.
        if (auditAddAuditText != null && !TextUtils.isEmpty(auditAddAuditText.get())){
            text = String.format(auditAddAuditText.get(),mMessage);
        }else {
            text = ArkValue.gContext.getString(R.string.myself_and_message_addRoomAuditor_success, mMessage);
        }
        builder.append(StyleUtil.createStyledText(text, MESSAGE_COLOR));
        builder.append(" ");
        String bulletText = ArkValue.gContext.getString(R.string.myself_add_room_auditor);
        // The button is 14 high with a prefix and 20 without; the text size is 60% of that,
        // truncated to 8 or 12.
        int h = views.hasPrefix ? 14 : 20;
        RoundedTextSpan span = new RoundedTextSpan(bulletText, false, Color.WHITE, 0xffffa900, (int) (h * 0.6), h);
        SpannableString bulletSpanStr = new SpannableString(bulletText);
        bulletSpanStr.setSpan(span, 0, bulletText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The empty updateDrawState keeps the RoundedTextSpan appearance instead of the default
        // link styling.
        bulletSpanStr.setSpan(new ClickableSpan() {  //内容可以点击，字体颜色与内容一样
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View v) {
                AuditReport.reportUsrClickAddManagerBullet(mFromType);
                reqAndLaunch();
            }
        }, 0, bulletText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(bulletSpanStr);
        return builder;
    }

    /**
     * Does nothing when no IUserService is registered.
     */
    private void reqAndLaunch() {

        IUserService userService = ServiceCenter.getInstance().getService(IUserService.class);
            if (userService != null) {
                // Requests the card for mUid, passing the current user id and the login uid;
                // SchedulerUtils.ioio() sets the threads for the subscription and its callbacks.
                userService.getUserCard(UserApi.getUserId(), LoginApi.getUid(), mUid)
                        .compose(SchedulerUtils.ioio())
                        .subscribe(new WupObserver<GetUserCardRsp>() {

                            @Override
                            public void onError(Throwable throwable) {
                                L.error(TAG, "getUserCard fail " + mUid);
                            }

                            @Override
                            public void onNext(GetUserCardRsp rsp) {
                                // A null response or missing tUsrBase is logged and ends the flow
                                // without posting any event.
                                if (rsp == null) {
                                    L.info(TAG, "getUserCard rsp == null");
                                    return;
                                } else if (rsp.tUsrBase == null) {
                                    L.info(TAG, "getUserCard rsp.tUsrBase == null");
                                    return;
                                }
                                // The event pairs mUid with the nick from mMessage and the avatar
                                // and id from the response.
                                ArkUtils.send(new UserInfoEvent(mUid, mMessage, rsp.tUsrBase.sAvatarUrl, rsp.tUsrBase.sHuyaId));
                            }
                        });
            }

    }
}
