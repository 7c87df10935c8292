/*
 * Supplies the share targets for a portrait share panel, five social items plus a copy-link item,
 * for a given room and live id. It supports two sources of share data: an optional common
 * ShareContent set through setCommonContent, which then drives every item, and otherwise
 * per-target LiveShareInfo read from ShareProperties through getShareInfo. The room id, live id,
 * H5 flag and creation callback must all be set before getShareItems is called. The items copy
 * these values when they are built, and the list is rebuilt on each call.
 */
package com.dallevex.live.share.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.share.shareitem.PengYouQuanBaseShareItem;
import com.duowan.live.common.share.shareitem.QQBaseShareItem;
import com.duowan.live.common.share.shareitem.QQZoneBaseShareItem;
import com.duowan.live.common.share.shareitem.SinaBaseShareItem;
import com.duowan.live.common.share.shareitem.WeiXinBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareConstants;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XBaseSocialBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.live.channelinfo.api.ChannelInfoApi;
import com.dallevex.live.share.R;
import com.dallevex.live.share.action.WeixinShareAction;
import com.dallevex.live.share.data.ShareProperties;

import java.util.ArrayList;

import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;

public class PortraitShareView extends XBaseShareView {
    /**
     * Passed only to the WeiXin share action.
     */
    public boolean mIsH5 = false;
    /**
     * When non-null, this replaces the per-target share info as the source of title, text, image
     * and link.
     */
    public ShareContent mCommonContent;
    public long mRoomId;
    public long mLiveId;
    public final String TAG = "PortraitShareView";
    /**
     * Attached to the five social items; the copy item never receives it.
     */
    public XBaseSocialBaseShareItem.OnShareCreateCallback mOnShareCreateCallback;

    public PortraitShareView(Context context) {
        super(context);
    }

    public PortraitShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The WeiXin item is an anonymous subclass so that its action receives mIsH5; the other social
     * items keep their default actions.
     */
    private ArrayList<XBaseShareItem> createShareItems() {
        ArrayList<XBaseShareItem> shareCoreItems = new ArrayList<>();
        XBaseSocialBaseShareItem weiXinBaseShareItem = new WeiXinBaseShareItem(mActivity, buildShareContent(XShareType.WEIXIN.ordinal()),
                R.drawable.share_ic_wechat_highlighted) {
            @Override
            public XShareAction createShareAction() {
                return new WeixinShareAction(mContext, mShareContent, mIsH5);
            }
        };
        weiXinBaseShareItem.setOnShareCreateCallback(mOnShareCreateCallback);
        CrashSafeListUtil.add(shareCoreItems, weiXinBaseShareItem);

        XBaseSocialBaseShareItem pengYouQuanShareItem = new PengYouQuanBaseShareItem(mActivity,
                buildShareContent(XShareType.PENYOUQUAN.ordinal()), R.drawable.share_ic_pengyouquan_highlighted);
        pengYouQuanShareItem.setOnShareCreateCallback(mOnShareCreateCallback);
        CrashSafeListUtil.add(shareCoreItems, pengYouQuanShareItem);

        XBaseSocialBaseShareItem sinaBaseShareItem = new SinaBaseShareItem(mActivity, buildShareContent(XShareType.SINA.ordinal()),
                R.drawable.share_ic_weibo_highlighted);
        sinaBaseShareItem.setOnShareCreateCallback(mOnShareCreateCallback);
        CrashSafeListUtil.add(shareCoreItems, sinaBaseShareItem);

        XBaseSocialBaseShareItem qqBaseShareItem = new QQBaseShareItem(mActivity, buildShareContent(XShareType.QQ.ordinal()),
                R.drawable.share_ic_qq_highlighted);
        qqBaseShareItem.setOnShareCreateCallback(mOnShareCreateCallback);
        CrashSafeListUtil.add(shareCoreItems, qqBaseShareItem);

        XBaseSocialBaseShareItem qqZoneBaseShareItem = new QQZoneBaseShareItem(mActivity, buildShareContent(XShareType.QZONE.ordinal()),
                R.drawable.share_ic_qqzone_highlighted);
        qqZoneBaseShareItem.setOnShareCreateCallback(mOnShareCreateCallback);
        CrashSafeListUtil.add(shareCoreItems, qqZoneBaseShareItem);

        // The copy link comes from getShareUrl, which, unlike buildShareContent, falls back to the
        // share info link when the common URL is empty.
        String mStrShareToCopyText = getShareUrl(XShareType.COPY.ordinal());
        CrashSafeListUtil.add(shareCoreItems, new CopyBaseShareItem(mActivity, mStrShareToCopyText,
                R.drawable.share_ic_copy_highlighted, mRoomId));
        return shareCoreItems;
    }


