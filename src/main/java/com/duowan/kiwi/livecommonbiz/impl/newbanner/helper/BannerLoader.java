/*
 * Fetches the server's banner resource list, downloads the banners not yet held, and records the
 * ready ones in a BannerCache keyed by id. A volatile State tracks the flow from QUERYING through
 * DOWNLOADING to LOAD_SUCCESS or LOAD_FAILURE. isTaskRunning lets callers avoid overlapping runs.
 * Callbacks from the list request and from the resource downloader move the state on and fill the
 * cache, which getBannerDirById later reads to find a banner's unpacked folder on disk.
 */
package com.duowan.kiwi.livecommonbiz.impl.newbanner.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BannerResource;
import com.duowan.HUYA.BannerResourceBase;
import com.duowan.HUYA.BannerResourceListReq;
import com.duowan.HUYA.BannerResourceListRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.bean.BannerItem;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.bean.IBannerItem;
import com.duowan.kiwi.livecommonbiz.impl.wupfunction.WupFunction.RevenueWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.core.BannerCache;
import app.core.BannerResItem;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;

public class BannerLoader {

    private static final String TAG = "BannerLoader";

    public enum State {
        DEFAULT,
        QUERYING,
        DOWNLOADING,
        LOAD_FAILURE,
        LOAD_SUCCESS
    }

    /**
     * Volatile because network and download callbacks write it while other threads read it through
     * isTaskRunning.
     */
    public volatile State state = State.DEFAULT;
    /**
     * Persistent id-to-item map of banners known to be downloaded; cleared on an empty server
     * list, saved after a download batch.
     */
    public BannerCache preference;

    public BannerLoader() {
        preference = new BannerCache();
        KLog.info(TAG, "init preference >> %s", preference.toString());
    }

    public boolean isTaskRunning() {
        return state == State.QUERYING || state == State.DOWNLOADING;
    }

    public long getMappedBannerId(long originalId) {
        // Delegates to the banner cache, passing the given id as the fallback value.
        return preference.firstKeyOrDefault(originalId);
    }

    public String getBannerDirById(long bannerId) {
        IBannerItem item = preference.getItem(bannerId);
        return item == null ? null : getDirByItem(item);
    }

    private String getDirByItem(@NonNull IBannerItem item) {
        BannerResItem resItem = new BannerResItem(item);
        // A null file means the resource is absent, so callers get null; a found file is refreshed
        // in the disk cache service before its path is returned.
        File file = ServiceCenter2.getService(IResinfoModule.class).isResItemExistAndUseFollow(resItem, true);
        if (file == null) {
            return null;
        } else {
            ServiceCenter2.getService(IKiwiDiskCacheService.class).updateCacheItemModified(file);
            return file.getAbsolutePath();
        }
    }

    public void requestBannerList() {
        KiwiWupFunction<BannerResourceListReq, BannerResourceListRsp> function = new RevenueWupFunction.getBannerResourceList() {
            @Override
            public void onResponse(BannerResourceListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "get banner res success");
                // rsp is used without a null check; its banner list may itself be null or empty.
                onQuerySuccess(rsp.vBannerRsrc);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                state = State.LOAD_FAILURE;
                KLog.error(TAG, "get banner res error");
            }
        };
        // State is set to QUERYING before execute so that a callback's final state is not overwritten.
        state = State.QUERYING;
        function.execute(CacheType.NetFirst);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    private void onQuerySuccess(List<BannerResource> vBannerRsrc) {
        // An empty or null list clears every cached banner, so later pushes find no directory.
        if (vBannerRsrc == null || vBannerRsrc.isEmpty()) {
            KLog.info(TAG, "empty banner list");
            preference.clear();
            state = State.LOAD_SUCCESS;
        } else {
            Queue<BannerResItem> queue = new LinkedList<>();
            for (BannerResource br : vBannerRsrc) {
                IBannerItem item = convertBanner(br);
                // Items with no base, URL or MD5 are skipped, as are items already in the cache;
                // equality covers id, url and md5, so a new MD5 for the same id counts as new.
                if (item != null && !preference.containsItem(item)) {
                    BannerResItem resItem = new BannerResItem(item);
                    // Files already on disk are cached at once without downloading.
                    if (ServiceCenter2.getService(IResinfoModule.class).isResItemExist(resItem)) {
                        onSinglePropDownloadAlready(item);
                    } else {
                        SafeQueueOps.add(queue, resItem);
                    }
                }
            }

            if (queue.isEmpty()) {
                KLog.info(TAG, "no need to download any banner from total[%d]", FP.size(vBannerRsrc));
                state = State.LOAD_SUCCESS;
            } else {
                // If a download is still in progress the new queue is dropped rather than started
                // alongside it.
                if (state == State.DOWNLOADING) {
                    KLog.info(TAG, "download task is still running");
                } else {
                    KLog.info(TAG, "%d banner start to download from total[%d]", FP.size(queue), FP.size(vBannerRsrc));
                    startDownloadItems(queue);
                }
            }
        }
    }

