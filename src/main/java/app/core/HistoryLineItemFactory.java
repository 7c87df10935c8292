/*
 * Turns watch-history data into rows for a history list. Both parse overloads fill a
 * HistoryWatchComponent view object and wrap it, with the caller's event handler, through
 * LineItemBuilder. Live-room info is shown as live and maps its source type through
 * getGameNameOrDefault and getLivingTypeOrdinal. Saved history entries pass their stored fields
 * through unchanged. buildSimpleTextLineItem makes a plain text row, and getDimen reads pixel
 * sizes from the app context's resources.
 */
package app.core;

import androidx.annotation.DimenRes;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.DataBaseEvent.LiveHistoryType;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listline.components.TextComponent;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.userinfo.historywatch.HistoryWatchComponent;
import com.dallevex.mtp.utils.FP;

public class HistoryLineItemFactory {

    /**
     * A non-empty name is returned as is. Otherwise source types 2, 6 and 14 pick one fallback
     * string and every other type picks the other; these are the same three values
     * getLivingTypeOrdinal treats as phone living.
     */
    public static String getGameNameOrDefault(String gameName, int sourceType) {
        if (!FP.empty(gameName)) {
            return gameName;
        }
        if (sourceType == 2 || sourceType == 6 || sourceType == 14) {
            return BaseApp.gContext.getString(2131824535);
        }
        return BaseApp.gContext.getString(2131822387);
    }

    /**
     * Returns an enum ordinal, so reordering LiveHistoryType changes the value placed in
     * livingType.
     */
    public static int getLivingTypeOrdinal(int sourceType) {
        if (sourceType == 2 || sourceType == 6 || sourceType == 14) {
            return LiveHistoryType.PhoneLiving.ordinal();
        }
        return LiveHistoryType.GameLiving.ordinal();
    }

    public static LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> buildSimpleTextLineItem(String text) {
        TextComponent.ViewObject tvViewObject = new TextComponent.ViewObject();
        // Left, top and bottom padding come from dimension resources; right padding is zero.
        tvViewObject.mTvSimpleTextParams.setPadding(getDimen(2131165504), getDimen(2131165438), 0, getDimen(2131165438));
        tvViewObject.mTvSimpleTextParams.setText(text);
        TextViewParams textParams = tvViewObject.mTvSimpleTextParams;
        textParams.mTextSizeSp = 13;
        textParams.mTextColorListRes = 2131101043;
        tvViewObject.mContainerParams.setBackgroundColor(2131101012);
        // The text is set both on the text params and on mText of the view object.
        tvViewObject.mText = text;
        return new LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>().setLineViewType(TextComponent.class).setViewObject(tvViewObject).build();
    }

    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels.
     */
    public static int getDimen(@DimenRes int resId) {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Live entries are always marked living. "&nbsp;" in the description is shown as a space, and
     * sLiveDesc must not be null.
     */
    public static LineItem<HistoryWatchComponent.ViewObject, HistoryWatchComponent.LineEventHandler> parse(GameLiveInfo info, HistoryWatchComponent.LineEventHandler eventHandler) {
        HistoryWatchComponent.ViewObject historyWatchViewObject = new HistoryWatchComponent.ViewObject();
        historyWatchViewObject.name = info.sLiveDesc.replace("&nbsp;", " ");
        historyWatchViewObject.description = info.sNick;
        historyWatchViewObject.picUrl = info.sVideoCaptureUrl;
        // A blank game name falls back to a string chosen by source type.
        historyWatchViewObject.gameName = getGameNameOrDefault(info.sGameName, info.iSourceType);
        historyWatchViewObject.livingType = getLivingTypeOrdinal(info.iSourceType);
        historyWatchViewObject.isRoomSecret = info.bIsRoomSecret;
        historyWatchViewObject.object = info;
        historyWatchViewObject.isLiving = true;
        return new LineItemBuilder<HistoryWatchComponent.ViewObject, HistoryWatchComponent.LineEventHandler>().setLineViewType(HistoryWatchComponent.class).setViewObject(historyWatchViewObject).setLineEvent(eventHandler).build();
    }

    /**
     * Saved history entries are never marked live or secret, and livingType is copied as stored
     * rather than derived from a source type.
     */
    public static LineItem<HistoryWatchComponent.ViewObject, HistoryWatchComponent.LineEventHandler> parse(Model.LiveHistory liveHistory, HistoryWatchComponent.LineEventHandler lineEventHandler) {
        HistoryWatchComponent.ViewObject historyWatchViewObject = new HistoryWatchComponent.ViewObject();
        historyWatchViewObject.name = liveHistory.liveName;
        historyWatchViewObject.description = liveHistory.liveNick;
        historyWatchViewObject.picUrl = liveHistory.imageUrl;
        historyWatchViewObject.gameName = liveHistory.gameName;
        historyWatchViewObject.livingType = liveHistory.livingType;
        historyWatchViewObject.isRoomSecret = false;
        historyWatchViewObject.object = liveHistory;
        historyWatchViewObject.isLiving = false;
        return new LineItemBuilder<HistoryWatchComponent.ViewObject, HistoryWatchComponent.LineEventHandler>().setLineViewType(HistoryWatchComponent.class).setViewObject(historyWatchViewObject).setLineEvent(lineEventHandler).build();
    }
}
