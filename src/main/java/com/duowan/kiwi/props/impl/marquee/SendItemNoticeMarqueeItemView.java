/*
 * Shows one clickable marquee entry announcing a sender's airdrop in a presenter's room, and
 * switches channel to that room on tap. with() stores the SendItemInfo in mSendItemInfo and
 * renders the text. The click listener set in initView later reads that same field, so the jump
 * target is whatever with() last received. A tap on an entry from the room already being watched
 * is ignored. Otherwise the click is reported and the springboard service changes channel.
 */
package com.duowan.kiwi.props.impl.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.props.impl.report.ReportConst;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;

import app.core.SendItemInfo;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.ViewInflater;

public class SendItemNoticeMarqueeItemView extends FrameLayout implements IMarqueeItemView {

    public static final String TAG = "SendItemNoticeMarqueeItem";

    public TextView tvMarqueeContent;
    /**
     * Written only by with() and read only by the click listener. While it is null, taps do
     * nothing but log.
     */
    public SendItemInfo mSendItemInfo;

    public SendItemNoticeMarqueeItemView(Context context) {
        super(context);
        initView(context);
    }

    public SendItemNoticeMarqueeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SendItemNoticeMarqueeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.layout_send_item_notice_marquee, this, true);
        tvMarqueeContent = findViewById(R.id.tv_marquee_content);
        // The listener sits on the whole entry rather than the text, so a tap anywhere on it
        // starts the jump.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSendItemInfo == null) {
                    KLog.warn(TAG, "jump return, cause: mSendItemInfo == null");
                    return;
                }
                // The jump is suppressed only when both sid and subSid match the current room. A
                // banner from another sub-channel of the same sid still switches.
                if (mSendItemInfo.sid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                        && mSendItemInfo.subSid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()) {
                    KLog.warn(TAG, "jump return, cause: this banner is from current live room, don not jump");
                    return;
                }
                // Reporting runs before changeChannel, and it reads getLiveInfo() for the room the
                // tap happened in.
                reportClick(SendItemNoticeMarqueeItemView.this, mSendItemInfo.presenterUid);
                // The target carries only the banner's channel ids and presenter uid. Its source
                // type is copied from the current room, not from the banner.
                GameLiveInfo gameLiveInfo = new GameLiveInfo();
                gameLiveInfo.lChannelId = mSendItemInfo.sid;
                gameLiveInfo.lSubchannel = mSendItemInfo.subSid;
                gameLiveInfo.lUid = mSendItemInfo.presenterUid;
                gameLiveInfo
                        .iSourceType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType();
                ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(context, gameLiveInfo);
            }
        });
    }

    /**
     * Reports the tap only in game, SJ and FM rooms, each with its own label. Any other room type
     * returns before anything is sent. The current room's presenter uid and game id are passed,
     * the banner's presenterUid goes in the fifth argument, and the last argument is 0.
     */
    public final void reportLiveRoomClick(long presenterUid) {

        String key = ReportConst.reportLabelOne;
        String value;
        switch (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())) {
            case GAME_ROOM:
                value = "HorizontalLive/HuyaNo1/Marquee";
                break;
            case SJ_ROOM:
                value = "Shangjing/HuyaNo1/Marquee";
                break;
            case FM_ROOM:
                value = "Makefriends/HuyaNo1/Marquee";
                break;
            default:
                return;
        }
        long reportEventStartTimestamp = presenterUid;
        ServiceCenter2
                .getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(value
                , key, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(),
                reportEventStartTimestamp, 0);
    }

    /**
     * Static entry point used by the click listener. It only forwards to the instance method of
     * the given view.
     */
    public static void reportClick(SendItemNoticeMarqueeItemView marqueeItemView, long presenterUid) {
        marqueeItemView.reportLiveRoomClick(presenterUid);
    }

    @Override
    public CharSequence getText() {
        return tvMarqueeContent.getText();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewTop(Context context) {
        // The top offset is zero here, while the lottery entry returns a negative one.
        return 0;
    }

    @Override
    public int getViewHeight(Context context) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart(long delay) {

    }

    @Override
    public void onStop() {
    }

    /**
     * Returns this for chaining. The info is stored before the null check, so with(null) clears
     * the jump target but leaves the old text on screen.
     */
    public SendItemNoticeMarqueeItemView with(SendItemInfo sendItemInfo) {
        mSendItemInfo = sendItemInfo;
        if (null != sendItemInfo) {

            String senderName = sendItemInfo.senderNick;
            // Both names are cut to the same pixel width using the text view's paint, then joined
            // with two fixed phrases. The names use one color and the phrases another.
            senderName = TextSpanUtils.getWidthTruncateName(senderName, tvMarqueeContent
                    .getPaint(), getContext().getResources().getDimensionPixelSize(R.dimen.marquee_user_name_max_width));

            String presenterName = mSendItemInfo.presenterNick;
            presenterName = TextSpanUtils.getWidthTruncateName(presenterName, tvMarqueeContent
                    .getPaint(), getContext().getResources().getDimensionPixelSize(R.dimen.marquee_user_name_max_width));

            StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(getContext());
            styleSpanBuilder.addColorResText(senderName, R.color.color_8);
            styleSpanBuilder.addColorResText(" 的 星河一号 在 ", R.color.color_a);
            styleSpanBuilder.addColorResText(presenterName, R.color.color_8);
            styleSpanBuilder.addColorResText(" 的直播间砸下空投", R.color.color_a);
            CharSequence spannableString = styleSpanBuilder.build();


            tvMarqueeContent.setText(spannableString);

            // The formatted details are logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onStart, SendItemInfo:%s, \nsenderName:%s, \npresenterName:%s", sendItemInfo, senderName, presenterName);
            }

        }
        return this;
    }

}
