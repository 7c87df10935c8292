/*
 * Shows OB usage tips or guide tips, the latter with a switch click handler, and clears them.
 */
package com.duowan.kiwi.biz.ob.api.ui;

import android.view.View;

public interface IObGuideView {
    void showObUsageTips();
    void showObGuideTips(View.OnClickListener onSwitchClick);
    void clearTips();
}
