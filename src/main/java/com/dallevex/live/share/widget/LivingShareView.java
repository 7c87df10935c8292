/*
 * Supplies the share targets for a live-room share panel: five social items and a copy-link item,
 * each built from per-target share info read from ShareProperties. getShareItems rebuilds the
 * whole list on every call, so each call picks up the current share info, cover image, live state
 * and room id. For each target, buildShareContent combines getShareTitle, getShareContent and
 * getShareAction. Each of these looks up the target's LiveShareInfo through getShareInfo and falls
 * back to fixed text, the channel name or a room link when that info or its field is absent or
 * empty.
 */
package com.dallevex.live.share.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.share.shareitem.PengYouQuanBaseShareItem;
import com.duowan.live.common.share.shareitem.QQBaseShareItem;
import com.duowan.live.common.share.shareitem.QQZoneBaseShareItem;
import com.duowan.live.common.share.shareitem.SinaBaseShareItem;
import com.duowan.live.common.share.shareitem.WeiXinBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.channelinfo.api.ChannelInfoApi;
import com.dallevex.live.share.R;
import com.dallevex.live.share.action.PengYouQuanShareAction;
import com.dallevex.live.share.action.WeixinShareAction;
import com.dallevex.live.share.data.ShareProperties;

import java.util.ArrayList;

import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import app.core.MapUtils2;

public class LivingShareView extends XBaseShareView {
    public LivingShareView(Context context) {
        super(context);
    }

    public LivingShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Items are added in a fixed order, and the panel receives them in that order: WeiXin,
     * PengYouQuan, Sina, QQ, QQZone, then copy.
     */
    private ArrayList<XBaseShareItem> createShareItems() {
        ArrayList<XBaseShareItem> shareCoreItems = new ArrayList<>();
        // The two anonymous subclasses plug in this module's own share actions, each handed the
        // item's context and the ShareContent built here.
        CrashSafeListUtil.add(shareCoreItems, new WeiXinBaseShareItem(mActivity, buildShareContent(XShareType.WEIXIN.ordinal()),
                R.drawable.share_ic_wechat_highlighted) {
            @Override
            public XShareAction createShareAction() {
                return new WeixinShareAction(mContext, mShareContent);
            }
        });

        CrashSafeListUtil.add(shareCoreItems, new PengYouQuanBaseShareItem(mActivity, buildShareContent(XShareType.PENYOUQUAN.ordinal()),
                R.drawable.share_ic_pengyouquan_highlighted) {
            @Override
            public XShareAction createShareAction() {
                return new PengYouQuanShareAction(mContext, mShareContent);
            }
        });

        CrashSafeListUtil.add(shareCoreItems, new SinaBaseShareItem(mActivity, buildShareContent(XShareType.SINA.ordinal()),
                R.drawable.share_ic_weibo_highlighted));

        CrashSafeListUtil.add(shareCoreItems, new QQBaseShareItem(mActivity, buildShareContent(XShareType.QQ.ordinal()),
                R.drawable.share_ic_qq_highlighted));

        CrashSafeListUtil.add(shareCoreItems, new QQZoneBaseShareItem(mActivity, buildShareContent(XShareType.QZONE.ordinal()),
                R.drawable.share_ic_qqzone_highlighted));


        // The copy item gets only a link string, not a ShareContent, so title, text and image do
        // not apply to it.
        String mStrShareToCopyText = getShareAction(XShareType.COPY.ordinal());
        CrashSafeListUtil.add(shareCoreItems, new CopyBaseShareItem(mActivity, mStrShareToCopyText,
                R.drawable.share_ic_copy_highlighted, UserApi.getRoomid()));
        return shareCoreItems;
    }



    public final ShareContent buildShareContent(int type) {
        String shareTitle = getShareTitle(type);
        String shareContent = getShareContent(type);
        // TextUtils.isEmpty is true for null as well as "", so a missing cover URL becomes ""
        // rather than null.
        String shareImgUrl = TextUtils.isEmpty(ChannelInfoCache.imageUrl.get()) ? "" : ChannelInfoCache.imageUrl.get();
        String shareUrl = getShareAction(type);
        // For the SINA target the text moves into the title and the text is cleared, so that item
        // carries a single string.
        if (type == XShareType.SINA.ordinal()) {
            shareTitle = shareContent;
            shareContent = "";
        }

        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContent(shareContent);
        builder.setTitle(shareTitle);
        builder.setUrl(shareUrl);
        builder.setImageUrl(shareImgUrl);

        ShareContent shareContent1 = builder.build();
        return shareContent1;
    }

    public final String getShareContent(int type) {
        LiveShareInfo liveShareInfo = getShareInfo(type);
        if (liveShareInfo == null || TextUtils.isEmpty(liveShareInfo.sContent)) {
            // The fallback is the configured share content followed by a fixed promotional suffix,
            // used when the target has no info or empty text.
            return ShareProperties.shareContent.get() + "来自#星河直播平台#中国领先的互动直播平台！";
        }
        return liveShareInfo.sContent;
    }
    public final String getShareTitle(int type) {
        LiveShareInfo liveShareInfo = getShareInfo(type);
        // The server title is used only while LiveConfigManager reports live state; otherwise, or
        // when the info or its title is missing, the channel's live type and name are used.
        if (liveShareInfo != null && !TextUtils.isEmpty(liveShareInfo.sTitle) && LiveConfigManager.getInstance().isLiveState()) {
            L.info("SHARE_PRO_LOG", "getShareTitle:" + liveShareInfo.sTitle);
            return liveShareInfo.sTitle;
        }
        return ChannelInfoApi.getLiveTypeAndName();
    }

    public final String getShareAction(int type) {
        LiveShareInfo liveShareInfo = getShareInfo(type);
        if (liveShareInfo == null || TextUtils.isEmpty(liveShareInfo.sAction)) {
            // With no share info or an empty link, the link is the site root plus the current
            // room id.
            return "https://www.starlive.example/" + UserApi.getRoomid();
        }

        return liveShareInfo.sAction;
    }

    /**
     * Maps each target to its key in ShareProperties.shareInfoMap: PENYOUQUAN 1, WEIXIN 2, SINA 3,
     * QQ 4, QZONE 5, COPY 7; any other type yields null.
     */
    public final LiveShareInfo getShareInfo(int type) {
        LiveShareInfo liveShareInfo = null;
        if (type == XShareType.PENYOUQUAN.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 1, null);
        } else if (type == XShareType.WEIXIN.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 2, null);
        } else if (type == XShareType.QQ.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 4, null);
        } else if (type == XShareType.SINA.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 3, null);
        } else if (type == XShareType.QZONE.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 5, null);
        } else if (type == XShareType.COPY.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 7, null);
        }
        return liveShareInfo;
    }


    @Override
    public ArrayList<XBaseShareItem> getShareItems() {
        ArrayList<XBaseShareItem> items = createShareItems();
        return items;
    }
}
