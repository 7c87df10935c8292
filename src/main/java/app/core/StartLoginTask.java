/*
 * Runnable task that starts the login module service through ServiceCenter2, then initializes the
 * user privacy policy status.
 */
package app.core;

import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper;

public class StartLoginTask extends BaseRunnable {

    @Override
    public void run() {
        ServiceCenter2.startService(ILoginModule.class);
        UserPrivacyHelper.initPolicyStatus();
    }

}
