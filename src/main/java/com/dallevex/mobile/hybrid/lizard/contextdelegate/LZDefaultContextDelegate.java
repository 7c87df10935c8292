/*
 * Supplies the host-side behaviour for template node contexts: a fixed list of global function
 * classes, a map of global variables describing the app, the device, numeric limits and color
 * themes, and public action methods that templates can call. Each action takes an untyped data
 * argument and forwards it to a logging, toast, event-reporting, cache, login or URL service
 * looked up from ServiceCenter2. Most actions first check the argument's runtime shape; on a
 * mismatch they raise LZAssert with the node context and return without side effects. The list_
 * and map_ actions change the collection they are given in place and return nothing, so callers
 * see results only through their own reference. One shared instance is created lazily by
 * instance().
 */
package com.dallevex.mobile.hybrid.lizard.contextdelegate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.context.LZNodeContextWrapper;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.dallevex.mobile.hybrid.lizard.functions.LZUtilFunction;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ColorThemes;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Holds no instance fields; every action reads only its arguments, so the one shared instance can
 * serve any number of node contexts.
 */
public class LZDefaultContextDelegate implements ILZNodeContextDelegate {

    public static final String TAG = "LZDefaultContextDelegate";
    /**
     * Volatile so that the double-checked lock in instance() hands a fully constructed object to
     * threads that read the field outside the synchronized block.
     */
    public volatile static LZDefaultContextDelegate sInstance = null;

    /**
     * Keys under which the template config's name and version are attached to reported events: in
     * a separate param map for report, and inside the prop map for reportWithProp.
     */
    public final static String KEY_NAME = "lzName";
    public final static String KEY_VERSION = "lzVersion";

