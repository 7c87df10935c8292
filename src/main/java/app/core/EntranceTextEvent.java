package app.core;

import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.live.hyext.common.module.HYExtUI;

/**
 * An extension set its entrance text: the text shown on its entrance, and a tip (toast) with an
 * action whose tap goes back to the extension through tipExtra.
 */
public class EntranceTextEvent {

    public final ExtMain extMain;

    public final String content;

    public final String toast;

    public final String toastAction;

    public final String toastActionId;

    public final HYExtUI.ToastActionCallback tipExtra;

    public EntranceTextEvent(ExtMain extMain, String content, String toast, String toastAction, String toastActionId,
                             HYExtUI.ToastActionCallback tipExtra) {
        this.extMain = extMain;
        this.content = content;
        this.toast = toast;
        this.toastAction = toastAction;
        this.toastActionId = toastActionId;
        this.tipExtra = tipExtra;
    }
}
