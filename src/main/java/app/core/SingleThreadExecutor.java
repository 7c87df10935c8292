/*
 * Process-wide scheduled executor with one core thread, reached through getInstance; the holder
 * class creates it on first use.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;

final public class SingleThreadExecutor extends ScheduledThreadPoolExecutor {
	public static final class ExecutorHolder {
		public static final SingleThreadExecutor instance = new SingleThreadExecutor();

		public static SingleThreadExecutor getInstance() {
			return instance;
		}
	}

	public static SingleThreadExecutor getInstance() {
		return ExecutorHolder.getInstance();
	}

	public SingleThreadExecutor() {
		// DiscardPolicy drops rejected tasks, such as those submitted after shutdown, without
		// throwing an exception.
		super(1, new DiscardPolicy());
	}

}