    /**
     * Walks down a chain of ContextWrappers, moving to each base context, until it meets an
     * Activity. It returns null when the chain ends in a context that is not a wrapper without
     * passing an Activity, and also for a null context, since null fails the instanceof test and
     * the loop never runs.
     */
    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static LZDefaultContextDelegate instance() {
        if (sInstance == null) {
            synchronized (LZDefaultContextDelegate.class) {
                if (sInstance == null) {
                    sInstance = new LZDefaultContextDelegate();
                }
            }
        }
        return sInstance;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        // LZUtilFunction is the only registered class. Arrays.asList returns a fixed-size list, so
        // callers cannot add to the result.
        return Arrays.asList(
                LZUtilFunction.class
        );
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        // Builds fresh maps on every call, so version and device values are read when the method
        // runs rather than cached here.
        HashMap<Object, Object> AppInfo = new HashMap<>();
        MapUtils.put(AppInfo, "appVersionName", MTPApi.ENVVAR.getVersionName());
        MapUtils.put(AppInfo, "appVersionCode", MTPApi.ENVVAR.getVersionCode());
        // appName is the fixed platform string, not a label read from resources.
        MapUtils.put(AppInfo, "appName", "android");
        Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
        int orientation = configuration.orientation;

        // This local is named Math and shadows java.lang.Math for the rest of the method, which is
        // why the PI lookup on the next line needs the fully qualified name.
        HashMap<Object, Object> Math = new HashMap<>();
        MapUtils.put(Math, "M_PI", java.lang.Math.PI);
        MapUtils.put(Math, "INT_MAX", Integer.MAX_VALUE);
        MapUtils.put(Math, "INT_MIN", Integer.MIN_VALUE);
        MapUtils.put(Math, "FLT_MAX", Float.MAX_VALUE);
        // FLT_MIN and DBL_MIN take Java's MIN_VALUE, which is the smallest positive value, about
        // 1.4e-45 for float, not the most negative one. INT_MIN and LONG_MIN, by contrast, are
        // negative.
        MapUtils.put(Math, "FLT_MIN", Float.MIN_VALUE);
        MapUtils.put(Math, "LONG_MAX", Long.MAX_VALUE);
        MapUtils.put(Math, "LONG_MIN", Long.MIN_VALUE);
        MapUtils.put(Math, "DBL_MAX", Double.MAX_VALUE);
        MapUtils.put(Math, "DBL_MIN", Double.MIN_VALUE);
        // The Byte and Short constants are boxed as Byte and Short, so a reader of this map
        // receives those types, not Integer.
        MapUtils.put(Math, "INT8_MAX", Byte.MAX_VALUE);
        MapUtils.put(Math, "INT8_MIN", Byte.MIN_VALUE);
        MapUtils.put(Math, "INT16_MAX", Short.MAX_VALUE);
        MapUtils.put(Math, "INT16_MIN", Short.MIN_VALUE);
        // The INT32 and INT64 entries repeat the INT and LONG values under fixed-width names.
        MapUtils.put(Math, "INT32_MAX", Integer.MAX_VALUE);
        MapUtils.put(Math, "INT32_MIN", Integer.MIN_VALUE);
        MapUtils.put(Math, "INT64_MAX", Long.MAX_VALUE);
        MapUtils.put(Math, "INT64_MIN", Long.MIN_VALUE);

        HashMap<Object, Object> DeviceInfo = new HashMap<>();
        MapUtils.put(DeviceInfo, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
        // The API level is stored as a decimal string, so SDK_INT 33 becomes "33". androidRelease
        // holds the user-facing version string instead.
        MapUtils.put(DeviceInfo, "androidVersion", Integer.toString(Build.VERSION.SDK_INT));
        MapUtils.put(DeviceInfo, "androidProduct", Build.PRODUCT);
        MapUtils.put(DeviceInfo, "androidBrand", SystemInfoUtils.getBrand());
        MapUtils.put(DeviceInfo, "androidManufacturer", Build.MANUFACTURER);
        MapUtils.put(DeviceInfo, "androidModel", SystemInfoUtils.getModel());
        MapUtils.put(DeviceInfo, "androidRelease", Build.VERSION.RELEASE);
        MapUtils.put(DeviceInfo, "androidDisplay", Build.DISPLAY);

        // The outer map is keyed by String and exposes four groups: AppInfo, DeviceInfo, Math and
        // Themes. The nested maps use Object keys.
        HashMap<String, Object> globalVariables = new HashMap<>();
        MapUtils.put(globalVariables, "AppInfo", AppInfo);
        MapUtils.put(globalVariables, "DeviceInfo", DeviceInfo);
        MapUtils.put(globalVariables, "Math", Math);
        MapUtils.put(globalVariables, "Themes", ColorThemes.getColorThemeMap());
        return globalVariables;
    }

    /**
     * Both locale methods return null, so this delegate supplies neither a locale ID nor a default
     * one.
     */
    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    /**
     * Each public action shares the signature (data, node context, component). It forwards to a
     * private WithData helper and never uses the component argument.
     */
    public void log(Object data, LZNodeContext context, LZComponent component) {
        logWithData(data, context);
    }

    public void toast(Object data, LZNodeContext context, LZComponent component) {
        toastWithData(data, context);
    }

    public void report(Object data, LZNodeContext context, LZComponent component) {
        reportEventWithData(data, context);
    }

    public void reportWithProp(Object data, LZNodeContext context, LZComponent component){
        reportPropEventWithData(data, context);
    }

    public void setCache(Object data, LZNodeContext context, LZComponent component) {
        setCacheWithData(data, context);
    }

    public void showLogin(Object data, LZNodeContext context, LZComponent component) {
        showLoginWithData(data, context);
    }

    public void openURL(Object data, LZNodeContext context, LZComponent component) { openURLWithData(data, context); }


    /**
     * Logs the raw value without a type check; any value, including null, is formatted through %s.
     */
    private void logWithData(Object data, LZNodeContext context) {
        KLog.info(TAG, "lizard log:%s", data);
    }

    /**
     * Only a String is shown as a toast. Any other value, including null, raises an assertion on
     * the node context and nothing is displayed.
     */
    private void toastWithData(Object data, LZNodeContext context) {
        KLog.info(TAG, "toast:%s", data);
        if (!(data instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "toast data:%s must be map", data);
            return;
        }
        ToastUtil.showToast((String) data);
    }

    /**
     * Expects a Map with optional event, message and ext entries. They are read with empty-string
     * and empty-map defaults. Because the (String) and (Map) casts are unchecked in advance, a
     * non-string event or a non-map ext throws ClassCastException rather than raising an
     * assertion.
     */
    private void reportEventWithData(Object data, LZNodeContext context) {
        KLog.info(TAG, "reportEvent:%s", data);
        if (!(data instanceof Map)) {
            LZAssert.assertWithNodeContext(false, context, "report data:%s must be dictionary", data);
            return;
        }

        Map<Object, Object> _data = (Map<Object, Object>) data;
        // event
        String event = (String) MapUtils.get(_data, "event", "");
        String desc = (String) MapUtils.get(_data, "message", "");
        // ext
        Map<String, Object> ext = (Map<String, Object>) MapUtils.get(_data, "ext", new HashMap<>());
        // param
        Map<String, Object> param = null;
        // param stays null unless the context is an LZNodeContextWrapper that carries a config. In
        // that case param holds two entries, lzName and lzVersion, taken from the config's name
        // and version.
        if (context instanceof LZNodeContextWrapper) {
            LZTplConfig config = ((LZNodeContextWrapper) context).getConfig();
            if (config != null) {
                param = new HashMap<>(2);
                MapUtils.put(param, KEY_NAME, config.name);
                MapUtils.put(param, KEY_VERSION, config.version);
            }
        }
        // The event is sent even when param is null, that is, when no template config is known.
        ServiceCenter2
                .getService(IReportModule.class)
                .event(event, desc, ext, param);
    }

    /**
     * Unlike report, there is no separate param map and no message. The template's name and
     * version are put into the prop map itself, under the same lzName and lzVersion keys,
     * alongside the caller's own properties.
     */
    private void reportPropEventWithData(Object data, LZNodeContext context) {
        KLog.info(TAG, "report prop Event:%s", data);
        if (!(data instanceof Map)) {
            LZAssert.assertWithNodeContext(false, context, "report data:%s must be dictionary", data);
            return;
        }

        Map<Object, Object> _data = (Map<Object, Object>) data;
        // event;
        String event = (String) MapUtils.get(_data, "event", "");
        // prop
        Map<String, String> prop = (Map<String, String>) MapUtils.get(_data, "prop", new HashMap<>());
        //param
        if (context instanceof LZNodeContextWrapper) {
            LZTplConfig config = ((LZNodeContextWrapper) context).getConfig();
            if (config != null) {
                if (prop == null) {
                    prop = new HashMap<>(2);
                }
                MapUtils.put(prop, KEY_NAME, config.name);
                MapUtils.put(prop, KEY_VERSION, config.version);
            }
        }
        ServiceCenter2
                .getService(IReportModule.class)
                .eventWithProps(event, prop);
    }


    /**
     * Accepts either one {key, value} map or a list of such maps. key must be a String. value must
     * be a Boolean, Double, Map or List, so an Integer 3 is rejected while a Double 3.0 is stored.
     * Each accepted value is serialized with JsonUtils and written as a string under key in the
     * Config store for the node's context.
     */
    private void setCacheWithData(Object data, LZNodeContext context) {
        if (!(data instanceof Map) && !(data instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "setCache method must have argument with type map or list");
            return;
        }

        if (data instanceof Map) {
            Map<Object, Object> _data = (Map<Object, Object>) data;
            // item
            Object item = MapUtils.get(_data, "key", null);
            // The key check comes before the value is read, so a map that has a bad key and a bad
            // value reports only the key problem.
            if (!(item instanceof String)) {
                LZAssert.assertWithNodeContext(false, context, "setCache method must have argument map with key type string");
                return;
            }
            // iValue
            Object iValue = MapUtils.get(_data, "value", null);
            if (!(iValue instanceof Boolean) && !(iValue instanceof Double) && !(iValue instanceof Map) && !(iValue instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "setCache method only support cache value of type bool, double, list, map");
                return;
            }
            String iValueStr = JsonUtils.toJson(iValue);
            Config.getInstance(context.getContext()).setString((String) item, iValueStr);
        }
        // List entries are written in order. Entries that are not maps are skipped silently, but
        // the first map with a bad key or value ends the whole call with return. Entries before it
        // stay stored, and entries after it are never written.
        if (data instanceof List) {
            List<Object> _array = (List<Object>) data;
            for (Object obj : _array) {
                if (obj instanceof Map) {
                    Map<Object, Object> _data = (Map<Object, Object>) obj;
                    // item
                    Object item = MapUtils.get(_data, "key", null);
                    if (!(item instanceof String)) {
                        LZAssert.assertWithNodeContext(false, context, "setCache method must have argument map with key type string");
                        return;
                    }
                    // iValue
                    Object iValue = MapUtils.get(_data, "value", null);
                    if (!(iValue instanceof Boolean) && !(iValue instanceof Double) && !(iValue instanceof Map) && !(iValue instanceof List)) {
                        LZAssert.assertWithNodeContext(false, context, "setCache method only support cache value of type bool, double, list, map");
                        return;
                    }
                    String iValueStr = JsonUtils.toJson(iValue);
                    Config.getInstance(context.getContext()).setString((String) item, iValueStr);
                }
            }
        }
    }

    /**
     * The String argument selects the login UI: "full" opens the login page and "half" shows a
     * login alert. Any other string raises an assertion.
     */
    private void showLoginWithData(Object data, LZNodeContext context) {
        if (!(data instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "showLogin method must has arguments with string");
            return;
        }
        final String type = (String) data;
        // Both login UIs are given an Activity, so the node's context is unwrapped first. A chain
        // with no Activity stops here before any login UI is shown.
        Activity activity = getActivityByContext(context.getContext());
        if (activity == null) {
            LZAssert.assertWithNodeContext(false, context, "lzNodeContext must be instancetype of");
            return;
        }
        if ("full".equals(type)) {
            ServiceCenter2.getService(ILoginUI.class).startLoginPage(activity);
        } else if ("half".equals(type)) {
            // string resource shown in the login prompt
            ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, 2131824278);
        } else {
            LZAssert.assertWithNodeContext(false, context, "showLogin method argument must be full or half");
        }
    }

