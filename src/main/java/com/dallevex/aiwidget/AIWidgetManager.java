/*
 * Receives effect selections from signal slots or the interface method, reports feature flags, and
 * then checks whether the effect's path needs an AI detection module. If the module is already on
 * disk, the message is dispatched at once; otherwise the module is fetched and the message is
 * dispatched from the loader's finish callback. Dispatch sends plain or react widgets to the
 * callback, clears the other kind when the context has a pending update, refreshes a Lua-script
 * flag from the path, and schedules a delayed usage report. onCreate registers the slots with
 * SignalCenter, and onDestroy unregisters them, cancels pending reports and hides the download
 * bar.
 */
package com.dallevex.aiwidget;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.manager.AimoduleManager;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetManager;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.api.IAiWidgetType;
import com.dallevex.live.beauty.base.api.IBeautyStream;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ui.LbTopSnackBar;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.core.ValueFlagPair;
import app.core.AiWidgetHolder;
import app.core.ServiceCenter;
import app.core.AiModuleDownloader;
import app.core.AiModuleFileUtils;
import app.core.AiWidgetReporter;
import app.core.MagicsStateHolder;
import app.core.AiWidgetConfigStore;
import app.core.AiWidgetDownloadingEvent;
import app.core.AiWidgetMessage;

/**
 * The activity and snack bar fields are mutable state shared by the message handlers and the
 * anonymous loader listeners, which may run after the message that started them.
 */
public class AIWidgetManager implements IAiWidgetManager {

    public static final String TAG = "AIWidgetManager";

    /**
     * Dispatch kinds carried through applyAiWidgetWithDetect and handleAiModule to
     * dispatchAiWidgetByType. Any other value makes dispatchAiWidgetByType do nothing.
     */
    private static final int TYPE_WIDGET = 0;
    private static final int TYPE_WIDGET_REACT = 1;

    /**
     * Set from each plain-widget message and cleared in onDestroy. onSetReactAIWidget does not
     * update it, so a react-widget download shows its bar on the activity stored last, or shows
     * none if no activity is stored.
     */
    public Activity activity;
    /**
     * Created on the first download start and reused after that. Finish and cancel only hide it;
     * it is dropped only in onDestroy.
     */
    public LbTopSnackBar topSnackBar;

    /**
     * Receives every effect change. Every use checks it for null before calling it.
     */
    @Nullable
    public final AIWidgetCallback callback;

    // reports the effect in use once it has been applied for 10 seconds
    public Runnable reportEffectRunnable = new Runnable() {
        @Override
        public void run() {
            AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
            if (aiWidget != null) {
                AiWidgetExtensionBean aiWidgetExtensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
                String effectName = "";
                // An extension bean with an empty id means the effect has no extension, so the
                // paster name is reported. Otherwise the extension's file name is reported.
                if (TextUtils.isEmpty(aiWidgetExtensionBean.id)) {
                    effectName = aiWidget.pasterName;
                } else {
                    effectName = aiWidgetExtensionBean.getExtFileName();
                }
                AiWidgetReporter.reportEffect(effectName);
                BkApmHelper.reportEffect10s(aiWidgetExtensionBean, aiWidget);
            }
        }
    };

    /**
     * Posted 10 seconds after a react widget is applied while MagicsStateHolder reports hidden. It
     * reads the react widget in use when it runs, not the one that was set, and reports nothing if
     * there is none.
     */
    public Runnable reportReactRunnable = new Runnable() {
        @Override
        public void run() {
            ReactAiWidget reactWidget = AIWidgetFileUtil.getUsingReactAiWidget();
            if (reactWidget != null) {
                BkApmHelper.reportBkEffectReact(reactWidget);
            }
        }
    };

    /**
     * setAIWidget receives plain widgets and setReactAIWidget receives react widgets. Each is also
     * called with an empty path and open set to true to clear that kind when the other kind
     * replaces it.
     */
    public interface AIWidgetCallback {
        void setAIWidget(String path, String name, boolean open, AiWidgetExtraBean aiWidgetExtraBean);
        void setReactAIWidget( String path, String name, boolean open);
    }

    public AIWidgetManager(@NonNull AIWidgetCallback callback) {
        this.callback = callback;
    }

    /**
     * Left empty; stream updates are ignored here.
     */
    @Override
    public void update(@NotNull IBeautyStream stream) {

    }

    @Override
    public void onCreate() {
        // Without this registration the IASlot methods onSetAIWidget and onSetReactAIWidget are
        // never invoked.
        SignalCenter.register(this);
    }

