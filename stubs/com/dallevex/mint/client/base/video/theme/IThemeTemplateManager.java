// Stand-in for the media engine's theme template interface (not rebuilt): the encode-side theme
// template drawer the video pipeline asks about.
package com.dallevex.mint.client.base.video.theme;

public interface IThemeTemplateManager {
    void updateSize(int width, int height);

    void setTemplate(Object templateInfo);

    boolean hasTemplate(int textureId);

    void release();
}
