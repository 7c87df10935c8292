/*
 * Reads and writes one boolean, "u3d_buy_message_flag", in the "HYU3DConfig" Config store, and
 * exposes a shared instance through a holder class. A null context is logged as an error. In that
 * case the getter returns false and the setter writes nothing.
 */
package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.Config;

public class SuperWordConfig {
    public SuperWordConfig() {
    }

    public static SuperWordConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean getSuperWordPayTipFlag(Context context) {
        if (context == null) {
            UnityLog2.error("HYU3DConfig", "getSuperWordPayTipFlag failed : context is null");
            return false;
        }
        return Config.getInstance(context, "HYU3DConfig").getBoolean("u3d_buy_message_flag", false);
    }

    public void setSuperWordPayTipFlag(Context context, boolean flag) {
        if (context == null) {
            UnityLog2.error("HYU3DConfig", "setSuperWordPayTipFlag failed : context is null");
        } else {
            Config.getInstance(context, "HYU3DConfig").setBoolean("u3d_buy_message_flag", flag);
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialized. The constructor is public, so
     * other instances can still be created.
     */
    public static class SingletonHolder {
        public static final SuperWordConfig INSTANCE = new SuperWordConfig();

        public static SuperWordConfig getInstance() {
            return INSTANCE;
        }
    }
}
