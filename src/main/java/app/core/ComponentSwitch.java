package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

/**
 * Switch of the interaction panel: when on, the component lists keep only native components. Off
 * unless the key was set.
 */
public class ComponentSwitch {
    public static final String KEY_ONLY_NATIVE_COMPONENT = "key_only_native_component";

    public static boolean onlyNativeComponent() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_ONLY_NATIVE_COMPONENT, false);
    }
}
