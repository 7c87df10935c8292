/*
 * Holds the payload classes for events about gifts and props: panel visibility, sending, send
 * failures, broadcasts, downloads of prop lists and selection changes. Each nested static class
 * only stores the values its constructor receives, and several classes have no fields at all, so
 * their type is the whole message. Two failure classes take a PropsParams and copy only its
 * traceType. SendPropsPage chains its shorter constructors into one full constructor, which fills
 * defaults for any missing receiver, source or map. No state is shared between instances.
 */
package com.duowan.kiwi.props.api.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.FastPropsItem;
import com.duowan.HUYA.ItemOnWallNotice;
import com.duowan.kiwi.channel.effect.api.FlowChannelInfo;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.bean.PropsParams;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.res.sync.entity.download.PropOnWallDownloadItem;

import java.util.List;
import java.util.Map;

import app.core.GamePayResponse;
import app.core.LotteryMarqueeInfo;
import app.core.PropsNotify;
import app.core.SendItemInfo;

/**
 * The outer class has no fields or methods of its own; it only groups static nested classes, so
 * each one can be built without an enclosing PropsEvents instance.
 */
public class PropsEvents {

    public static class SendPropsPageFailed {
        public int id;

        public SendPropsPageFailed(int id) {
            this.id = id;
        }
    }

    public static class ClosePropertyPage {

        /**
         * This field is not final, unlike the flags in the visibility classes, so anyone holding
         * the instance can change it after construction.
         */
        public boolean landscape;

        public ClosePropertyPage(boolean landscape) {
            this.landscape = landscape;
        }
    }

    public static class OnPropertyVisibleChange {
        public final boolean visible;

        public OnPropertyVisibleChange(boolean visible) {
            this.visible = visible;
        }
    }

    public static class OnGiftPanelVisibleChange {
        public final boolean visible;

