/*
 * Records that the privacy policy was handled by the existence of a "privacy" directory on disk.
 * getPath chooses the root directory, setPrivacyPolicy creates the marker directory there, and
 * getPrivacyPolicy returns true only while the marker is absent. Both callers pass
 * ArkValue.gContext, so they resolve the same path as long as the stored flag does not change
 * between calls.
 */
package com.dallevex.component.user.api.data;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.auk.helper.FileStorage;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;

import java.io.File;
import java.io.Serializable;

public class PrivacyPolicyInfo implements Serializable {
    public static boolean mPrivacyPolicy;
    public static final String TAG = "PrivacyPolicyInfo";

    public static String getPath(Context context) {
        File privateRoot = null;
        // The root depends on the stored show-policy flag: with its default of true the internal
        // files directory is used, and the external files directory is used only when the flag is
        // false and FileStorage returns an SD-card root.
        if (!Config.getInstance(ArkValue.gContext).getBoolean(UserInfoConfig.KEY_SHOW_PRIVACY_POLICY, true)) {
            privateRoot = FileStorage.getInstance().getRootDir(FileStorage.Location.SDCard);
        }
        String output = "";
        if (privateRoot == null){
            output = context.getFilesDir().getAbsolutePath();
        } else {
            // When getExternalFilesDir returns null, output stays empty and the method returns
            // just "/privacy".
            File privateRootFile = context.getExternalFilesDir("");
            if (privateRootFile != null) {
                output = privateRootFile.getAbsolutePath();
            }
        }

        return output + "/privacy";
    }

    public static void setPrivacyPolicy() {
        String filePath = getPath(ArkValue.gContext);
        L.info(TAG, "输入文件的路径为：" + filePath);
        File mFilePrivacy = new File(filePath);
        if (!mFilePrivacy.exists()) {
            try {
                mFilePrivacy.mkdirs();
            } catch (Exception e) {
                L.info(TAG, "创建文件夹失败：");
            }
        }
    }

    public static boolean getPrivacyPolicy() {
        String filePath = getPath(ArkValue.gContext);
        L.info(TAG, "输出文件的路径为：" + filePath);
        File mFilePrivacy = new File(filePath);
        // Starts at true (policy still to show) and becomes false once the marker exists; the
        // result is also kept in mPrivacyPolicy.
        mPrivacyPolicy = true;
        if (mFilePrivacy.exists()) {
            mPrivacyPolicy = false;
        }
        L.info(TAG, "getPrivacyPolicy：" + mPrivacyPolicy);
        return mPrivacyPolicy;
    }
}
