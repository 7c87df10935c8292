/*
 * Builds share parameters for the current live room from the live info service: a title, a
 * message, a link and an image. Live rooms get a presenter-based title and a mobile-style link,
 * while mobile rooms get a randomly picked message and a web room link. When the room id or
 * presenter name is missing, the link falls back to IShareBizConstants.URL_DEFAULT_SHARE.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.constant.IShareBizConstants;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Random;

public class ShareParamsFactory {
    /**
     * Shared by every call to pick a message from the mobile-game message array.
     */
    public static final Random random = new Random();

    public ShareParamsFactory() {
    }

    public static String liveRoomShareUrl() {
        String presenterName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        long roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        if (roomId != 0L && !StringUtils.isNullOrEmpty(presenterName)) {
            StringBuilder url = new StringBuilder();
            url.append("http://m.live.example?");
            url.append("source=android");
            url.append("&hyaction=live");
            url.append("&channelid=").append(roomId);
            url.append("&subid=").append(roomId);
            return url.toString();
        } else {
            return IShareBizConstants.URL_DEFAULT_SHARE;
        }
    }

    public static KiwiShareParams getShareParams4LiveRoom(@NonNull KiwiShareType type) {
        long yyId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getYYId();
        String presenterName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        String presenterAvatar = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
        KiwiShareParams params = new KiwiShareParams(type);
        // The title depends on the YY id and presenter name, while the link checks room id and
        // name separately, so the title and the link can fall back independently. The message is
        // the same in both branches.
        if (yyId != 0L && !StringUtils.isNullOrEmpty(presenterName)) {
            params.title = String.format(BaseApp.gContext.getResources().getString(R.string.share_title_live_room), presenterName);
            params.message = BaseApp.gContext.getResources().getString(R.string.share_message_live_room);
        } else {
            params.title = BaseApp.gContext.getResources().getString(R.string.share_title_home);
            params.message = BaseApp.gContext.getResources().getString(R.string.share_message_live_room);
        }

        params.url = liveRoomShareUrl();
        // Set even when the avatar is empty or null; this method sets no fallback image resource.
        params.imageUrl = presenterAvatar;
        return params;
    }

    public static KiwiShareParams getShareParams4MobileRoom(@NonNull KiwiShareType type) {
        String liveDesc = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
        if (TextUtils.isEmpty(liveDesc)) {
            liveDesc = "";
        }

        String[] messages = BaseApp.gContext.getResources().getStringArray(R.array.share_message_live_room_mobile_games);
        Object message;
        if (messages.length > 0) {
            // nextInt(messages.length) always gives an index within the array, and the length
            // check before it keeps nextInt from receiving 0.
            message = ArrayUtils2.getString(messages, random.nextInt(messages.length), "");
        } else {
            message = "";
        }

        long roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        String url;
        // Here a negative room id also falls back, whereas liveRoomShareUrl falls back only on
        // exactly 0.
        if (roomId <= 0L) {
            url = IShareBizConstants.URL_DEFAULT_SHARE;
        } else {
            url = "https://www.live.example/live/" + roomId;
        }

        KiwiShareParams params = new KiwiShareParams(type);
        params.title = liveDesc;
        params.message = (String)message;
        params.url = url;
        String screenShot = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenShot();
        params.imageUrl = screenShot;
        // The empty screenshot value is still stored in imageUrl, and the bundled icon is added as
        // the image resource.
        if (TextUtils.isEmpty(screenShot)) {
            params.imageResId = R.drawable.icon_kiwi_share;
        }

        return params;
    }
}
