package app.core;

import com.dallevex.hyrender.HYRDefine;

import java.util.HashMap;
import java.util.Map;

/**
 * 渲染统计类: the renderer records the cost of each frame's filter/draw pass and calls report once
 * per drawn frame; every 20 seconds (or when forced on release) the counts go to the render listener.
 */
public class RenderStatistic {
    private static final String TAG = "RenderStatistic";

    public HYRDefine.OnRenderListener listener;
    public long frameCount;
    public long costCount;
    public long sumCost;
    public long maxCost;
    public long lastReportTime;

    public RenderStatistic(HYRDefine.OnRenderListener listener) {
        this.listener = listener;
        lastReportTime = System.currentTimeMillis();
    }

    public void record(long renderPts, long originPts, int textureId, long cost) {
        costCount += 1;
        sumCost += cost;
        if (cost > maxCost)
            maxCost = cost;
    }

    public void report(boolean force) {
        if (!force) {
            frameCount += 1;
            if (System.currentTimeMillis() - lastReportTime < 20000)
                return;
        }
        if (frameCount == 0) {
            return;
        }

        Map<String, Long> map = new HashMap<>();
        map.put("v_render_frames", frameCount);
        map.put("v_render_max_cost", maxCost);
        map.put("v_render_avg_cost", costCount == 0 ? 0 : sumCost / costCount);
        if (listener != null) {
            listener.onRenderStatistic(new HashMap<String, String>(), map);
            HyCodecLogger.info(TAG, "reportRenderStatistics map:" + map);
        }

        frameCount = 0;
        costCount = 0;
        sumCost = 0;
        maxCost = 0;
        lastReportTime = System.currentTimeMillis();
    }
}
