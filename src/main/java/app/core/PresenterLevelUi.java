/*
 * Implements the presenter level dialog interface by handing the activity and presenter id
 * straight to the dialog fragment's companion show method.
 */
package app.core;

import android.app.Activity;

import com.duowan.kiwi.presenterinfo.api.ILevelUI;
import com.duowan.kiwi.presenterinfo.impl.NewPresenterLevelDialogFragment;

/**
 * description: 主播等级对话框UI的实现
 */
public class PresenterLevelUi implements ILevelUI {

    @Override
    public void showPresenterLevelDialog(Activity activity, long presenterId) {
        NewPresenterLevelDialogFragment.Companion.show(activity, presenterId);
    }
}
