/*
 * Contract for a decoration that is shown inside a root layout and later dismissed.
 */
package com.duowan.kiwi.props.api.view;

import android.view.ViewGroup;

public interface IGiftDecoration {

    void show(ViewGroup root, int coordinateX, String imageUrl, String nickButton, String giftText);

    void dismiss();
}