    @Override
    public void onDestroy() {
        SignalCenter.unregister(this);
        // Removes the delayed reports so they cannot run on the main handler after teardown.
        ArkValue.gMainHandler.removeCallbacks(reportEffectRunnable);
        ArkValue.gMainHandler.removeCallbacks(reportReactRunnable);
        activity = null;
        if (topSnackBar != null) {
            topSnackBar.hide();
            topSnackBar = null;
        }
    }

    @IASlot(executorID = 1)
    public void onSetAIWidget(AiWidgetMessage message) {
        L.info(TAG, "onSetAIWidget %s, %s", message.path, message.extraBean.getEffectName());
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            // An empty path means the effect is being removed, so TX and SYSTX are both reported
            // off. Otherwise SYSTX is reported off and TX on.
            if (TextUtils.isEmpty(message.path)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }
        // Stored before dispatch so that a download started further down can show its snack bar on
        // this activity.
        activity = message.activity;
        // With isInit false, a missing module is fetched through downloadAiModule, which shows the
        // download bar and checks the current widget before applying.
        applyAiWidgetWithDetect(message, TYPE_WIDGET, false);
    }

    @Override
    public void onSetInitAIWidget(AiWidgetMessage message) {
        L.info(TAG, "onSetInitAIWidget %s, %s", message.path, message.extraBean.getEffectName());
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            if (TextUtils.isEmpty(message.path)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }
        activity = message.activity;
        applyAiWidgetWithDetect(message, TYPE_WIDGET, true);
    }

