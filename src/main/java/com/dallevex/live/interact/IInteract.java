/*
 * Contract for the interaction panel: fetching component distribution for a presenter, showing
 * entrance tips, and creating or removing fast entrances. Callback receives component point and
 * tool button updates.
 */
package com.dallevex.live.interact;

import androidx.annotation.NonNull;

import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;

import java.util.ArrayList;

public interface IInteract {

    interface Callback {

        void updateComponentPoint(boolean isShowComponentPoint);

        void updateToolBtnEnable(ArrayList<BaseComponentInfo> componentInfos);

        void updateRlToolInteractive(ArrayList<BaseComponentInfo> componentInfos);
    }

    void getComponentDistribute(long presenterUid, boolean isLand, boolean notUsePreviousQueryTime);

    void showEntranceTip(InteractTipData interactTipData);

    @NonNull
    IInteractFastEntrance createFastEntrance(String url, String iconUrl, String title);

    @NonNull
    IInteractFastEntrance createFastEntrance(final int fastContainerMeasuredWidth, final int fastContainerMeasuredHeight);

    void removeFastEntrance(int groupId);

}
