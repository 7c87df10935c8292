/*
 * Declares portrait handling: showing the portrait in a given ImageView and saving it.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import android.widget.ImageView;

public interface IPortraitManagerToolModule {
    void updatePortrait(ImageView iconImage);

    void savePortrait();

}
