/*
 * Implements IPushApplyOpportunity with no behaviour: the subscription and window callbacks ignore
 * their arguments, and both queries return false.
 */
package app.core;

import android.app.Activity;

import com.duowan.kiwi.push.IPushApplyOpportunity;

public class PushApplyOpportunity implements IPushApplyOpportunity{
    @Override
    public void onSubscribed(Activity activity) {



    }

    @Override
    public void onSubscribed(Activity activity, String message) {

    }

    @Override
    public void onFloatingWindowClosed() {

    }

    @Override
    public boolean isApplyAvailable() {

        return false;
    }

    @Override
    public boolean isPushLimited() {

        return false;
    }
}