    private IBannerItem convertBanner(@NonNull BannerResource resource) {
        BannerResourceBase base = resource.tBase;
        if (base == null) {
            return null;
        } else {
            // Both MD5 and URL are required because the resource item uses them to locate and
            // fetch files.
            return TextUtils.isEmpty(base.sMd5) || TextUtils.isEmpty(base.sUrl) ?
                    null : new BannerItem(resource.lBannerId, base.sUrl, base.sMd5);
        }
    }

    private void onSinglePropDownloadAlready(@NonNull IBannerItem item) {
        KLog.info(TAG, "banner (id = %d) download already", item.getId());
        preference.putItem(item.getId(), item);
    }

    private void onSinglePropDownloadSucceed(@NonNull IBannerItem item) {
        KLog.info(TAG, "banner (id = %d) download successfully", item.getId());
        // Also replaces any earlier item stored under the same id, such as an older MD5.
        preference.putItem(item.getId(), item);
    }

    private void onSingleItemDownloadFailed(@NonNull IBannerItem item, int errCode) {
        KLog.info(TAG, "banner (id = %d) download failed and errCode = %d", item.getId(), errCode);
    }

    private void startDownloadItems(Queue<BannerResItem> items) {
        // Set before the download call so isTaskRunning reports busy at once.
        state = State.DOWNLOADING;
        final int total = items.size();
        IResDownLoader.DownloadResListener<BannerResItem> listener = new IResDownLoader.DownloadResListener<BannerResItem>() {
            @Override
            public void onQueueFinished(List<IResDownLoader.Success<BannerResItem>> successList,
                                        List<IResDownLoader.Failure<BannerResItem>> failureList) {
                int unzipCount = 0;
                for (IResDownLoader.Success<BannerResItem> success : successList) {
                    // Only successes that also unzipped are cached; a download that failed to
                    // unzip is neither cached nor counted as a failure.
                    if (success.mUnzipSucceed) {
                        unzipCount++;
                        onSinglePropDownloadSucceed(success.mItem.getBannerItem());
                    }
                }
                // Saved once per batch after all successful items are put.
                preference.save();
                for (IResDownLoader.Failure<BannerResItem> failure : failureList) {
                    onSingleItemDownloadFailed(failure.mItem.getBannerItem(), failure.mStatusCode);
                }
                KLog.info(TAG, "%d banner download success(%d unzipped), %d banner download failed",
                        successList.size(), unzipCount, failureList.size());

                // Failure only when every queued item failed, e.g. 3 queued and 3 failed gives
                // LOAD_FAILURE, while 3 queued and 2 failed gives LOAD_SUCCESS.
                state = total == failureList.size() ? State.LOAD_FAILURE : State.LOAD_SUCCESS;
            }
        };
        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(items, listener);
    }
}
