/*
 * Receives clicks from the four action bar buttons, each called with the clicked view.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

import android.view.View;

public interface IHYWebActionBarListener {
    void onBackBtnClick(View view);
    void onRefreshBtnClick(View view);
    void onCloseBtnClick(View view);
    void onShareBtnClick(View view);

}