        public OnGiftPanelVisibleChange(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * There are no fields, so a receiver can learn only that an instance of this type was created;
     * the same holds for the other empty classes below.
     */
    public static class FmGiftReceiverChangeEvent {
    }

    public static class OnShowFansPropAlert {
        public final int mId;

        public OnShowFansPropAlert(int id) {
            this.mId = id;
        }
    }

    public static class WeekStarInfoUpdate {
    }

    public static class OpenPropertyPage {
        public PropOpenParams params;
        public boolean isMobileLiving;

        /**
         * This constructor leaves params null, so a receiver must handle a missing PropOpenParams.
         */
        public OpenPropertyPage(boolean isMobileLiving) {
            this.isMobileLiving = isMobileLiving;
        }

        public OpenPropertyPage(boolean isMobileLiving, @Nullable PropOpenParams params) {
            this.isMobileLiving = isMobileLiving;
            this.params = params;
        }
    }

    public static class SendGameItemFailed {
        /**
         * The response is stored exactly as given and may be null, because the constructor does
         * not check it.
         */
        public GamePayResponse arg0;
        public final int fromType;

        public SendGameItemFailed(GamePayResponse gamePayResponse, int fromType) {
            this.arg0 = gamePayResponse;
            this.fromType = fromType;
        }

        /**
         * This constructor delegates to the one above and passes params.traceType as fromType, so
         * a null params throws NullPointerException. For example, a params whose traceType is 3
         * yields fromType 3.
         */
        public SendGameItemFailed(GamePayResponse gamePayResponse, @NonNull PropsParams params) {
            this(gamePayResponse, params.traceType);
        }
    }

    public static class SendPropsFailByVerified {
        public final int itemType;
        public final int itemCount;
        public final int itemGroup;
        public final int mFromType;
        /**
         * Of params, only traceType is kept, in mFromType; the other three values are stored
         * unchanged, and a null params throws before any field is set.
         */
        public SendPropsFailByVerified(int itemType, int itemCount, int itemGroup, @NonNull PropsParams params) {
            this.itemType = itemType;
            this.itemCount = itemCount;
            this.itemGroup = itemGroup;
            this.mFromType = params.traceType;
        }

    }

    public static class ClearFreePropEvent {
    }

    public static class GetUserCardPackage {
        public final boolean propChange;
        public final boolean countChange;

        public GetUserCardPackage(boolean propChange, boolean countChange) {
            this.propChange = propChange;
            this.countChange = countChange;
        }
    }

    public static class SendItemLotteryGameNotice {
        public LotteryMarqueeInfo lotteryMarqueeInfo;

        public SendItemLotteryGameNotice(LotteryMarqueeInfo lotteryMarqueeInfo) {
            this.lotteryMarqueeInfo = lotteryMarqueeInfo;
        }
    }

    public static class SendItemNoticeGameBroadcast {
        public SendItemInfo sendItemInfo;

        public SendItemNoticeGameBroadcast(SendItemInfo sendItemInfo) {
            this.sendItemInfo = sendItemInfo;
        }
    }

    public static class SendItemServiceBroadcast {
        public PropsNotify notify;

        public SendItemServiceBroadcast(PropsNotify notify) {
            this.notify = notify;
        }
    }

    public static class SendItemOnWallBroadcast {
        public ItemOnWallNotice notice;
        public PropOnWallDownloadItem downloadItem;

        public SendItemOnWallBroadcast(ItemOnWallNotice notice, PropOnWallDownloadItem downloadItem) {
            this.notice = notice;
            this.downloadItem = downloadItem;
        }
    }

    public static class FlowChannelChangeInfo {
        /**
         * The list is kept by reference, so later changes to the caller's list show through this
         * event.
         */
        public List<FlowChannelInfo> channelInfo;

        public FlowChannelChangeInfo(List<FlowChannelInfo> channelInfo) {
            this.channelInfo = channelInfo;
        }
    }

    public static class PropsOnWallBannerShow {
        public final int height;

        public PropsOnWallBannerShow(int height) {
            this.height = height;
        }
    }

    public static class CheckPropsUpdate {
    }

    public static class DownloadPropsListStart {

        /**
         * This holds the size value passed in as size; the class does not define a unit.
         */
        public final int downloadSize;

        public DownloadPropsListStart(int size) {
            this.downloadSize = size;
        }
    }

    public static class DownloadPanelPropsListSuccess {
    }

    public static class DownloadPropsListSuccess {
    }

    public static class DownloadPropsListFailed {
        public final int mStatusCode;

        public DownloadPropsListFailed(int statusCode) {
            mStatusCode = statusCode;
        }
    }

    public static class OnGiftTabChange {
    }

    public static class SendPropsPage {
        public final int id;
        public final int number;
        public final int fromType;
        /**
         * This is null unless the six-argument constructor receives a map, and it is the only
         * field here that is not final.
         */
        public Map<String, String> mapParam;
        public final String sendFrom;
        /**
         * The receiver is never null once construction ends, because the full constructor swaps a
         * null argument for a new PropAnchors.
         */
        @NonNull
        public final PropAnchors receiver;

        /**
         * Trace: SendPropsPage(5, 10, 2) becomes receiver = new PropAnchors(), id 5, number 10,
         * fromType 2, sendFrom = PropsSendFrom.DEFAULT.getSource() and mapParam null.
         */
        public SendPropsPage(int id, int number, int fromType) {
            this(new PropAnchors(), id, number, fromType, PropsSendFrom.DEFAULT.getSource());
        }

        public SendPropsPage(int id, int number, int fromType, String sendFrom) {
            this(new PropAnchors(), id, number, fromType, sendFrom);
        }

        /**
         * A null receiver passed here is replaced further down the chain, so callers may pass null
         * safely to the field.
         */
        public SendPropsPage(@Nullable PropAnchors receiver, int id, int number, int fromType) {
            this(receiver, id, number, fromType, PropsSendFrom.DEFAULT.getSource());
        }

        public SendPropsPage(@Nullable PropAnchors receiver, int id, int number, int fromType, String sendFrom) {
            this(receiver, id, number, fromType, sendFrom, null);
        }

        public SendPropsPage(@Nullable PropAnchors receiver, int id, int number, int fromType, String sendFrom, Map<String, String> mapParam) {
            // A non-null receiver is kept as the same reference rather than copied, so changes
            // made through that PropAnchors afterwards are visible here.
            this.receiver = null == receiver ? new PropAnchors() : receiver;
            this.id = id;
            this.number = number;
            this.fromType = fromType;
            // sendFrom is stored without a null check; only the shorter constructors fill in the
            // DEFAULT source.
            this.sendFrom = sendFrom;
            // The map is stored by reference, so the caller's later edits to it also change this
            // event.
            this.mapParam = mapParam;
        }
    }

    public static class NoticeRNFastPropsItem {
        public FastPropsItem item;
        public NoticeRNFastPropsItem(FastPropsItem item) {
            this.item = item;
        }
    }

    public static class FastPropsItemClick {
        public final boolean start;

        public FastPropsItemClick(boolean isStart) {
            this.start = isStart;
        }
    }

    public static class NoticeGiftSelected {
        public final int giftId;
        public final int propsusetype;
        public final String giftName;

        /**
         * propsusetype is the second argument and giftName the third, while the assignments below
         * set giftName first; callers must follow the parameter order, not the field order.
         */
        public NoticeGiftSelected(int giftId, int propsusetype, String giftName) {
            this.giftId = giftId;
            this.giftName = giftName;
            this.propsusetype = propsusetype;
        }
    }

    public static class NoticeTabSelected {
        public final int tabId;
        public final String tabName;

        public NoticeTabSelected(int tabId, String tabName) {
            this.tabId = tabId;
            this.tabName = tabName;
        }
    }

    public static class NoticeGiftPanelShow {
        public final boolean show;

        public NoticeGiftPanelShow(boolean show) {
            this.show = show;
        }
    }

    public static class NoticeHandDrawnPanelShow {
        public final boolean show;

        public NoticeHandDrawnPanelShow(boolean show) {
            this.show = show;
        }
    }

    public static class SendHandDrawnPanelSelected {
        public final int giftId;

        public SendHandDrawnPanelSelected(int giftId) {
            this.giftId = giftId;
        }
    }

    public static class GiftPanelSelected {

        public final PropOpenParams params;

        /**
         * params is stored without a null check, so this field can be null even though it is
         * final.
         */
        public GiftPanelSelected(PropOpenParams params) {
            this.params = params;
        }
    }

    public static class CloseDiyPanel {
    }

    public static class SendPropsRsp {
        public ConsumeGiftRsp rsp;

        public SendPropsRsp(ConsumeGiftRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static class ShowBlackProductionHintBanner {

    }

    public static class NoticeGiftPanelReceiverChanged {

        /**
         * Unlike SendPropsPage, this class substitutes no default, so receivers must check
         * selectionInfo for null before using it.
         */
        @Nullable
        public final ISelectionInfo selectionInfo;

        public NoticeGiftPanelReceiverChanged(@Nullable ISelectionInfo pSelectionInfo) {
            selectionInfo = pSelectionInfo;
        }
    }

}
