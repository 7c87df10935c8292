/*
 * Thread with a volatile stop flag: any thread may set it through requestStop, and the running
 * code can poll it with isStopRequested.
 */
package app.core;

public class StoppableThread extends Thread {

	public volatile boolean stopRequested;

	public StoppableThread(String name) {
		super(name);
	}

	public boolean isStopRequested() {
		return this.stopRequested;
	}

	public void requestStop() {
		stopRequested = true;
	}

	@Override
	public void run() {
		if (stopRequested) {
		}
	}

}
