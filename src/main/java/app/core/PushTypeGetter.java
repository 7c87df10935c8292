/*
 * Decides once which push type to use and caches it in a singleton built lazily by the nested
 * holder class. A locally stored override wins; otherwise the dynamic config value
 * "hyadr_msg_push_type" is read with default 2, and any result outside 0 to 2 becomes 2, so a
 * local value of 5 ends as 2.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.Config;

public class PushTypeGetter {
    public static PushTypeGetter getInstance() {
        return Holder.instance;
    }

    public PushTypeGetter() {
        if (!loadFromLocalConfig()) {
            mPushType = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_msg_push_type", 2);
        }

        if (mPushType < 0 || mPushType > 2) {
            mPushType = 2;
        }

        KLog.info("MsgPushTypeGetter", "mPushType " + mPushType);
    }

    public final boolean loadFromLocalConfig() {
        int pushType = Config.getInstance(BaseApp.gContext).getInt("local_push_channel_select_config", -1);
        // -1 is the missing-key default and means no local override is stored.
        if (pushType != -1) {
            KLog.info("MsgPushTypeGetter", "load from local config");
            mPushType = pushType;
            return true;
        }

        return false;
    }

    public int getPushType() {
        return mPushType;
    }

    public int mPushType;

    public static class Holder {
        public static PushTypeGetter instance = new PushTypeGetter();
    }
}
