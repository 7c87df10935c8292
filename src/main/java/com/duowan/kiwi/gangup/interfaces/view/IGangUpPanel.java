/*
 * Contract for the gang-up panel: the caller pushes game name and status, user state, permission
 * prompts, visible seat count and tips visibility, and can ask whether the panel is shown.
 */
package com.duowan.kiwi.gangup.interfaces.view;

import ryxq.GangUpPermission;
import ryxq.GangUpUserState;

public interface IGangUpPanel {

    public void updateGameName(String gameName);

    public void updateGameStatus(int status);

    public void updateUserState(GangUpUserState state);

    public void showPermissionDialog(GangUpPermission.PermissionState state);

    public boolean isPanelVisible();

    public void updateVisibleSeatCount(int newCount);

    public void setTipsVisibility(int visiblity);
}
