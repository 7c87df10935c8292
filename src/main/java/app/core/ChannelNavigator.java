package app.core;

import android.content.Context;

import com.duowan.auk.util.L;
import com.dallevex.live.cannelsetting.api.IChannelSettingApi;

/**
 * Opens the channel setting (start-live) page through IChannelSettingApi, for a page that found
 * a feature unavailable in the current channel.
 */
public class ChannelNavigator {
    private static final String TAG = "ChannelNavigator";

    public static void openChannelSetting(Context context, int labelId, String from) {
        L.info(TAG, "openChannelSetting labelId=" + labelId + " from=" + from);
        IChannelSettingApi api = ServiceCenter.getInstance().getService(IChannelSettingApi.class);
        if (api != null) {
            api.goHomePage(context);
        }
    }
}
