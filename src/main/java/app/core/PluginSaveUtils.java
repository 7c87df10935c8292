/*
 * Thin wrappers over PluginSaveHelper for loading and saving a user's plugin controls and
 * stickers. The save methods also record the cover image path in StickerConfigStore. Sticker saves
 * are keyed by the current MagicsStateHolder value as well as the uid. The no-argument loaders use
 * the current uid for controls but the last login uid for stickers. The enterRoomId parameters are
 * not read.
 */
package app.core;

import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存放在{@link PluginSaveHelper}维护
 *
 */
public class PluginSaveUtils {

    /**
     * 按uid获取保存的贴纸列表
     */
    public static List<PluginStickerInfo> getSavePluginStickerList(long uid) {
        return PluginSaveHelper.getNewSavePluginStickerList(uid);
    }

    /**
     * 按uid获取保存的控件列表
     */
    public static List<PluginInfo> getSavePluginList(long uid) {
        return PluginSaveHelper.getNewSavePluginList(uid);
    }


    /**
     * 保存贴纸列表以及封面
     *
     * @param pluginStickerList 控件的贴纸列表
     * @param currentImgPath    原图路径
     */
    public static void savePluginStickerList(List<PluginStickerInfo> pluginStickerList, String currentImgPath,final int enterRoomId) {
        // The holder's value is cast to int and passed as the key of the sticker list. Reset reads
        // the same key, so it clears the list that this method writes.
        int magicEnum = (int) MagicsStateHolder.getInstance().getValue();
        StickerConfigStore.setCurrentImgPath(currentImgPath);
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), magicEnum, pluginStickerList);
    }


    /**
     * 保存控件列表以及封面
     */
    public static void savePluginList(List<PluginInfo> pluginList, String currentImgPath,final int enterRoomId) {
        //封面
        StickerConfigStore.setCurrentImgPath(currentImgPath);
        PluginSaveHelper.savePluginList(LoginApi.getUid(), pluginList);
        // Reports the number of saved controls. A null list throws here, after the save has
        // already run.
        StatReporter2.event("Click/Live2/Plugin/Save", "点击/直播间/控件/控件保存成功", String.valueOf(pluginList.size()));
    }

    /**
     * 重置保存的控件列表
     */
    public static void resetPluginSave(final int enterRoomId) {
        int magicEnum = (int) MagicsStateHolder.getInstance().getValue();
        long uid = LoginApi.getUid();
        // Clears the save file, then writes empty lists for both controls and stickers under the
        // current uid, and reports a count of 0.
        PluginSaveHelper.clearSaveFile();
        PluginSaveHelper.savePluginList(uid, new ArrayList<>());
        PluginSaveHelper.saveStickerPluginList(uid, magicEnum, new ArrayList<>());
        StatReporter2.event("Click/Live2/Plugin/Save", "点击/直播间/控件/控件保存成功", String.valueOf(0));
    }

    /**
     * 登录拿到保存的控件列表
     */
    public static List<PluginInfo> getSavePluginList() {
        return PluginSaveHelper.getNewSavePluginList(LoginApi.getUid());
    }

    /**
     * 登录拿到保存的贴纸
     */
    public static List<PluginStickerInfo> getSavePluginStickerList() {
        // Uses getLastLoginUid, unlike getSavePluginList above, which uses getUid.
        return PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid());
    }  
}