    @IASlot(executorID = 1)
    public void onSetReactAIWidget(ValueFlagPair pair) {
        L.info(TAG, "onSetReactAIWidget %s", pair.value);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            // React widgets report the flags the other way round: SYSTX on and TX off.
            if (TextUtils.isEmpty(pair.value)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", true);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }
        // Converts the pair into a message: value becomes path, enabled becomes open and key
        // becomes id. A fresh extra bean is attached so the message carries a non-null bean like
        // plain-widget messages do.
        AiWidgetMessage message = new AiWidgetMessage();
        message.path = pair.value;
        message.open = pair.enabled;
        message.id = pair.key;
        message.extraBean = new AiWidgetExtraBean();
        applyAiWidgetWithDetect(message, TYPE_WIDGET_REACT, false);
    }

    public final void dispatchAiWidgetByType(AiWidgetMessage message, int dispatchType) {
        if (dispatchType == TYPE_WIDGET) {
            L.info(TAG, "type == TYPE_WIDGET");
            applyWidgetAiWidget(message);
        } else if (dispatchType == TYPE_WIDGET_REACT) {
            L.info(TAG, "type == TYPE_WIDGET_REACT");
            applyReactAiWidget(message);
        }
    }

    /**
     * The checks run in a fixed order and only the first match is used: hair segment, segment,
     * hand segment, cartoon, expression, 3D face, then face segment. For example, a path needing
     * both segment and expression detection fetches only TYPE_SEGMENT. An empty path is dispatched
     * directly, so clearing an effect never waits on a download.
     */
    public final void applyAiWidgetWithDetect(AiWidgetMessage message, int dispatchType,
                                         boolean isInit) {
        L.info(TAG, "setAIWidget.pasterName:" + (message.extraBean == null ? "" : message.extraBean.getEffectName()) + ",setAIWidget.aiWidgetPath:" + message.path);
        if (TextUtils.isEmpty(message.path)) {
            dispatchAiWidgetByType(message, dispatchType);
            L.info(TAG, "type:%d, setAIWidget.aiWidgetPath is isEmpty", dispatchType);
            return;
        }
        IAiWidgetType iAiWidgetType = AiWidgetHolder.getInstance().getWidgetType();
        if (iAiWidgetType.isNeedHairSegmentDetect(message.path)) {
            handleAiModule(message, "TYPE_HAIR_SEGMENT", dispatchType, isInit);
        } else if (iAiWidgetType.isNeedSegmentDetect(message.path)) {
            handleAiModule(message, "TYPE_SEGMENT", dispatchType, isInit);
        } else if (iAiWidgetType.isNeedHandSegmentDetect(message.path)) {
            handleAiModule(message, "TYPE_HAND_SEGMENT", dispatchType, isInit);
        }else if (iAiWidgetType.isNeedCartoonDetect(message.path)) {
            // The cartoon check is the only branch whose module type is not fixed; it is taken
            // from the widget type for this path.
            String aiModuleType = iAiWidgetType.getAIWidgetModuleType(message.path);
            handleAiModule(message, aiModuleType, dispatchType, isInit);
        }else if (iAiWidgetType.isNeedExpressionDetect(message.path)){
            handleAiModule(message, "TYPE_EXPRESSION", dispatchType, isInit);
        }else if (iAiWidgetType.isNeedFace3DDetect(message.path)){
            handleAiModule(message, "TYPE_YTFACE3D", dispatchType, isInit);
        }else if (iAiWidgetType.isNeedFaceSegment(message.path)){
            handleAiModule(message, "TYPE_FACE_SEGMENT", dispatchType, isInit);
        } else {
            dispatchAiWidgetByType(message, dispatchType);
            L.info(TAG, "type:%d, checkAiModule", dispatchType);
        }
    }

    /**
     * Loader listener for user-triggered downloads. onStart shows the persistent bar only if an
     * activity is stored. onFinish hides the bar and dispatches only if the message is still the
     * current widget. onCancel only hides the bar, so the message is never applied.
     */
    public final void downloadAiModule(AiWidgetMessage message, String aiModuleType, int dispatchType) {
        L.info(TAG, "downloadAiModule");
        ILoaderListener iLoaderListener = new ILoaderListener() {
            @Override
            public void onStart(AbstractLoader abstractLoader) {
                AiModuleDownloader aiModuleDownloader = (AiModuleDownloader) abstractLoader;
                if (activity != null) {
                    if (topSnackBar == null) {
                        topSnackBar = LbTopSnackBar.makeCustom(activity,
                                LbTopSnackBar.infiniteDuration,
                                true,
                                R.layout.ai_reshape_download_toast);
                    }
                    if (!topSnackBar.isShowing()) {
                        topSnackBar.show();
                    }
                    L.info(TAG, "downloadAiModule onStart, ai module name:" + aiModuleDownloader.moduleInfo.getName());
                }
            }

            @Override
            public void onQueue(AbstractLoader abstractLoader) {

            }

            @Override
            public void onProgressUpdate(float progress) {

            }

            @Override
            public void onFinish(AbstractLoader abstractLoader) {
                if (topSnackBar != null) {
                    topSnackBar.hide();
                }
                AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
                // The current widget's id is compared as a string with message.id. If the user
                // switched to another widget during the download, the finished message is dropped
                // instead of overriding the newer choice.
                if (aiWidget != null && String.valueOf(aiWidget.id).equals(message.id)) {
                    dispatchAiWidgetByType(message, dispatchType);
                }
                AiModuleDownloader aiModuleDownloader = (AiModuleDownloader) abstractLoader;
                if (aiModuleDownloader != null) {
                    L.info(TAG, "downloadAiModule onFinish, ai module name:" + aiModuleDownloader.moduleInfo.getName());
                }
            }

            @Override
            public void onCancel(AbstractLoader abstractLoader) {
                if (topSnackBar != null) {
                    topSnackBar.hide();
                }
            }
        };
        // The listener callbacks run when the loader reports progress, which may be after later
        // messages have changed the activity or the current widget.
        AimoduleManager.getInstance().fetchResByName(iLoaderListener, aiModuleType);
    }

    /**
     * Download used for the initial widget. It shows no UI, dispatches on finish whatever the
     * current widget is, and drops the message on cancel.
     */
    public final void downloadInitAiModule(AiWidgetMessage message, String aiModuleType, int dispatchType) {
        L.info(TAG, "downloadInitAiModule, aiModuleType:%s", aiModuleType);
        ILoaderListener iLoaderListener = new ILoaderListener() {

            @Override
            public void onStart(AbstractLoader abstractLoader) {
                L.info(TAG, "downloadInitAiModule onStart");
            }

            @Override
            public void onQueue(AbstractLoader abstractLoader) {

            }

            @Override
            public void onProgressUpdate(float progress) {

            }

            @Override
            public void onFinish(AbstractLoader abstractLoader) {
                L.info(TAG, "downloadInitAiModule onFinish,pasterName:%s", message.extraBean.getEffectName());
                dispatchAiWidgetByType(message, dispatchType);
                AiModuleDownloader aiModuleDownloader = (AiModuleDownloader) abstractLoader;
                if (aiModuleDownloader != null) {
                    L.info(TAG, "downloadAiModule onFinish, ai module name:" + aiModuleDownloader.moduleInfo.getName());
                }
            }

            @Override
            public void onCancel(AbstractLoader abstractLoader) {

            }
        };
        AimoduleManager.getInstance().fetchSingleRes(iLoaderListener, aiModuleType);
    }

   /**
    * If the module is present, the message is dispatched immediately. Otherwise it is dispatched
    * only from the loader's onFinish, and nothing is applied if the download is cancelled.
    */
   public final void handleAiModule(AiWidgetMessage message, String aiModuleType, int dispatchType, boolean isInit){
       boolean isAiModuleExist = AiModuleFileUtils.isModuleExist(aiModuleType);
       L.info(TAG, "AiModuleFileUtils.checkAiModuleIsExist,isExist:%b,aiModuleType: %s", isAiModuleExist, aiModuleType);
       if (isAiModuleExist) {
           dispatchAiWidgetByType(message, dispatchType);
       } else {
           if (isInit) {
               L.info(TAG, "handleAiModule->downloadInitAiModule");
               downloadInitAiModule(message, aiModuleType, dispatchType);
           } else {
               L.info(TAG, "handleAiModule->downloadAiModule");
               downloadAiModule(message, aiModuleType, dispatchType);
               AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
               // 如果是卡通脸，需要toast提示
               if (aiWidget != null && AiWidgetHolder.getInstance().getWidgetType().isNeedCartoonDetect(message.path)) {
                   // Shows a one-second message on the stored activity and broadcasts
                   // AiWidgetDownloadingEvent with the current widget so other listeners can react
                   // to the wait.
                   LbTopSnackBar.makeWithMessage(activity, "特效资源下载中,请稍后再试", 1000).show();
                   ArkUtils.send(new AiWidgetDownloadingEvent(aiWidget));
               }
           }
       }
   }

    /**
     * With a pending context update, the plain widget is cleared first through notifyAiWidgetSet
     * with an empty path, and the last filter and makeup are restored through IFaceService. Then
     * the react widget is set and the Lua flag is recomputed from its path.
     */
    public void applyReactAiWidget(AiWidgetMessage message) {
        if (AIWidgetContext.getInstance().isPendingUpdate() && callback != null) {
            notifyAiWidgetSet("", "", true, new AiWidgetExtraBean());
            final IFaceService iFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
            if (iFaceService != null) {
                iFaceService.setLastFilter();
                iFaceService.restoreBeautyMakeup();
            }
        }
        if (callback != null) {
            callback.setReactAIWidget(message.path, message.id, message.open);
            updateLuaFlag(message.path);
            if (MagicsStateHolder.getInstance().isHidden()) {
                // Removing before posting restarts the 10-second delay. For example, two react
                // changes 4 seconds apart produce one report, 10 seconds after the second change.
                if (reportReactRunnable != null) {
                    ArkValue.gMainHandler.removeCallbacks(reportReactRunnable);
                    ArkValue.gMainHandler.postDelayed(reportReactRunnable, 10000);
                }
            }
        }
    }

    /**
     * Mirror of applyReactAiWidget. The plain widget is set first. With a pending context update,
     * the react widget is then cleared and the Lua flag is reset with an empty path.
     */
    public final void applyWidgetAiWidget(AiWidgetMessage message) {
        notifyAiWidgetSet(message.path, message.id, message.open, message.extraBean);
        if (AIWidgetContext.getInstance().isPendingUpdate()) {
            if (callback != null) {
                callback.setReactAIWidget("", "", true);
            }
            updateLuaFlag("");
        }
        // The report is scheduled only while MagicsStateHolder reports hidden, and it is restarted
        // on each change so only the last change within 10 seconds is reported.
        if (MagicsStateHolder.getInstance().isHidden()) {
            ArkValue.gMainHandler.removeCallbacks(reportEffectRunnable);
            ArkValue.gMainHandler.postDelayed(reportEffectRunnable, 10000);
        }
    }

    /**
     * The flag is false for an empty path and otherwise depends on whether the path's directory
     * holds a Lua script.
     */
    public final void updateLuaFlag(String path) {
        boolean hasLuaScript = hasLuaScript(path);
        AIWidgetFileUtil.updateFlag(hasLuaScript);
    }

    /**
     * Looks only at the directory's direct children and returns true at the first name ending in
     * ".lua". For example, a folder holding "main.lua" gives true, but a script inside a
     * subfolder, or a path that is a plain file, gives false.
     */
    public final boolean hasLuaScript(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File lf : files) {
                if (lf.getName().endsWith(".lua")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every plain-widget change passes through here, so the Lua flag follows the given path even
     * when no callback is set.
     */
    public final void notifyAiWidgetSet(String path, String name, boolean open, AiWidgetExtraBean aiWidgetExtraBean) {
        if (callback != null) {
            callback.setAIWidget(path, name, open, aiWidgetExtraBean);
        }
        updateLuaFlag(path);
    }
}
