/*
 * Reads the Qigsaw split metadata bundled in the app's assets and derives plugin sizes, the plugin
 * version and the list of native library names from it. Every query calls loadQigsawData again,
 * which reads and parses the JSON each time. A failed read yields null, which the size and list
 * methods handle by returning 0 or an empty list and getPluginVersion by returning "".
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pluginbase.qigmodule.utils.QigsawData;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PluginJsonUtils {

    private static final String TAG = "PluginJsonUtils";

    /**
     * 获取插件所有的展开后的大小，包含压缩后的文件及解压后的so
     */
    public static long getPluginAllSize() {
        long size = 0;
        QigsawData qigsawData = loadQigsawData();
        // Sums the size of every apkData entry of every split; for example, splits with entries of
        // 100 and 50 bytes give 150.
        if (qigsawData != null && qigsawData.splits != null && qigsawData.splits.size() > 0) {
            for (QigsawData.SplitsBean splitsBean : qigsawData.splits) {
                // Splits whose apkData is null are skipped.
                if (splitsBean.apkData != null) {
                    for (QigsawData.SplitsBean.ApkDataBean apkDataBean : splitsBean.apkData) {
                        // The size field is cast to long so that the running total is computed in
                        // 64 bits.
                        long apkDataSize = (long) apkDataBean.size;
                        size += apkDataSize;
                    }
                }
            }
        }
        KLog.info(TAG, "getPluginAllSize: " + size);
        return size;
    }


    /**
     * 获取dex的包的大小，用于与so进行区分
     */
    public static long getPluginDexSize() {
        long size = 0;
        QigsawData qigsawData = loadQigsawData();
        if (qigsawData != null && qigsawData.splits != null && qigsawData.splits.size() > 0) {
            for (QigsawData.SplitsBean splitsBean : qigsawData.splits) {
                if (splitsBean.apkData != null) {
                    for (QigsawData.SplitsBean.ApkDataBean apkDataBean : splitsBean.apkData) {
                        // Only entries whose abi is "master" are counted, which keeps native
                        // library packages out of this total.
                        if (apkDataBean != null && apkDataBean.abi.equals("master")) {
                            long aDataSize = (long) apkDataBean.size;
                            size += aDataSize;
                        }
                    }
                }
            }
        }
        KLog.info(TAG, "getPluginDexSize: " + size);
        return size;
    }

    /**
     * 获取指定传入的module的大小
     */
    public static long getPluginSizeByModuleName(String module) {
        KLog.info(TAG, "getPluginSizeByModuleName module: " + module);
        long size = 0;
        QigsawData qigsawData = loadQigsawData();
        if (qigsawData != null && qigsawData.splits != null && qigsawData.splits.size() > 0) {
            for (QigsawData.SplitsBean splitsBean : qigsawData.splits) {
                if (splitsBean.apkData != null) {
                    for (QigsawData.SplitsBean.ApkDataBean apkDataBean : splitsBean.apkData) {
                        // Plain substring matching: an entry counts when its URL contains the
                        // module name anywhere and also contains "master", so a short module name
                        // can match other modules' URLs.
                        if (apkDataBean != null && apkDataBean.url.contains(module) && apkDataBean.url.contains("master")) {
                            long aDataSize = (long) apkDataBean.size;
                            size += aDataSize;
                        }
                    }
                }
            }
        }
        KLog.info(TAG, "getPluginSizeByModuleName: " + size);
        return size;
    }

    /**
     * 插件的so包的大小
     */
    public static long getPluginSoSize() {
        long size = 0;
        QigsawData qigsawData = loadQigsawData();
        if (qigsawData != null && qigsawData.splits != null && qigsawData.splits.size() > 0) {
            for (QigsawData.SplitsBean splitsBean : qigsawData.splits) {
                // Only splits whose libData is non-null take part; their apkData entries are
                // summed when the abi is armeabi-v7a or arm64-v8a.
                if (splitsBean.libData != null) {
                    for (QigsawData.SplitsBean.ApkDataBean apkDataBean : splitsBean.apkData) {
                        if (apkDataBean != null && (apkDataBean.abi.equals("armeabi-v7a") || apkDataBean.abi.equals("arm64-v8a"))) {
                            long aDataSize = (long) apkDataBean.size;
                            size += aDataSize;
                        }
                    }
                }
            }
        }
        KLog.info(TAG, "getPluginSoSize: " + size);
        return size;
    }


    public static QigsawData loadQigsawData() {
        QigsawData qigsawData = null;
        try {
            // Lists the "qigsaw" asset folder and looks for a name that starts with "qigsaw" and
            // ends with ".json".
            String[] treeFileNames = BaseApp.gContext.getAssets().list("qigsaw");
            String jsonFileName = "";
            // When several files match, the last one in listing order wins, because each match
            // overwrites jsonFileName.
            for (String fileName : treeFileNames) {
                if (fileName.startsWith("qigsaw") && fileName.endsWith(".json")) {
                    jsonFileName = fileName;
                }
            }
            InputStream is = BaseApp.gContext.getResources().getAssets().open("qigsaw/" + jsonFileName);
            // available() is used as the full length of the asset, and a single read fills the
            // buffer with the whole JSON text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String content = new String(buffer, "utf-8");
            qigsawData = JsonUtils.parseJson(content, QigsawData.class);
        } catch (IndexOutOfBoundsException | IOException e) {
            KLog.error(TAG, "[loadCitiesFromConfig] err:%s", e);
        }
        return qigsawData;
    }

    /**
     * 获取本地的版本信息
     */
    public static String getPluginVersion() {
        QigsawData qigsawData = loadQigsawData();
        if (qigsawData != null) {
            // Uses the version of the first split only, on the assumption that all splits share
            // one version.
            if(qigsawData.splits.size() > 0){
                QigsawData.SplitsBean splitsBean = ListUtils.get(qigsawData.splits, 0, new QigsawData.SplitsBean());
                return splitsBean.version;
            }
        }
        return "";
    }

    /**
     * 获取so的名字列表
     */
    public static List<String> getPluginSoList() {
        // A HashSet removes duplicate names that occur across splits or ABIs, so the returned list
        // has no repeats and no particular order.
        Set<String> soNameSet = new HashSet<>();
        QigsawData qigsawData = loadQigsawData();
        if (qigsawData != null && qigsawData.splits != null && qigsawData.splits.size() > 0) {
            for (QigsawData.SplitsBean splitsBean : qigsawData.splits) {
                if (splitsBean.libData != null) {
                    for (QigsawData.SplitsBean.LibDataBean libData : splitsBean.libData) {
                        if (libData.jniLibs != null) {
                            for (QigsawData.SplitsBean.LibDataBean.JniLibsBean jniLibs : libData.jniLibs) {
                                CollectionUtils.add(soNameSet, jniLibs.name);
                            }
                        }
                    }
                }
            }
        }
        KLog.info(TAG, "soList: " + soNameSet.size());
        for (String soName : soNameSet) {
            KLog.info(TAG, "soName : " + soName);
        }
        return new ArrayList<>(soNameSet);
    }

}
