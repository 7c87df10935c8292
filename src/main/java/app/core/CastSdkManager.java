package app.core;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Lelink casting SDK's manager (the SDK is not served; casting devices are
 * a host that is not rebuilt): there is no Lelink service on this device, so binding reports
 * failure, a search finds no receiver, a connection is refused and a play request ends in an error.
 * The listeners set on it are kept and told so.
 */
public class CastSdkManager {
    private static final String TAG = "CastSdkManager";
    private static final CastSdkManager INSTANCE = new CastSdkManager();

    private FlagCallback mBindSdkListener;
    private LelinkBrowseListener2 mConnectListener;
    private NewPlayListener mNewPlayListener;
    private PlayListener mPlayListener;
    private DeviceBrowseListener mBrowseResultListener;
    private final List<LelinkServiceInfo> mConnectInfos = new ArrayList<>();
    private boolean mBound;

    public static CastSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        KLog.info(TAG, "init appId=%s", appId);
    }

    public void setBindSdkListener(FlagCallback listener) {
        mBindSdkListener = listener;
    }

    public void bind() {
        mBound = false;
        if (mBindSdkListener != null) {
            mBindSdkListener.onResult(false);
        }
    }

    public boolean isBound() {
        return mBound;
    }

    public void unbind() {
        mBound = false;
        mConnectInfos.clear();
    }

    public void setConnectListener(LelinkBrowseListener2 listener) {
        mConnectListener = listener;
    }

    public void setNewPlayListener(NewPlayListener listener) {
        mNewPlayListener = listener;
    }

    public void setPlayListener(PlayListener listener) {
        mPlayListener = listener;
    }

    public void setBrowseResultListener(DeviceBrowseListener listener) {
        mBrowseResultListener = listener;
    }

    public void startBrowse() {
        // 1: the search ended; no receiver answers on this network.
        if (mBrowseResultListener != null) {
            mBrowseResultListener.onBrowse(1, new ArrayList<LelinkServiceInfo>());
        }
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        // 212010 / 212018: the connection failed because the receiver is not online.
        if (mConnectListener != null) {
            mConnectListener.onServiceUpdate(info, 212010, 212018);
        }
    }

    public void disconnect(LelinkServiceInfo info) {
        mConnectInfos.remove(info);
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        reportPlayError();
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, String url, int type, boolean isLoop) {
        reportPlayError();
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return mConnectInfos;
    }

    private void reportPlayError() {
        if (mNewPlayListener != null) {
            mNewPlayListener.onError(new CastBean(), -1, -1);
        }
    }
}
