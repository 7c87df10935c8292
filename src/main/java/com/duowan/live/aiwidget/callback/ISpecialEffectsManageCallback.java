/*
 * Callbacks a special-effects management view raises for clicks, selection, deletion checks and
 * tab jumps.
 */
package com.duowan.live.aiwidget.callback;

public interface ISpecialEffectsManageCallback {
    void onManageClick();

    boolean useAIWidgetFilter(boolean selected);

    void useMyAiwidget();

    void canMycelAiwidget();

    void onJumpToNormalTab();

    void onDeleteItemCheck(int size);
}
