/*
 * Keeps one shared catalogue of AI widgets fetched for the current game and reconciles the locally
 * stored owned and in-use widgets against it. requestFromNet starts a fetch right away only once a
 * per-user upgrade flag in Config is set or the upgrade map has loaded; otherwise it waits for
 * onUpgradeMapSuccess. fetchEffects delivers the result on the main thread to handleReqSuccess,
 * which rebuilds tagWidgetMap and idMap and then runs migrateOldResource, checkOffShelf,
 * checkExtensionUpdate and a one-time disk arrangement in that order. A finished extension
 * download calls sendConfigText, which reads the extension's config.json and posts AiWidgetMessage
 * events through ArkUtils.send. The public fields are shared mutable state, and onLoginOut clears
 * the cached lists.
 */
package com.duowan.live.aiwidget;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.util.AiwidgetFileUtilV2;
import com.duowan.live.common.CallbackFun;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AiWidgetApi;
import app.core.AiWidgetConfigStore;
import app.core.AiWidgetDownloadLoader;
import app.core.AiWidgetMessage;
import app.core.AiWidgetUtils;
import app.core.BeautyConfig;
import io.reactivex.disposables.Disposable;
import app.core.FileCopyUtils;
import app.core.InstanceHolder;
import app.core.MagicsStateHolder;

public class AIWidgetContext {

    /**
     * Created lazily by getInstance using double-checked locking on the class object.
     */
    public static AIWidgetContext instance;
    /**
     * Starts true and is set false right after the first handleReqSuccess runs arrangeEffectDisk,
     * so the arrangement happens once per instance.
     */
    public boolean mISarrangeDisking = true;//安排硬盘
    public List<TagWidget> tagWidgetList;
    /**
     * Keyed by String.valueOf(widget id). It is rebuilt only when a fetch returns a non-null
     * result, and checkOffShelf treats any id absent from it as removed from the catalogue.
     */
    public Map<String, AiWidget> tagWidgetMap;
    /**
     * Filled by getDownedAIWidget from storage and reordered in place by pushDownedAIWidget.
     */
    public List<AiWidget> downedAIWidgets;
    /**
     * Cache behind getCurrentAiWidget; setCurrentAiWidget also writes it to storage.
     */
    public AiWidget currentAiWidget;

    public boolean hasPendingUpdate;
    /**
     * Set when requestFromNet is called before the upgrade map has loaded; onUpgradeMapSuccess
     * consumes it to retry the request.
     */
    public boolean mIsWaitForUpgradeMap;
    public boolean mIsUpgradeMapLoaded;

    public AIWidgetContext() {
        // Registration lets the @IASlot method onLoginOut receive logout events.
        ArkUtils.register(this);
    }

    public static AIWidgetContext getInstance() {
        if (instance == null) {
            synchronized (AIWidgetContext.class) {
                if (instance == null) {
                    instance = new AIWidgetContext();
                }
            }
        }
        return instance;
    }

    /**
     * Every widget id and every extension bean id from the last non-null fetch, each mapped to
     * itself. checkOffShelf uses it to test whether a stored extension id still exists.
     */
    public Map<String, String> idMap;

