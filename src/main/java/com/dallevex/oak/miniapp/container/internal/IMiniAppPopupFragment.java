/*
 * Popup fragment contract joining visibility, click and size listeners, plus a nested blank-area
 * click callback.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.view.View;

public interface IMiniAppPopupFragment extends OnVisibilityChangeListener, View.OnClickListener, OnSizeChangeListener {

    interface OnBlankAreaClickListener {
        void onBlankAreaClick(IMiniAppPopupFragment fragment);
    }
}
