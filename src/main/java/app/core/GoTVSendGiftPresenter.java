/*
 * Gift-mode strategy for the GoTV send-gift view: it passes the view to BaseGiftModeStrategy and
 * labels the send button with the R.string.send text, read through BaseApp.gContext.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

public class GoTVSendGiftPresenter extends BaseGiftModeStrategy {


    public GoTVSendGiftPresenter(IGoTVShowSendGiftView iShowSendGiftView) {
        super(iShowSendGiftView);
    }

    @Override
    public void sendGift() {
     }

    /**
     * 返回发送按钮显示的文本
     */
    @Override
    public String getSendBtnText() {
        return BaseApp.gContext.getResources().getString(R.string.send);
    }
}
