package app.core;

import com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr;
import com.duowan.kiwi.floatingvideo.api.IFloatingHelper;
import com.duowan.kiwi.floatingvideo.api.IFloatingPreferences;
import com.duowan.kiwi.floatingvideo.api.IFloatingVideoComponent;
import com.duowan.kiwi.floatingvideo.api.IFloatingWindowMgr;

/**
 * The floating-video services, looked up once: the video manager under the names its callers use
 * for it, the window manager, the preferences, the tip helper and the gang-up layout provider.
 */
public class FloatPlayerHelper {
    public static final IFloatVideoMgr floatVideoMgr = ServiceCenter2.getService(IFloatVideoMgr.class);
    public static final IFloatVideoMgr INSTANCE = floatVideoMgr;
    public static final IFloatVideoMgr instance = floatVideoMgr;
    public static final IFloatVideoMgr player = floatVideoMgr;
    public static final IFloatVideoMgr floatingVideo = floatVideoMgr;
    public static final IFloatVideoMgr floatingKeeper = floatVideoMgr;
    public static final IFloatVideoMgr floatingStateHelper = floatVideoMgr;

    public static final IFloatingWindowMgr config = ServiceCenter2.getService(IFloatingWindowMgr.class);
    public static final IFloatingWindowMgr floatPlayer = config;
    public static final IFloatingWindowMgr waterMarkHelper = config;

    public static final IFloatingPreferences storage = ServiceCenter2.getService(IFloatingPreferences.class);
    public static final IFloatingPreferences floatingPreferences = storage;

    public static final IFloatingHelper helper = ServiceCenter2.getService(IFloatingHelper.class);
    public static final IFloatingHelper noVideoTipHelper = helper;

    public static final IFloatingVideoComponent layoutProvider = ServiceCenter2.getService(IFloatingVideoComponent.class);
}
