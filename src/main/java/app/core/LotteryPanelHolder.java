package app.core;

import com.duowan.HUYA.LotteryPanel;

/**
 * Holds one pushed LotteryPanel, which may be null; LotteryPresenter sends it on the bus and sets
 * it on its entry.
 */
public class LotteryPanelHolder {

    public LotteryPanel panel;

    public LotteryPanelHolder(LotteryPanel panel) {
        this.panel = panel;
    }
}
