package com.duowan.live.ordercover;

import android.app.Activity;

import com.duowan.HUYA.CoverHostInfo;

public class OrderCoverHelper {

    /**
     * Shows the popup of one cover on the given activity.
     */
    public interface OnPopupListener {
        void onPopup(Activity activity, CoverHostInfo coverHostInfo);
    }
}
