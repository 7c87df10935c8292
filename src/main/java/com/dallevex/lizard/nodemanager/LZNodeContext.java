/*
 * Turns one template into a live view tree and keeps its global variable map, mGlobal, in step
 * with data, state and locale. bindDataWithoutLayout creates mGlobal and bindData(boolean) fills
 * it in this order: platform defaults, delegate variables, external and per-call variables,
 * template metadata values, locale choice, then script lists through LZJSEngineManager, before the
 * root node binds. render sizes and draws the root node on the main thread and does nothing before
 * the first bind. Component actions go through handleAction, which tries state actions, then the
 * delegates by cached reflection, then an event delegate. The constructor must load metadata
 * first, because mHasLoadTpl and mJsEngineInit gate every bind.
 */
package com.dallevex.lizard.nodemanager;

import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.jsenginemanager.LZJSEngineManager;
import com.dallevex.lizard.jsenginemanager.LZJSScript;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.lizard.type.LZValue;
import com.dallevex.lizard.type.operation.function.LZFunction;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.lizard.utils.LZEventUtils;
import com.dallevex.lizard.utils.LZI18n;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.PixelUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.CollectionUtils;
import app.core.ListUtils;
import app.core.MapUtils;

public class LZNodeContext {
    /**
     * Marker stored in DELEGATE_METHOD_CACHE for actions a delegate class lacks, so a failed
     * lookup is cached and later turned into null by actionMethodForDelegate.
     */
    public static Method sStubMethod;
    public Context mAttachedContext;
    public Context mContext;
    /**
     * Starts as a counter value from the constructor and may be replaced by the id that
     * registerNodeContext returns; it tags broadcasts, prefixes node-state event keys and names
     * this context to the JS engine.
     */
    public String mContextID;
    public LZRootNode mRootNode;
    /**
     * Scripts already built by scriptForName, keyed by name; cleared whenever the JS engine
     * registers this context.
     */
    public Map<String, LZJSScript> mJsScriptMaps;
    /**
     * Merged into mGlobal after delegate variables, and its keys also stop matching metadata
     * entries from being recalculated.
     */
    public Map<String, Object> mExtGlobalVariables;
    public ILZNodeContextDelegate mDelegate;
    /**
     * Always an LZDelegateBuiltIn from the constructor and the last delegate handleAction tries.
     */
    public ILZNodeContextDelegate mDelegateBuiltIn;
    /**
     * Stored by calculateSize and reused by render, so a later render lays out with the last
     * requested bounds.
     */
    public LZSize mMinSize;
    public LZSize mMaxSize;
    /**
     * mHasLoadTpl is set once metadata arrives and gates bindData and initJsEngine; mHasBindData
     * records that a bind has rendered; mSetState is true only while a state change rebinds, which
     * picks _setStateScriptList and keeps the merged "state" from being recalculated.
     */
    public boolean mHasBindData, mHasLoadTpl, mSetState;
    /**
     * Template variables whose values are calculated on each bind, walked in insertion order.
     */
    public LinkedHashMap<String, LZValue> mOrderedGlobalMetaData;
    /**
     * True while setState runs, so a nested setState from a script or action is deferred instead
     * of re-entering.
     */
    public AtomicBoolean mSettingState = new AtomicBoolean(false);

    /**
     * Built lazily from sDefaultDelegate and reset by setDefaultDelegate when that delegate
     * changes.
     */
    public static Map<String, Method> sDefaultMethods;
    /**
     * Built once, on first lookup, from the mDelegate present at that moment.
     */
    public Map<String, Method> mCustomMethods;
    /**
     * Shared by all contexts, keyed by delegate class and then action name; every access holds the
     * map's own lock.
     */
    public static final Map<Class, Map<String, Method>> DELEGATE_METHOD_CACHE = new HashMap<>();
    public Map<String, Method> mCustomDelegateMethods;
    /**
     * A copy-on-write set lets observers register or unregister while triggerEventOnRootNode is
     * iterating.
     */
    public final Set<IRootEventObserver> mRootEventObservers = new CopyOnWriteArraySet<>();

    /**
     * Holds the component whose script is running on this thread, so invokeAction called from that
     * script reports it instead of the root component.
     */
    public static final ThreadLocal<LZComponent> LZ_COMPONENT_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * Key that holds the table of named scripts in mGlobal; its presence in the metadata decides
     * whether the JS engine is set up at all.
     */
    public static final String LZ_SCRIPT_KEY = "_huyaLizardScript";

    /**
     * Per-call variables given to bind; merged last, so they override every other source and
     * shield their keys from metadata.
     */
    public Map<String, Object> mGlobalVariables;
    /**
     * Variable map seen by templates and scripts: "_" holds the bound data, and "state" and "I18n"
     * live here too; it is replaced by a new map on each bindDataWithoutLayout.
     */
    public Map<String, Object> mGlobal;
    /**
     * Starts true so templates without scripts can bind; it becomes false only when engine setup
     * fails, which turns bindData into a no-op.
     */
    public boolean mJsEngineInit = true;
    /**
     * Set when metadata loads and cleared by the first bind that passes the gates, so
     * _contextInitScriptList runs once per load.
     */
    public boolean mIsInitContext = false;
    public boolean mIsPreInitComponent = true;
    public boolean mIsInspectorView = false;

