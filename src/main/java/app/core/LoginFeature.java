/*
 * Bridges event-bus login and logout events to one optional LoginListener. Both handlers run on a
 * background thread, so listener callbacks never arrive on the posting thread's UI context. When
 * no listener is set, the events are only logged in debuggable builds and otherwise ignored.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginFeature extends CustomFeature {

    public static final String TAG = "LoginFeature";

    /**
     * May be null; both handlers check it before calling.
     */
    public LoginListener mILoginEventListener;

    /**
     * BackgroundThread delivery means onLoggedOut must not touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "Status Change:EventLogin.LoginOut");
        }
        if (null != mILoginEventListener) {
            mILoginEventListener.onLoggedOut();
        }
    }

    /**
     * Listens for LoginResult rather than an EventLogin class.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult ed) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "Status Change:onLogin EventLogin.LoginSuccess");
        }
        if (null != mILoginEventListener) {
            mILoginEventListener.onLoggedIn();
        }
    }

    public LoginFeature(LoginListener listener) {
        this.mILoginEventListener = listener;
    }

    public LoginFeature() {
    }

    /**
     * Replaces any listener set through the constructor.
     */
    public void setILoginEventListener(LoginListener listener) {
        this.mILoginEventListener = listener;
    }

    public interface LoginListener {

        void onLoggedIn();

        void onLoggedOut();
    }
}
