package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pelmelix.dual.bm;

/**
 * ThreadPoolExecutor that passes every task's start and end to an optional listener. Threads come
 * from a bm factory.
 */
public class MonitoredThreadPool extends ThreadPoolExecutor{

    public interface ThreadEventListener {
        void onBeforeExecute (Thread t, Runnable r);
        void onAfterExecute (Runnable r, Throwable t);
    }

    /**
     * The field is read by worker threads without synchronization, so a listener set while tasks
     * run may not be seen right away.
     */
    public ThreadEventListener listener = null;

    public void setListener(ThreadEventListener listener){
        this.listener = listener;
    }

    /**
     * 构造一个新的对象
     *
     * @param corePoolSize    * @param maximumPoolSize    * @param keepAliveTime    * @param unit    * @param workQueue    * @param handler
     */
    public MonitoredThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                               TimeUnit unit, BlockingQueue<Runnable> workQueue,
                               RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new bm(), handler);
    }

    @Override
    public void execute(Runnable command) {
        super.execute(command);
    }

    /**
     * Method invoked upon completion of execution of the given Runnable.
     * This method is invoked by the thread that executed the task. If
     * non-null, the Throwable is the uncaught RuntimeException or
     * Error that caused execution to terminate abruptly.
     *
     * <p>Note: When actions are enclosed in tasks (such as
     * {@link FutureTask}) either explicitly or via methods such as
     * {@code submit}, these task objects catch and maintain
     * computational exceptions, and so they do not cause
     * abrupt termination, and the internal exceptions are <em>not</em>
     * passed to this method. If you would like to trap both kinds of
     * failures in this method, you can further probe for such cases,
     * as in this sample subclass that prints either the direct cause
     * or the underlying exception if a task has been aborted:
     *
     * <pre> {@code
     * class ExtendedExecutor extends ThreadPoolExecutor {
     *   // ...
     *   protected void afterExecute(Runnable r, Throwable t) {
     *     super.afterExecute(r, t);
     *     if (t == null
     *         && r instanceof Future<?>
     *         && ((Future<?>)r).isDone()) {
     *       try {
     *         Object result = ((Future<?>) r).get();
     *       } catch (CancellationException ce) {
     *           t = ce;
     *       } catch (ExecutionException ee) {
     *           t = ee.getCause();
     *       } catch (InterruptedException ie) {
     *           Thread.currentThread().interrupt(); // ignore/reset
     *       }
     *     }
     *     if (t != null)
     *       System.out.println(t);
     *   }}}</pre>
     *
     * @param r the runnable that has completed
     * @param t the exception that caused termination, or null if
     *          execution completed normally
     */
    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // Runs on the worker thread. For tasks added through submit, t is null, because failures
        // stay inside the Future.
        super.afterExecute(r, t);
        if (null != listener){
            listener.onAfterExecute(r, t);
        }
    }

    /**
     * Method invoked prior to executing the given Runnable in the
     * given thread.  This method is invoked by thread {@code t} that
     * will execute task {@code r}, and may be used to re-initialize
     * ThreadLocals, or to perform logging.
     *
     * <p>Note: To properly nest multiple overridings, subclasses
     * should generally invoke {@code super.beforeExecute} at the end of
     * this method.
     *
     * @param t the thread that will run task {@code r}
     * @param r the task that will be executed
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        // The listener is called after super, which is the reverse of the nesting order the note
        // above suggests.
        super.beforeExecute(t, r);
        if (null != listener){
            listener.onBeforeExecute(t, r);
        }
    }
}
