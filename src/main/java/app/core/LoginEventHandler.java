package app.core;

import com.dallevex.sdk.newapi.ILoginSessionEventListener;

import java.util.Map;

/**
 * Empty bodies for every login session callback, so a subclass overrides only the events it
 * handles and ignores the rest.
 */
public class LoginEventHandler implements ILoginSessionEventListener {

    @Override
    public void onMediaSdkReady(long producerId, long producerThemeId, int result) {
    }

    @Override
    public void onNoAvailableVPInfo(int errType, long appId, long reserve, int errorCode) {
    }

    @Override
    public void onAppIdChanged(int appId, int producerThemeId) {
    }

    @Override
    public void onLoginVerify(int result) {
    }

    @Override
    public void onHYStreamServerTimeSync(long hyServerTimestamp, long localTimestamp) {
    }

    @Override
    public void onDynamicConfigs(Map<String, String> configs) {
    }
}
