/*
 * Captures every cast parameter of a screen-cast start when it is built and, once the asynchronous
 * DLNA URL lookup answers, hands them back unchanged to TVScreenHelper.onDlnaFullUrlResult along
 * with the returned URL and error code. The helper gets the request context and its result in one
 * call without keeping that context itself.
 */
package app.core;

import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.dallevex.cast.control.Device;

import java.util.Map;

/**
 * 拿到 DLNA 完整 URL 后，连同投屏参数一起交回 {@link TVScreenHelper} 处理。
 */
public final class DlnaUrlCallback implements IGetDlnaFullUrlListener {
    public final TVScreenHelper screenHelper;
    public final Device device;
    public final long castTime;
    public final int type;
    public final int mode;
    public final boolean autoPlay;
    public final Map extras;
    public final int index;
    public final long timestamp;
    public final TVScreenHelper.StartCallback callback;

    public DlnaUrlCallback(TVScreenHelper screenHelper, Device device, long castTime,
                           int type, int mode, boolean autoPlay, Map extras, int index,
                           long timestamp, TVScreenHelper.StartCallback callback) {
        this.screenHelper = screenHelper;
        this.device = device;
        this.castTime = castTime;
        this.type = type;
        this.mode = mode;
        this.autoPlay = autoPlay;
        this.extras = extras;
        this.index = index;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void onGetDlnaFullUrl(String dlnaUrl, int errorCode) {
        // The argument order must match onDlnaFullUrlResult's parameter list; the lookup's URL and
        // error code go last, and how errorCode is judged is left to the helper.
        screenHelper.onDlnaFullUrlResult(device, castTime, type, mode, autoPlay, extras, index,
                timestamp, callback, dlnaUrl, errorCode);
    }
}
