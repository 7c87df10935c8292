/*
 * Marquee entry for a lottery announcement that can take the viewer to another live channel.
 * onSetupData fills a fixed icon plus the announcement's name and description. Only when the
 * announcement carries channel info does it add a " >" marker and register this view as its own
 * click listener. A click then hands that channel's ids to jumpByLiveInfo, which reports the click
 * and posts a channel-change event.
 */
package com.duowan.kiwi.lottery.impl.marquee;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.lottery.impl.report.ReportConst;

import app.core.AnnounceInfo;
import app.core.ServiceCenter2;

public class LotteryAnnounceItemView extends NormalMarqueeItem<AnnounceInfo> implements View.OnClickListener {

    public static final String TAG = "LotteryAnnounceItem";

    public LotteryAnnounceItemView(Context context) {
        super(context);
    }

    public LotteryAnnounceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LotteryAnnounceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasIcon() {
        return true;
    }

    /**
     * Runs for each announcement bound to this item; the click path below reads mData.channelInfo,
     * so clicks are enabled only when that field is present.
     */
    @Override
    public void onSetupData(AnnounceInfo info) {
        mIcon.setImageResource(2131235959);
        mName.setText(info.name);
        mDesc.setText(info.desc);
        if (info.channelInfo != null) {
            // The trailing " >" marks the item as tappable and goes together with the listener
            // registration below.
            mDesc.append(" >");
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the channel from the currently bound data rather than from a captured argument, so
        // it always reflects the latest onSetupData call.
        PresenterChannelInfo channelInfo = mData.channelInfo;
        KLog.info(TAG, "onClick jump channel (%d,%d)", channelInfo.lTid, channelInfo.lSid);
        jumpByLiveInfo(getContext(), channelInfo.lTid, channelInfo.lSid, channelInfo.lUid, channelInfo.iScreenType, channelInfo.iSourceType);
    }

    /**
     * Does nothing unless the context is an Activity that is not finishing, so no report or
     * channel switch is issued from a closing screen.
     */
    private void jumpByLiveInfo(@NonNull Context context, long tid, long sid, long uid, int screenType, int sourceType) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The report path differs by room type: the first string is used when the current room
            // is a mobile live room, the second for a horizontal one.
            String pathType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() ? "Shangjing/Upship/Shiplamp" : "HorizontalLive/Upship/Shiplamp";
            // Reports the inner click with the current room's presenter uid and game id together
            // with the target uid, before the switch changes what getLiveInfo returns.
            ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(pathType, ReportConst.reportTag, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), uid, 0);

            // Maps the announcement ids onto the event payload: tid becomes the channel id and sid
            // the subchannel, with uid, screen type and source type copied as-is.
            GameLiveInfo info = new GameLiveInfo();
            info.lUid = uid;
            info.lChannelId = tid;
            info.lSubchannel = sid;
            info.iScreenType = screenType;
            info.iSourceType = sourceType;
            ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(info));
            ServiceCenter2.getService(IReportModule.class).event("Click/upship/Shiplamp", String.valueOf(info.lUid));
        }
    }
}
