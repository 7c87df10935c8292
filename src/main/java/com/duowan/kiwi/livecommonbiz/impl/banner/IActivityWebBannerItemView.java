/*
 * Lets banner code move, enable and attach click callbacks to a web banner item, and reach its
 * underlying View through asView.
 */
package com.duowan.kiwi.livecommonbiz.impl.banner;

import android.content.Context;
import android.view.View;

public interface IActivityWebBannerItemView {

    Context getContext();

    void setClickable(boolean clickable);

    void setX(float v);

    void setWebClickListener(OnActivityWebClickListener l);

    View asView();
}
