package com.dallevex.lizard.component.darkmode;

/**
 * Called when the theme switches between dark and light.
 */
public interface IDarkModeListener {

    /**
     *  切换主题的回调
     *  @param changedTo true代表黑夜主题，false代表白天主题
     */
    void onDarkModeChanged(boolean changedTo);
}
