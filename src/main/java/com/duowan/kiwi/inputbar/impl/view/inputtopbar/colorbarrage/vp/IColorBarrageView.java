/*
 * Callbacks a view implements to receive color-barrage updates: the refreshed color list, toast
 * tips, the fans dialog and the new-color flag, with each list update and toast tagged by an enum
 * reason.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp;

import java.util.List;

import app.core.BarrageColorItem;

public interface IColorBarrageView {
    enum BarrageListUpdateReason {
        //用户等级提升
        User_Level_Up,
        //用户粉丝等级提升
        User_Fans_Level_Up,
        //用户可视
        User_Panel_Visible
    }
    enum ShowToastReason{
        Level_No_Reach_Clicked_Barrage,
        Level_Reached_First_Tip,
    }
    void colorBarrageListUpdated(List<BarrageColorItem> list, BarrageListUpdateReason type);
    void showToastTip(String tip, ShowToastReason reason);
    void showBarrageFansDialog(int level,int defaultColor);
    void hasNewColorBarrage(boolean hasNewColorBarrage, int level);
}
