package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

/**
 * Gift-mode strategy for accompany mode: the send button asks the user to place an order, and a
 * click closes the panel and opens the anchor's accompany panel, where the order is placed.
 */
public class GiftModeAccompanyStrategy extends BaseGiftModeStrategy {

    private static final String TAG = "GiftModeAccompanyStrategy";

    public GiftModeAccompanyStrategy(IGoTVShowSendGiftView giftView) {
        super(giftView);
    }

    @Override
    public void sendGift() {
        ArkUtils.send(new CloseInteractionPanelEvent(TAG));
        ArkUtils.send(new AccompanyEvent.ComponentAccompanyClicked());
    }

    @Override
    public String getSendBtnText() {
        return BaseApp.gContext.getResources().getString(R.string.go_tv_show_order_to_join_award);
    }
}
