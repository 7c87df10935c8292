package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;

/**
 * Network handling for videos that play by themselves.
 */
public class AutoPlayHelper {

    /**
     * Whether the server config allows auto play on mobile data; FreeFlowConfig keeps it current.
     */
    public static boolean allowAutoPlay = false;

    /**
     * On a switch to mobile data, asks the playing cover to show the data-usage prompt, unless both
     * network toasts were already shown.
     */
    public static void handleMobileNetwork() {
        IFreeFlowModule freeFlow = ServiceCenter2.getService(IFreeFlowModule.class);
        if (!(freeFlow.isNetworkToastShown(1) && freeFlow.isNetworkToastShown(2))) {
            ArkUtils.send(new NetworkToastEvent());
        }
    }

    /**
     * Toasts that playback goes on over mobile data.
     */
    public static void showFlowPlay() {
        ToastUtil.showToastResId(R.string.base_flow_watch_tips);
    }
}
