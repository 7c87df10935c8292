/*
 * Maps a fixed set of reporting keys to small reporter objects, each of which sends one mini-app
 * tracking event from checkReady. create picks the reporter by exact key match. The first four
 * reporters need app info, extension id and extension type. They build a property map of presenter
 * id, viewer id, platform tag, extension fields and game id, add common props, and send an event
 * with those properties. The other seven need only app info and extension id, and send a bare
 * event named by the key with the extension id and app type code filled in.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtReportHelper;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 小程序埋点
 **/
public class MiniAppReporterFactory {

    /**
     * The key is matched with a switch on String, so a null key throws NullPointerException.
     * Templated keys must be passed with their %s and %d still in place, such as
     * "pageview/hyext/%s/%d/pv/hyapp", because matching is done against the template and not a
     * filled-in name.
     */
    @Nullable
    public static MiniAppBase2 create(String key, MiniAppInfo miniAppInfo) {
        switch (key) {
            case "sys/pageshow/ext/panelshow":
                return new PanelShowReporter(key, miniAppInfo);
            case "sys/pageshow/ext_list":
                return new PageShowListReporter(key, miniAppInfo);
            case "sys/startup/ext/interactive":
                return new StartupReporter(key, miniAppInfo);
            case "sys/ext_heartbeat/ext/interactive":
                return new HeartbeatReporter(key, miniAppInfo);
            case "pageview/hyext/%s/%d/pv/hyapp":
                return new PageViewReporter(key, miniAppInfo);
            case "pageview/hyext/%s/%d/showauth/hyapp":
                return new ShowAuthReporter(key, miniAppInfo);
            case "click/hyext/%s/%d/allowauth/hyapp":
                return new AllowAuthReporter(key, miniAppInfo);
            case "click/hyext/%s/%d/rejectauth/hyapp":
                return new RejectAuthReporter(key, miniAppInfo);
            case "pageview/hyext/%s/%d/showtest/hyapp":
                return new ShowTestReporter(key, miniAppInfo);
            case "click/hyext/%s/%d/allowtest/hyapp":
                return new AllowTestReporter(key, miniAppInfo);
            case "click/hyext/%s/%d/rejecttest/hyapp":
                return new RejectTestReporter(key, miniAppInfo);
        }
        // Any unmatched key yields no reporter, so callers must handle null.
        return null;
    }

    /**
     * Sends the panel-show page event with the full property map.
     */
    public static class PanelShowReporter extends MiniAppBase2 {
        public PanelShowReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        /**
         * Returns false without sending when app info, extension id or extension type is null.
         * Otherwise it sends the event in this same call and returns true.
         */
        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            String extType = getExtType();
            if (null == appInfo || null == extUuid || null == extType) {
                // Each reporter logs its own numbered message, which tells which one lacked data.
                HyLog.errorTag("MiniAppReporterFactory", "Reporter1 failed");
                return false;
            }

