/*
 * Singleton that fetches the presenter resource list, filters it by the device's match settings
 * and downloads the matching items, either by name or as an ordered sequence. Request parameters
 * come from getComnFetchParams, and toResBean turns each server entry into an ItemInfo.
 * fetchResByName, fetchSingleRes and ResourceDeduplicateObserver pass each wanted entry to
 * download through deduplicate, which drops repeated names. fetchAimoduleRes instead fills
 * resources and drives the download chain from onFinish, using the downloadPosition and listener
 * fields shared by every caller of the singleton.
 */
package com.duowan.live.aimodule.manager;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.helper.MatchResHelper;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.AiModuleDownloader;
import app.core.AiModuleFileUtils;
import app.core.FileUtil3;
import app.core.InstanceHolder;
import app.core.ItemInfo;
import app.core.MagicsStateHolder;
import app.core.ResourceRequests;
import app.core.SettingsHolder;
import app.core.WeakLoaderListener;

public class AimoduleManager implements ILoaderListener {

    /**
     * One-based index of the sequence item in flight; it is 0 before a sequence starts.
     */
    public int downloadPosition;

    /**
     * Caller of the latest fetchAimoduleRes that matched something; it is told once the sequence
     * ends.
     */
    public ILoaderListener listener;

    /**
     * Items of the current sequence in server order, one per name unless the requested names
     * repeat.
     */
    public List<ItemInfo> resources = new ArrayList<>();

    private AimoduleManager() {

    }

    /**
     * Java initialises this nested class, and with it INSTANCE, the first time the class is used.
     */
    public static class SingletonHolder2 {
        public static AimoduleManager INSTANCE = new AimoduleManager();

        public static AimoduleManager getInstance() {
            return INSTANCE;
        }
    }

    public static AimoduleManager getInstance() {
        return SingletonHolder2.getInstance();
    }

