/*
 * Asks the server for the avatar check status through a WUP call keyed by uid before an upload.
 * The task carries the bitmap and upload options so the follow-up post can use them. A reply, even
 * a null one, is passed to AvatarStatusRunnable on the main thread, which picks the upload
 * endpoint. An error skips that choice and posts straight to the HD avatar endpoint.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.HUYA.GetAvartarStatusRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

public class AvatarCheckTask extends WupFunction.WupUIFunction.GetIsAvatarUrlChecked {

    /**
     * Upload options passed unchanged to PortraitManager.postPortrait; retryCount is the number of
     * attempts still left after this one.
     */
    public final boolean isSmall;
    public final int retryCount;
    public final Bitmap bitmap;
    public final PortraitManager portraitManager;
    public final String md5;
    public final boolean manual;
    public AvatarCheckTask(PortraitManager portraitManager, long uid, Bitmap bitmap, int retryCount, boolean isSmall, boolean manual, String md5) {
        super(uid);
        this.portraitManager = portraitManager;
        this.bitmap = bitmap;
        this.retryCount = retryCount;
        this.isSmall = isSmall;
        this.manual = manual;
        this.md5 = md5;
    }

    @Override
    public void onResponse(GetAvartarStatusRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        if (null != response) {
            KLog.info("PortraitManager", "[uploadMyPortrait] GetAvartarStatusRsp response iStatus:" + response.iStatus);

        }
        ThreadUtils.runOnMainThread(new AvatarStatusRunnable(this, response));

    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        KLog.error("PortraitManager", "[uploadMyPortrait] GetIsAvatarUrlChecked error: ", error);
        String POST_URL = ArkValue.isTestEnv() ?
                "http://avatar-test.example/zs/useravatar.php?hdAvatar=true" :
                "https://avatar.example/zs/useravatar.php?hdAvatar=true";
        // Runs inside the error callback rather than being posted to the main thread as onResponse
        // does. It always uses the HD endpoint, the same one chosen for a null reply.
        portraitManager.postPortrait(POST_URL, bitmap, retryCount, isSmall, manual, md5);
    }

}
