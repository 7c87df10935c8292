package app.core;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Process;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.dallevex.ciku.apm.collector.IExtension;
import com.dallevex.ciku.apm.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Samples process memory, thread count and, when enabled, system low-memory state, and reports
 * them as one "memoryusage" record.
 */
public class MemoryCollector extends BaseCollector {

    public String logTag= "MemoryCollector";

    // 预分配的多个memory key， Java/vss， Native/vss， Java/pss， Native/pss，Code/pss
    public String reportType = "memoryusage";
    public String threadCountKey = "threads";
    public String vssJavaKey = "vssjavaallocate";
    public String vssNativeKey = "vssnativeallocate";
    public String pssJavaKey = "pssjava";
    public String pssNativeKey = "pssnative";
    public String pssCodeKey = "psscode";
    public String pssGraphicKey = "pssgraphic";
    public String oomAdjKey = "oomadj";
    public String oomScoreKey = "oomscore";
    public String availMemKey = "availmem";
    public String totalMemKey = "totalmem";
    public String thresholdKey = "threshold";
    public String lowMemKey = "lowmem";

    /**
     * Bytes in one megabyte, 1048576, used for the system memory figures.
     */
    public long bytesPerMb = 1024 * 1024;

    // 是否只在直播中采集
    public boolean onlyLivingEnabled = false;
    // 是否上报低内存相关信息
    public boolean lowMemoryReportEnabled = false;

    public IExtension extension;

    public MemoryCollector() {
        super(8000);
    }

    public MemoryCollector(IExtension extension) {
        super(8000);
        this.extension = extension;
    }

