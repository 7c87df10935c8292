/*
 * Re-uploads ANR records saved in earlier runs, started from AnrManager.startDetect. For each
 * non-null record it retries stage 1 when the record asks for it. It then uses countFileFlags to
 * send the details, the dump, or both; a record with no files left is deleted from the database.
 * When re-upload is disabled nothing happens and every record is kept.
 */
package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.crashreport.ReportUploader;
import com.dallevex.mtp.crashreport.anr.ANRInfo;

import java.util.List;

public class StartupUploadThread extends Thread {   //启动时上传之前保存下来的anr信息
    public final List<ANRInfo> infos;

    public StartupUploadThread(List<ANRInfo> saved) {
        super();
        this.infos = saved;
    }

    @Override
    public void run() {
        if (CrashReport.isReuploadEnabled()) {
            for (ANRInfo anr : this.infos) {
                if (anr == null) {
                    continue;   //跳过空记录
                }

                LogFacade.debug("ANRReport", "upload saved anr:" + anr.crashId);
                MTPApi.LOGGER.info("ANRReport", "upload saved anr:" + anr.crashId);

                if (anr.needRetryStage1Upload) {
                    ReportUploader.uploadStage1Report(anr,new StartupUploadCallback(this));
                }

                int fileExist = AnrManager.countFileFlags(anr);   //返回anr中的文件情况，0、1、2、3
                // Example: flags 3 sends both uploads, flags 2 only the dump, and flags 0 deletes
                // the record.
                if (fileExist != 0) {
                    if ((fileExist & 1) != 0) {    //与运算，fileList中有文件存在
                        AnrManager.uploadAnrReport(anr);       //上传ANR详情
                    }
                    if ((fileExist & 2) != 0) {   //anrDumpFile存在
                        AnrManager.uploadAnrDump(anr);         //上传anr dump
                    }
                } else {
                    AnrManager.anrDb.delete(anr.crashId);  //根据anr id从anrDb当中删除记录
                }
            }
        }
    }
}