    /**
     * A String argument is taken as the URL, with an empty title. A Map supplies url and title,
     * each read with an empty-string default. Both forms reach ISpringBoard together with the
     * node's context, even when the url is empty.
     */
    private void openURLWithData(Object data, LZNodeContext context) {
        KLog.info(TAG, "open url:%s", data);
        String url  = "";
        String title = "";
        if (data instanceof String) {
            url = (String) data;
        } else if (data instanceof Map) {
            Map<Object, Object> _data = (Map<Object, Object>)data;
            url = (String) MapUtils.get(_data, "url", "");
            title = (String) MapUtils.get(_data, "title", "");
        } else {
            LZAssert.assertWithNodeContext(false, context, "openURL data:%s must be string a dictionary", data);
            return;
        }
        ServiceCenter2.getService(ISpringBoard.class).iStartByContext(context.getContext(), url, title);
    }

    /**
     * Expects exactly [targetList, element]. Whatever sits at index 1 is appended to targetList in
     * place, without a type check. A wrong argument count falls through to the arity assertion at
     * the end, while a non-list first item raises its own assertion.
     */
    public void list_add(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_add method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            ListUtils.add(paramList, param2);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_add method must have 2 arguments");
    }

    /**
     * Expects [targetList, sourceList]. Both must be lists, and the source's items are added to
     * the target. A non-list in either slot asserts before anything changes.
     */
    public void list_addAll(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_addAll method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_addAll method must have argument2 with type List");
                return;
            }
            List<Object> paramList2 = (List<Object>)param2;
            // The target list is changed in place. The meaning of the false flag is defined by
            // ListUtils.
            ListUtils.addAll(paramList, paramList2, false);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_addAll method must have 2 arguments");
    }

    /**
     * Expects [targetList, index, sourceList]. index may be any Number and is truncated by
     * intValue, so 2.9 inserts at position 2. All three checks run before the insert, so a bad
     * third argument leaves the target untouched.
     */
    public void list_addAllWithIndex(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 3) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_addAllWithIndex method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof Number)) {
                LZAssert.assertWithNodeContext(false, context, "list_addAllWithIndex method must have argument2 with type Numer");
                return;
            }
            Number index = (Number) param2;
            // Param3
            Object param3 = ListUtils.get(argument, 2, null);
            if (!(param3 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_addAllWithIndex method must have argument3 with type List");
                return;
            }
            List<Object> paramList3 = (List<Object>)param3;
            ListUtils.addAll(paramList, index.intValue(), paramList3, false);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_addAllWithIndex method must have 3 arguments");
    }

    /**
     * Same shape as list_addAllWithIndex, but it inserts one unchecked element instead of a list.
     * A Double index such as 1.0 becomes 1.
     */
    public void list_addWithIndex(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 3) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_addWithIndex method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof  Number)) {
                LZAssert.assertWithNodeContext(false, context, "list_addWithIndex method must have argument2 with type Number");
                return;
            }
            Number index = (Number) param2;
            // Param3
            Object param3 = ListUtils.get(argument, 2, null);
            ListUtils.add(paramList, index.intValue(), param3);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_addWithIndex method must have 3 arguments");
    }

    /**
     * Unlike the other list actions, the argument is the list to empty itself, not a list of
     * arguments. Passing [a, b] therefore clears that two-item list.
     */
    public void list_clear(Object param, LZNodeContext context, LZComponent component) {
        if (!(param instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "list_clear method must have argument with type List");
            return;
        }
        List<Object> paramList = (List<Object>)param;
        ListUtils.clear(paramList);
    }

    /**
     * Removes by value. param2 has the static type Object, so Java picks the
     * ListUtils.remove(List, Object) overload at compile time. A Number passed here is matched as
     * an element, never used as an index.
     */
    public void list_remove(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_remove method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            ListUtils.remove(paramList, param2);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_remove method must have 2 arguments");
    }

    public void list_removeAll(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_removeAll method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_removeAll method must have argument2 with type List");
                return;
            }
            List<Object> paramList2 = (List<Object>)param2;
            ListUtils.removeAll(paramList, paramList2, false);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_removeAll method must have 2 arguments");
    }

    /**
     * index.intValue() is an int, so this call resolves to the positional remove overload. For
     * example, 1.7 removes the item at position 1.
     */
    public void list_removeWithIndex(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof List)) {
                LZAssert.assertWithNodeContext(false, context, "list_removeWithIndex method must have argument1 with type List");
                return;
            }
            List<Object> paramList = (List<Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof Number)) {
                LZAssert.assertWithNodeContext(false, context, "list_removeWithIndex method must have argument2 with type Number");
                return;
            }
            Number index = (Number) param2;
            ListUtils.remove(paramList, index.intValue());
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "list_removeWithIndex method must have 2 arguments");
    }


    /**
     * Like list_clear, it takes the map to empty directly rather than wrapped in an argument list.
     */
    public void map_clear(Object param, LZNodeContext context, LZComponent component) {
        if (!(param instanceof Map)) {
            LZAssert.assertWithNodeContext(false, context, "map_clear method must have argument with type Map");
            return;
        }
        Map<Object, Object> paramMap = (Map<Object, Object>)param;
        MapUtils.clear(paramMap);
    }

    /**
     * Expects [targetMap, key, value]. key must be a String, and the value is unchecked: whatever
     * sits at index 2, including null, is put under key in targetMap in place.
     */
    public void map_put(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 3) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof Map)) {
                LZAssert.assertWithNodeContext(false, context, "map_put method must have argument1 with type Map");
                return;
            }
            Map<Object, Object> paramMap = (Map<Object, Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof String)) {
                LZAssert.assertWithNodeContext(false, context, "map_put method must have argument2 with type String");
                return;
            }
            String key = (String) param2;
            // Param3
            Object param3 = ListUtils.get(argument, 2, null);
            MapUtils.put(paramMap, key, param3);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "map_put method must have 3 arguments");
    }

    /**
     * Expects [destMap, srcMap], both maps. The source entries are written into destMap, which is
     * changed in place.
     */
    public void map_putAll(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof Map)) {
                LZAssert.assertWithNodeContext(false, context, "map_putAll method must have argument1 with type Map");
                return;
            }
            Map<Object, Object> paramMapDst = (Map<Object, Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof Map)) {
                LZAssert.assertWithNodeContext(false, context, "map_put method must have argument2 with type Map");
                return;
            }
            Map<Object, Object> paramMapSrc = (Map<Object, Object>) param2;
            MapUtils.putAll(paramMapDst, paramMapSrc);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "map_putAll method must have 2 arguments");
    }

    /**
     * Expects [targetMap, key]. Only String keys pass the check, so an entry stored under a
     * non-String key cannot be removed through this action.
     */
    public void map_remove(Object param, LZNodeContext context, LZComponent component) {
        if ((param instanceof List) && ((List)param).size() == 2) {
            List<Object> argument = (List<Object>)param;
            // Param1
            Object param1 = ListUtils.get(argument, 0, null);
            if (!(param1 instanceof Map)) {
                LZAssert.assertWithNodeContext(false, context, "map_remove method must have argument1 with type Map");
                return;
            }
            Map<Object, Object> paramMap = (Map<Object, Object>)param1;
            // Param2
            Object param2 = ListUtils.get(argument, 1, null);
            if (!(param2 instanceof String)) {
                LZAssert.assertWithNodeContext(false, context, "map_remove method must have argument2 with type String");
                return;
            }
            String key = (String) param2;
            MapUtils.remove(paramMap, key);
            return;
        }
        LZAssert.assertWithNodeContext(false, context, "map_remove method must have 2 arguments");
    }
}
