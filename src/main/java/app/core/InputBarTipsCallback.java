package app.core;

import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.utils.FansGroupAnimationExecutor;
import com.duowan.kiwi.inputbar.impl.view.LandscapeInputBarNormal;

public class InputBarTipsCallback implements FansGroupAnimationExecutor.OnExecuteListener {

    public final LandscapeInputBarNormal inputBar;

    public InputBarTipsCallback(LandscapeInputBarNormal inputBar) {
        this.inputBar = inputBar;
    }

    /**
     * Chains tips: each finished animation asks the input bar module for the next one.
     */
    @Override
    public void onFinish() {
        ServiceCenter2.getService(IInputBarComponent.class)
                .getModule().askForNextActTips(250L);
    }
}
