/*
 * Routes a URI or a named action to an Activity or an action handler, from one shared instance.
 * navigate finds a usable context, lets interceptors stop the call, fills in the action name and
 * default scheme, and then handleRoute sends the request to routeHyAction or routePage. The route
 * maps start empty and are filled on demand by initializer classes loaded by name through
 * reflection. The name comes from the URL host or from actionModuleNames, and sets of installed
 * names and classes keep each initializer from running twice. injectApplication must run before
 * navigating from a source without a context; with its flag set, it also makes every created
 * Activity get injectFields, which copies intent values into its annotated fields.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draviria.krouter.ILogger;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.LruFieldMap;
import com.draviria.krouter.SourceWrapper;
import com.draviria.krouter.annotation.RouterField;
import com.draviria.krouter.annotation.RouterPath;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class KRouterCore {

    // Created on first use by getInstance.
    public static KRouterCore instance;

    // On Android, File.separator is "/", so this is "://". It joins the scheme to a path, and
    // extractHost splits on it.
    public static final String strUrl = ":" + File.separator + File.separator;
    public static final String strActionUrlPrefix = strUrl + "action?hyaction=";

    // Guards the creation of the shared instance in getInstance.
    public static final Object lock = new Object();

    public Application application;
    // installInitializer returns at once while this is false, and nothing here sets it to true.
    public boolean instantRunEnabled = false;

    // Filled by the fixed-name initializers in installInitializer. Lookups check these three maps
    // before the per-module maps.
    public final Map<String, ActionHandler> hyActionRouteMap = new HashMap<>();
    public final Map<String, Class> pageClassMap = new HashMap<>();
    public final Map<String, Class> clzClassMap = new HashMap<>();

    //已经安装的初始化
    public final HashSet<Integer> installedInitializers = new HashSet<>();

    // Called by handleUnhandled only when the caller passed no UrlDetectListener.
    public UnhandledErrorListener unhandleListener;

    // Filled one module at a time by loadInitializer, installHyActionInitializer and the install*
    // methods.
    public Map<String, Class> pageRouterMap = new HashMap<>();
    public Map<String, Class> clzRouterMap = new HashMap<>();
    public Map<String, ActionHandler> hyActionRouterMap = new HashMap<>();
    // Maps an action name to the module name that forms its initializer class name. It is filled
    // once, in the constructor.
    public Map<String, String> actionModuleNames = new HashMap<>();
    // Module names whose action initializer has run, checked before loading again.
    public HashSet<String> installedHyActions = new HashSet<>();
    // Initializer classes that have already run. loadInitializer and installHyActionInitializer
    // check this set so that no class runs twice.
    public HashSet<Class> installedInitializerClasses = new HashSet<>();

    // Per Activity class, only the fields carrying RouterField. injectFields fills it on its first
    // call for that class.
    public Map<Class, List<Field>> fieldCache = new LruFieldMap<>();
    // Needed only for fields whose value arrives as a "kiwi_object:" string. Without it, such
    // fields keep their value.
    public JsonConverter serializationService;
    // Copy-on-write, so adding or removing an interceptor while navigate loops over the list does
    // not throw.
    public List<RouterInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public String scheme = "kiwi";
    // Lets calls made off the main thread start activities and run action handlers on the main
    // thread.
    public Handler mainHandler = new Handler(Looper.getMainLooper());;
    public FilteredLogger logger = new FilteredLogger();


    public static KRBuilder builderFromUri(Uri uri){
        return new KRBuilder(uri);
    }

    public static KRBuilder builderFromString(String path){
        return builderFromUri(Uri.parse(path));
    }

    public static KRBuilder builderForHyAction(String hyAction) {
        return builderFromString(KRouterCore.getInstance().getScheme2() + strActionUrlPrefix + hyAction);
    }

    // Double-checked creation. Only the first caller to enter the lock while instance is null
    // builds it.
    public static KRouterCore getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new KRouterCore();
                    return instance;
                }
            }
        }
        return instance;
    }

    // Each construction loads the action-to-module table and hands this router to
    // ModuleNameMapper.
    public KRouterCore() {
        super();
        ModuleNameMapper.installActionModuleNameMap(actionModuleNames);
        ModuleNameMapper.accept(this);
    }

    // requestCode -10000 means no result is wanted. A result is requested only when the context is
    // an Activity. A Fragment source goes through FragmentLauncher so that its own
    // onActivityResult gets the answer. Any other case starts the Activity with ContextCompat and
    // the same options bundle.
    private void startActivity(@NonNull SourceWrapper wrapper, @NonNull Intent intent, int requestCode, @Nullable Bundle bundleAnim) {
        logger.d("KRouter",
                String.format(Locale.CHINA, "startActivity, wrapper: %s, intent: %s, requestCode: %s, bundleAnim: %s", wrapper, intent, requestCode, bundleAnim));
        Context context = wrapper.getContext();
        if (requestCode != -10000 && context instanceof Activity){

            if (wrapper.isFragment()) {
                FragmentLauncher.startActivityForResult(wrapper.getFragment(), intent, requestCode,
                        bundleAnim);
            } else {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, bundleAnim);
            }
        } else {
            ContextCompat.startActivity(context, intent, bundleAnim);
        }

    }

    /**
     * 从uri的查询参数中读取hyaction，设置到builder中，没有就设置为空字符串；拦截器已设置的不覆盖
     *
     * @param builder  路由信息
     */
    public final void parseHyActionQuery(KRBuilder builder) {
        Uri uri = builder.getUri();
        if (uri == null) {
            return;
        }

        // Android's getQueryParameter throws UnsupportedOperationException on an opaque URI such
        // as "mailto:x", so these are left alone.
        if (uri.isOpaque()) {
            //不是标准的uri，不处理
            return;
        }

        // SpringBoardInterceptor 已按原大小写设置了 hyAction（其后 uri 里的 hyaction 转成了小写），保留它
        if (!TextUtils.isEmpty(builder.getHyAction())) {
            return;
        }

        //标准uri从查询参数读取hyAction
        String queryAction = uri.getQueryParameter("hyaction");
        // An empty string instead of null keeps the later isEmpty checks treating the request as a
        // page route.
        builder.setHyAction(TextUtils.isEmpty(queryAction)? "" : queryAction);
    }

    public void removeInterceptor(RouterInterceptor interceptor) {
        interceptors.remove(interceptor);
    }

    // Takes effect for every later prefixing of scheme-less URLs. Unlike the other setters, it
    // does not return this for chaining.
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public KRouterCore setUnhandleListener(UnhandledErrorListener listener) {
        unhandleListener = listener;
        return this;
    }

    public KRouterCore setLogLevel(int logLevel) {
        logger.setLevel(logLevel);
        return this;
    }

    public KRouterCore setLogger(ILogger logger) {
        this.logger.setDelegate(logger);
        return this;
    }

    public KRouterCore setSerializationService(JsonConverter serializationService) {
        this.serializationService = serializationService;
        return this;
    }

    // Type 0 fills pageClassMap, type 1 fills clzClassMap, and any other value, such as the 3
    // passed by routeHyAction, fills hyActionRouteMap. The type is recorded only after its
    // initializer succeeds, so a failed load is tried again on the next call. The failure is
    // logged, not thrown.
    public final synchronized void installInitializer(int type) {
        if (installedInitializers.contains(type)) {
            return;
        }

        if(!instantRunEnabled) {
            return;
        }

        String action = "";
        try {
            if (type == 0) {
                action = "com.draviria.krouter.HyInstantRunPageRouterInitializer";
                ((PageRouterInitializer) Class.forName(action).newInstance()).init(pageClassMap);
            } else if (type == 1) {
                action = "com.draviria.krouter.HyInstantRunClzRouterInitializer";
                ((PageRouterInitializer) Class.forName(action).newInstance()).init(clzClassMap);
            } else {
                action = "com.draviria.krouter.HyInstantRunHyActionRouterInitializer";
                ((HyActionRouterInitializer) Class.forName(action).newInstance()).init(hyActionRouteMap);
            }
            installedInitializers.add(type);
        } catch (ClassNotFoundException e) {
            logger.e("KRouter", String.format("install action class name %s ClassNotFoundException %s", action, e.toString()));
        } catch (IllegalAccessException e) {
            logger.e("KRouter", String.format("install action class name %s IllegalAccessException %s", action, e.toString()));
        } catch (InstantiationException e) {
            logger.e("KRouter", String.format("install action class name %s InstantiationException %s", action, e.toString()));
        } catch (ClassCastException e) {
            logger.e("KRouter", String.format("install action class name %s ClassCastException %s", action, e.toString()));
        }
    }

    //自动识别是页面路由还是行为路由
    public final void handleRoute(SourceWrapper wrapper, KRBuilder builder, int requestCode, UrlDetectListener detectListener) {

        // At this point navigate has already run parseHyActionQuery, so hyAction holds the query's
        // action name or an empty string.
        Uri uri = builder.getUri();
        String hyAction = builder.getHyAction();

        String url = uri != null ? uri.toString() : "";
        // With neither a URL nor an action, there is nothing to look up, and the request goes
        // straight to the unhandled path.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(hyAction)) {
            handleUnhandled(detectListener, builder);
            return;
        }

        if (!TextUtils.isEmpty(hyAction)) {
            //先处理行为
            logger.v("KRouter", String.format("handleHyActionRoute: begin hyAction : %s ", hyAction));
            routeHyAction(wrapper, builder, hyAction, detectListener);
        } else {
            //再处理页面路由
            logger.v("KRouter", String.format("handlePageRoute: begin Url = %s", url));
            routePage(wrapper, builder, requestCode, detectListener);
        }

    }

    public KRouterCore addInterceptor(RouterInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * 如果未找到跳转的URL。
     */
    public final void handleUnhandled(UrlDetectListener detectListener, KRBuilder builder) {
        // Priority: the per-call listener, then the global listener, and only if both are missing,
        // an error log.
        if (detectListener != null) {
            detectListener.onError();
        } else {
            if (unhandleListener != null) {
                unhandleListener.onUnHandleError(builder);
            } else {
                String url = builder.getUri() != null ? builder.getUri().toString() : "";
                logger.e("KRouter", "router error un handle for url " + url);
            }
        }
    }
    public Map<String, Class> getPageRouterMap() {
        return pageRouterMap;
    }

    public Class getPageClass(String pageUrl) {
        if (TextUtils.isEmpty(Uri.parse(pageUrl).getScheme())) {
            pageUrl = getScheme2() + strUrl + pageUrl;
        }
        loadInitializerFor(pageUrl, 1);
        return clzRouterMap.get(pageUrl);
    }

    public String getScheme2() {
        return scheme;
    }

    public ILogger getLogger() {
        return logger;
    }

    public final String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = "";
        if (url.contains(strUrl)) {
            host = url.substring(url.indexOf(strUrl) + strUrl.length());
        }
        if (host.contains("/")) {
            host = host.substring(0, host.indexOf("/"));
        }
        return host;
    }

    public JsonConverter getSerializationService() {
        return serializationService;
    }

    public final void routeHyAction(final SourceWrapper wrapper, KRBuilder builder, String hyAction, final UrlDetectListener detectListener) {
        // The value 3 selects the action branch of installInitializer.
        installInitializer(3);
        //先在基础 action 中找
        ActionHandler actionHandler = hyActionRouteMap.get(hyAction);
        // The fixed-name map wins when it holds the action. Otherwise the per-module map is used.
        Map<String, ActionHandler> actionMap = actionHandler != null ? hyActionRouteMap : hyActionRouterMap;
        actionHandler = actionMap.get(hyAction);

        /*
         * 如果 action handler 为 null ，则在 actionModuleNames 中找一下
         */
        if (actionHandler == null) {
            // On a miss, the action's module is loaded and the same two-map lookup is repeated. An
            // action absent from actionModuleNames gives a null module name, which
            // installHyActionInitializer ignores, so the request ends unhandled.
            String hyActionName = actionModuleNames.get(hyAction);
            installHyActionInitializer(hyActionName);
            actionMap = hyActionRouteMap.get(hyAction) != null ? hyActionRouteMap : hyActionRouterMap;
            actionHandler = actionMap.get(hyAction);
            //如果 handler 还是找不到
            if (actionHandler == null) {
                logger.v("KRouter", String.format("handleHyActionRoute: fail hyAction : %s not found action", hyAction));
                handleUnhandled(detectListener, builder);
                return;
            }
        }

        logger.v("KRouter", String.format("handleHyActionRoute: success hyAction : %s found action %s", hyAction, actionHandler.toString()));
        if (detectListener != null) {
            detectListener.onFoundUrl();
        }

        //如果包含的参数不在bundle里面，则将他放入到Bundle对象里面
        HashMap<String, String> params = UrlParamUtils.resolveParamsFromUrl(builder.getUri() != null ? builder.getUri().toString() : "");
        Bundle bundle = builder.getBundle();
        for (String key : params.keySet()) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (!bundle.containsKey(key)) {
                bundle.putString(key, params.get(key));
            }
        }
        final ActionParams actionParams = new ActionParams(builder.getUri(), builder.getHyAction(), bundle);
        // On the main thread the handler runs before this method returns. From any other thread it
        // is posted and runs later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            actionHandler.doAction(wrapper.getContext(), actionParams);
        } else {
            final ActionHandler handler = actionHandler;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.doAction(wrapper.getContext(), actionParams);
                }
            });
        }
    }

    public final void routePage(final SourceWrapper wrapper, KRBuilder builder, final int requestCode, UrlDetectListener detectListener) {
        final Context context = wrapper.getContext();

        HashMap<String, String> customMap = builder.getCustomClass();
        Uri uri = builder.getUri();
        String url = uri != null ? uri.toString() : "";
        final int flags = builder.getFlags();
        // A new Bundle when the builder has none, so that custom classes found below can be
        // stored.
        Bundle bundle = builder.getBundle() != null ? builder.getBundle() : new Bundle();

        //添加classloader
        bundle.setClassLoader(KRouterCore.class.getClassLoader());

        int enterAnim = builder.getEnterAnim();
        int exitAnim = builder.getExitAnim();
        final Bundle optionBundle = builder.getOptionsCompat();

        // The route key is the URL as returned by stripParams, without its parameters, while
        // hashMap holds those parameters for use as extras.
        String tempUrl = UrlParamUtils.stripParams(url);
        HashMap<String, String> hashMap = UrlParamUtils.resolveParamsFromUrl(url);

        Class pageClz;
        // This is the same monitor as the synchronized loaders, so loading a module and reading
        // the maps do not interleave with them.
        synchronized (this) {
            installInitializer(0);
            loadInitializerFor(url, 0);

            // The fixed-name map wins over the per-module map.
            pageClz = pageClassMap.get(tempUrl) != null ? pageClassMap.get(tempUrl) : pageRouterMap.get(tempUrl);
        }

        //自定义查找
        if (customMap != null) {
            // Each entry's value is a route string that gets the scheme added if it lacks one. It
            // is resolved through the class maps, and the class found is stored in the bundle as a
            // Serializable under the entry's key. Values that resolve to nothing are skipped
            // without notice.
            for (String key : customMap.keySet()) {
                String value = customMap.get(key);
                Uri clazzUri = value != null ? Uri.parse(value) : Uri.EMPTY;
                if (clazzUri != null && TextUtils.isEmpty(clazzUri.getScheme())) {
                    value = getScheme2() + strUrl + value;
                }
                installInitializer(1);
                loadInitializerFor(value, 1);

                Class clz = clzClassMap.get(value) != null ? clzClassMap.get(value) : clzRouterMap.get(value);
                if (clz != null) {
                    bundle.putSerializable(key, clz);
                }
            }
        }

        //Activity 启动
        if (pageClz != null && Activity.class.isAssignableFrom(pageClz)) {
            // Only a found class that extends Activity is started. A miss, or any other class, is
            // treated as unhandled.
            logger.v("KRouter", String.format("handlePageRoute: success From Act: %s  --> onFoundUrl = %s", context.toString(), url));
            if (detectListener != null) {
                detectListener.onFoundUrl();
            }

            final Intent intent = new Intent(context, pageClz);
            // URL parameters go in first, so the bundle copied in next overrides any extra with
            // the same key.
            if (hashMap != null) {
                for (String key : hashMap.keySet()) {
                    intent.putExtra(key, hashMap.get(key));
                }
            }

            // If the bundle holds a Parcelable that cannot be read, its contents are dropped. The
            // extras from URL parameters stay set.
            try {
                intent.putExtras(bundle);
            } catch (BadParcelableException cce) {
                //忽略无法解析的 Parcelable
            }
            // Keeps the full URI on the intent, so injectFields in the target can read it through
            // getData.
            intent.setData(uri);
            // -1 means no flags were set. setFlags replaces all flags, which is why the new-task
            // flag is added only after it.
            if (flags != -1) {
                intent.setFlags(flags);
            }

            // Android throws when a context that is not an Activity starts an Activity without
            // FLAG_ACTIVITY_NEW_TASK.
            final boolean isActContext = context instanceof Activity;
            if (!isActContext) {
                //如果不是Activity，那么启动Activity的时候，添加FLAG_ACTIVITY_NEW_TASK标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Transitions need both animation values and an Activity context.
            // overridePendingTransition must follow startActivity to apply to this launch.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                startActivity(wrapper, intent, requestCode, optionBundle);
                if (enterAnim != -1 && exitAnim != -1 && isActContext) {
                    Activity act = (Activity) context;
                    act.overridePendingTransition(enterAnim, exitAnim);
                }
            } else {
                // The posted Runnable can capture only final locals, so the animation values are
                // copied here.
                final int finalEnterAnim = enterAnim;
                final int finalExitAnim = exitAnim;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(wrapper, intent, requestCode, optionBundle);
                        if (finalEnterAnim != -1 && finalExitAnim != -1) {
                            if (context instanceof Activity) {
                                Activity act = (Activity) context;
                                act.overridePendingTransition(finalEnterAnim, finalExitAnim);
                            }
                        }
                    }
                });
            }
        } else {
            logger.v("KRouter", String.format("handlePageRoute: fail Url = %s", url));
            handleUnhandled(detectListener, builder);
        }
    }

    // Only classes annotated with RouterPath are filled. Values come from the intent's extras and
    // data URI. A field changes only if its key, or "kiwi_object:" plus its key, is present.
    // Otherwise it keeps its initializer value.
    public void injectFields(Activity activity) {
        Class<? extends Activity> actClass = activity.getClass();

        long start = System.currentTimeMillis();
        // 从类上面获取注解
        RouterPath myActivityAnnotation = actClass.getAnnotation(RouterPath.class);

        // 检测注解是否存在
        if (myActivityAnnotation == null) {
            //如果没加注解，不进行自动赋值
            return;
        }

        logger.v("KRouter", String.format("initAct: ClassName=%s, Url:%s", actClass.getName(), myActivityAnnotation.path()));

        RouterParamReader act = new RouterParamReader(activity.getIntent().getExtras(), activity.getIntent().getData());

        // After the first call for a class, the cached list holds only RouterField fields, so the
        // full reflective scan runs only once per class.
        List<Field> list = fieldCache.containsKey(actClass) ? fieldCache.get(actClass) : null;
        if (list == null) {
            list = ReflectUtil.getDeclaredFields(actClass, Activity.class);
        }
        List<Field> listCache = new LinkedList<>();
        for (Field field : list) {
            RouterField myFieldAnnotation = field.getAnnotation(RouterField.class);
            if (myFieldAnnotation == null) {
                continue;
            }

            listCache.add(field);

            Type t = field.getGenericType();
            field.setAccessible(true);

            String key = myFieldAnnotation.value();
            try {
                // The field's current value is passed as the default. For a boxed field that is
                // null, the default becomes zero or false instead.
                if (act.containsKey(key) || act.containsKey("kiwi_object:" + key)) {
                    Object t2 = field.get(activity);
                    if (t == String.class) {
                        field.set(activity, act.getString(key, (String) t2));
                    } else if (t == Double.class || t == double.class) {
                        field.set(activity, act.getDouble(key, t2 != null ? (Double) t2 : 0.0d));
                    } else if (t == Float.class || t == float.class) {
                        field.set(activity, act.getFloat(key, t2 != null ? (Float) t2 : 0.0f));
                    } else if (t == Integer.class || t == int.class) {
                        field.set(activity, act.getInt(key, t2 != null ? (Integer) t2 : 0));
                    } else if (t == Boolean.class || t == boolean.class) {
                        field.set(activity, act.getBoolean(key, t2 != null ? (Boolean) t2 : false));
                    } else if (t == Character.class || t == char.class) {
                        field.set(activity, act.getChar(key, t2 != null ? (Character) t2 : (char) 0));
                    } else if (t == Short.class || t == short.class) {
                        field.set(activity, act.getShort(key, t2 != null ? (Short) t2 : (short) 0));
                    } else if (t == Byte.class || t == byte.class) {
                        field.set(activity, act.getByte(key, t2 != null ? (Byte) t2 : (byte) 0));
                    } else if (t == Long.class || t == long.class) {
                        field.set(activity, act.getLong(key, t2 != null ? (Long) t2 : 0));
                    } else if (t instanceof Class && Parcelable.class.isAssignableFrom((Class) t)) {
                        field.set(activity, act.get(key));
                    } else if (t instanceof Class && Serializable.class.isAssignableFrom((Class) t)) {
                        field.set(activity, act.get(key));
                    } else {
                        // A value of any other type must be a String starting with "kiwi_object:".
                        // The prefix text is removed and the rest is parsed into the field's
                        // generic type. For example, "kiwi_object:{\"a\":1}" is parsed from
                        // "{\"a\":1}".
                        Object str = act.get(key);
                        if (!((str instanceof String ? (String) str : "").startsWith("kiwi_object:"))) {
                            logger.e("KRouter", String.format("Error: %s 类型无法识别.", field));
                        } else {
                            // The error is only logged and the field keeps its value when no
                            // serializer is set.
                            if (null == serializationService) {
                                logger.e("KRouter", "Error: 未实现ISerializationService接口。");
                            } else {
                                field.set(activity, serializationService.parseObject(((String) str).replace("kiwi_object:", ""), t));
                            }
                        }

                    }
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Stores the annotated-only list the first time this class is seen.
        if (!fieldCache.containsKey(actClass)) {
            fieldCache.put(actClass, listCache);
        }
        long initTime = System.currentTimeMillis() - start;
        logger.d("KRouter", "initActTime timeMark:" + initTime);
    }

    // Same as injectApplication with automatic field injection turned on.
    public void init4(Application app) {
        injectApplication(app, true);
    }

    public void injectApplication(Application app, boolean isBindActSchemeWhenCrash) {
        logger.v("KRouter", String.format(Locale.CHINA, "inject application %s, useLifecycleCallback %s", app, isBindActSchemeWhenCrash));
        // Kept as the fallback context that navigate uses when a source has none.
        this.application = app;
        if (!isBindActSchemeWhenCrash) {
            return;
        }
        // Each Activity created afterwards gets its RouterField fields filled when
        // onActivityCreated is called.
        app.registerActivityLifecycleCallbacks(new com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                injectFields(activity);
            }
        });
    }

    // Fills pageRouterMap and records the class, so loadInitializer will not run it again. It can
    // be called directly to register routes before any navigation.
    public KRouterCore installPageInitializer(PageRouterInitializer pageRouterInitializer) {
        pageRouterInitializer.init(pageRouterMap);
        installedInitializerClasses.add(pageRouterInitializer.getClass());
        logger.v("KRouter", "Install IRouterInitializer" + pageRouterInitializer.getClass().getName());
        return this;
    }

    /**
     * 根据需求加载 action
     *
     * @param hyActionName 传入的 action 名称
     */
    public synchronized void installHyActionInitializer(String hyActionName) {
        // The class name is built from the module name. For example, "Live" gives
        // "com.draviria.krouter.LiveHyActionRouterInitializer".
        if (TextUtils.isEmpty(hyActionName) || installedHyActions.contains(hyActionName)) {
            return;
        }

        String action = "";
        try {
            action = "com.draviria.krouter." + hyActionName + "HyActionRouterInitializer";
            Class<HyActionRouterInitializer> clazz = (Class<HyActionRouterInitializer>) Class.forName(action);

            // The class is marked before it is created. If newInstance fails, it stays marked, so
            // a later call returns here without retrying, even though installedHyActions never got
            // the name.
            if (!installedInitializerClasses.add(clazz)) {
                //只加载一次
                return;
            }

            HyActionRouterInitializer initializer = clazz.newInstance();
            installHyActionInitializerInstance(initializer);

            installedHyActions.add(hyActionName);
        } catch (ClassNotFoundException e) {
            logger.e("KRouter", String.format("install action class name %s ClassNotFoundException %s", action, e.toString()));
        } catch (IllegalAccessException e) {
            logger.e("KRouter", String.format("install action class name %s IllegalAccessException %s", action, e.toString()));
        } catch (InstantiationException e) {
            logger.e("KRouter", String.format("install action class name %s InstantiationException %s", action, e.toString()));
        } catch (ClassCastException e) {
            logger.e("KRouter", String.format("install action class name %s ClassCastException %s", action, e.toString()));
        }
    }

    // The module name's first letter is upper-cased, so host "live" gives
    // "com.draviria.krouter.LivePageRouterInitializer" for type 0 or "...LiveClzRouterInitializer"
    // for type 1. Any other type loads nothing. A class is marked as installed only after its init
    // runs, so a failed load can be tried again.
    @SuppressWarnings("unchecked")
    public synchronized void loadInitializer(String moduleName, int type) {
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }

        moduleName = String.valueOf(moduleName.charAt(0)).toUpperCase().concat(moduleName.substring(1, moduleName.length()));
        String initClassName = "";
        try {
            if (type == 0) {
                initClassName = "com.draviria.krouter." + moduleName + "PageRouterInitializer";
                Class<PageRouterInitializer> temp = (Class<PageRouterInitializer>) Class.forName(initClassName);
                if (installedInitializerClasses.contains(temp)) {
                    //只加载一次
                    return;
                }
                PageRouterInitializer instance = temp.newInstance();
                installPageInitializer(instance);
            } else if (type == 1) {
                initClassName = "com.draviria.krouter." + moduleName + "ClzRouterInitializer";
                Class<PageRouterInitializer> temp = (Class<PageRouterInitializer>) Class.forName(initClassName);
                if (installedInitializerClasses.contains(temp)) {
                    //只加载一次
                    return;
                }
                PageRouterInitializer instance = temp.newInstance();
                installClzInitializer(instance);
            }
        } catch (ClassNotFoundException e) {
            logger.e("KRouter", String.format("install class name %s ClassNotFoundException %s", initClassName, e.toString()));
        } catch (IllegalAccessException e) {
            logger.e("KRouter", String.format("install class name %s IllegalAccessException %s", initClassName, e.toString()));
        } catch (InstantiationException e) {
            logger.e("KRouter", String.format("install class name %s InstantiationException %s", initClassName, e.toString()));
        } catch (ClassCastException e) {
            logger.e("KRouter", String.format("install class name %s ClassCastException %s", initClassName, e.toString()));
        }
    }

    // Fills the class-lookup map used by getPageClass and by custom-class resolution in routePage.
    public final KRouterCore installClzInitializer(PageRouterInitializer pageRouterInitializer) {
        pageRouterInitializer.init(clzRouterMap);
        installedInitializerClasses.add(pageRouterInitializer.getClass());
        logger.v("KRouter", "Install IRouterInitializer" + pageRouterInitializer.getClass().getName());
        return this;
    }

    // Fills hyActionRouterMap, the map routeHyAction uses when the fixed-name map lacks the
    // action.
    public final KRouterCore installHyActionInitializerInstance(HyActionRouterInitializer hyActionInitializer) {
        hyActionInitializer.init(hyActionRouterMap);
        installedInitializerClasses.add(hyActionInitializer.getClass());
        logger.v("KRouter", "Install hyAction IRouterInitializer" + hyActionInitializer.getClass().getName());
        return this;
    }

    public final void loadInitializerFor(String url, int type) {
        String host = extractHost(url);
        loadInitializer(host, type);
    }

    // Checks only the action-to-module table, not whether a handler has been loaded.
    public boolean hasHyAction(String hyAction) {
        return !TextUtils.isEmpty(hyAction) && actionModuleNames.containsKey(hyAction);
    }

    public void navigate(final SourceWrapper sourceWrapper, KRBuilder builder, int requestCode, UrlDetectListener detectListener) {
        logger.d("KRouter", String.format(Locale.CHINA, "begin navigation with info: %s", builder != null ? builder.toString() : "null"));
        //查找context
        Context context = sourceWrapper.getContext();
        // If unwrapping yields null, the application is used instead. If that is also null because
        // injectApplication never ran, the request is dropped after a log.
        context = ReflectUtilContext.getRealContext(context);
        sourceWrapper.setContext(context);
        if (sourceWrapper.getContext() == null) {
            //如果initSource里面没传递Context那么就用Application的Context
            sourceWrapper.setContext(application);
            context = application;
        }
        if (context == null) {
            logger.e("KRouter", "Application never inject.");
            return;
        }

        //如果设置了拦截器而且拦截了,那么就不继续下面的逻辑
        if (interceptors != null && !interceptors.isEmpty()) {
            // Interceptors run in list order, and the first that returns true ends navigation with
            // no unhandled callback.
            for (RouterInterceptor interceptor : interceptors) {
                if (interceptor.onIntercepting(context, builder)) {
                    logger.d("KRouter", "router intercept by " + interceptor.toString());
                    return;
                }
            }
        }

        // This runs after the interceptors, so an action name an interceptor set on the builder is
        // kept.
        parseHyActionQuery(builder);

        Uri uri = builder.getUri();
        if (uri != null && TextUtils.isEmpty(uri.getScheme())) {
            builder.setUri(Uri.parse(getScheme2() + strUrl + uri.toString()));
        }

        handleRoute(sourceWrapper, builder, requestCode, detectListener);
    }
}
