/*
 * Supplies the JavaScript bridge modules that are registered for web views and builds new
 * instances on each call.
 */
package app.core;

import com.duowan.live.webview.jsmodule.HYWebAudioRecord;
import com.duowan.live.webview.jsmodule.HYWebDevice;
import com.duowan.live.webview.jsmodule.HYWebExtInvite;
import com.duowan.live.webview.jsmodule.HYWebFeedBack;
import com.duowan.live.webview.jsmodule.HYWebLive;
import com.duowan.live.webview.jsmodule.HYWebLogin;
import com.duowan.live.webview.jsmodule.HYWebNativeEventCenter;
import com.duowan.live.webview.jsmodule.HYWebRouter;
import com.duowan.live.webview.jsmodule.HYWebShare;
import com.duowan.live.webview.jsmodule.HYWebToast;
import com.duowan.live.webview.jsmodule.HYWebUI;
import com.duowan.live.webview.jsmodule.HYWebUdb;
import com.duowan.live.webview.jsmodule.HYWebUserInfo;
import com.duowan.live.webview.jsmodule.HYWebWup;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebModuleRegistry implements IWebModuleRegistry {

    @Override
    public List<BaseJsModule> getModules() {
        // The list is wrapped in an ArrayList because Arrays.asList returns a fixed-size list;
        // callers get a list they can add to or remove from. Each call builds new module objects,
        // so no module instance is shared between two returned lists. The order written here is
        // the order of the returned list.
        return new ArrayList<>(
                Arrays.asList(
                  new HYWebAudioRecord(),
                  new HYWebDevice(),
                  new HYWebFeedBack(),
                  new HYWebLive(),
                  new HYWebLogin(),
                  new HYWebRouter(),
                  new HYWebShare(),
                  new HYWebUI(),
                  new HYWebUserInfo(),
                  new HYWebWup(),
                  new HYWebUdb(),
                  new HYWebToast(),
                  new HYWebExtInvite(),
                  new HYWebNativeEventCenter()
                )
        );
    }
}