    @Override
    public void doCollect() {
        // Collects on every tick unless onlyLivingEnabled is set, in which case it collects only
        // while ReportManager reports a live session.
        if (!onlyLivingEnabled
                || (onlyLivingEnabled && ReportManager.getInstance().isLiving())) {
            Debug.MemoryInfo memoryInfo = MemoryUtils.getProcessMemoryInfo2(ArkValue.gContext);
            float totalPssUsage = MemoryUtils.getTotalPss(memoryInfo);
            int javaPssUsage = MemoryUtils.getJavaHeapMemory(memoryInfo);
            int natvPssUsage = MemoryUtils.getNativeHeapMemory(memoryInfo);
            int codePssUsage = MemoryUtils.getCodeMemory(memoryInfo);
            int gfxPssUsage = MemoryUtils.getGraphicsMemory(memoryInfo);

            MemoryUtils.ThreadStat threadInfo = MemoryUtils.getThreadStat();

            List<Field> fields = new ArrayList<>();

            // thread count
            Field threadKeyField = new Field();
            threadKeyField.sName = threadCountKey;
            threadKeyField.fValue = threadInfo.threadCount;
            fields.add(threadKeyField);

            Field javavssKeyField = new Field();
            javavssKeyField.sName = vssJavaKey;
            // Divides by 1024 to move one unit up, for example 2048 becomes 2.0; the result is a
            // float, so fractions survive.
            javavssKeyField.fValue = MemoryUtils.getUsedMemory() / 1024.0f;
            fields.add(javavssKeyField);

            Field nativevssKeyField = new Field();
            nativevssKeyField.sName = vssNativeKey;
            nativevssKeyField.fValue = MemoryUtils.getNativeHeapAllocated() / 1024.0f;
            fields.add(nativevssKeyField);

            Field javaKeyField = new Field();
            javaKeyField.sName = pssJavaKey;
            // PSS values are divided by 1024 like the allocation values, so 51200 becomes 50.0.
            javaKeyField.fValue = javaPssUsage / 1024.0f;
            fields.add(javaKeyField);

            Field nativeKeyField = new Field();
            nativeKeyField.sName = pssNativeKey;
            nativeKeyField.fValue = natvPssUsage / 1024.0f;
            fields.add(nativeKeyField);

            Field codeKeyField = new Field();
            codeKeyField.sName = pssCodeKey;
            codeKeyField.fValue = codePssUsage / 1024.0f;
            fields.add(codeKeyField);

            Field graphicKeyField = new Field();
            graphicKeyField.sName = pssGraphicKey;
            graphicKeyField.fValue = gfxPssUsage / 1024.0f;
            fields.add(graphicKeyField);

            // 低内存上报相关信息
            if (lowMemoryReportEnabled) {
                int currentPid = Process.myPid();

                Field oomadjKeyField = new Field();
                oomadjKeyField.sName = oomAdjKey;
                oomadjKeyField.fValue = MemoryUtils.getOomAdj(currentPid);
                fields.add(oomadjKeyField);

                Field oomscoreKeyField = new Field();
                oomscoreKeyField.sName = oomScoreKey;
                oomscoreKeyField.fValue = MemoryUtils.getOomScore(currentPid);
                fields.add(oomscoreKeyField);

                ActivityManager.MemoryInfo systemMem = MemoryUtils.getSystemMemoryInfo(ArkValue.gContext);
                // When the system memory info is null, the four system fields are left out and the
                // record still goes out.
                if (systemMem != null) {
                    Field availmemKeyField = new Field();
                    availmemKeyField.sName = availMemKey;
                    // Integer division by bytesPerMb drops the remainder, so 1.5 MB of available
                    // memory is reported as 1.
                    availmemKeyField.fValue = systemMem.availMem / bytesPerMb;
                    fields.add(availmemKeyField);

                    Field totalmemKeyField = new Field();
                    totalmemKeyField.sName = totalMemKey;
                    totalmemKeyField.fValue = systemMem.totalMem / bytesPerMb;
                    fields.add(totalmemKeyField);

                    Field thresholdKeyField = new Field();
                    thresholdKeyField.sName = thresholdKey;
                    thresholdKeyField.fValue = systemMem.threshold / bytesPerMb;
                    fields.add(thresholdKeyField);

                    Field lowmemKeyField = new Field();
                    lowmemKeyField.sName = lowMemKey;
                    // The low-memory flag is sent as 1.0 or 0.0 because fields only carry numbers.
                    lowmemKeyField.fValue = systemMem.lowMemory ? 1.0d : 0.0d;
                    fields.add(lowmemKeyField);
                }
            }

            List<Dimension> dims = new ArrayList<>();

            Dimension devDim = new Dimension();
            devDim.sName = "dev";
            devDim.sValue = DeviceInfo.device;
            dims.add(devDim);

            Dimension osDim = new Dimension();
            osDim.sName = "os";
            osDim.sValue = Build.VERSION.RELEASE;
            dims.add(osDim);

            if (extension != null) {
                String extensionName = extension.getName();
                // A null or empty name adds no "biz" dimension.
                if (extensionName != null && !extensionName.isEmpty()) {
                    Dimension bizDim = new Dimension();
                    bizDim.sName = "biz";
                    bizDim.sValue = extensionName;
                    dims.add(bizDim);
                }

                Integer extensionPriority = extension.getPriority();
                if (extensionPriority != null) {
                    Dimension levelDim = new Dimension();
                    levelDim.sName = "level";
                    levelDim.sValue = String.valueOf(extensionPriority);
                    dims.add(levelDim);
                }

                // "codec" is added whenever an extension exists, unlike "biz" and "level", which
                // depend on their values.
                int extensionCodec = extension.getVersion();
                Dimension codecDim = new Dimension();
                codecDim.sName = "codec";
                codecDim.sValue = String.valueOf(extensionCodec);
                dims.add(codecDim);
            }

            L.info(logTag, "doCollect pss:" + totalPssUsage + " java:" + javavssKeyField.fValue + " native:" + nativevssKeyField.fValue + " threads:" + threadKeyField.fValue);

            // Total PSS is the main value, and the other figures travel as fields.
            ReportManager.getInstance().request(reportType, totalPssUsage, EUnit.EUnit_MegabytesPerSecond, dims, null, fields);
        }
    }

    @Override
    public void onConfig(JSONObject conf) {
        super.onConfig(conf);
        if (conf != null) {
            // optBoolean yields false for a missing key, so a config without these keys turns both
            // switches off.
            onlyLivingEnabled = conf.optBoolean("isOnlyLivingEnabled");
            lowMemoryReportEnabled = conf.optBoolean("isLowMemoryReport");
        }
    }
}
