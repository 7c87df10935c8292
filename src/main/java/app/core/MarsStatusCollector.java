/*
 * Reports the marsstatus count metric on each collection: 1 while statusCode is 4, which the
 * constructor sets, and 0 for any other value.
 */
package app.core;

import com.duowan.monitor.jce.EUnit;

public class MarsStatusCollector extends BaseCollector
{
    public int statusCode;
    
    public MarsStatusCollector() {
        super(1000L);
        this.statusCode = 4;
    }
    
    public void resume() {
        if (this.mStopped) {
            this.mStopped = false;
            this.update();
        }
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void doCollect() {
        ReportManager.getInstance().reportMetric("marsstatus", (this.statusCode == 4) ? 1.0 : 0.0, EUnit.EUnit_Count);
    }
}
