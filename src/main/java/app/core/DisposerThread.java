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
        // The interval is read once, so a change made later takes effect only when the thread is
        // recreated.
        DeviceChecker disposer = getDisposer();
        // 获取清理任务执行的时间间隔
        long interval = disposer.getCheckInterval() * 1000L; 
        while (isCurrentThread())
        {
            try
            {
                DevLog.debug("checkdev", "Disposer start : " + interval);
                // Any exception, an interrupt included, ends the loop for good instead of
                // retrying.
                Thread.sleep(interval);
                disposer.dispose();
            }
            catch (Exception e)
            {
                DevLog.error("Disposer", "Disposer run Exception");
                break;
            }
        }
    }
}
