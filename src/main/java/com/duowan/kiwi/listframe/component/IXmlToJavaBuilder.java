/*
 * Declares one factory method that creates a View from a Context.
 */
package com.duowan.kiwi.listframe.component;

import android.content.Context;
import android.view.View;

public interface IXmlToJavaBuilder {

    View createView(Context context);
}