    /**
     * Shared counter, so ids are "1", "2" and so on in creation order across all contexts.
     */
    public static AtomicLong sContextIdIndex = new AtomicLong(0);

    public static ILZNodeContextDelegate sDefaultDelegate;

    // 一些通知的Key
    public static final String NOTIFICATION_KEY_CONTEXT_ID = "contextID";
    /**
     * Extra keys used by postNotification: the sender's id and the JSON form of userInfo.
     */
    public static final String NOTIFICATION_KEY_MESSAGE = "message";


    // 默认信息
    public static final Map<String, Object> DEFAULT_GLOBAL_VARS = new HashMap<>();

    static {
        // Filled once, when the class loads; screen sizes are converted to dp and boxed as
        // doubles, and SDK_INT is an int.
        HashMap<String, Object> Platform = new HashMap<>();
        MapUtils.put(Platform, "OS", "Android");
        MapUtils.put(Platform, "systemVersion", Build.VERSION.SDK_INT);
        MapUtils.put(Platform, "screenWidth", (double)PixelUtil.px2dp(PixelUtil.getScreenWidth()));
        MapUtils.put(Platform, "screenHeight", (double)PixelUtil.px2dp(PixelUtil.getScreenHeight()));
        MapUtils.put(DEFAULT_GLOBAL_VARS, "Platform", Platform);

        try {
            // getClass serves only as a marker Method that no delegate action can match; it is
            // never invoked.
            sStubMethod = Object.class.getMethod("getClass");
        } catch (Exception e) {

        }
    }

    /**
     * A null context is ignored and the previous one is kept.
     */
    public void attachContext(Context context) {
        if(context != null) {
            mContext = context;
        }
    }

    /**
     * mRootNode is created in the constructor, so this only asks the root component for its view.
     */
    public View rootView() {
        return mRootNode.rootComponent().getView();
    }

