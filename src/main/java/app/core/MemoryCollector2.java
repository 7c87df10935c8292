/*
 * Periodic collector that reads memory figures from the DeviceInfo singleton and reports them
 * through MonitorSDK. Each collect sends six single metrics: allocated, max, app, total and free
 * heap in bytes, plus allocated-to-max as a percentage. It then sends one "performance.memory"
 * detail carrying three fields: the PSS value, physical memory and virtual memory divided by 1024.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.DeviceInfo;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

//内存使用情况搜集器
public class MemoryCollector2 extends PeriodicCollector {
    public MemoryCollector2() {
        //最小时间间隔为60秒
        super(60 * 1000L);
    }

    @Override
    public void collect() {
        String TAG = "MemoryCollector";
        CpuLogger.log(TAG, "doCollect");

        long max = DeviceInfo.getInstance().getMaxMemory(); //手机堆可申请的最大堆内存; 单位：字节
        long allocateHeap = DeviceInfo.getInstance().getAllocateMemory();
        long appMemory = DeviceInfo.getInstance().getAppMemory();
        long totalHeap = DeviceInfo.getInstance().getTotalMemory();
        long freeHeap = DeviceInfo.getInstance().getFreeMemory();
        long PSSMemory = DeviceInfo.getInstance().getPssRatio();
        //已分配堆内存占最大堆内存的百分比
        long rate = Math.round((double) allocateHeap / max * 10000) / 100;

        ArrayList<Field> list;

        MonitorSDK.request(MonitorSDK.createMetric("performance.allocate_heap_size", (double) allocateHeap, EUnit.EUnit_Bytes));
        MonitorSDK.request(MonitorSDK.createMetric("performance.max_heap_size", (double) max, EUnit.EUnit_Bytes));
        MonitorSDK.request(MonitorSDK.createMetric("performance.app_heap_size", appMemory, EUnit.EUnit_Bytes));
        MonitorSDK.request(MonitorSDK.createMetric("performance.total_heap_size", totalHeap, EUnit.EUnit_Bytes));
        MonitorSDK.request(MonitorSDK.createMetric("performance.free_heap_size", freeHeap, EUnit.EUnit_Bytes));
        MonitorSDK.request(MonitorSDK.createMetric("performance.java_memory", rate, EUnit.EUnit_Percent));

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("performance.memory");
        list = new ArrayList<>();
        // The detail holds this same list, so fields added afterwards are still sent with it.
        metricDetail.vFiled = list;
        list.add(new Field("physicalmemory", PSSMemory));

        //物理内存
        long physicalMemory = DeviceInfo.getInstance().getPhysicalMemory();
        list.add(new Field("physical_memory_value", physicalMemory));

        //虚拟内存
        long virtualMemorySize = DeviceInfo.getInstance().getAppVss();
        // Integer division truncates any remainder below 1024.
        long virtualMemorySize_kb = virtualMemorySize / 1024;
        list.add(new Field("virtual_memory_value", virtualMemorySize_kb));

        MTPApi.LOGGER.info(TAG, "physicalmemory: "+PSSMemory+" physical_memory_value:  "+physicalMemory+" virtual_memory_value: "+virtualMemorySize_kb);
        // The detail is sent only after all three fields are added.
        MonitorSDK.request(metricDetail);
    }
}
