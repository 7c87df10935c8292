package app.core;

import android.net.Uri;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.impl.download.item.FlowPetResDownloadItem;

import java.io.File;

/**
 * Local paths of the flow-pet mp4 files in the unzipped "flowpet" noble resource; null while a
 * file is not on disk.
 */
public class FlowPetResources {

    /**
     * Guard pet of the given guard level, e.g. level 2 gives flowpet_2.mp4.
     */
    public static String getFlowPetPath(int level) {
        return getFlowPetFile(String.format("flowpet_%d.mp4", level));
    }

    /**
     * Vip pet of the given vip rank, e.g. rank 5 gives flowpet_vip_5.mp4.
     */
    public static String getFlowPetEffectPath(int level) {
        return getFlowPetFile(String.format("flowpet_vip_%d.mp4", level));
    }

    /**
     * Rank pet: the kind of rank (nobleLevel) and the place in it (attrType), e.g. 3 and 1 give
     * flowpet_3_1.mp4.
     */
    public static String getFlowPetLevelPath(int nobleLevel, int attrType) {
        return getFlowPetFile(String.format("flowpet_%d_%d.mp4", nobleLevel, attrType));
    }

    public static String getFlowPetFile(String name) {
        FlowPetResDownloadItem item = new FlowPetResDownloadItem();
        File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(item, name);
        if (file != null) {
            KiwiDiskCacheUtil.updateCacheTime(item);
            return Uri.fromFile(file).getPath();
        }
        return null;
    }
}
