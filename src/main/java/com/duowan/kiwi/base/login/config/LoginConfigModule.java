/*
 * Answers whether UDB login should use Mars by reading a stored boolean flag, and switches that
 * flag on when a dynamic-config result arrives. onStart separately copies the "use_mars" argument
 * into the public useMars field, which isUdbUseMars does not read.
 */
package com.duowan.kiwi.base.login.config;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.login.api.ILoginConfigModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

@Service
public class LoginConfigModule extends AbsXService implements ILoginConfigModule {
    public static final String TAG = "LoginConfigModule";
    public static final String KEY_USE_MARS = "use_mars";
    public boolean useMars = false;

    @Override
    public boolean isUdbUseMars() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_udb_use_mars", false);
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        // Any non-null result sets the flag to true without looking at its contents, and nothing
        // in this class sets it back to false.
        if (result != null) {
            Config.getInstance(BaseApp.gContext).setBoolean("key_udb_use_mars", true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        useMars = getArguments().getBoolean(KEY_USE_MARS, false);
    }
}
