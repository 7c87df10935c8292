package app.core;

import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.live.sdk.appid.ILiveSdkAppIdKeyProvider;

/**
 * The app's id for the live SDK: the UDB app id the app's own login uses.
 */
public class AppIdKeyProvider implements ILiveSdkAppIdKeyProvider {

    @Override
    public String getAppId() {
        return ILoginModule.UDB_APP_ID;
    }
}
