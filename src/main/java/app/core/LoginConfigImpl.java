package app.core;

import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.ILoginConfig;
import com.dallevex.live.sdk.appid.ILiveSdkAppIdKeyProvider;

/**
 * The login component's config from the host's app id; the client type is the live modules' UA.
 * The app holds no key for this id, so the key is empty.
 */
public class LoginConfigImpl implements ILoginConfig {

    public final ILiveSdkAppIdKeyProvider appIdKeyProvider;

    public LoginConfigImpl(ILiveSdkAppIdKeyProvider appIdKeyProvider) {
        this.appIdKeyProvider = appIdKeyProvider;
    }

    @Override
    public String getHyAppId() {
        return appIdKeyProvider == null ? "" : appIdKeyProvider.getAppId();
    }

    @Override
    public String getHyAppKey() {
        return "";
    }

    @Override
    public String getHyClientType() {
        return WupHelper.getHuyaUA();
    }
}
