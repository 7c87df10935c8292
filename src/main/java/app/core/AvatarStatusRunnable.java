/*
 * Chooses the upload endpoint from the avatar status reply on the main thread and starts the post
 * through the task's PortraitManager; ArkValue.isTestEnv() picks between test and production
 * hosts.
 */
package app.core;

import com.duowan.HUYA.GetAvartarStatusRsp;
import com.duowan.ark.ArkValue;

public class AvatarStatusRunnable implements Runnable {

    public final GetAvartarStatusRsp response;
    public final AvatarCheckTask avatarCheckTask;

    public AvatarStatusRunnable(AvatarCheckTask avatarCheckTask, GetAvartarStatusRsp response) {
        this.avatarCheckTask = avatarCheckTask;
        this.response = response;
    }

    @Override
    public void run() {
        String POST_URL;
        // A null reply is treated like status 2 and goes to the HD avatar endpoint; every other
        // status goes to the temporary endpoint. Both paths pass the same bitmap, retry count and
        // flags.
        if (null == response || response.iStatus == 2) {
            //继续请求上传。
            POST_URL = ArkValue.isTestEnv() ?
                    "http://avatar-test.example/zs/useravatar.php?hdAvatar=true" :
                    "https://avatar.example/zs/useravatar.php?hdAvatar=true";
            avatarCheckTask.portraitManager.postPortrait(POST_URL, avatarCheckTask.bitmap, avatarCheckTask.retryCount,
                    avatarCheckTask.isSmall, avatarCheckTask.manual, avatarCheckTask.md5);
        } else {
            //只上传到临时仓库
            POST_URL = ArkValue.isTestEnv() ?
                    "https://avatar-test.example/zs/userAvatarTmp.php" :
                    "https://avatar.example/zs/userAvatarTmp.php";
            avatarCheckTask.portraitManager.postPortrait(POST_URL, avatarCheckTask.bitmap, avatarCheckTask.retryCount,
                    avatarCheckTask.isSmall, avatarCheckTask.manual, avatarCheckTask.md5);
        }
    }
}
