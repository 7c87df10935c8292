/*
 * Contract for the FM room PK display: showing, updating and reporting the result of a PK, loading
 * and tip state, countdown text and warning, visibility, and confirm dialogs. PKAnimationListener
 * signals when a PK animation finishes.
 */
package com.duowan.kiwi.fm.view;

import android.content.DialogInterface;

import com.duowan.HUYA.MakeFriendsPKInfo;

public interface IFMRoomPKView extends IFMRoomView {

    interface PKAnimationListener {
        void onPKAnimationEnd();
    }

    void showPKInfo(MakeFriendsPKInfo pkInfo);

    void setPKEnabled(boolean enable);

    void updatePKInfo(MakeFriendsPKInfo pkInfo);

    boolean isPKRunning();

    void setPKLoading(boolean loading);

    void showPKTip(String pkTip);

    void setDialogListener(DialogInterface.OnClickListener dialogListener);

    void setPKVisible(boolean visible);

    void setPKViewVisible(boolean visible);

    boolean isPKViewVisible();

    void setPKJustStarted(boolean justStarted);

    void showPKResult(MakeFriendsPKInfo pkInfo);

    void setCountdownText(String text);

    void setCountdownWarning(boolean warning);

    void showStopPKConfirmDialog(DialogInterface.OnClickListener listener);

}
