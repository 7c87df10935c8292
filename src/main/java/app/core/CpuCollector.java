package app.core;

import android.os.Build;
import android.os.SystemClock;

import com.duowan.auk.util.L;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.dallevex.ciku.apm.collector.IExtension;
import com.dallevex.ciku.apm.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Samples the process's CPU use (its user and system ticks in /proc/self/stat against the time
 * passed, over all cores) and reports it as one "cpuusage" record, with the same dimensions as
 * MemoryCollector.
 */
public class CpuCollector extends BaseCollector {

    public String reportType = "cpuusage";
    /** Kernel clock ticks per second (USER_HZ). */
    public static final long TICKS_PER_SECOND = 100;

    public IExtension extension;
    public long lastTicks = -1;
    public long lastUptimeMs;

    public CpuCollector(IExtension extension) {
        super(8000);
        this.extension = extension;
    }

    /**
     * utime plus stime of this process, in ticks; -1 when the file can't be read.
     */
    public static long readProcessTicks() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return -1;
            }
            // the command name in brackets may hold spaces: fields are counted after it
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void doCollect() {
        long ticks = readProcessTicks();
        long now = SystemClock.uptimeMillis();
        if (ticks < 0) {
            return;
        }
        if (lastTicks < 0) {
            lastTicks = ticks;
            lastUptimeMs = now;
            return;
        }
        long elapsedMs = now - lastUptimeMs;
        if (elapsedMs <= 0) {
            return;
        }
        float usage = (ticks - lastTicks) * 1000f / TICKS_PER_SECOND * 100f / elapsedMs
                / Runtime.getRuntime().availableProcessors();
        lastTicks = ticks;
        lastUptimeMs = now;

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
            Dimension codecDim = new Dimension();
            codecDim.sName = "codec";
            codecDim.sValue = String.valueOf(extension.getVersion());
            dims.add(codecDim);
        }

        L.info("CpuCollector", "doCollect cpu:" + usage);
        ReportManager.getInstance().request(reportType, usage, EUnit.EUnit_Percent, dims, null, null);
    }
}
