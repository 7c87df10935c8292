/*
 * Measures the CPU share of the current process and of the whole device by diffing cumulative tick
 * counters against the previous snapshot. The counters come from /proc/<pid>/stat and the first
 * line of /proc/stat. sampleCpuUsage is the entry point, and it keeps the last snapshots, sample
 * time and cached result on the shared singleton. It is synchronized, so callers take turns. The
 * first call only records a baseline and returns zeros.
 */
package app.core;

import com.dallevex.mtp.utils.Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessCpuMonitor {

    public static ProcessCpuMonitor instance;

    public synchronized static ProcessCpuMonitor getInstance() {
        if (instance == null) instance = new ProcessCpuMonitor();
        return instance;
    }

    public class ProcessStat {
        public int utime;
        public int stime;
    }

    public class SystemStat {
        public long user;
        public long nice;
        public long system;
        public long idle;
        public long iowait;
        public long irq;
        public long softirq;
        public long steal;
        public long guest;
        public long guestNice;
        /**
         * Sums the ten counters of the aggregate cpu line; getBusy subtracts only idle, so iowait
         * counts as busy.
         */
        public long getTotal() {
            return user+nice+system+idle+iowait+irq+softirq+steal+guest+guestNice;
        }
        public long getBusy() {
            return getTotal()-idle;
        }
    }

    public static class CpuUsage {
        public double processUsage=0.0;
        public double systemUsage=0.0;
    }

    public ProcessStat lastProcessStat=null;
    public SystemStat lastSystemStat =null;
    public long lastSampleTime =0;

    public CpuUsage cachedUsage=null;

    /**
     * Calls within 900 ms of the last successful sample return the cached object. Usage is
     * computed only when the previous snapshot is at most 5 s old; an older one yields zeros but
     * is still replaced, so the next call has a fresh baseline. For example, process ticks 1000 to
     * 1020, total 50000 to 50400 and busy 30000 to 30200 give processUsage 20*100/400 = 5.0 and
     * systemUsage 50.0. On an exception, zeros are returned and the saved state is left unchanged.
     */
    public synchronized CpuUsage sampleCpuUsage() {
        long now = System.currentTimeMillis();
        // 900ms 内重复调用直接返回上次的结果
        if (now-lastSampleTime<900 && cachedUsage!=null) {
            return cachedUsage;
        }
        CpuUsage ret = new CpuUsage();
        try {
            ProcessStat curProcessStat=getProcessStat(getMyPid());
            SystemStat curSystemStat =getSystemStat();
            if (lastProcessStat!=null && lastSystemStat !=null) {
                if (now-lastSampleTime<=5*1000) {
                    long ptotal = curProcessStat.utime + curProcessStat.stime
                            - lastProcessStat.utime - lastProcessStat.stime;
                    long stotal = curSystemStat.getTotal() - lastSystemStat.getTotal();
                    // Double division, so a zero stotal gives NaN or infinity instead of an
                    // exception.
                    ret.processUsage = ptotal * 100.0 / stotal;
                    ret.systemUsage = (curSystemStat.getBusy()-lastSystemStat.getBusy()) * 100.0 / stotal;
                    if (ret.processUsage<0
                            || ret.systemUsage<0) {
                        Utils.dwAssert(false);
                    }
                }
            }
            lastProcessStat=curProcessStat;
            lastSystemStat =curSystemStat;
            cachedUsage=ret;
            lastSampleTime =now;
        } catch (Exception e) {
            Utils.dwAssert(false);
            e.printStackTrace();
        }
        return ret;
    }

    public int getMyPid(){
        return android.os.Process.myPid();
    }

    public ProcessStat getProcessStat(int mypid) throws Exception{
        String cpuInfo3 = readFile(String.format("/proc/%d/stat",mypid));
        String[] toks3 = cpuInfo3.split(" ");
        ProcessStat ret = new ProcessStat();
        // Split on single spaces, tokens 13 and 14 are the utime and stime fields of
        // /proc/<pid>/stat, counted in clock ticks.
        ret.utime=Integer.parseInt(toks3[13]);
        ret.stime=Integer.parseInt(toks3[14]);
        return ret;
    }

    public SystemStat getSystemStat() throws Exception{
        String cpuInfo2 = readFile("/proc/stat");
        // readFile ends every line with "\n", so this cuts out the aggregate "cpu" line. That line
        // has two spaces after "cpu", so index 1 is an empty token and user sits at index 2.
        String firstLine = cpuInfo2.substring(0,cpuInfo2.indexOf('\n'));
        String[] toks2 = firstLine.split(" ");
        ProcessCpuMonitor.SystemStat systemStat = new ProcessCpuMonitor.SystemStat();
        systemStat.user=Long.parseLong(toks2[2]);
        systemStat.nice=Long.parseLong(toks2[3]);
        systemStat.system=Long.parseLong(toks2[4]);
        systemStat.idle=Long.parseLong(toks2[5]);
        systemStat.iowait=Long.parseLong(toks2[6]);
        systemStat.irq=Long.parseLong(toks2[7]);
        systemStat.softirq=Long.parseLong(toks2[8]);
        systemStat.steal=Long.parseLong(toks2[9]);
        systemStat.guest=Long.parseLong(toks2[10]);
        systemStat.guestNice=Long.parseLong(toks2[11]);
        return systemStat;
    }

    public String readFile(String filename) throws Exception{
        FileInputStream fileInputStream = new FileInputStream(filename);
        BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream));

        StringBuilder builder = new StringBuilder();

        String line = "";

        while((line = br.readLine()) != null)
        {
            builder.append(line).append("\n");
        }
        br.close();
        fileInputStream.close();
        return builder.toString();
    }

}