    public final ShareContent buildShareContent(int type) {
        String shareTitle;
        String shareContent;
        String shareImgUrl;
        String shareUrl;

        // Common-content branch: an empty title becomes "", empty text becomes
        // ShareConstants.getShareContent(), an empty image becomes the cached channel cover, and
        // an empty URL becomes null rather than the share info link.
        if (mCommonContent != null) {
            if (TextUtils.isEmpty(mCommonContent.title)) {
                shareTitle = "";
            } else {
                shareTitle = mCommonContent.title;
            }
            if (TextUtils.isEmpty(mCommonContent.content)) {
                shareContent = ShareConstants.getShareContent();
            } else {
                shareContent = mCommonContent.content;
            }
            if (TextUtils.isEmpty(mCommonContent.image_url)) {
                shareImgUrl = ChannelInfoCache.imageUrl.get();
            } else {
                shareImgUrl = mCommonContent.image_url;
            }
            if (TextUtils.isEmpty(mCommonContent.url)) {
                shareUrl = null;
            } else {
                shareUrl = mCommonContent.url;
            }

            // PengYouQuan gets one joined line: title "Game" and text "Come watch" become the
            // title "Game-Come watch" with empty text, and an empty title still gives "-Come
            // watch".
            if (type == XShareType.PENYOUQUAN.ordinal()) {
                shareTitle = shareTitle + "-" + shareContent;
                shareContent = "";
            }
        } else {
            // Without common content, the values come from the per-target getters, and a missing
            // cover URL becomes "".
            shareTitle = getShareTitle(type);
            shareContent = getShareContent(type);
            shareImgUrl = TextUtils.isEmpty(ChannelInfoCache.imageUrl.get()) ? "" : ChannelInfoCache.imageUrl.get();
            shareUrl = getShareAction(type);

            // Here PengYouQuan takes the text alone as its title, dropping the title that was
            // looked up.
            if (type == XShareType.PENYOUQUAN.ordinal()) {
                shareTitle = shareContent;
                shareContent = "";
            }
        }

        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContent(shareContent);
        builder.setTitle(shareTitle);
        // Room and live ids are copied into each content at build time, so changing them later
        // does not touch items already built.
        builder.setRoomId(mRoomId);
        builder.setLiveId(mLiveId);
        builder.setUrl(shareUrl);
        builder.setImageUrl(shareImgUrl);

        ShareContent shareContent1 = builder.build();
        return shareContent1;
    }

    /**
     * Returns the common URL when it is set and non-empty, otherwise the per-target link from
     * getShareAction.
     */
    public final String getShareUrl(int type){
        String url = "";
        if (mCommonContent != null) {
            if (TextUtils.isEmpty(mCommonContent.url)) {
                url = getShareAction(type);
            } else {
                url = mCommonContent.url;
            }
        } else {
            url = getShareAction(type);
        }
        return url;
    }

    public final String getShareContent(int type) {
        LiveShareInfo liveShareInfo = getShareInfo(type);
        if (liveShareInfo == null || TextUtils.isEmpty(liveShareInfo.sContent)) {
            // The fallback is the configured share content followed by a fixed suffix, used when
            // the target has no info or empty text.
            return ShareProperties.shareContent.get() + "来自#星河直播平台#畅快玩手游，轻松开直播！";
        }
        return liveShareInfo.sContent;
    }

    /**
     * Precedence runs as follows: first the common title, only if updateTitle is set and the title
     * is non-empty; then the target's server title; then the channel's live type and name.
     */
    public final String getShareTitle(int type) {
        if (mCommonContent != null) {
            if (mCommonContent.updateTitle && !TextUtils.isEmpty(mCommonContent.title)) {
                return mCommonContent.title;
            }
        }
        LiveShareInfo liveShareInfo = getShareInfo(type);
        if (liveShareInfo != null && !TextUtils.isEmpty(liveShareInfo.sTitle)) {
            return liveShareInfo.sTitle;
        }
        return ChannelInfoApi.getLiveTypeAndName();
    }

    public final String getShareAction(int type) {
        LiveShareInfo liveShareInfo = getShareInfo(type);
        // Only a missing LiveShareInfo falls back to the site root; an info with an empty sAction
        // is returned as it is.
        if (liveShareInfo == null) {
            return "http://www.starlive.example/";

        }

        return liveShareInfo.sAction;
    }

    /**
     * Keys in ShareProperties.shareInfoMap: WEIXIN 1, PENYOUQUAN 2, SINA 3, QQ 4, QZONE 5, COPY 7;
     * any other type yields null.
     */
    public final LiveShareInfo getShareInfo(int type) {
        LiveShareInfo liveShareInfo = null;
        if (type == XShareType.WEIXIN.ordinal()) {
            liveShareInfo = MapUtils2.get(ShareProperties.shareInfoMap, 1, null);
        } else if (type == XShareType.PENYOUQUAN.ordinal()) {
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

    public void setCommonContent(ShareContent commonContent) {
        // The object is kept by reference, so later changes to its fields, such as those
        // ShareAlertView.setShareAdapter makes, show up in the next build.
        this.mCommonContent = commonContent;
    }

    @Override
    public ArrayList<XBaseShareItem> getShareItems() {
        ArrayList<XBaseShareItem> items = createShareItems();
        return items;
    }

    public void setIsH5(boolean isH5) {
        this.mIsH5 = isH5;
    }

    public void setOnShareCreateCallback(XBaseSocialBaseShareItem.OnShareCreateCallback onShareCreateCallback) {
        this.mOnShareCreateCallback = onShareCreateCallback;
    }

    public void setRoom(long roomId) {
        mRoomId = roomId;
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }
}
