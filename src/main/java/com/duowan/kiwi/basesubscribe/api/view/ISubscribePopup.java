package com.duowan.kiwi.basesubscribe.api.view;

import android.view.View;

/**
 * The popup that asks the viewer to subscribe to the current anchor.
 */
public interface ISubscribePopup {

    void setFromType(int fromType);

    void setMode(boolean isLandscape);

    void setOnSubscribeClickedListener(OnSubscribeClickedListener listener);

    void setOnSubscribeDismissListener(OnSubscribeDismissListener listener);

    void showDropDown(View anchor);

    void localDismiss();

    boolean isLocalShowing();

    void setAnchorInfo(String anchorName, String subscribe);

    /**
     * The room that shows the popup; it picks the popup's tip view.
     */
    enum SubscribePopupSourceType {
        Game_Portrait,
        Game_New_Portrait,
        Game_New_Landscape,
        Mobile_Star_Show,
        Mobile_YZ,
        Not_Living_Room
    }

    interface OnSubscribeClickedListener {
        void onClicked(View view);
    }

    interface OnSubscribeDismissListener {
        void onDismiss();
    }
}
