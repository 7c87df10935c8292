package com.dallevex.mtp.crashreport;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一次上报（crash / anr / 自定义错误）的记录，存入 ReportDB，按 crashId 区分。
 */
public class ReportInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String crashId;
    public String crashType;
    public String history;
    public int nativeDumpStatus;
    public long dumpTime;
    public List<String> fileList = new ArrayList<>();
    /**
     * 第一阶段上报的数据（ReportConfigHelper 生成的 json）
     */
    public String nyyData;
    public String description;
    public int fbType;
    public String subCrashType;
    public String errorName;
    public String errorReason;
    public int needParseDump = 1;
    public boolean needRetryStage1Upload;

    /**
     * 删除已上报的文件，并把它们移出 fileList
     */
    public void clearFiles(List<String> files) {
        for (String path : new ArrayList<>(files)) {
            if (path != null) {
                new File(path).delete();
            }
            fileList.remove(path);
        }
    }

    /**
     * fileList 中还有存在的文件
     */
    public boolean hasFiles() {
        for (String path : fileList) {
            if (path != null && new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
