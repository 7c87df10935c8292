package com.duowan.biz.report.monitor.disk;

import android.os.Environment;
import android.os.StatFs;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.report.monitor.MonitorCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;

/**
 * 应用磁盘占用：数据目录的总大小，以及其下各目录的大小，交给 MonitorCenter 的缓存大小采集上报
 */
public class DiskCacheMonitor {
    private static final String TAG = "DiskCacheMonitor";

    public static final DiskCacheMonitor INSTANCE = new DiskCacheMonitor();

    /**
     * 数据目录下的一个文件或目录；path 相对数据目录
     */
    public static class ChildFile {
        public String path;
        public long size;

        public ChildFile(String path, long size) {
            this.path = path;
            this.size = size;
        }
    }

    public File getRootDir() {
        return BaseApp.gContext.getFilesDir().getParentFile();
    }

    /**
     * 数据目录的总大小（字节）
     */
    public long getAppDisk() {
        return sizeOf(getRootDir());
    }

    /**
     * 扫描数据目录：withDetail 时再列出各目录下一层的大小
     */
    public void scanCacheFileDir(boolean withDetail) {
        File root = getRootDir();
        List<ChildFile> outputs = new ArrayList<>();
        long rootSize = 0;
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                long size = sizeOf(child);
                rootSize += size;
                outputs.add(new ChildFile(child.getName(), size));
                File[] grandChildren = withDetail && child.isDirectory() ? child.listFiles() : null;
                if (grandChildren != null) {
                    for (File grandChild : grandChildren) {
                        outputs.add(new ChildFile(child.getName() + "/" + grandChild.getName(), sizeOf(grandChild)));
                    }
                }
            }
        }
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        KLog.info(TAG, "scanCacheFileDir root=%s size=%d", root.getPath(), rootSize);
        IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        if (monitorCenter instanceof MonitorCenter) {
            ((MonitorCenter) monitorCenter).mAppCacheSizeCollector.reportValue(root.getPath(), rootSize, outputs, rootSize,
                    statFs.getAvailableBytes(), statFs.getTotalBytes(), withDetail);
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
