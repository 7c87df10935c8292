/*
 * Creates OB views: a guide view placed under the given root, and a tips view.
 */
package com.duowan.kiwi.biz.ob.api.ui;

import android.view.ViewGroup;

public interface IObBizUI {
    IObGuideView createObGuideView(ViewGroup root);
    IObTipsView createTipsView();
}
