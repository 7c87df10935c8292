/*
 * Handles entry notices for advanced users, pushed as message type 6202 while the processor is
 * between onCreate and onDestroy. Each payload is decoded and passed to NoticeTracker. If the
 * entering user is not the logged-in one, a "vipEnterBannerNotice" event is built for JavaScript.
 * It carries fan badge name and level, noble level and name, union id, room, avatar, nickname and
 * an attribute type. Missing parts fall back to empty strings or zero, not to an omitted key.
 */
package com.dallevex.live.hyext.module.vipenter;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import java.util.ArrayList;

import app.core.ChannelInfoCache;
import app.core.NobleResources;
import app.core.NoticeTracker;
import app.core.ReactUdbHelper;

public class VipEnterProcessor extends BaseProcessor implements IPushWatcher {

    public VipEnterProcessor(ReactApplicationContext context, LifecycleOwner owner, IProcessorInfoProvider infoProvider) {
        super(context, owner, infoProvider);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TransmitService.getInstance().registerWatcher(this, 6202);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(this, 6202);
    }

    public void handleEnterNotice(byte[] data) {
        AdvanceUserEnterNotice notice = new AdvanceUserEnterNotice();
        // Decoding happens before the self check, so the notice is parsed even when no event will
        // follow.
        notice.readFrom(new JceInputStream(data));
        // Tracking sees every notice, including the logged-in user's own entry.
        NoticeTracker.track(notice);
        if (notice.lUid != LoginApi.getUid()) dispatchEnterBanner(notice, getExtAppId());
    }

    public void dispatchEnterBanner(AdvanceUserEnterNotice notice, String appId) {
        if (notice == null) return;
        if (!isEnable) return;
        // These defaults are sent when no fan badge decoration exists: an empty name and level 0.
        String badgeName = "";
        int badgeLevel = 0;
        DecorationInfoRsp rsp = notice.tDecorationInfo;
        if (rsp != null) {
            ArrayList<DecorationInfo> decorationInfos = rsp.vDecorationPrefix;
            if (decorationInfos != null) {
                for (DecorationInfo info : decorationInfos) {
                    if (info != null) {
                        // The first fan badge decoration supplies the badge name and level.
                        if (info.iViewType == 0 && info.iAppId == 10400) {
                            BadgeInfo badgeInfo = new BadgeInfo();
                            // vData holds the encoded BadgeInfo for this decoration.
                            badgeInfo.readFrom(new JceInputStream(info.vData));
                            badgeName = badgeInfo.sBadgeName;
                            badgeLevel = badgeInfo.iBadgeLevel;
                            break;
                        }
                    }
                }
            }
        }
        WritableMap map = Arguments.createMap();
        map.putString("badgeName", badgeName);
        map.putInt("fansLevel", badgeLevel);
        int nobleLevel = notice.iNobleLevel;
        // Level 7 is reported to JS as 6; every other level passes through unchanged (7 becomes 6,
        // 5 stays 5).
        if (nobleLevel == 7) nobleLevel--;
        map.putInt("nobleLevel", nobleLevel);
        if (mContext != null) {
            String nobleName = "";
            // The name lookup uses the unadjusted level, so a level-7 user is sent nobleLevel 6
            // along with the name for level 7.
            int resId = NobleResources.getNobleNameRes(notice.iNobleLevel);
            // A non-positive id or a missing string resource leaves the name empty, not absent.
            if (resId > 0) {
                try {
                    nobleName = mContext.getString(resId);
                } catch (Resources.NotFoundException ignore) {
                }
            }
            map.putString("nobleName", nobleName);
        } else {
            map.putString("nobleName", "");
        }
        map.putString("unionId", ReactUdbHelper.getUnionId2(notice.lUid, appId));
        // Unlike the share event, the room id is sent as a double after being narrowed with
        // intValue.
        map.putDouble("roomId", ChannelInfoCache.roomId.get().intValue());
        map.putString("userAvatarUrl", notice.sAvatar);
        map.putString("userNick", notice.sNickName);

        NobleLevelInfo nobleLevelInfo = notice.tNobleLevelInfo;
        if (nobleLevelInfo != null) {
            // Only attribute type 66 is forwarded; any other value and a missing NobleLevelInfo
            // are both sent as 0.
            if (nobleLevelInfo.iAttrType == 66) {
                map.putInt("nobleAttrType", 66);
            } else {
                map.putInt("nobleAttrType", 0);
            }
        } else {
            map.putInt("nobleAttrType", 0);
        }
        dispatchJSEvent("vipEnterBannerNotice", map);
    }

    @Override
    public void onCastPush(int msgType, byte[] msgData) {
        // Other message types are ignored here.
        if (msgType == 6202) {
            handleEnterNotice(msgData);
        }
    }
}