    /**
     * For each widget in each tag, it fills filePath and iconPath and then indexes the widget by
     * id. When result is null, both maps keep their previous contents, but tagWidgetList still
     * becomes null.
     */
    private void handleReqSuccess(long gameId, List<TagWidget> result, CallbackFun callbackFun) {
        if (result != null) {
            tagWidgetMap = new HashMap<>();
            idMap = new HashMap<>();
            for (TagWidget tag : result) {
                List<AiWidget> aiWidgetList = tag.aiWidgets;
                if (aiWidgetList != null) {
                    for (AiWidget aiWidget : aiWidgetList) {
                        aiWidget.filePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
                        aiWidget.iconPath = AIWidgetFileUtil.getAIWidgetIconPath(aiWidget);
                        tagWidgetMap.put(String.valueOf(aiWidget.id), aiWidget);

                        idMap.put(String.valueOf(aiWidget.id), String.valueOf(aiWidget.id));

                        List<AiWidgetExtensionBean> list = aiWidget.aiWidgetExtensionBeans;
                        if (list != null && list.size() > 0) {
                            for (AiWidgetExtensionBean bean : aiWidget.aiWidgetExtensionBeans) {
                                idMap.put(bean.id, bean.id);
                            }
                        }
                    }
                }
            }
        }
        tagWidgetList = result;
        // Migration runs first because it maps old ids through the freshly built tagWidgetMap. The
        // off-shelf and extension checks then see the migrated in-use widget.
        migrateOldResource();
        checkOffShelf();
        checkExtensionUpdate();
        L.info("AIWidgetContext", "mISarrangeDisking:" + mISarrangeDisking);
        // After this block the flag stays false, so later fetches skip the disk arrangement.
        if (mISarrangeDisking) {
            AiwidgetFileUtilV2.Companion.arrangeEffectDisk();
            mISarrangeDisking = false;
        }
        if (callbackFun != null) {
            callbackFun.onSuccess(result);
        }
    }

    /**
     * Acts only when the in-use widget supports text edit 2. It compares the URL of the first
     * extension bean in the fetched catalogue with the stored one. For example, a stored URL "a"
     * against a catalogue URL "b" triggers downloadExtension on the catalogue widget.
     */
    public final void checkExtensionUpdate() {
        AiWidget currentAiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (!AIWidgetFileUtil.isSupportTextEdit2(currentAiWidget)) {
            return;
        }
        // Keys are unique, so at most one iteration reaches the URL comparison.
        for (String key : tagWidgetMap.keySet()) {
            if (key.equals(String.valueOf(currentAiWidget.id))) {
                AiWidget aiWidget = tagWidgetMap.get(key);
                if (aiWidget == null || aiWidget.aiWidgetExtensionBeans.size() <= 0) {
                    return;
                }
                if (currentAiWidget.aiWidgetExtensionBeans.size() <= 0) {
                    return;
                }
                AiWidgetExtensionBean newAiWidgetExtensionBean = aiWidget.aiWidgetExtensionBeans.get(0);
                AiWidgetExtensionBean currentAiWidgetExtensionbean = currentAiWidget.aiWidgetExtensionBeans.get(0);
                if (!(currentAiWidgetExtensionbean.getExtFileUrl()
                        .equals(newAiWidgetExtensionBean.getExtFileUrl()))) {
                    downloadExtension(aiWidget);
                }
            }
        }
    }

    /**
     * If tagWidgetMap is null, nothing is treated as removed and no files are deleted. The
     * extension check at the end runs only while the in-use widget is still listed.
     */
    public final void checkOffShelf() {
        AiWidget currentAiWidget = AIWidgetFileUtil.getUsingAIWidget();
        List<AiWidget> myAiWidget = AIWidgetFileUtil.getMyAIWidget();
        List<AiWidget> localAiWidgetList = new ArrayList<>();
        if (currentAiWidget != null) {
            if (tagWidgetMap != null && tagWidgetMap.get(String.valueOf(currentAiWidget.id)) == null) {
                // The in-use widget is no longer listed, so it is reset.
                AiWidgetUtils.resetAiWidget();
                L.info("AIWidgetContext", "checkOffShelf - AIWidgetEvent.SetAIWidget null");
            }
        }
        if (myAiWidget != null) {
            for (AiWidget aiWidget : myAiWidget) {
                if (tagWidgetMap != null && tagWidgetMap.get(String.valueOf(aiWidget.id)) == null) {
                    // An owned widget missing from the catalogue has its files deleted and is left
                    // out of the saved list.
                    AIWidgetFileUtil.deleteAIWidgetFiles(aiWidget);
                    if (currentAiWidget != null && currentAiWidget.id == aiWidget.id) {
                        // Clears both the cached and the persisted current widget when the deleted
                        // widget is the one in use.
                        getInstance().setCurrentAiWidget(null);
                    }
                    L.info("AIWidgetContext", "checkOffShelf - AIWidgetUtil.deleteMyAiWidget");
                } else {
                    localAiWidgetList.add(aiWidget);
                }
            }
            // Overwrites the stored owned list with only the survivors, even when none survive.
            AIWidgetFileUtil.saveMyAIWidget(localAiWidgetList);
        }
        if (currentAiWidget != null) {
            if (tagWidgetMap != null && tagWidgetMap.get(String.valueOf(currentAiWidget.id)) != null) {
                List<AiWidgetExtensionBean> extensionBeans = currentAiWidget.aiWidgetExtensionBeans;
                if (extensionBeans != null && extensionBeans.size() > 0) {
                    AiWidgetExtensionBean aiWidgetExtensionBean = AiWidgetConfigStore.getAiWidgetExtension(
                            String.valueOf(currentAiWidget.id));
                    // A non-empty stored extension id that no longer appears in idMap causes a
                    // reset and removal of that extension's directory.
                    if (!TextUtils.isEmpty(aiWidgetExtensionBean.id)
                            && TextUtils.isEmpty(idMap.get(aiWidgetExtensionBean.id))) {
                        AiWidgetUtils.resetAiWidget();
                        FileUtils.removeDir(aiWidgetExtensionBean.getFilePath());
                    }
                }
            }
        }
    }

