/*
 * Provides the UDB app id and key from string resources, and an app signature: the MD5 of the app
 * id, version code and app key joined together, cut to its first eight characters when longer.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.IUdbNetHelper;
import com.dallevex.mtp.utils.Utils;

public class UdbSignHelper  implements IUdbNetHelper {
    @Override
    public String calculateAppSign() {
        String appId = getAppId();
        String versionCode = "" + ArkValue.versionCode();
        String checkString = appId + versionCode + getAppKey();
        String sign = Utils.md5(checkString);
        return sign.length() > 8 ? sign.substring(0, 8) : sign;
    }

    @Override
    public String getAppId() {
        return BaseApp.gContext.getString(R.string.udb_appid);
    }

    @Override
    public String getAppKey() {
        return BaseApp.gContext.getString(R.string.udb_appkey);
    }
}
