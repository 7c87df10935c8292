/*
 * A decoration that creates Android views and reports a name and description.
 */
package com.duowan.pubscreen.api;

import android.content.Context;
import android.view.View;

public interface IDecoration {

    View setup(Context context);

    View createChild(Context context);

    String getDecorationName();

    String getDesc();

}
