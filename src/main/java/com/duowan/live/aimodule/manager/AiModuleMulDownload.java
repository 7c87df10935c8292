/*
 * Fetches the presenter resource list, keeps the entries that pass the device match and whose
 * names are in a caller's list, and downloads them one after another. The caller is told once all
 * of them are in place. fetchAimoduleRes filters the server list into resources and starts the
 * first item. Each onFinish call then advances downloadPosition and starts the next item, skipping
 * items whose file already matches. The instance is its own loader listener and keeps its state in
 * resources, downloadPosition and listener, which a new fetch overwrites.
 */
package com.duowan.live.aimodule.manager;

import android.text.TextUtils;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.helper.MatchResHelper;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.AiModuleDownloader;
import app.core.AiModuleFileUtils;
import app.core.ItemInfo;
import app.core.MagicsStateHolder;
import app.core.ResourceRequests;
import app.core.SettingsHolder;

public class AiModuleMulDownload implements ILoaderListener {
    /**
     * One-based index of the item whose download is in flight. 0 means no sequence has started,
     * and a value past resources.size() means the sequence is done.
     */
    public int downloadPosition;
    /**
     * Matched items in server-list order, one per name unless resNameList repeats a name.
     */
    public List<ItemInfo> resources = new ArrayList<>();
    /**
     * Caller notified once at the end of a sequence; it is set only when at least one item
     * matched.
     */
    public ILoaderListener listener;

    public void fetchAimoduleRes(final ILoaderListener loaderListener, final List<String> resNameList) {
        int mid = (int)MagicsStateHolder.getInstance().getValue();
        String releasePolicy = SettingsHolder.getInstance().getName();

        // The request runs on an io thread and the callbacks arrive on the Android main thread, so
        // resources and downloadPosition are changed there.
        ResourceRequests.getResource(mid, 0, "8", AimoduleManager.getComnFetchParams(), releasePolicy)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetPresenterResourceRsp>() {
            // A failed request reports onCancel with a null loader, while a null response or a
            // null vConf reports nothing at all.
            public void onError(Throwable throwable) {
                L.error("AiModuleMulDownload", "onError: " + throwable);
                if (loaderListener != null) {
                    loaderListener.onCancel(null);
                }
            }

            public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
                if (getPresenterResourceRsp != null) {
                    ArrayList arrayList = getPresenterResourceRsp.vConf;
                    if (arrayList != null) {
                        // The old list and position are cleared before filtering, so an earlier
                        // pass that is still running is dropped.
                        resources.clear();
                        downloadPosition = 0;
                        HashSet hashSet = new HashSet();
                        String aiMatchFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
                        Map aiMatchMap = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();
                        Iterator iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            PresenterResourceConf presenterResourceConf = (PresenterResourceConf) iterator.next();

                            // Entries whose sTerminalContent fails the match against the current
                            // aiMatchFlag and aiMatchMap are dropped before any name check.
                            if (!MatchResHelper.INSTANCE.isResMatch(presenterResourceConf.sTerminalContent, aiMatchFlag, aiMatchMap)) {
                                continue;
                            }
                            ItemInfo itemInfo = AimoduleManager.toResBean(presenterResourceConf);
                            // Only the first kept entry for a name is used; later entries with the
                            // same name are skipped.
                            if (hashSet.contains(itemInfo.getName())) {
                                continue;
                            }

                            // A name listed twice in resNameList adds the item twice, because the
                            // inner loop keeps going after a hit.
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

                            // The first item is checked against its file path, its title (the file
                            // MD5 from toResBean) and its content (the file URL). Only a mismatch
                            // starts a download, with this object as listener.
                            if(!AiModuleFileUtils.isModuleMatch(AiModuleFileUtils.getModuleFilePath(resources.get(0)), resources.get(0).getTitle(), resources.get(0).getContent())) {
                                AimoduleManager.getInstance().download(resources.get(0), AiModuleMulDownload.this);
                            } else {
                                // When the first item is already present, advancing by hand moves
                                // downloadPosition from 1 to 2 and continues with the second item.
                                AiModuleMulDownload.this.onFinish(null);
                            }

                        } else {
                            // With no matching names the caller is told it is finished at once,
                            // and the listener field keeps any earlier value.
                            if (loaderListener != null) {
                                loaderListener.onFinish(null);
                            }
                        }
                    }
                }
            }
        });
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
        // The pre-increment makes downloadPosition point one past the item just finished. With
        // three items, finishing item 1 gives 2, so resources.get(1) is next.
        L.info("AiModuleMulDownload", "onFinish downloadPosition:%d", ++downloadPosition);

        if (downloadPosition <= resources.size()) {
            ItemInfo aiModuleResBean = resources.get(downloadPosition - 1);
            if (!AiModuleFileUtils.isModuleMatch(AiModuleFileUtils.getModuleFilePath(aiModuleResBean), aiModuleResBean.getTitle(), aiModuleResBean.getContent())) {
                AimoduleManager.getInstance().download(aiModuleResBean, AiModuleMulDownload.this);
                L.info("AiModuleMulDownload", "download name:%s", aiModuleResBean.getName());
            } else {
                // Each item that is already present recurses straight into onFinish(null), so a
                // run of present items is walked without waiting for any download.
                onFinish(null);
                L.info("AiModuleMulDownload", "onFinish(null)");
            }
        } else {
            // Reached when downloadPosition exceeds the size, e.g. 4 after the third of three
            // items; the caller then gets onFinish(null).
            if (listener != null) {
                listener.onFinish(null);
                L.info("AiModuleMulDownload", "download onFinish");
            }
        }
    }

    /**
     * A cancelled download is ignored here, so the sequence stops without advancing and the caller
     * is not told.
     */
    @Override
    public void onCancel(final AbstractLoader loader) {

    }

    @Override
    public void onProgressUpdate(final float progress) {

    }
}
