/*
 * Reacts to the end of a fans-group animation by looking up the input bar component in
 * ServiceCenter2 and asking its module for the next activity tip, passing 250.
 */
package app.core;

import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.utils.FansGroupAnimationExecutor;
import com.duowan.kiwi.inputbar.impl.view.ImmerseInputBar;

public class ActTipsFinishListener implements FansGroupAnimationExecutor.OnExecuteListener {

    public final ImmerseInputBar inputBar;

    public ActTipsFinishListener(ImmerseInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onFinish() {
        ServiceCenter2.getService(IInputBarComponent.class)
                .getModule().askForNextActTips(250L);

    }
}
