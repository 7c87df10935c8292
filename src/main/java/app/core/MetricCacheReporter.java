/*
 * Buffers metric details in a disk cache and uploads cached batches in the background. addDetail
 * queues a detail and schedules writeTask when no write is scheduled. writeTask moves pending
 * details into sourceList and metricDatas, wraps each as a keyed MetricRecord, saves them, then
 * reruns every second until nothing is pending. In the main process, reportTask starts two seconds
 * after construction and reads up to maxReportItems cached records. It passes them to doWork,
 * which decodes, packs and sends them and deletes their keys on success. sourceList is the lock
 * shared by addDetail and writeTask.
 */
package app.core;

import android.content.Context;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.cache.ICacheManager;
import com.duowan.monitor.core.MonitorReportResultHelper;
import com.duowan.monitor.core.ReportDataCallback;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.utility.MonitorThread;
import com.duowan.monitor.utility.ProcessUtils;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MetricCacheReporter {
    private String logTag = "MonitorCacheHelper";
    /**
     * Fixed once when the class loads and passed as the time bound in every reportTask cache
     * query.
     */
    private static final long startTime = System.currentTimeMillis() - 1;
    /**
     * Static, so setMaxReportItems on any instance changes the batch limit for all instances.
     */
    private static int maxReportItems = 400;
    /**
     * Base delay of 20 s between report rounds; reportTask multiplies it by retryCount + 1.
     */
    private long reportInterval = 20 * 1000;
    /**
     * True while a writeTask chain is pending. addDetail sets it; only writeTask clears it, when
     * it finds nothing pending.
     */
    private volatile boolean scheduled;
    private int totalWritten;
    private final List<MetricDetail> sourceList;
    /**
     * Counts consecutive failed report rounds; reset to 0 by a successful upload.
     */
    private int retryCount = 0;
    private ArrayList<MetricDetail> pendingDetails = new ArrayList<>();
    private final ArrayList<MetricRecord> metricDatas = new ArrayList<>();
    private Context context;

    private ICacheManager cacheManager;
    private MonitorSDK.Config2 sdkConfig;
    private ReportDataCallback callback;

    private final StreamConfig3 reportConfig;

    private final Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            // The empty check and the copy below are separate locked sections; details added
            // between them are included in the copy.
            synchronized (sourceList) {
                if (pendingDetails.size() <= 0) {
                    scheduled = false;
                    return;
                }
            }

            final ArrayList<MetricRecord> metricRecords = new ArrayList<>();

            synchronized (sourceList) {
                sourceList.addAll(pendingDetails);
                for (MetricDetail data : pendingDetails) {
                    MetricRecord record = new MetricRecord();
                    record.setData(data.toByteArray());
                    record.setKey(MetricUtils.generateKey());
                    record.setTimestamp(System.currentTimeMillis());
                    record.setDetail(data);
                    metricRecords.add(record);
                }

                metricDatas.addAll(metricRecords);
                pendingDetails.clear();
            }

            // The disk save runs outside the lock, so addDetail is not blocked by I/O.
            boolean writeEnable = cacheManager.saveMetricList(metricRecords);
            // totalWritten is logged before it is incremented, so the log shows the total from
            // before this batch.
            MTPApi.LOGGER.info(logTag, "saveMetricList " + writeEnable + " this time size = " + metricRecords.size() + " total size = " + totalWritten + " writedb: " + sdkConfig.reportEnabled);
            totalWritten += metricRecords.size();

            // Reschedules itself while scheduled stays true, so addDetail does not start a second
            // chain. The chain ends on the first run that finds the pending list empty.
            MonitorThread.executeDelayed(this, 1000);
        }
    };

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Flushes and closes the cache before reading, so records saved by writeTask are
            // included in the query.
            cacheManager.flush();
            cacheManager.close();
            Collection<MetricRecord> datas = cacheManager.getDdCacheTasks(maxReportItems, startTime);
            if (datas != null) {
                MTPApi.LOGGER.info(logTag, "handleHistoryData datas.size() = " + datas.size());
            } else {
                MTPApi.LOGGER.info(logTag, "handleHistoryData datas = null");
            }
            // With no cached data, reportTask does not reschedule itself, and the report loop
            // ends.
            if (datas != null && datas.size() > 0) {

                // The disk start count is recorded only on rounds entered with no prior failures.
                if (retryCount <= 0) {
                    MonitorReportResultHelper.INSTANCE.onAddDiskStartCount(datas.size());
                }

                // Once retryCount has reached 15, the next round returns without sending or
                // rescheduling, which stops the loop.
                if (retryCount >= 15) {
                    return;
                }

                // A missing network counts as a failure just like a failed upload.
                if (MetricReporter.isNetworkAvailable(context)) {
                    if (!doWork(datas)) {
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                } else {
                    retryCount++;
                }
                // Backoff example: with the default 20 s, two failures give a 60 s delay (20000 ×
                // 3), and a success gives 20 s.
                MonitorThread.executeDelayed(this, reportInterval * (retryCount + 1));
            }
        }
    };

    /**
     * @param sourceList 缓存queue
     * @param config 配置
     */
    public MetricCacheReporter(List<MetricDetail> sourceList, MonitorSDK.Config2 config, String logTag) {
        // Config fields map as follows: uploadIntervalMs goes to trimToSize, cacheMaxCount sets
        // the batch limit, and uploadBatchSize sets the report interval. Non-positive values keep
        // the defaults. The stream config uses capacity 1 and is enabled by debugMode. initReport
        // runs last, so reportTask sees every field set.
        this.context = config.context;
        cacheManager = CacheManagerFactory.create(logTag, config.context);
        callback = config.reportCallback;
        cacheManager.trimToSize(config.uploadIntervalMs);
        cacheManager.setEnabled(config.reportEnabled);
        MTPApi.LOGGER.error(this.logTag, " writeEnable: " + config.reportEnabled);
        setMaxReportItems(config.cacheMaxCount);
        setReportInterval(config.uploadBatchSize);
        StreamConfig3.Builder builder = new StreamConfig3.Builder();
        builder.setEnabled(config.debugMode);
        builder.setCapacity(1);
        this.reportConfig = builder.build();
        this.sourceList = sourceList;
        this.sdkConfig = config;
        initReport();
    }

    /**
     * <p>
     *     清除已成功的数据
     * </p>
     * @param data {@link MetricRecord}
     */
    public synchronized void deleteCache(ArrayList<MetricRecord> data) {
        // Null or empty input is ignored. Otherwise records are removed from the memory cache and
        // deleted on disk by key; a failed delete is only logged.
        if (null == data || data.size() <= 0) {
            return;
        }
        int size = data.size();
        cacheManager.removeMemMetric(data);

        Object[] keys = new Object[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = data.get(i).getKey();
        }
        boolean deleteEnable = cacheManager.deleteMetrics(keys);
        if (deleteEnable) {
            MTPApi.LOGGER.info(logTag, "delete db result success " + " writedb: " + sdkConfig.reportEnabled);
        } else {
            MTPApi.LOGGER.error(logTag, "delete db error" + " writedb: " + sdkConfig.reportEnabled);
        }
    }

    public boolean doWork(Collection<MetricRecord> data) {
        // Decodes each record's bytes back into a MetricDetail and collects its key, then wraps
        // the batch with the user id and app id. The batch is encoded as a
        // "metric"/"reportDetailV2" packet and sent. A non-null send result counts as success: the
        // keys are deleted and true is returned. Otherwise the keys are saved again with false,
        // and false is returned. Null or empty input returns false without sending.
        long startTime = System.currentTimeMillis();
        if (data != null && data.size() > 0) {
            Iterator<MetricRecord> detailIteratable = data.iterator();

            ArrayList<MetricDetail> datas = new ArrayList<>();
            int size = data.size();
            Object[] keys = new Object[size];
            for (int i = 0; i < size; ++i) {
                MetricRecord data1 = detailIteratable.next();
                // A null record leaves its key slot null and is skipped, so the decoded list and
                // bodyLen can be shorter than size.
                if (data1 != null) {
                    JceInputStream jceInputStream = new JceInputStream(data1.getData());
                    MetricDetail metricDetail = new MetricDetail();
                    metricDetail.readFrom(jceInputStream);
                    datas.add(metricDetail);
                    keys[i] = data1.getKey();
                }
            }

            MetricDetailSet metricDetailSet = new MetricDetailSet();
            metricDetailSet.vMetricDetail = datas;
            MetricUtils.addMetricDataFrom(datas, "2");
            metricDetailSet.tId = sdkConfig.userInfoProvider.getUserId();
            metricDetailSet.sAppId = sdkConfig.appId;
            int bodyLen = datas.size();

            // report encode data
            byte[] encodeData = MetricUtils.createPacket("metric",
                    "reportDetailV2", "tReq",
                    metricDetailSet).encode();
            MTPApi.LOGGER.error(logTag, "body length: " + MetricUtils.toKb(encodeData) + "KB");
            Object o = MetricReporter.report(sdkConfig.appSecret, encodeData, reportConfig, callback, bodyLen);
            if (o != null) {
                //remove already

                cacheManager.deleteMetrics(keys);
                long endTime = System.currentTimeMillis();
                MTPApi.LOGGER.info(logTag, "do work success " + " CostTime:" + (endTime - startTime) + " size " + datas.size() + " writedb: " + sdkConfig.reportEnabled);
                reportDiskResult(datas.size(), true);
                return true;
            } else {
                //update datas
                cacheManager.saveMetrics(keys, false);
                MTPApi.LOGGER.error(logTag, "do work failed writedb: " + sdkConfig.reportEnabled);
                reportDiskResult(datas.size(), false);
                return false;
            }
        }
        return false;
    }

    public ArrayList<MetricRecord> getMetricDatas() {
        return metricDatas;
    }

    public synchronized long getDiskCount() {
        return cacheManager.getCount();
    }

    /**
     * Outside the main process, reportTask is never scheduled by this method. In the main process,
     * the current disk count is recorded before the first round.
     */
    private void initReport() {
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        MonitorReportResultHelper.INSTANCE.onAddDiskTotal((int) getDiskCount());
        MonitorThread.executeDelayed(reportTask, 2000);
    }

    /**
     * The flag is checked under the method lock, so two concurrent callers cannot both schedule
     * writeTask.
     */
    synchronized void addDetail(MetricDetail detail) {
        synchronized (sourceList) {
            pendingDetails.add(detail);
        }
        if (!scheduled) {
            scheduled = true;
            MonitorThread.executeDelayed(writeTask, 1000);
        }
    }

    private void setReportInterval(long interval) {
        if (interval > 0) {
            reportInterval = interval;
        }
        MTPApi.LOGGER.info(logTag, " db report INTERVAL: " + reportInterval);
    }

    private void setMaxReportItems(int count) {
        if (count > 0) {
            maxReportItems = count;
        }
        MTPApi.LOGGER.info(logTag, "MAX_REPORT_ITEM: " + maxReportItems);
    }

    /**
     * 更新数据库数据，并移除memory cache数据
     * @param data {@link MetricRecord}
     */
    public synchronized void updateCache(ArrayList<MetricRecord> data) {
        // Removes a copy of the list from the memory cache, then saves the records' keys on disk
        // again with false, as doWork does after a failure. Null or empty input does nothing.
        if (null != data && data.size() > 0) {
            ArrayList<MetricRecord> newData = new ArrayList<>(data);
            int size = newData.size();
            cacheManager.removeMemMetric(newData);
            Object[] keys = new Object[size];
            for (int i = 0; i < size; ++i) {
                keys[i] = data.get(i).getKey();
            }
            boolean updateSuccess = cacheManager.saveMetrics(keys, false);
            MTPApi.LOGGER.debug(logTag, "updateCache db result = " + updateSuccess + " writedb: " + sdkConfig.reportEnabled);
            return;
        }
    }

    /**
     * The result is sent at once when the sender is ready and queued otherwise; both paths report
     * the same piece count and outcome.
     */
    protected void reportDiskResult(int pieces, boolean success) {
        if (ReportResultSender.getInstance(context).isReady()) {
            ReportResultSender.getInstance(context).send(MonitorReportResultHelper.INSTANCE.uploadDiskReportResult(pieces, success));
        } else {
            ReportResultSender.getInstance(context).enqueue(MonitorReportResultHelper.INSTANCE.uploadDiskReportResult(pieces, success));
        }
    }
}
