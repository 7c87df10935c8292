/*
 * handleChoice takes a popup button callback and choice index, then returns immediately.
 */
package app.core;

import com.duowan.kiwi.userinfo.widget.ChoosePopupWindowBtnCallback;

public final class PopupWindowUtils {
    public static void handleChoice(final ChoosePopupWindowBtnCallback handler, final int which) {
    }
}