    /**
     *
     * @param attachedView attachView
     * @param layoutParams 布局参数,null 为默认参数
     */
    public void attachToParent(ViewGroup attachedView, ViewGroup.LayoutParams layoutParams) {
        if(attachedView == null) {
            return;
        }

        // With no params given, the root view fills the parent in both directions.
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View itemView = rootView();
        if (itemView != null) {
            // An Android View can have only one parent, so it is detached from any current
            // ViewGroup before addView.
            if(itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup)itemView.getParent()).removeView(itemView);
            }
            attachedView.addView(itemView, layoutParams);
        }
    }

    public void attachToParent(ViewGroup attachedView) {
        attachToParent(attachedView, null);
    }

    /**
     * 允许子 VC 直接渲染该of 内部 View，仅允许 TPLVersion 和 tplName 相同情况复用作用。
     */
    public void attachViewsWithContext(LZNodeContext context) {
        // View work here must run on the UI thread; other threads get an assertion and nothing
        // changes.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            LZAssert.assertWithNodeContext(false, this, "attachViewsWithContext must call in main thread");
            return;
        }

        // Reuse needs equal template name and version strings; a missing value becomes the string
        // "null", so two contexts both lacking _name still match. Otherwise the root node simply
        // renders itself.
        if(context == null || !context.getTplVersion().equals(getTplVersion()) || !context.getTplName().equals(getTplName())) {
            mRootNode.render();
        } else {
            // When the other context's root view is on screen, nodes only re-add views and do not
            // take over the other tree's components.
            boolean attachedToWindow = context.rootView().isAttachedToWindow();
            attachComponent(Collections.singletonList(mRootNode), Collections.singletonList(context.getRootNode()), attachedToWindow);
        }

        // Runs on both the reuse and the render path.
        mRootNode.componentDidBindData();

    }

    /**
     * Walks this tree and the other tree together by child index, depth first. Example: 2 own
     * children and 3 others means index 2 has only an other node, whose view is removed, and the
     * walk keeps going under it with no own node.
     */
    private void attachComponent(List<LZNode> fixNodes, List<LZNode> renderNodes, boolean attachedToWindow) {
        int fixSize = FP.size(fixNodes);
        int renderSize = FP.size(renderNodes);
        int maxSize = Math.max(fixSize, renderSize);
        for(int i = 0; i < maxSize; ++i) {
            LZNode fixNode = (fixSize > i)? fixNodes.get(i) : null;
            LZNode renderNode = (renderSize > i)? renderNodes.get(i) : null;

            if(fixNode != null) {
                if(!attachedToWindow) {
                    fixNode.attachNodeComponent(renderNode);
                }
                fixNode.addViewToParent();
            } else if(renderNode != null) {
                renderNode.removeViewFromParent();
            }

            attachComponent(fixNode == null? null : fixNode.mChildren, renderNode == null? null : renderNode.mChildren, attachedToWindow);
        }
    }


    //绑定数据
    public void bindData(Object bindData) {
        this.bindData(bindData, null);
    }


    /**
     * 直接渲染的method
     */
    public void bindDataIfRender(Object bindData, @Nullable Map<String,Object> globalVariables) {
        // Only the first call renders; later calls refresh mGlobal and the node bindings without
        // drawing, but still notify componentDidBindData.
        this.bindDataWithoutLayout(bindData, globalVariables);
        if (!mHasBindData) {
            render();
        }
        mHasBindData = true;
        mRootNode.componentDidBindData();
    }

    public void bindDataWithoutLayout( Object bindData, @Nullable Map<String,Object> globalVariables) {
        // A new map drops everything from the last bind, including a state merged by setState,
        // which the metadata then recalculates because mSetState is false here.
        mGlobal = new ArrayMap<>();

        // With null data, "_" is simply absent and not stored as null.
        if (bindData != null) {
            MapUtils.put(mGlobal, "_", bindData);
        }

        mGlobalVariables = globalVariables;

        // When no template is loaded or the engine failed, this leaves mGlobal holding only "_".
        bindData();
    }

    /**
     * Binds with no data while the assertion display flag is off on this thread, then switches it
     * back on.
     */
    public void preBindDataWithoutLayout() {
        LZAssert.updateNeedShowRexBoxInCurrentThread(false);
        bindDataWithoutLayout(null, null);
        LZAssert.updateNeedShowRexBoxInCurrentThread(true);
    }

    //绑定数据
    public void bindData(Object bindData, @Nullable Map<String,Object> globalVariables) {
        bindDataWithoutLayout(bindData, globalVariables);
        // Marked before render so reBindData works even if rendering hits an assertion.
        mHasBindData = true;
        render();
        mRootNode.componentDidBindData();
    }

    //传入具体的尺寸
    public LZSize calculateSize( Object bindData, LZSize minSize, LZSize maxSize) {
        return calculateSize(bindData, null, minSize, maxSize);
    }

    //计算尺寸
    public LZSize calculateSize( Object bindData, @Nullable Map<String,Object> globalVariables, LZSize minSize, LZSize maxSize) {
        // Kept for render, which sizes the tree again with the same bounds.
        mMinSize = minSize;
        mMaxSize = maxSize;

        bindDataWithoutLayout(bindData, globalVariables);

        // Measures only; no view is created or updated, so callers can size cells before drawing.
        return mRootNode.calculateSize(minSize, maxSize);
    }

    public LZSize calculateSizePreRenderText( Object bindData, @Nullable Map<String,Object> globalVariables, LZSize minSize, LZSize maxSize) {
        LZSize size = calculateSize(bindData, globalVariables, minSize, maxSize);
        // Runs after sizing, so text is prepared with the final layout.
        mRootNode.preRender();
        return size;
    }



    public void render() {
        // No bind has happened yet, so there is nothing to draw.
        if (mGlobal == null) {
            return;
        }

        if(Looper.myLooper() != Looper.getMainLooper()) {
            LZAssert.assertWithNodeContext(false, this, "render must call in main thread");
            return;
        }

        // Sizing comes first because render uses the layout it produces.
        mRootNode.calculateSize(mMinSize, mMaxSize);
        mRootNode.render();
    }

    public void forceRefresh() {
        // Unlike bindDataWithoutLayout, this keeps the existing mGlobal and re-applies every
        // source over it.
        bindData();
        render();
    }

    public void updateData() {
        // Flagged as a state update, so the merged "state" survives and _setStateScriptList runs
        // instead of _bindDataScriptList.
        mSetState = true;
        bindData();
        mSetState = false;

        render();
    }

    //调用到去回调 invokeMethod:
    public Object invokeMethod(String key, Object[] params) {
        //调用全局函数

        return LZFunction.call(key, Arrays.asList(params), this);
    }

    public void postNotification( String name) {
        postNotification(name, null);
    }

    //组件主动调用到targetAction
    public void invokeAction(String action, Object param) {
        // Set by handleScript while a script runs; outside that, the root component stands in.
        LZComponent component = LZ_COMPONENT_THREAD_LOCAL.get();
        if(component == null) {
            component = mRootNode.rootComponent();
        }

        handleAction(action, param, component);
    }


    public void postNotification( String name, Map<String, Object> userInfo) {
        Intent intent= new Intent(name);
        if (userInfo != null) {
            // userInfo travels as one JSON string, not as separate extras.
            intent.putExtra(NOTIFICATION_KEY_MESSAGE, JsonUtils.toJson(userInfo));
        }

        // Always added, so receivers can filter by the sending context; sendBroadcastSync runs
        // matching receivers before returning.
        intent.putExtra(NOTIFICATION_KEY_CONTEXT_ID, mContextID);
        //发送 local 广播
        LocalBroadcastManager.getInstance(mContext).sendBroadcastSync(intent);

    }

    /**
     * 设置Delegate
     */
    public void setDelegate(ILZNodeContextDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void setExtGlobalVariables(Map<String, Object> extGlobalVariables) {
        this.mExtGlobalVariables = extGlobalVariables;
    }



    // Properties----------------------------------------------------------------------------------


    public Context getContext() {
        return mContext;
    }

    public String getTplName() {
        // Reads _name from mGlobal; before any bind, or when it is missing, the result is the
        // string "null".
        return String.valueOf(globalVariable("_name"));
    }
    public String getTplVersion() {
        // _ver wins over _version; when both are missing, the result is "null".
        Object obj = globalVariable("_ver");
        // 没有 _ver 时使用 _version
        if (obj == null) {
            obj = globalVariable("_version");
        }
        return String.valueOf(obj);
    }

    public Map<String, Object> state() {
        if (mGlobal == null) {
            return null;
        }

        Object state;
        // A "state" entry that is not a Map is reported as null.
        if ((state = MapUtils.get(mGlobal, "state", null)) instanceof Map)
            return (Map<String, Object>) state;

        return null;
    }

    public boolean isSetState() {
        return mSetState;
    }

    public String getContextID() {
        return mContextID;
    }

    public LZRootNode getRootNode() {
        return mRootNode;
    }

    /**
     * 获取全局变量
     */
    public Object globalVariable(String name) {
        if (mGlobal == null || name == null) {
            return null;
        }

        return MapUtils.get(mGlobal, name, null);
    }

    public boolean isPreInitComponent() {
        return mIsPreInitComponent;
    }

    public void setMetaNodeContext(LZMetaNodeContext metaNodeContext) {
        // Without metadata, mHasLoadTpl stays false, so every later bind does nothing.
        if (metaNodeContext == null) {
            return;
        }

        mHasLoadTpl = true;
        // Marks init scripts as pending for the next bind.
        mIsInitContext = true;
        mOrderedGlobalMetaData = metaNodeContext.mOrderedGlobal;

        mRootNode.setChildMetaNode(metaNodeContext.mRootNode);

        // Runs from the constructor before mDelegate is assigned; the engine needs only the
        // context and the id.
        initJsEngine();
    }

    public void initJsEngine() {
        if (!mHasLoadTpl) {
            return;
        }

        //判断是否含有头部script，如果含有才初始化JS引擎，没有就不要初始化
        if (mOrderedGlobalMetaData != null && MapUtils.containsKey(mOrderedGlobalMetaData, LZ_SCRIPT_KEY, false)) {
            mJsEngineInit = LZJSEngineManager.getInstance().setup(getContext());

            if(mJsEngineInit) {
                // The engine may hand back a different id, which then replaces mContextID
                // everywhere.
                mContextID = LZJSEngineManager.getInstance().registerNodeContext(mContextID, this);

                if (mJsScriptMaps != null) {
                    // Scripts are rebuilt from mGlobal by scriptForName after registration.
                    MapUtils.clear(mJsScriptMaps);
                }
            }

        } else {
            mJsEngineInit = true;
        }
    }

    public static void setDefaultDelegate(ILZNodeContextDelegate defaultDelegate) {
        // Compared by identity; a new delegate discards the cached function map so defaultMethods
        // rebuilds it from the new delegate.
        if(sDefaultDelegate != defaultDelegate) {
            sDefaultMethods = null;
        }
        sDefaultDelegate = defaultDelegate;
    }

    /**
     *
     * 设置state之后，会重新构建数据并渲染
     *
     * @param state
     */
    public void setState(final Map<String, Object> state) {
        // A call made while another setState is running is handed to
        // LZThreadCenter.runOnMainThread, where setState runs again and re-checks the flag.
        if(mSettingState.get()) {
            LZThreadCenter.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setState(state);
                }
            });
            return;
        }
        // Set before the null check, so every return path below has to clear it.
        mSettingState.set(true);

        if (state == null) {
            LZAssert.assertWithNodeContext(false,this, "state must be HashMap");
            mSettingState.set(false);
            return;
        }

        if (mGlobal == null) {
            // setState can run before any bind; the map it creates is later replaced by
            // bindDataWithoutLayout.
            mGlobal = new ArrayMap<>();
        }

        // 新旧state相同时不处理
        Map<String, Object> oldState = (Map<String, Object>) MapUtils.get(mGlobal, "state", null);
    	// Map.equals compares contents, so an identical state causes no rebind or render.
    	if(state.equals(oldState)) {
    		mSettingState.set(false);
    		return;
    	}
    	
        if (oldState == null) {
            oldState = new HashMap<>();
        }

        // 一级属性覆写
    	MapUtils.putAll(oldState, state);

        // The merge is shallow and changes the stored map in place. Example: old {a:1, b:{x:1}}
        // with new {b:{y:2}} gives {a:1, b:{y:2}}.
        MapUtils.put(mGlobal, "state", oldState);

        // mGlobal is not recreated here, so the merged state survives the bind, and the flag stops
        // metadata from recalculating "state".
        mSetState = true;
        bindData();
        mSetState = false;
        render();
        // Notified only after the render, so nodes see the new views.
        mRootNode.componentDidSetState();

        mSettingState.set(false);
    }

    /**
     * Merges state like setState but neither binds nor renders this context; it posts one
     * LZSetNodeStateEvent per name, keyed by mContextID plus the node name, e.g. id "3" and
     * "title" give "3title".
     */
    public void setNodesState(Map<String, Object> state, List<String> nodeNames) {
        if (state == null) {
            LZAssert.assertWithNodeContext(false,this, "state must be HashMap");
            return;
        }

        if (mGlobal == null) {
            mGlobal = new ArrayMap<>();
        }

        // 新旧state相同时不处理
        Map<String, Object> oldState = (Map<String, Object>) MapUtils.get(mGlobal, "state", null);
        if(state.equals(oldState)) {
            return;
        }

        if (oldState == null) {
            oldState = new HashMap<>();
        }

        // 一级属性覆写
        MapUtils.putAll(oldState, state);

        MapUtils.put(mGlobal, "state", oldState);

        mSetState = true;

        if(nodeNames != null) {
            for (String nodeName: nodeNames) {
                LZEventUtils.post(new LZSetNodeStateEvent(), mContextID + nodeName);
            }
        }

        mSetState = false;
    }

    /**
     * Double-checked under the class lock; when the default delegate is missing or returns null,
     * the map stays null and is tried again on the next call.
     */
    public static Map<String, Method> defaultMethods() {
        if(sDefaultMethods == null) {
            synchronized (LZNodeContext.class) {
                if(sDefaultMethods == null) {
                    List<Class<? extends BaseLZFunction>> methodClasses = null;
                    if(sDefaultDelegate != null) {
                        methodClasses = sDefaultDelegate.customGlobalFunctions();
                    }
                    if(methodClasses != null) {
                        sDefaultMethods = LZFunction.methodsWithClassNames(methodClasses);
                    }
                }
            }
        }

        return sDefaultMethods;
    }

    private Map<String, Method> customMethods() {
        if(mCustomMethods == null) {
            if(mDelegate != null) {
                // Built without a lock and only when a delegate exists; with no delegate, each
                // call tries again.
                mCustomMethods = LZFunction.methodsWithClassNames(mDelegate.customGlobalFunctions());
            }
        }

        return mCustomMethods;
    }
    
    private Map<String, Method> customDelegateMethods() {
        if(mCustomDelegateMethods == null) {
            if(mDelegate != null) {
                // Found by reflection on the delegate's class rather than from classes it lists.
                mCustomDelegateMethods = LZFunction.methodsWithDelegate(mDelegate.getClass());
            }
        }

        return mCustomDelegateMethods;
    }

    //依次在自定义函数、代理函数和默认函数中查找
    public Method customFunction(String name) {
    	// Search order is functions listed by the delegate, then the delegate's own methods, then
    	// the default delegate's functions; the first match wins.
    	Method method = null;
    	
		if(customMethods() != null) {
			method = MapUtils.get(customMethods(), name, null);
		}
		
		if(method != null) {
			return method;
		}
    	
    	if(customDelegateMethods() != null) {
    		method = MapUtils.get(customDelegateMethods(), name, null);
    	}
    	
    	if(method != null) {
    		return method;
    	}
    	
    	if(defaultMethods() != null) {
    		method = MapUtils.get(defaultMethods(), name, null);
    	}
    	
        return method;
    }

    public Object callFunction(Method method, List<Object> params) throws InvocationTargetException, IllegalAccessException {
    	// Static functions run with no receiver and the rest run on mDelegate; both get exactly
    	// (params, this), so every function must accept those two arguments.
    	if (Modifier.isStatic(method.getModifiers())) {
    		return method.invoke(null, params, this);
    	} else {
    		return method.invoke(mDelegate, params, this);
    	}
    }

    /**
     * Tries handlers in a fixed order and stops at the first that handles the action: setState,
     * setNodesState, mDelegate, the default delegate, the built-in delegate, then an event
     * delegate. Only when none handles it is an assertion raised and false returned.
     */
    public boolean handleAction(String action, Object param, LZComponent component) {
        if(handleSetStateAction(action, param, component)) {
            return true;
        }

        if(handleSetNodesStateAction(action, param, component)) {
            return true;
        }

        if(mDelegate != null) {
            if(handleActionWithDelegate(mDelegate, action, param,component)) {
                return true;
            }
        }

        if(sDefaultDelegate != null) {
            if(handleActionWithDelegate(sDefaultDelegate, action, param,component)) {
                return true;
            }
        }

        if(mDelegateBuiltIn != null) {
            if(handleActionWithDelegate(mDelegateBuiltIn, action, param,component)) {
                return true;
            }
        }


        // Only an ILZNodeContextDelegateForRN delegate counts here, and it takes any action that
        // reaches this point.
        if(handleActionWithEvent(mDelegate, action, param, component)) {
            return true;
        }

        LZAssert.assertWithNodeContext(false, this, "event:%s is invalid:%s", action, param);

        return false;
    }

    private boolean handleActionWithDelegate(Object delegate, String action, Object param, Object comp) {
        Method method = actionMethodForDelegate(delegate, action);
        if(method != null) {
            try {
                // Handlers take (param, context, component); any exception, including one thrown
                // inside the handler, is swallowed and the chain moves to the next delegate.
                method.invoke(delegate, param, this, comp);
                return true;
            } catch (Exception e) {

            }
        }

        return false;
    }

    private boolean handleActionWithEvent(Object delegate, String action, Object param, Object comp) {
    	if (delegate instanceof ILZNodeContextDelegateForRN) {
            ((ILZNodeContextDelegateForRN) delegate).handleActionWithEvent(action, param);
            return true;
        }

        return false;
    }

    private boolean handleSetStateAction(String action, Object param, LZComponent component) {
        // A param that is not a Map falls through to the delegates as a normal action.
        if (action.equals("setState") && param instanceof Map) {
            setState((Map<String, Object>)param);
            return true;
        } else {
            return false;
        }
    }

    private boolean handleSetNodesStateAction(String action, Object param, LZComponent component) {
        // Expects {state: Map, nodeName: String or List}; any other nodeName gives an empty list,
        // so state is merged but no node is told. A non-Map state is not handled here.
        if (action.equals("setNodesState") && param instanceof Map) {
            Map<String, Object> map = (Map)param;
            Object state = map.get("state");
            Object nodeName = map.get("nodeName");
            if(state instanceof Map) {
                List<String> nodeNameList = new ArrayList<>();
                if(nodeName instanceof String) {
                    nodeNameList.add((String) nodeName);
                } else if(nodeName instanceof List) {
                    nodeNameList.addAll((List<String>)nodeName);
                }
                setNodesState((Map<String, Object>)state, nodeNameList);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public LZJSScript scriptForName(String scriptName) {
        // A script is built from mGlobal once and then served from the cache.
        if(mJsScriptMaps != null && MapUtils.containsKey(mJsScriptMaps, scriptName, false)) {
            return MapUtils.get(mJsScriptMaps, scriptName, null);
        }

        // Reads mGlobal[LZ_SCRIPT_KEY][scriptName]; an unknown name returns null and caches
        // nothing.
        Map<String, Object> scriptInfo = (Map<String, Object>) MapUtils.get((Map) MapUtils.get(mGlobal, LZ_SCRIPT_KEY, null), (Object)scriptName, (Object)null);

        LZJSScript script = null;
        if(scriptInfo != null) {
            String code = String.valueOf(MapUtils.get(scriptInfo, "code", null));
            // startLine must be stored as a Double.
            int startLine = ((Double)MapUtils.get(scriptInfo, "startLine", null)).intValue();
            // The script name is also passed as its source name.
            script = new LZJSScript(scriptName, code, scriptName, startLine);

            if(mJsScriptMaps == null) {
                mJsScriptMaps = new ArrayMap<>();
            }

            MapUtils.put(mJsScriptMaps, scriptName, script);
        }
        return script;
    }

    public List<String> getScriptFuncNames(){
        List<String> scriptNames = new ArrayList<>();
        if(mGlobal != null && MapUtils.containsKey(mGlobal, LZ_SCRIPT_KEY, false)) {
            // Names come from the current mGlobal script table; the list is empty when there is
            // none.
            ListUtils.addAll(scriptNames, MapUtils.keySet((Map) MapUtils.get(mGlobal, LZ_SCRIPT_KEY, null)), false);
        }

        return scriptNames;
    }

    public boolean handleScript(String scriptName, LZComponent component) {
        // The component is visible to invokeAction during the call and cleared in finally, so it
        // cannot leak into later work on this thread. Always returns true.
        LZ_COMPONENT_THREAD_LOCAL.set(component);
        try {
            LZJSEngineManager.getInstance().invokeFunction(this, scriptName, mContextID);
        } finally {
            LZ_COMPONENT_THREAD_LOCAL.remove();
        }
        return true;
    }

    private Method actionMethodForDelegate(Object delegate, String action) {
        Method method = null;
        Class cls = delegate.getClass();
        // Each class/action pair is looked up by reflection at most once. Example: a class without
        // a public share(Object, LZNodeContext, LZComponent) makes getMethod throw, the marker is
        // stored, and later lookups return null at once.
        synchronized (DELEGATE_METHOD_CACHE) {
            Map<String, Method> cacheMethod = MapUtils.get(DELEGATE_METHOD_CACHE, cls, null);
            if (cacheMethod == null) {
                cacheMethod = new HashMap<>();
                MapUtils.put(DELEGATE_METHOD_CACHE, cls, cacheMethod);
            }

            method = MapUtils.get(cacheMethod, action, null);
            if (method == null) {
                try {
                    method = cls.getMethod(action, Object.class, LZNodeContext.class, LZComponent.class);
                } catch (Exception e) {
                    method = sStubMethod;
                }
                MapUtils.put(cacheMethod, action, method);
            }
        }
        return (method == sStubMethod) ? null : method;
    }

    private Map<String, Object> defaultGlobalVariables() {
        return null;
    }

    public void registerRootNodeEventObserver(IRootEventObserver eventObserver) {
        CollectionUtils.add(mRootEventObservers, eventObserver);
    }

    public void unRegisterRootNodeEventObserver(IRootEventObserver eventObserver) {
        CollectionUtils.remove(mRootEventObservers, eventObserver);
    }

    public void setAttachedContext(Context attachedContext) {
        this.mAttachedContext = attachedContext;
    }

    public Context getAttachedContext() {
        return mAttachedContext;
    }

    public void setInspectorView(boolean inspectorView) {
        mIsInspectorView = inspectorView;
    }

    public boolean isInspectorView() {
        return mIsInspectorView;
    }

    public String getSourceByRowColSync(int rol, int col) {
        return "";
    }

    public void dispose() {
        // Tears down the nodes first, then unregisters from the engine and the recycle manager
        // under the current id.
        mRootNode.dispose();
        LZJSEngineManager.getInstance().unregisterNodeContext(mContextID);
        LZNodeContextRecycleManager.instance().unregister(this);
    }

    public LZNodeContext(Context context, LZMetaNodeContext metaNodeContext, ILZNodeContextDelegate delegate,
                          Map<String, Object> extGlobalVariables) {
        this(context, metaNodeContext, delegate, extGlobalVariables, true);
    }

    public LZNodeContext(Context context, LZMetaNodeContext metaNodeContext, ILZNodeContextDelegate delegate,
                          Map<String, Object> extGlobalVariables, boolean isPreInitComponent) {
        mIsPreInitComponent = isPreInitComponent;
        mContext = context;
        // Assigned before setMetaNodeContext, because engine registration uses it.
        mContextID = String.valueOf(sContextIdIndex.incrementAndGet());
        mRootNode = new LZRootNode(this);
        // Runs before mDelegate and mExtGlobalVariables are set; only the context and id are in
        // place at this point.
        setMetaNodeContext(metaNodeContext);
        mDelegate = delegate;
        mExtGlobalVariables = extGlobalVariables;
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(context);
        mDelegateBuiltIn = new LZDelegateBuiltIn();
        // Every instance registers on creation; dispose unregisters it.
        LZNodeContextRecycleManager.instance().register(this);

    }

    /**
     * Replaces mGlobal "I18n", a map of locale tables, with the chosen table. The first existing
     * key wins: delegate locale, default delegate locale, their default locales, then device forms
     * from most to least specific.
     */
    private void handleI18n() {
        Map<String, Object> i18n = (Map<String, Object>) MapUtils.get(mGlobal, "I18n", null);

        // 没有国际化变量
        if(i18n == null) {
            return;
        }

        String key = null;
        // 首先判断业务方设置的国际化key
        if(mDelegate != null && mDelegate.localeID() != null && MapUtils.containsKey(i18n, mDelegate.localeID(), false)) {
            key = mDelegate.localeID();
        }
        // 判断默认代理的国际化key
        else if(sDefaultDelegate != null && sDefaultDelegate.localeID() != null && MapUtils.containsKey(i18n, sDefaultDelegate.localeID(), false)) {
            key = sDefaultDelegate.localeID();
        }

        // 判断业务方设置的默认国际化key
        else if(mDelegate != null && mDelegate.defaultLocaleID() != null && MapUtils.containsKey(i18n, mDelegate.defaultLocaleID(), false)) {
            key = mDelegate.defaultLocaleID();
        }
        // 判断默认代理的默认国际化key
        else if(sDefaultDelegate != null && sDefaultDelegate.defaultLocaleID() != null && MapUtils.containsKey(i18n, sDefaultDelegate.defaultLocaleID(), false)) {
            key = sDefaultDelegate.defaultLocaleID();
        }

        // 判断 语言_文字_国家
        else if(LZI18n.instance(this.mContext).mLanguageScriptCountry != null && MapUtils.containsKey(i18n, LZI18n.instance(this.mContext).mLanguageScriptCountry, false)) {
            key = LZI18n.instance(this.mContext).mLanguageScriptCountry;
        }
        // 判断 语言_文字
        else if(LZI18n.instance(this.mContext).mLanguageScript != null && MapUtils.containsKey(i18n, LZI18n.instance(this.mContext).mLanguageScript, false)) {
            key = LZI18n.instance(this.mContext).mLanguageScript;
        }
        // 判断 语言_国家
        else if(LZI18n.instance(this.mContext).mLanguageCountry != null && MapUtils.containsKey(i18n, LZI18n.instance(this.mContext).mLanguageCountry, false)) {
            key = LZI18n.instance(this.mContext).mLanguageCountry;
        }
        // 判断 语言
        else if(LZI18n.instance(this.mContext).mLanguageCode != null && MapUtils.containsKey(i18n, LZI18n.instance(this.mContext).mLanguageCode, false)) {
            key = LZI18n.instance(this.mContext).mLanguageCode;
        }
        // 尝试模糊匹配
        else {
            // With no exact key, the first key in iteration order is the fallback, unless a key
            // contains the language code. Example: keys {en_US, zh_Hans_CN} with code "zh" picks
            // zh_Hans_CN.
            Set<String> keys = MapUtils.keySet(i18n);
            for (String temp: keys) {
                if(key == null) {
                    key = temp;
                }

                if(LZI18n.instance(this.mContext).mLanguageCode != null && temp.indexOf(LZI18n.instance(this.mContext).mLanguageCode) != -1) {
                    key = temp;
                    break;
                }
            }
        }

        Map<String, Object> i18nLanguage = (Map<String, Object>) MapUtils.get(i18n, key, null);
        // When the chosen key holds nothing, the full table stays in place.
        if(i18nLanguage != null) {
            MapUtils.put(mGlobal, "I18n", i18nLanguage);
        }
    }

    public void bindData() {
        bindData(false);
    }

    /**
     * Merges sources in rising priority, so later puts win: platform defaults, default delegate,
     * delegate, external, then per-call variables. It does nothing until a template is loaded and
     * the engine is ready.
     */
    public void bindData(boolean needRemoveStateVar) {

        if (!mHasLoadTpl) {
            return;
        }

        if(!mJsEngineInit) {
            return;
        }

        //补充系统变量 系统全局变量传入
        if (DEFAULT_GLOBAL_VARS != null) {
            MapUtils.putAll(mGlobal, DEFAULT_GLOBAL_VARS);
        }

        if (sDefaultDelegate != null) {
            Map<String, Object> delegateGlobal = sDefaultDelegate.customGlobalVariables();
            if (delegateGlobal != null) {
                MapUtils.putAll(mGlobal, delegateGlobal);
            }
        }

        if (mDelegate != null) {
            Map<String, Object> delegateGlobal = mDelegate.customGlobalVariables();
            if (delegateGlobal != null) {
                MapUtils.putAll(mGlobal, delegateGlobal);
            }
        }

        if (mExtGlobalVariables != null) {
            MapUtils.putAll(mGlobal, mExtGlobalVariables);
        }

        if (mGlobalVariables != null) {
            MapUtils.putAll(mGlobal, mGlobalVariables);
        }

        //移除掉上次残留的几个变量
        mGlobal.remove("_bindDataScriptList");
        // All three lists are removed so a list from an earlier bind cannot run again unless the
        // metadata recreates it.
        mGlobal.remove("_contextInitScriptList");
        mGlobal.remove("_setStateScriptList");

        // Metadata values are recalculated each bind except for keys given by per-call or external
        // variables, and for "state" during setState or a rebind that keeps state.
        if (mOrderedGlobalMetaData != null) {
            Set<String> keys = MapUtils.keySet(mOrderedGlobalMetaData);
            for (String key : keys) {
                String symbol = key;
                if (mGlobalVariables != null && MapUtils.containsKey(mGlobalVariables, symbol, false)) {
                    continue;
                }
                if (mExtGlobalVariables != null && MapUtils.containsKey(mExtGlobalVariables, symbol, false)) {
                    continue;
                }
                if (symbol.equals("state") && (mSetState || needRemoveStateVar)) {
                    continue;
                }
                LZValue value = MapUtils.get(mOrderedGlobalMetaData, symbol, null);
                if (value != null) {
                    Object resultObject = value.calculate( this);
                    MapUtils.put(mGlobal, symbol, resultObject);
                }
            }
        }

        // Runs after metadata so an "I18n" table produced there is resolved too.
        handleI18n();

        //执行init中的function
        if (mIsInitContext) {
            // Cleared before running so init scripts run at most once, even if one of them
            // triggers another bind.
            mIsInitContext = false;
            if (MapUtils.containsKey(mGlobal, "_contextInitScriptList", false)) {
                invokeFunctionGroup((List<String>) MapUtils.get(mGlobal, "_contextInitScriptList", null));
            }
        }

        //执行state
        List<String> funcNames = null;
        // A state update runs only the setState list and a plain bind runs only the bindData list.
        if (mSetState && MapUtils.containsKey(mGlobal, "_setStateScriptList", false)) {
            funcNames = (List<String>) MapUtils.get(mGlobal, "_setStateScriptList", null);
        } else if(!mSetState && MapUtils.containsKey(mGlobal, "_bindDataScriptList", false)){
            funcNames = (List<String>) MapUtils.get(mGlobal, "_bindDataScriptList", null);
        }

        if(funcNames != null) {
            invokeFunctionGroup(funcNames);
        }

        // Nodes bind only after every global and script result is in place.
        mRootNode.bindData(0);
    }

    /**
     * A failing function is printed and the rest still run.
     */
    private void invokeFunctionGroup(List<String> funcNames) {
        if(funcNames == null) {
            return;
        }

        for(String funcName : funcNames) {
            try {
                LZJSEngineManager.getInstance().invokeFunction(this, funcName, mContextID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void reBindData() {
        if(!mHasBindData) {
            return;
        }

        // Passing true keeps the current merged "state" instead of recalculating it, and it does
        // nothing before the first bind.
        bindData(true);
        render();
        mRootNode.onConfigurationChanged();
    }

    public void triggerEventOnRootNode(String rootEventName) {
        // The root node handles the event before any observer is notified.
        mRootNode.handleAction(rootEventName);
        Iterator iterator = CollectionUtils.iterator(mRootEventObservers);
        while (iterator.hasNext()) {
            IRootEventObserver eventObserver = (IRootEventObserver) iterator.next();
            if(eventObserver != null) {
                eventObserver.onEventTriggered(rootEventName);
            }
        }
    }

    public void triggerEventAtTime(String event) {
        // Only an ILZNodeContextDelegateForRN delegate receives these events; others ignore them.
        if(mDelegate instanceof ILZNodeContextDelegateForRN) {
            ((ILZNodeContextDelegateForRN)mDelegate).triggerEventAtTime(event);
        }
    }

    public void addGlobalVariable(String key, Object value) {
        // Ignored before the first bind, and the next bindDataWithoutLayout drops it.
        if(mGlobal == null) {
            return;
        }

        MapUtils.put(mGlobal, key, value);
    }

    /**
     * 获取本Context中的公共数据，供内部消化调用
     *
     * @param key 查询的key值
     * @return 查询后得到的数据
     */
    public Object getContextMemCache(Object key) {
        // The constructor always installs an LZDelegateBuiltIn, so null comes back only if the
        // field was replaced with something else.
        return mDelegateBuiltIn != null && mDelegateBuiltIn instanceof LZDelegateBuiltIn ?
                ((LZDelegateBuiltIn)mDelegateBuiltIn).getContextMemCache(key) : null;
    }
}
