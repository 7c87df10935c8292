/*
 * Common image and title setters shared by both button views, so callers can fill either;
 * StyleType names the two looks, default button and pager title.
 */
package com.duowan.kiwi.interaction.api.view.button;

import com.duowan.biz.util.image.IImageLoaderStrategy;

public interface IComponentLayout {
    public void setComponentImage(String uri);
    public void setComponentImage(String uri, IImageLoaderStrategy.ImageDisplayConfig displayConfig, IImageLoaderStrategy.ImageLoadListener loadListener);
    public void setComponentImage(int imageResource);
    public void setComponentTitle(String title);

    enum StyleType{
        DEFAULT_BUTTON, PAGER_TITLE_BUTTON
    }
}
