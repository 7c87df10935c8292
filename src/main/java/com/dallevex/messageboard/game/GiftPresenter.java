/*
 * Turns send-item broadcasts into GiftMessage items for a gift list view and can announce them by
 * speech. onSendGameItemSuccess skips a range of item types, copies packet fields into a
 * VideoInfo2, finds the prop in the current channel label's prop list to compute a total value,
 * adds decoration data, and hands the message to the weakly held view. The speech API is optional
 * and set separately; onDestroy drops the view and speech references and unregisters from
 * ArkUtils.
 */
package com.dallevex.messageboard.game;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.UserIdentityInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.messageboard.api.ISpeechApi;
import com.dallevex.messageboard.presenter.IMessageInterface;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.DecorationHelper;
import app.core.VideoInfo2;

public class GiftPresenter extends BasePresenter {

    public ISpeechApi speechApi;
    /**
     * Weak so the presenter does not keep the view alive; set to null in onDestroy.
     */
    public WeakReference<IMessageInterface> viewRef;

    public GiftPresenter(IMessageInterface view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewRef = null;
        speechApi = null;
        ArkUtils.unregister(GiftPresenter.this);
    }

    public void setSpeechApi(@NonNull ISpeechApi speechApi) {
        this.speechApi = speechApi;
    }

    @IASlot
    public void onSendGameItemSuccess(CommonNobleCallback.SendItemBroadcast sendItem) {
        // viewRef is null after onDestroy, so broadcasts that arrive later stop here.
        if (viewRef == null || sendItem == null || null == sendItem.packet) {
            L.error("GiftPresenter", "mView == null || sendGameItemSuccess == null || sendGameItemSuccess.info == null");
            return;
        }
        SendItemSubBroadcastPacket mGameItem = sendItem.packet;

        // id 为 301 - 322 的道具不在这里处理
        int id = mGameItem.iItemType;
        // Item types 301 to 322 inclusive are skipped; types 300 and 323, for example, go on.
        if (id >= 301 && id <= 322) {
            return;
        }

        L.info("GiftPresenter", "onSendGameItemSuccess, mPayID:" + StringUtils.fromUtf8(mGameItem.strPayId) + " mSenderNick:" + StringUtils.fromUtf8(mGameItem.sSenderNick) +
                " mItemType:" + mGameItem.iItemType + " mItemCount:" + mGameItem.iItemCount);
        // The VideoInfo2 fields are reused for gift data, and GiftMessage reads them back under
        // the same mapping.
        VideoInfo2 videoInfo2 = new VideoInfo2();

        videoInfo2.uid = mGameItem.lSenderUid;
        videoInfo2.nickName = mGameItem.sSenderNick;

        //sender头像
        videoInfo2.senderIcon = mGameItem.iSenderIcon;
        videoInfo2.nobleLevel = mGameItem.iNobleLevel;

        //数量
        videoInfo2.status = mGameItem.iItemCount;

        //主播昵称
        videoInfo2.subtitle = mGameItem.sPresenterNick;

        //道具类型
        videoInfo2.rank = mGameItem.iItemType;

        //道具名称
        videoInfo2.title = mGameItem.sPropsName;

        // 交易id
        videoInfo2.url = mGameItem.strPayId;

        //道具组
        videoInfo2.count = mGameItem.iItemGroup;

        long points = 0;
        // If the last label has no prop list, or no prop matches this item type, the broadcast is
        // dropped and no message is shown.
        List<PropItem> gameProps = PropsMgr.getInstance().getGameIdProps(ChannelInfoConfig.getLastLabelId());
        if (gameProps == null) {
            return;
        }
        PropItem mPropItem = null;
        // There is no break, so if several props share the id, the last one wins.
        for (PropItem item : gameProps) {
            if (item.getId() == mGameItem.iItemType) {
                mPropItem = item;
            }
        }
        if (mPropItem == null) {
            return;
        }

        // Value is counted only when the pay id is non-empty, otherwise points stays 0. Example:
        // green bean 10 and iItemCountByGroup 5 give points 50; with iItemGroup 3 the stored total
        // is 150, and with group 1 it stays 50.
        if (!TextUtils.isEmpty(StringUtils.fromUtf8(mGameItem.strPayId))) {
            points = (long) mPropItem.getGreenBean() * mGameItem.iItemCountByGroup;
        }

        // 道具总价值，存放在 timestamp 中
        videoInfo2.timestamp = mGameItem.iItemGroup > 1 ? points * mGameItem.iItemGroup : points;

        UserIdentityInfo userIdentityInfo = mGameItem.userInfo;
        if (userIdentityInfo != null) {
            DecorationHelper.setData(ArkValue.gContext, userIdentityInfo.vDecorationPrefix, userIdentityInfo.vDecorationSuffix, videoInfo2);
        }
        // Checked last: if the view was lost during the call, the built message is discarded.
        if (!isViewAttached()) {
            return;
        }

        GiftMessage message = new GiftMessage(videoInfo2);
        viewRef.get().addItem(message);
        // Speaks only when a speech API was set and checkSpeakTime allows it; the spoken text
        // joins the nickname, prop name and count.
        if (speechApi != null) {
            if (speechApi.checkSpeakTime()) {
                String nickName = videoInfo2.nickName;
                String itemName = videoInfo2.title;
                int itemCount = videoInfo2.status;
                String message2 = nickName + "送出" + itemName + itemCount + "个";
                speechApi.speak(message2, true);
            }
        }

    }

}