    /**
     * Only the first extension bean is considered, and nothing happens if it is already
     * downloaded. A new AiWidgetDownloadLoader is created and registered only when InstanceHolder
     * has no loader for that file path. A loader that already exists keeps its own listener, so
     * sendConfigText is not attached to it here.
     */
    public final void downloadExtension(final AiWidget aiWidget) {
        AiWidgetExtensionBean aiWidgetExtensionBean = aiWidget.aiWidgetExtensionBeans.get(0);
        if (!AIWidgetFileUtil.hasExtensionDownloaded(aiWidget, aiWidgetExtensionBean)) {
            AbstractLoader loader = InstanceHolder.getInstance().getLoader(aiWidgetExtensionBean.getFilePath());
            AbstractLoader.LoaderListener listener = new AbstractLoader.LoaderListener() {
                @Override
                public void onStart(AbstractLoader loader) {
                }

                @Override
                public void onProgressUpdate(float progress) {
                }

                @Override
                public void onFinish(AbstractLoader loader) {
                    // Once the extension files are on disk, its text configuration is pushed out.
                    sendConfigText(aiWidget);
                }

                @Override
                public void onCancel(AbstractLoader loader) {
                }

                @Override
                public void onQueue(AbstractLoader loader) {
                }
            };

            if (loader == null) {
                loader = new AiWidgetDownloadLoader(aiWidget, aiWidgetExtensionBean);
                loader.setLoaderListener(listener);
                InstanceHolder.getInstance().addLoader(loader);
            }
        }
    }

    //拉取当前游戏的美妆

