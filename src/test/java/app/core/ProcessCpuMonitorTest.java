package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProcessCpuMonitorTest {

    @Test
    public void systemStatOfALongUptimeKeepsTicksPastIntRange() throws Exception {
        ProcessCpuMonitor monitor = new ProcessCpuMonitor() {
            @Override
            public String readFile(String filename) {
                return "cpu  1000000000 0 500000000 3000000000 0 0 0 0 0 0\ncpu0 1 2 3 4 5 6 7 8 9 10\n";
            }
        };

        ProcessCpuMonitor.SystemStat stat = monitor.getSystemStat();

        assertEquals(4500000000L, stat.getTotal());
        assertEquals(1500000000L, stat.getBusy());
    }
}
