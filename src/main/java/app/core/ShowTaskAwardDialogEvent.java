package app.core;

import android.view.View;

import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxAwardDialogView;

import java.util.List;

/**
 * Asks the treasure box page to show the award dialog of a received task prize.
 */
public class ShowTaskAwardDialogEvent {
    public final List<UserLevelTaskPrize> vPrize;
    public final String sButtonText;
    public final String sButtonAction;
    public final View.OnClickListener onPositiveClickListener;
    public final View.OnClickListener onNegativeClickListener;
    public final TreasureBoxAwardDialogView.OnShowListener onShowListener;
    public final TreasureBoxAwardDialogView.OnDismissListener onDismissListener;

    public ShowTaskAwardDialogEvent(List<UserLevelTaskPrize> vPrize, String sButtonText, String sButtonAction,
                                    View.OnClickListener onPositiveClickListener,
                                    View.OnClickListener onNegativeClickListener,
                                    TreasureBoxAwardDialogView.OnShowListener onShowListener,
                                    TreasureBoxAwardDialogView.OnDismissListener onDismissListener) {
        this.vPrize = vPrize;
        this.sButtonText = sButtonText;
        this.sButtonAction = sButtonAction;
        this.onPositiveClickListener = onPositiveClickListener;
        this.onNegativeClickListener = onNegativeClickListener;
        this.onShowListener = onShowListener;
        this.onDismissListener = onDismissListener;
    }
}
