/*
 * Loads pet images from the downloaded pet resource package. loadPetAnimation builds a frame-name
 * pattern and hands it to the inherited async animation loader. getPet resolves one image file and
 * decodes it for the requested resolution. Before the file lookup, getPet refreshes the package's
 * cache time, and it reports null to the callback when the file does not exist.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.PetAnimResDownloadItem;

import java.io.File;

public class PetAnimLoader extends AnimationLoader {

    public static void loadPetAnimation(int anim, int size, INobleInfo.LoadAnimationDrawableListener drawableListener) {
        String imageFileName = "pet_anim_#_%d.png";
        // Only the # is replaced, and %d stays in the name passed on; e.g. anim 3 gives
        // pet_anim_3_%d.png.
        String realName = imageFileName.replaceFirst("#", anim + "");
        displayAnimationDrawableAsync(new PetAnimResDownloadItem(), realName, size, drawableListener);
    }

    public static void getPet(int type, int resolution, IResinfoModule.LoaderBitmapCallBack<Bitmap> callback) {
        final PetAnimResDownloadItem downloadItem = new PetAnimResDownloadItem();
        KiwiDiskCacheUtil.updateCacheTime(downloadItem);
        File file = ServiceCenter2.getService(IResinfoModule.class)
                .getResItemUnzipFileChildAndCheckExist(downloadItem, String.format("pet_%d.png", type));
        if (file != null) {
            ServiceCenter2.getService(IResinfoModule.class)
                    .getDensityBitmap(file, resolution, callback);
        } else {
            callback.onResult(null);
        }
    }
}
