/*
 * Locates AI module folders on disk and checks whether a module is installed. Every module path is
 * built as the aimodule directory, then the module name, then a string that Md5Utils2.getMD5
 * derives from the module content. An existence check also requires a config.json inside the
 * folder. isModuleMatch compares the path stored by AiModuleStore with the path rebuilt from the
 * given content, so a module whose content changed no longer matches even if its old folder is
 * still on disk.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.bean.FileCons;

import java.io.File;

public class AiModuleFileUtils {

    /**
     * Returns true only when the stored path is non-empty and both the folder and its config.json
     * exist; a null or empty path yields false.
     */
    public static boolean isModuleExist(String name) {
        String tag = "AiModuleFileUtils";
        String aiModuleFilePath = AiModuleStore.getModulePath(name);
        
        L.info(tag, "checkAiModuleIsExist filePath:" + aiModuleFilePath);
        
        if (!TextUtils.isEmpty(aiModuleFilePath)) {
            File aiModuleFile = new File(aiModuleFilePath);
            File configFile = new File(aiModuleFilePath + "/config.json");

            if (aiModuleFile.exists() && configFile.exists()) {
                return true;
            }
        }
        
        return false;
    }

    public static boolean isModuleMatch(String name, String url, String content) {
        String tag = "AiModuleFileUtils";
        String aiModuleFilePath = AiModuleStore.getModulePath(name);
        String aiModuleFilePathByMd5 = getModuleFilePathByMd5(name,url,content);
        
        L.info(tag, "checkAiModuleIsExist filePath:" + aiModuleFilePath + ",aiModuleFilePathByMd5:" + aiModuleFilePathByMd5);
        
        if (!TextUtils.isEmpty(aiModuleFilePath)) {
            File aiModuleFile = new File(aiModuleFilePath);
            File configFile = new File(aiModuleFilePath + "/config.json");
            // This is plain string equality, so a stored path built from an older content digest
            // fails here even when its files exist.
            boolean md5Equal = aiModuleFilePath.equals(aiModuleFilePathByMd5);

            if (aiModuleFile.exists() && configFile.exists() && md5Equal) {
                return true;
            }
        }

        return false;
    }

    public static String getModuleDir() {
        // Debuggable builds use the external files directory and release builds the internal one;
        // mkdir creates only the last level, so the root must already exist.
        String rootDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File aiModuleDir = new File(rootDir, "aimodule");
        if (!aiModuleDir.exists()) {
            aiModuleDir.mkdir();
        }

        return aiModuleDir.getAbsolutePath();
    }

    public static String getModuleFilePath(ItemInfo aiModule) {
        String aiModuleDir = getModuleDir();
        try {
            // String.getBytes uses the platform default charset; a null content throws here and is
            // caught, so the method returns null.
            byte[] aiModuleContentBytes = aiModule.getContent().getBytes();
            String contentMd5 = Md5Utils2.getMD5(aiModuleContentBytes);
            // For a module named face this gives <moduleDir>/face/<digest>.
            return aiModuleDir + File.separator + aiModule.getName() + File.separator + contentMd5;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    public static String getModuleFilePathByMd5(String name,String url, String content){
        String aiModuleDir = getModuleDir();
        try {
            byte[] aiModuleContentBytes = content.getBytes();
            String contentMd5 = Md5Utils2.getMD5(aiModuleContentBytes);
            // Builds the same layout as getModuleFilePath from a bare name and content, and this
            // is the path isModuleMatch compares against; a null result never equals a stored
            // path.
            return aiModuleDir + File.separator + name + File.separator + contentMd5;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
