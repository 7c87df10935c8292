/*
 * Live UI extender for badges that also supplies the fans badge tip manager.
 */
package com.duowan.kiwi.badge;

import com.duowan.kiwi.liveui.IUIExtender;

public interface IBadgeUIExtender extends IUIExtender {

    IFansBadgeTipManager getFansBadgeTipManager();
}
