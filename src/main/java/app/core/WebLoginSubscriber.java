/*
 * Ties a web login screen to app-wide login events while the screen is visible. It registers with
 * ArkUtils on show and unregisters on hide, so events sent while it is hidden do not reach it.
 * Abandoning login, tapping update password or cancelling login closes the screen. A successful
 * login refreshes the screen if the screen asks for that.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hybrid.activity.webview.login.IWebLogin;
import com.dallevex.hybrid.webview.utils.WebLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

public class WebLoginSubscriber extends VisibilityHandler {

    /**
     * Held weakly, so the subscriber does not keep the screen alive; each handler does nothing
     * once the screen has been collected.
     */
    public final WeakReference<IWebLogin> loginRef;

    public WebLoginSubscriber(IWebLogin login) {
        this.loginRef = new WeakReference<>(login);
    }

    @Override
    public void onShow() {
        super.onShow();
        ArkUtils.register(this);
    }

    @Override
    public void onHide() {
        ArkUtils.unregister(this);
        super.onHide();
    }

    /**
     * Runs on a background thread, as do the next two handlers; only onLoginSuccess is delivered
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAbandonLogin(AbandonLoginEvent event) {
        IWebLogin login = this.loginRef.get();
        if (login != null) {
            login.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onClickUpdatePwd(ClickUpdatePwdEvent event) {
        IWebLogin login = this.loginRef.get();
        if (login != null) {
            login.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginCancelled(LoginCancelledEvent event) {
        IWebLogin login = this.loginRef.get();
        if (login != null) {
            login.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult event) {
        IWebLogin login = this.loginRef.get();
        if (login != null) {
            if (login.needRefreshOnLoginChanged()) {
                login.refresh();
            } else {
                WebLog.info("WebLoginPresenter", "disable needRefreshWhenLoginChange");
            }
        }
    }
}