    /**
     * Builds the device parameters sent with each resource request in this class: the SDK level as
     * a string, the lower-cased model and a performance level name. For example, SDK 30 and model
     * level 2 give os_version 30 and device_performance medium.
     */
    public static Map<String, String> getComnFetchParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("device_model", SystemInfoUtils.getModel().toLowerCase());
        hashMap.put("device_performance", getPerformanceLevelName(AiMatchManager.getInstance().getStickerSetting().getModelLevel()));
        return hashMap;
    }

    /**
     * Maps the model level to a name: 1 gives high, 2 gives medium, and any other value, such as
     * 0, 3 or -1, gives low.
     */
    public static String getPerformanceLevelName(int aiSdkModelLevel) {
        if (aiSdkModelLevel == 1) {
            return "high";
        }

        if (aiSdkModelLevel != 2) {
            return "low";
        }

        return "medium";
    }

    /**
     * Starts a download for one item unless it is already present, and calls
     * loaderListener.onFinish(null) straight away when nothing needs downloading.
     */
    public void download(ItemInfo itemInfo, final ILoaderListener loaderListener) {
        // The presence check uses the item name together with its title (the file MD5) and its
        // content (the file URL).
        boolean complete = AiModuleFileUtils.isModuleMatch(itemInfo.getName(), itemInfo.getTitle(), itemInfo.getContent());

        // With an empty URL nothing is downloaded; the listener gets onFinish so a sequence
        // waiting on this item moves on.
        if (TextUtils.isEmpty(itemInfo.getContent())) {
            L.info("AimoduleManager", "TextUtils.isEmpty(aiModuleResBean.getAiModuleResUrl())");
            if (loaderListener != null) {
                loaderListener.onFinish(null);
            }
            return;
        }

        if (!complete) {
            // Only queue a new loader when none is registered for this url yet.
            if (InstanceHolder.getInstance().getLoader(itemInfo.getContent()) == null) {
                // The new loader reports to the given listener through a WeakLoaderListener
                // wrapper and is then added to InstanceHolder.
                AiModuleDownloader aiModuleDownloader = new AiModuleDownloader(itemInfo);

                aiModuleDownloader.setLoaderListener(new WeakLoaderListener(loaderListener));
                InstanceHolder.getInstance().addLoader(aiModuleDownloader);
            }
            // No listener call is made here; on this path only the loader can report a result.
            L.info("AimoduleManager", "download aimodule url:%s, name:%s", itemInfo.getContent(), itemInfo.getName());
        } else {
            L.info("AimoduleManager", "aimodule exists, aimodule url:%s, name:%s", itemInfo.getContent(), itemInfo.getName());
            if (loaderListener != null) {
                loaderListener.onFinish(null);
            }
        }
    }

    /**
     * Fetches the resource list and offers each matching entry named resName to download; the name
     * set lets only the first such entry through. Errors are only logged, so the listener is never
     * told about a failed request.
     */
    public void fetchResByName(final ILoaderListener loaderListener, final String resName) {
        int mid = (int)MagicsStateHolder.getInstance().getValue();
        String releasePolicy = SettingsHolder.getInstance().getName();

        // mid comes from MagicsStateHolder and releasePolicy from SettingsHolder; every fetch in
        // this class passes the same fixed 0 and "8" arguments.
        ResourceRequests.getResource(mid, 0, "8", getComnFetchParams(), releasePolicy)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetPresenterResourceRsp>() {
            public void onError(Throwable throwable) {
                L.error("AimoduleManager", "onError: " + throwable);
            }

            public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
                if (getPresenterResourceRsp != null) {
                    ArrayList arrayList = getPresenterResourceRsp.vConf;
                    if (arrayList != null) {
                        HashSet hashSet = new HashSet();
                        String aiMatchFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
                        Map aiMatchMap = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            PresenterResourceConf presenterResourceConf = (PresenterResourceConf) iterator.next();

                            if (!MatchResHelper.INSTANCE.isResMatch(presenterResourceConf.sTerminalContent, aiMatchFlag, aiMatchMap)) {
                                continue;
                            }
                            ItemInfo itemInfo = AimoduleManager.toResBean(presenterResourceConf);
                            if (resName.equals(itemInfo.getName())) {
                                AimoduleManager.deduplicate(AimoduleManager.this, itemInfo, loaderListener, hashSet);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills resources with the entries named in resNameList and downloads them in order through
     * onFinish, then tells loaderListener once. Unlike AiModuleMulDownload, the presence check
     * here only asks whether the module file exists, not whether it matches.
     */
    public void fetchAimoduleRes(final ILoaderListener loaderListener, final List<String> resNameList) {
        int mid = (int)MagicsStateHolder.getInstance().getValue();
        String releasePolicy = SettingsHolder.getInstance().getName();

        ResourceRequests.getResource(mid, 0, "8", getComnFetchParams(), releasePolicy)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetPresenterResourceRsp>() {
            // A failed request reports onCancel(null) to the caller, while a null response or a
            // null vConf reports nothing.
            public void onError(Throwable throwable) {
                L.error("AimoduleManager", "onError: " + throwable);
                if (loaderListener != null) {
                    loaderListener.onCancel(null);
                }
            }

            public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
                if (getPresenterResourceRsp != null) {
                    ArrayList arrayList = getPresenterResourceRsp.vConf;
                    if (arrayList != null) {
                        // This resets the singleton's shared position, so only the last caller's
                        // listener is notified.
                        resources.clear();
                        downloadPosition = 0;
                        HashSet hashSet = new HashSet();
                        String aiMatchFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
                        Map aiMatchMap = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            PresenterResourceConf presenterResourceConf = (PresenterResourceConf) iterator.next();

                            if (!MatchResHelper.INSTANCE.isResMatch(presenterResourceConf.sTerminalContent, aiMatchFlag, aiMatchMap)) {
                                continue;
                            }
                            ItemInfo itemInfo = AimoduleManager.toResBean(presenterResourceConf);
                            if (hashSet.contains(itemInfo.getName())) {
                                continue;
                            }

                            for (String resName : resNameList) {
                                if (resName.equals(itemInfo.getName())) {
                                    hashSet.add(itemInfo.getName());
                                    resources.add(itemInfo);
                                }
                            }

                        }
                        if (resources.size() > 0) {
                            listener = loaderListener;
                            downloadPosition = 1;
                            String filepath = AiModuleFileUtils.getModuleFilePath(resources.get(0));
                            // A null path counts as missing, so the item goes to download, which
                            // then makes its own name-based match check.
                            boolean isExist = filepath == null ? false : FileUtil3.exists(filepath);
                            if(!isExist) {
                                AimoduleManager.this.download(resources.get(0), AimoduleManager.this);
                            } else {
                                // When the first file is already on disk, onFinish(null) passes
                                // the guard because the loader is null, and moves straight to the
                                // second item.
                                AimoduleManager.this.onFinish(null);
                            }

                        } else {
                            // With no matching names, the caller hears onFinish(null) at once and
                            // listener is left as it was.
                            if (loaderListener != null) {
                                loaderListener.onFinish(null);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as fetchResByName: each matching entry named resName is offered to download, and
     * repeats of the name are dropped.
     */
    public void fetchSingleRes(final ILoaderListener loaderListener, final String resName) {
        int mid = (int)MagicsStateHolder.getInstance().getValue();
        String releasePolicy = SettingsHolder.getInstance().getName();

        ResourceRequests.getResource(mid, 0, "8", AimoduleManager.getComnFetchParams(), releasePolicy)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetPresenterResourceRsp>() {
            public void onError(Throwable throwable) {
                L.error("AimoduleManager", "onError: " + throwable);
            }

            public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
                if (getPresenterResourceRsp != null) {
                    ArrayList arrayList = getPresenterResourceRsp.vConf;
                    if (arrayList != null) {
                        HashSet hashSet = new HashSet();
                        String aiMatchFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
                        Map aiMatchMap = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();

                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            PresenterResourceConf presenterResourceConf = (PresenterResourceConf) iterator.next();

                            if (!MatchResHelper.INSTANCE.isResMatch(presenterResourceConf.sTerminalContent, aiMatchFlag, aiMatchMap)) {
                                continue;
                            }
                            ItemInfo itemInfo = AimoduleManager.toResBean(presenterResourceConf);
                            if (resName.equals(itemInfo.getName())) {
                                AimoduleManager.deduplicate(AimoduleManager.this, itemInfo, loaderListener, hashSet);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Drops an item whose name is already in nameSet; otherwise it records the name and downloads
     * the item, so the first entry seen for a name wins. Each response creates its own set, so a
     * name can come back in a later request.
     */
    private void onDeduplication(final ItemInfo resBean, final ILoaderListener loaderListener, final HashSet<String> nameSet) {

        if (nameSet.contains(resBean.getName())) {
            return;
        }else{
            nameSet.add(resBean.getName());
        }

        download(resBean, loaderListener);
    }

    /**
     * Maps a server entry to an ItemInfo: sDesc goes through handle, the MD5 becomes the title,
     * the URL the content and sName the name. download and the onFinish chain rely on content
     * being the URL and title the MD5.
     */
    public static ItemInfo toResBean(PresenterResourceConf presenterResourceConf) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.handle(presenterResourceConf.sDesc);
        itemInfo.setTitle(presenterResourceConf.sFileMD5);
        itemInfo.setContent(presenterResourceConf.sFileUrl);
        itemInfo.setName(presenterResourceConf.sName);
        return itemInfo;
    }

    /**
     * Static bridge that lets the response observers, including ResourceDeduplicateObserver, reach
     * the private onDeduplication.
     */
    public static void deduplicate(final AimoduleManager manager, final ItemInfo resBean, final ILoaderListener loaderListener, final HashSet<String> nameSet) {
        manager.onDeduplication(resBean, loaderListener, nameSet);
    }

    @Override
    public void onQueue(final AbstractLoader loader) {

    }

    @Override
    public void onStart(final AbstractLoader loader) {

    }

    // Each finished download moves on to the next resource in the list until all are done.
    @Override
    public void onFinish(final AbstractLoader loader) {
        // A download that is not the entry in flight, e.g. one left from an earlier fetch, does not
        // advance the sequence.
        if (loader instanceof AiModuleDownloader && (downloadPosition < 1 || downloadPosition > resources.size()
                || !TextUtils.equals(((AiModuleDownloader) loader).moduleInfo.getContent(), resources.get(downloadPosition - 1).getContent()))) {
            return;
        }
        // Pre-increment: after the first of two items finishes, downloadPosition goes from 1 to 2
        // and resources.get(1) is handled next. After the second it becomes 3 and the sequence
        // ends.
        L.info("AimoduleManager", "onFinish downloadPosition:%d", ++downloadPosition);

        if (downloadPosition <= resources.size()) {
            ItemInfo aiModuleResBean = resources.get(downloadPosition - 1);
            String filepath = AiModuleFileUtils.getModuleFilePath(aiModuleResBean);
            // As in fetchAimoduleRes, only file existence is checked, and a null path counts as
            // missing.
            boolean isExist = filepath == null ? false : FileUtil3.exists(filepath);
            if (!isExist) {
                download(aiModuleResBean, this);
                L.info("AimoduleManager", "download name:%s", aiModuleResBean.getName());
            } else {
                // An item already on disk advances at once by recursion, one level per consecutive
                // present item.
                onFinish(null);
                L.info("AimoduleManager", "onFinish(null)");
            }
        } else {
            // The listener is told only when the position passes the last item, and the field
            // stays set after it is notified.
            if (listener != null) {
                listener.onFinish(null);
                L.info("AimoduleManager", "download onFinish");
            }
        }
    }

    /**
     * Cancellation is ignored, so a cancelled item halts the sequence without telling listener.
     */
    @Override
    public void onCancel(final AbstractLoader loader) {

    }

    @Override
    public void onProgressUpdate(final float progress) {

    }
}
