package app.core;

import com.duowan.kiwi.treasuremap.api.ITreasureMapUIExtender;
import com.duowan.kiwi.treasuremap.impl.view.GetTreasureDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 直播间挂上后，抽中藏宝图奖品时弹出领奖框
 */
public class TreasureMapAwardUIExtender extends ActivityUiExtender implements ITreasureMapUIExtender, com.duowan.kiwi.treasuremapv2.api.ITreasureMapUIExtender {

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTreasurePrize(TreasurePrizeEvent event) {
        GetTreasureDialog.showInstance(getActivity(), event.prize);
    }
}
