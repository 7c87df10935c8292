/*
 * Looks up special card images inside a downloaded, unzipped resource package through
 * IResinfoModule. hasSpecialCardRes only checks that the image file exists. loadCard touches the
 * package's cache time, then either has the module decode the file at the requested density into
 * the callback, or returns null through the callback when the file is absent.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.impl.download.item.SpecialCardResDownloadItem;

import java.io.File;

public class SpecialCardResources extends AnimationLoader {
    public static boolean hasSpecialCardRes(String vid) {
        // The file name is built from the id: vid "12" looks for "nCard_Special_12.png".
        return ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(new SpecialCardResDownloadItem(), String.format("nCard_Special_%s.png", vid)) != null;
    }

    public static void loadCard(String seriesId, int density, IResinfoModule.LoaderBitmapCallBack<Bitmap> callBack) {
        SpecialCardResDownloadItem item = new SpecialCardResDownloadItem();
        // This updates the package's disk-cache time before the file is read.
        KiwiDiskCacheUtil.updateCacheTime(item);
        File bitmapFile = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(item, String.format("nCard_Special_%s.png", seriesId));
        if (bitmapFile != null) {
            ServiceCenter2.getService(IResinfoModule.class).getDensityBitmap(bitmapFile, density, callBack);
        } else {
            // The callback is answered even when the file is missing, so callers are not left
            // waiting.
            callBack.onResult(null);
        }
    }
}
