/*
 * Operations on a placed popup view: size, position, visibility and dismissal.
 */
package com.duowan.kiwi.popuppipeline.api;

public interface IPipelinePopupView {
    void dismiss();

    int getPopHeight();

    int getPopWidth();

    void setPosition(float x, float y);

    void setSize(int width, int height);

    void setVisible(boolean visible);
}
