package app.core;

import android.view.View;

import com.duowan.HUYA.UserLevelTaskPrize;

import java.util.ArrayList;

/**
 * Asks the treasure box page to show a task's tips dialog; its button does what the listener says.
 */
public class ShowTaskTipsEvent {
    public final ArrayList<UserLevelTaskPrize> vPrize;
    public final String sTitle;
    public final String sBody;
    public final String sButtonText;
    public final View.OnClickListener onClickListener;

    public ShowTaskTipsEvent(ArrayList<UserLevelTaskPrize> vPrize, String sTitle, String sBody, String sButtonText,
                             View.OnClickListener onClickListener) {
        this.vPrize = vPrize;
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.sButtonText = sButtonText;
        this.onClickListener = onClickListener;
    }
}
