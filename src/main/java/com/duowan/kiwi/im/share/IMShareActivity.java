/*
 * Routed share screen that runs the single-fragment activity setup, then hides the divider and
 * back button and shows the cancel button.
 */
package com.duowan.kiwi.im.share;

import android.os.Bundle;

import com.duowan.kiwi.im.ui.base.IMSingleFragmentActivity;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "im/IMShare", desc = "私信分享页面")
public class IMShareActivity extends IMSingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDividerVisible(false);
        setBackBtnVisible(false);
        setCancelButtonVisibility(true);
    }
}
