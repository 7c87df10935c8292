/*
 * Calls a DeviceChecker's dispose on a dedicated thread after each sleep of the checker's
 * interval, for as long as the inherited isCurrentThread check holds.
 */
package app.core;

/**
 * 线程类，用于周期清理任务
 * 
 */
public class  DisposerThread extends CoreThread
{
    private DeviceChecker disposer;

    public DeviceChecker getDisposer() {
        return disposer;
    }

    public void setDisposer(DeviceChecker disposer) {
        this.disposer = disposer;
    }

    public DisposerThread(DeviceChecker disposer)
    {
        setDisposer(disposer);
    }

    @Override
    public void run()
    {
        // The checker and its interval are read once when the thread starts, so later setDisposer
        // calls or interval changes do not reach a running loop.
        DeviceChecker disposer = getDisposer();
        // 获取清理任务执行的时间间隔
        long interval = disposer.getCheckInterval() * 1000L; 
        while (isCurrentThread())
        {
            try
            {
                DevLog.debug("checkdev", "Disposer start : " + interval);
                // An interrupt ends the loop for good; any other exception is logged and the
                // loop carries on.
                Thread.sleep(interval);
                // The first dispose comes one full interval after start, never immediately.
                disposer.dispose();
            }
            catch (InterruptedException e)
            {
                DevLog.error("Disposer", "Disposer run Exception: " + e);
                break;
            }
            catch (Exception e)
            {
                DevLog.error("Disposer", "Disposer run Exception: " + e);
            }
        }
    }
}