    public void fetchEffects(final long gameId, final CallbackFun callbackFun) {
        // The cast keeps only the low 32 bits of gameId. observeOn makes handleReqSuccess and the
        // callbacks run on the main thread.
        AiWidgetApi.fetchEffect((int) gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<List<TagWidget>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that requestFromNet can dispose of an in-flight fetch before
                        // starting another one.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<TagWidget> result) {
                        L.info("AIWidgetContext", "fetchEffect onNext");
                        handleReqSuccess(gameId, result, callbackFun);
                        // Cleared after handling, so requestFromNet sees no request pending.
                        mDisposable = null;

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error("AIWidgetContext", "fetchResource onError: " + Log.getStackTraceString(e));
                        if (callbackFun != null) {
                            // Failures reach the callback with code 0 and the throwable's message,
                            // which may be null.
                            callbackFun.onFail(0, e.getMessage() );
                        }
                        mDisposable = null;
                    }
                });
    }

    //获取我拥有的美拍
    public List<AiWidget> getDownedAIWidget() {
        // Re-reads storage on every call and replaces the cache.
        downedAIWidgets = AIWidgetFileUtil.getMyAIWidget();
        return downedAIWidgets;
    }

    public Map<String, AiWidget> getTagWidgetArray() {
        return tagWidgetMap;
    }

    public List<TagWidget> getTagWidgetList() {
        return tagWidgetList;
    }

    public AiWidget getCurrentAiWidget() {
        if (currentAiWidget != null) {
            return currentAiWidget;
        }
        // A null result is not cached, so the next call reads storage again.
        currentAiWidget = AIWidgetFileUtil.getUsingAIWidget();
        return currentAiWidget;
    }

    public boolean isPendingUpdate() {
        return hasPendingUpdate;
    }

    /**
     * 老资源升级
     */
    public final void migrateOldResource() {
        // Runs once per user, guarded by the Config key "ai_widget_is_upgrade_" plus uid.
        // beautyResourceUrl holds a JSON object that maps old widget id strings to new ones. With
        // {"12":"340"} and widget 12 in use, widget 340 is looked up and files move from 12's
        // directory to 340's v2 directory.
        try {
            if (!Config.getInstance(ArkValue.gContext).getBoolean("ai_widget_is_upgrade_" + BaseApi.getUserId().lUid, false)) {
                String aiwidgetString = BeautyConfig.beautyResourceUrl.get();
                // With no map there is nothing to migrate, so the user is marked as done.
                if (TextUtils.isEmpty(aiwidgetString)) {
                    Config.getInstance(ArkValue.gContext).setBoolean("ai_widget_is_upgrade_" + BaseApi.getUserId().lUid, true);
                    L.info("AIWidgetContext", "migrateOldResource: aiWidgetUpgradeMap is empty");
                    return;
                }
                AiWidget usingAIWidget = AIWidgetFileUtil.getUsingAIWidget();
                if (usingAIWidget != null) {
                    L.info("AIWidgetContext", "usingAIWidget != null");
                    int oldUsingId = usingAIWidget.id;
                    // getString throws if the old id has no entry. The catch block then marks the
                    // migration as done.
                    String newUsingId = new JSONObject(aiwidgetString).getString(String.valueOf(oldUsingId));
                    AiWidget newAiWidget = tagWidgetMap.get(newUsingId);
                    if (newAiWidget != null) {
                        // Posts an AiWidgetMessage with an empty path and id before any files
                        // move.
                        ArkUtils.send(new AiWidgetMessage("", "",new AiWidgetExtraBean()));

                        // The id is changed before the path lookups below, so lookups on
                        // usingAIWidget use the new id.
                        usingAIWidget.id = Integer.parseInt(newUsingId);
                        FileCopyUtils.copyDirectory(AIWidgetFileUtil.getWidgetDir(oldUsingId), AIWidgetFileUtil.getWidgetDirV2(Integer.parseInt(newUsingId)));

                        String oldIconPath = AIWidgetFileUtil.getAIWidgetV2IconPath(usingAIWidget);
                        String newIconPath = AIWidgetFileUtil.getAIWidgetV2IconPath(newAiWidget);
                        new File(oldIconPath).renameTo(new File(newIconPath));

                        String oldFilePath = AIWidgetFileUtil.getAIWidgetV2FilePath(usingAIWidget);
                        String newFilePath = AIWidgetFileUtil.getAIWidgetV2FilePath(newAiWidget);
                        new File(oldFilePath).renameTo(new File(newFilePath));

                        // The v1 user directory is removed first. The rename below then needs that
                        // path to be gone.
                        String oldUserDirV1 = AIWidgetFileUtil.getUserDir();
                        FileUtils.removeDir(oldUserDirV1);


                        String userDirV2 = AIWidgetFileUtil.getUserDirV2();
                        File fileV2 = new File(userDirV2);
                        final File file = new File(oldUserDirV1);

                        // The empty branch covers a missing v2 directory or a v1 path that still
                        // exists. In that case nothing is renamed or persisted.
                        if (!fileV2.exists() || file.exists()) {
                        } else {
                            boolean reuslt = fileV2.renameTo(file);
                            List<AiWidget> localAiWidgetList = new ArrayList<>();

                            // After the rename, newAiWidget becomes the only owned widget and also
                            // the one in use.
                            localAiWidgetList.add(newAiWidget);
                            AIWidgetFileUtil.saveUsingAIWidget(newAiWidget);
                            AIWidgetFileUtil.saveMyAIWidget(localAiWidgetList);
                            getInstance().setCurrentAiWidget(newAiWidget);

                            L.info("AIWidgetContext", "fileV2.renameTo(file) result:" + reuslt);
                        }

                        String usingWidgetFilePath = newAiWidget.filePath;
                        int usingWidgetId = newAiWidget.id;
                        String pasteName = newAiWidget.pasterName;
                        // Announces the migrated widget with its file path, id, paster name and
                        // description.
                        ArkUtils.send(new AiWidgetMessage(usingWidgetFilePath,String.valueOf(usingWidgetId),true,new AiWidgetExtraBean(pasteName, newAiWidget.desc)));

                    }
                } else {

                    // Reached when no widget is in use. The user is still marked as done below.
                    L.info("AIWidgetContext", "newAiWidget is null");

                }
                Config.getInstance(ArkValue.gContext).setBoolean("ai_widget_is_upgrade_" + BaseApi.getUserId().lUid, true);
                L.info("AIWidgetContext", "migrateOldResource success");
            }
        } catch (Exception e) {
            e.printStackTrace();

            // A failed migration is also marked as done, so it is never retried for this user.
            Config.getInstance(ArkValue.gContext).setBoolean("ai_widget_is_upgrade_" + BaseApi.getUserId().lUid, true);
        }
    }

    /**
     * The game id comes from MagicsStateHolder. If neither the migration flag nor the loaded map
     * allows a fetch, the call is only recorded. The callbackFun passed at that time is dropped,
     * and the later retry passes null.
     */
    public void requestFromNet(final CallbackFun callbackFun) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            L.info("AIWidgetContext", "requestFromNet mDisposable.dispose()");
        }
        long gameId = MagicsStateHolder.getInstance().getValue();
        if (Config.getInstance(ArkValue.gContext).getBoolean("ai_widget_is_upgrade_" + BaseApi.getUserId().lUid, false)) {
            fetchEffects(gameId, callbackFun);
        } else if (!mIsUpgradeMapLoaded) {
            mIsWaitForUpgradeMap = true;
            L.info("AIWidgetContext", "requestFromNet: WaitForUpgradeMap");
        } else {
            L.info("AIWidgetContext", "requestFromNet: handleUpgrade");
            fetchEffects(gameId, callbackFun);
        }
    }

    /**
     * Posting to gMainHandler keeps the flag updates and the retried requestFromNet on the main
     * thread.
     */
    public void onUpgradeMapSuccess() {
        L.info("AIWidgetContext", "requestUpgradeMapSuccess: ");
        ArkValue.gMainHandler.post(() -> {
            mIsUpgradeMapLoaded = true;
            L.info("AIWidgetContext", "requestUpgradeMapSuccess: mIsWaitForUpgradeMap = " + mIsWaitForUpgradeMap);
            if (mIsWaitForUpgradeMap) {
                mIsWaitForUpgradeMap = false;
                requestFromNet(null);
            }
        });
    }

    public void clearDownedAIWidget() {
        downedAIWidgets = null;
    }

    @IASlot
    public void onLoginOut(LoginEvent.LogOutFinished event) {
        // tagWidgetMap and idMap survive logout; only the lists and the current widget are
        // cleared.
        downedAIWidgets = null;
        tagWidgetList = null;
        currentAiWidget = null;
    }

    // move the widget to the front of the downloaded list
    public void pushDownedAIWidget(AiWidget aiWidget) {
        if (aiWidget == null) {
            return;
        }
        List<AiWidget> widgets = getDownedAIWidget();
        if (widgets == null) {
            widgets = new ArrayList<>();
            downedAIWidgets = widgets;
        }
        for (int i = 0; i < widgets.size(); i++) {
            if (aiWidget.id == widgets.get(i).id) {
                widgets.remove(i);
                break;
            }
        }
        // At this point downedAIWidgets is the same list object as widgets, so the save below
        // includes this insert.
        downedAIWidgets.add(0, aiWidget);


        //最先本地存

        AIWidgetFileUtil.saveMyAIWidget(widgets);

    }

    /**
     * 设置当前美妆
     */
    public void setCurrentAiWidget(AiWidget currentAiWidget) {
        this.currentAiWidget = currentAiWidget;
        // Passing null clears both the cache and the stored value.
        AIWidgetFileUtil.saveUsingAIWidget(currentAiWidget);
    }

    /**
     * Uses the first extension bean, records its file path, and reads textList from config.json.
     * If the stored text id matches an entry, that entry's text is sent; otherwise entry 0 is
     * stored and sent. For example, stored 3 with ids [1,3] sends 3's text, while stored 5 with
     * ids [1,3] stores 1 and sends 1's text.
     */
    public final void sendConfigText(AiWidget aiWidget) {
        List<AiWidgetExtensionBean> aiWidgetExtensionBeans = aiWidget.aiWidgetExtensionBeans;
        if (aiWidgetExtensionBeans.size() <= 0) {
            return;
        }
        AiWidgetExtensionBean aiWidgetExtensionBean = aiWidgetExtensionBeans.get(0);
        String path = AIWidgetFileUtil.getAIWidgetExtensionFilePath(aiWidget, aiWidgetExtensionBean);
        aiWidgetExtensionBean.setFilePath(path);
        try {
            File file = new File(path + File.separator + "config.json");
            if (!file.exists()) {
                return;
            }
            FileInputStream in = new FileInputStream(file);
            BufferedReader bur = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Lines are joined without separators. JSON does not need line breaks between tokens.
            while ((line = bur.readLine()) != null) {
                sb.append(line);
            }
            bur.close();
            JSONObject jsonObject = new JSONObject(sb.toString());
            int textEffectExtension = AiWidgetConfigStore.getTextEffectExtension();
            // A negative stored id stops processing before the text list is read.
            if (textEffectExtension < 0) {
                return;
            }
            if (!jsonObject.has("textList")) {
                return;
            }
            boolean isEdit = true;
            JSONArray jsonArray = jsonObject.getJSONArray("textList");
            if (jsonArray.length() <= 0) {
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject textObject = jsonArray.getJSONObject(i);
                if (textObject.getInt("id") == textEffectExtension) {
                    // An entry with id 101 counts as matched but does not produce a message.
                    if (textEffectExtension != 101) {
                        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
                        AiWidgetMessage aiWidgetMessage = new AiWidgetMessage(aiWidget.filePath,String.valueOf(aiWidget.id), extraBean);
                        extraBean.setCustomText(textObject.getString("text"));
                        ArkUtils.send(aiWidgetMessage);
                    }
                    isEdit = false;
                }
            }
            if (isEdit) {
                JSONObject textObject = jsonArray.getJSONObject(0);
                int id = textObject.getInt("id");
                AiWidgetConfigStore.setTextEffectExtension(id);
                AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
                AiWidgetMessage aiWidgetMessage = new AiWidgetMessage(aiWidget.filePath,String.valueOf(aiWidget.id), extraBean);
                extraBean.setCustomText(textObject.getString("text"));
                ArkUtils.send(aiWidgetMessage);
                // The extra UpdateGiftListFirstInfo event is posted only when the fallback entry
                // has id 101.
                if (textObject.getInt("id") == 101) {
                    ArkUtils.send(new UpdateGiftListFirstInfo());

                }
            }
        } catch (Exception e) {
            // Any I/O or JSON error is logged and swallowed, and no message is sent.
            L.error("AIWidgetContext", Log.getStackTraceString(e));
        }
    }

    /**
     * Subscription for the fetch in flight, or null when none is pending.
     */
    public Disposable mDisposable;
}
