package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.duowan.auk.share.LiveShareHelper;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.sdk.appid.ILiveSdkAppIdKeyProvider;

/**
 * The live SDK's share api over the app's social share helpers; the platform keys are the ones the
 * app keeps in SharedStringCache (PitayaApplicationProxy.setThirdPartyAppKeys).
 */
public class ShareApiImpl extends ShareApi {

    public final ILiveSdkAppIdKeyProvider appIdKeyProvider;

    public ShareApiImpl(ILiveSdkAppIdKeyProvider appIdKeyProvider) {
        this.appIdKeyProvider = appIdKeyProvider;
    }

    @Override
    public void init(Context context) {
        LiveShareHelper.initShare(context, getWxAppId(), getWxAppSecret(), getQQAppId(), getQQAppKey(),
                getSinaAppId(), getSinaAppSecret(), getSinaRedirectUrl(), "");
    }

    @Override
    public String getQQAppId() {
        return SharedStringCache.getValue("QQ_APP_ID", "");
    }

    @Override
    public String getQQAppKey() {
        return SharedStringCache.getValue("QQ_APP_KEY", "");
    }

    @Override
    public String getWxAppId() {
        return SharedStringCache.getValue("WX_APP_ID", "");
    }

    @Override
    public String getWxAppSecret() {
        return SharedStringCache.getValue("WX_SECRET", "");
    }

    @Override
    public String getSinaAppId() {
        return SharedStringCache.getValue("SINA_APP_ID", "");
    }

    @Override
    public String getSinaRedirectUrl() {
        return SharedStringCache.getValue("SINA_URL", "");
    }

    @Override
    public String getSinaAppSecret() {
        return SharedStringCache.getValue("SINA_SECRET", "");
    }

    @Override
    public void share(Activity activity, ShareParams param, OnShareListener listener) {
        HYShareHelper.share(activity, param, listener);
    }

    @Override
    public boolean launchWeiXinMiniProgram(String userName, String path) {
        LiveShareHelper.launchWeiXinMiniProgram(userName, path);
        return true;
    }

    @Override
    public boolean isAppInstalled(Activity activity, ShareParams.Type shareType) {
        return LiveShareHelper.isAppInstalled(activity, shareType);
    }

    @Override
    public void tipAppNotInstall(Activity activity, ShareParams.Type shareType) {
        LiveShareHelper.tipAppNotInstall(activity, shareType);
    }

    /**
     * The share helpers take their answers through onActivityResult; a new intent brings none.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data) {
        HYShareHelper.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void updatePortrait(ImageView ivHead, int defaultIcon) {
        UserApi.updatePortrait(ivHead, defaultIcon);
    }

    @Override
    public int getRoomId() {
        return ChannelInfoCache.roomId.get();
    }

    @Override
    public boolean isLiving() {
        return LiveConfigManager.getInstance().isLiving();
    }

    @Override
    public String nickName() {
        return UserApi.getNickname();
    }
}