            Map<String, String> properties = new HashMap<>();
            // auid is the presenter uid of the current live room, taken from ILiveInfoModule.
            MapUtils.put(properties, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            // A logged-in viewer is reported by account uid and anyone else by anonymous uid, so
            // uid is put in either case.
            MapUtils.put(properties, "uid", Long.toString(isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
            MapUtils.put(properties, "type", "kiwi_adr");
            MapUtils.put(properties, "ext_id", extUuid);
            MapUtils.put(properties, "ext_type", extType);
            // game_id comes from an int, so its value is always numeric text.
            MapUtils.put(properties, "game_id", Integer.toString(GameIdHelper.getGameId()));
            // Common properties are added onto the same map after the local ones are put.
            HyExtReportHelper.addCommonProps(properties, appInfo);
            // The event name is a literal equal to the factory key; the key passed to the
            // constructor is not read here.
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/ext/panelshow", properties);
            return true;
        }
    }

    /**
     * Same checks and property map as the panel-show reporter, sent under the extension-list
     * page-show event.
     */
    public static class PageShowListReporter extends MiniAppBase2 {
        public PageShowListReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            String extType = getExtType();
            if (null == appInfo || null == extUuid || null == extType) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter2 failed");
                return false;
            }

            Map<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            MapUtils.put(properties, "uid", Long.toString(isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
            MapUtils.put(properties, "type", "kiwi_adr");
            MapUtils.put(properties, "ext_id", extUuid);
            MapUtils.put(properties, "ext_type", extType);
            MapUtils.put(properties, "game_id", Integer.toString(GameIdHelper.getGameId()));
            HyExtReportHelper.addCommonProps(properties, appInfo);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/ext_list", properties);
            return true;
        }
    }

    /**
     * Same checks and properties, sent as the startup interaction event.
     */
    public static class StartupReporter extends MiniAppBase2 {
        public StartupReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            String extType = getExtType();
            if (null == appInfo || null == extUuid || null == extType) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter3 failed");
                return false;
            }

            Map<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            MapUtils.put(properties, "uid", Long.toString(isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
            MapUtils.put(properties, "type", "kiwi_adr");
            MapUtils.put(properties, "ext_id", extUuid);
            MapUtils.put(properties, "ext_type", extType);
            MapUtils.put(properties, "game_id", Integer.toString(GameIdHelper.getGameId()));
            HyExtReportHelper.addCommonProps(properties, appInfo);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/startup/ext/interactive", properties);
            return true;
        }
    }

    /**
     * Heartbeat variant: it also adds a sessionid property and logs each beat at debug level.
     */
    public static class HeartbeatReporter extends MiniAppBase2 {
        public HeartbeatReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            String extType = getExtType();
            if (null == appInfo || null == extUuid || null == extType) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter4 failed");
                return false;
            }

            Map<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
            MapUtils.put(properties, "uid", Long.toString(isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
            MapUtils.put(properties, "type", "kiwi_adr");
            MapUtils.put(properties, "ext_id", extUuid);
            MapUtils.put(properties, "ext_type", extType);
            // The session id comes from the load registry entry for the app's host id. It is read
            // only after the null checks, because appInfo is dereferenced here.
            MapUtils.put(properties, "sessionid", MiniAppLoadRegistry.get(appInfo.sHostId).getUuid(appInfo));
            MapUtils.put(properties, "game_id", Integer.toString(GameIdHelper.getGameId()));
            HyExtReportHelper.addCommonProps(properties, appInfo);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/ext_heartbeat/ext/interactive", properties);
            HyLog.debugTag("MiniAppReporterFactory", "onHeartbeat %s", appInfo);
            return true;
        }
    }

    /**
     * From here on, reporters send an event with no properties, and extension type is not
     * required.
     */
    public static class PageViewReporter extends MiniAppBase2 {
        public PageViewReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            // The app type code is read before the null check, but only appInfo and extUuid decide
            // whether the event is sent.
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter5 failed");
                return false;
            }

            // Locale.US keeps %d in ASCII digits whatever the device locale. With extUuid "abc"
            // and type 2, the event name is "pageview/hyext/abc/2/pv/hyapp".
            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "pageview/hyext/%s/%d/pv/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Show-auth page view, keyed by extension id and app type code.
     */
    public static class ShowAuthReporter extends MiniAppBase2 {

        public ShowAuthReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter6 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "pageview/hyext/%s/%d/showauth/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Allow-auth click, built the same way as the page views.
     */
    public static class AllowAuthReporter extends MiniAppBase2 {

        public AllowAuthReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter7 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "click/hyext/%s/%d/allowauth/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Reject-auth click, built the same way as the page views.
     */
    public static class RejectAuthReporter extends MiniAppBase2 {

        public RejectAuthReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter8 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "click/hyext/%s/%d/rejectauth/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Show-test page view, keyed by extension id and app type code.
     */
    public static class ShowTestReporter extends MiniAppBase2 {

        public ShowTestReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter9 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "pageview/hyext/%s/%d/showtest/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Reject-test click; the factory maps the rejecttest key to this class.
     */
    public static class RejectTestReporter extends MiniAppBase2 {

        public RejectTestReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter10 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "click/hyext/%s/%d/rejecttest/hyapp", extUuid, appType));
            return true;
        }
    }

    /**
     * Allow-test click; it is declared after RejectTestReporter, but create matches it by the
     * allowtest key.
     */
    public static class AllowTestReporter extends MiniAppBase2 {

        public AllowTestReporter(String key, MiniAppInfo miniAppInfo) {
            super(key, miniAppInfo);
        }

        @Override
        public boolean checkReady() {
            MiniAppInfo appInfo = getMiniAppInfo();
            String extUuid = getExtUuid();
            int appType = getAppTypeCode();

            if (null == appInfo || null == extUuid) {
                HyLog.errorTag("MiniAppReporterFactory", "Reporter11 failed");
                return false;
            }

            ServiceCenter2.getService(IReportModule.class).event(String.format(Locale.US, "click/hyext/%s/%d/allowtest/hyapp", extUuid, appType));
            return true;
        }
    }
}
