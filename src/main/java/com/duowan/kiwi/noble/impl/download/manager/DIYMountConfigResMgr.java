/*
 * Loads the DIY mount description list from a diymount.json file inside an unzipped downloaded
 * resource, keeps it in a static cache, and looks entries up by type. getDescriptionByType finds
 * the file through the resinfo service and refreshes the resource's cache time. It parses the text
 * via parseConfig only while the cache is empty, then scans the list. getConfigText reads the same
 * file but returns the raw text without touching the cache.
 */
package com.duowan.kiwi.noble.impl.download.manager;

import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.noble.impl.download.item.DiyMountResDownloadItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import app.core.ServiceCenter2;

public class DIYMountConfigResMgr {

    /**
     * Shared parse result. It stays null after a missing file, empty text or a failed parse, so
     * the next lookup reads and parses the file again.
     */
    public static List<DIYMountsDescription> descriptions;

    public static DIYMountsDescription getDescriptionByType(int diyMountsType) {
        try {
            DiyMountResDownloadItem diyMountResDownloadItem = new DiyMountResDownloadItem();
            File json = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(diyMountResDownloadItem, "diymount.json");
            if(json == null) {
                KLog.error("DIYMountConfigResMgr", "diymount config json not exists!");
                return null;
            }

            KiwiDiskCacheUtil.updateCacheTime(diyMountResDownloadItem);
            // 解析文件
            if(descriptions == null){
                // Parsing happens only while the static list is null. A later change to the file
                // is not seen until another parseConfig call replaces the list.
                String content = FileUtils.getTxtFileContent(BaseApp.gContext, json.getAbsolutePath());
                parseConfig(content);
            }

            if(descriptions != null){
                // Linear scan. With duplicate types the first entry in file order wins, and no
                // match falls through to the final return of null.
                for(DIYMountsDescription d : descriptions){
                    if(d.iDIYMountsType == diyMountsType){
                        return d;
                    }
                }
            }
        } catch (Exception e) {
            KLog.error("DIYMountConfigResMgr", "getDIYMountsDescription error : " + e);
        }

        return null;
    }

    public static void parseConfig(String content){
        if(!FP.empty(content)){
            String text = content;
            Gson g = new Gson();
            Type type = new TypeToken<List<DIYMountsDescription>>(){}.getType();
            // Replaces any previous list, so calling this directly swaps the cache that
            // getDescriptionByType reads.
            descriptions = g.fromJson(text, type);
            if(descriptions == null){
                KLog.error("DIYMountConfigResMgr", "parse failed : " + content);
            }

        } else{
            KLog.error("DIYMountConfigResMgr", "content is empty!");
        }
    }

    /**
     * 获取配置文件的txt文件
     */
    public static String getConfigText(){
        DiyMountResDownloadItem diyMountResDownloadItem = new DiyMountResDownloadItem();
        File json = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(diyMountResDownloadItem, "diymount.json");
        if(json != null) {
            KiwiDiskCacheUtil.updateCacheTime(diyMountResDownloadItem);
            return FileUtils.getTxtFileContent(BaseApp.gContext, json.getAbsolutePath());
        }else{
            KLog.error("DIYMountConfigResMgr", "diymount config json not exists!");
            return "";
        }
    }
}
