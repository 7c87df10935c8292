/*
 * Contract for the view that hosts a mini app: size, position, alpha and visibility with optional
 * animation, screen size, and the loading, content or error states.
 */
package com.dallevex.kiwi.hyext.base;

public interface IMiniAppContainer {
    void setSize(int width, int height);

    void setPosition(int x, int y, final boolean isAnimation, final long duration);

    void setAlpha(double alpha, final boolean isAnimation, final long duration);

    void setVisible(final boolean isVisible);

    int getScreenWidth();

    int getScreenHeight();

    void showLoading();

    void showContent();

    void showError(String error);
}
