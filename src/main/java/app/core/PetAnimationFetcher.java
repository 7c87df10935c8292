/*
 * Supplies resources to a VAP alpha-video player for a noble pet animation. Each image request is
 * passed by its tag, together with the pet mount info, to the dialog, which is handed the callback
 * that receives the bitmap. Text requests get no answer. Release recycles the bitmaps the
 * resources hold.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;
import com.duowan.kiwi.alphavideo.vap.mix.Resource;
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt;
import com.duowan.kiwi.usercard.impl.dialog.NoblePetAnimationFragmentDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class PetAnimationFetcher implements IFetchResource {

    public final NoblePetAnimationFragmentDialog dialog;
    public final UserPetMountsInfo petMountsInfo;

    public PetAnimationFetcher(NoblePetAnimationFragmentDialog dialog, UserPetMountsInfo petMountsInfo) {
        this.dialog = dialog;
        this.petMountsInfo = petMountsInfo;
    }

    @Override
    public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> result) {
        String tag = resource.getTag();
        // This method never calls result itself. Whether and when the bitmap arrives depends
        // entirely on setupVapInfo.
        dialog.setupVapInfo(petMountsInfo, tag, result);
    }

    @Override
    public void releaseResource(@NotNull List<Resource> list) {
        for (Resource res : list) {
            // Null entries and resources without a bitmap are skipped. After recycle a bitmap
            // can't be drawn, so nothing may use these resources again.
            if (res != null && res.getBitmap() != null) {
                res.getBitmap().recycle();
            }
        }
    }

    @Override
    public void fetchText(@NotNull Resource resource, @NotNull Function2<? super String, ? super SrcExt, Unit> function2) {
    }
}
