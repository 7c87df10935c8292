/*
 * Runs each accepted HTTP client handler on its own daemon thread and keeps the handlers still
 * running in a synchronized list. exec adds a handler and starts its thread, closed removes it,
 * and closeAll closes the resources of every handler still listed. requestCount numbers the
 * threads.
 */
package app.core;

import android.util.Log;

import com.dallevex.cast.http.threading.IAsyncRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestThreadRunner implements IAsyncRunner {

	public final List<HttpClientHandler> running = Collections.synchronizedList(new ArrayList<HttpClientHandler>());

	public long requestCount;

	@Override
	public void closeAll() {
		// Iterates over a snapshot, so the list can change concurrently, for example through
		// closed, without disturbing the loop.
		for (HttpClientHandler handler : new ArrayList<HttpClientHandler>(this.running)) {
			handler.closeResources();
		}
	}

	@Override
	public void exec(HttpClientHandler clientConnect) {
		Thread thread = Thread.currentThread();
		new StringBuilder().append("thread is alive:").append(thread.isAlive());
		// If the calling thread is terminated or has no thread group, the handler is closed
		// instead of started, and a failure to close is only logged.
		if ((thread.getState() == Thread.State.TERMINATED) || thread.getThreadGroup() == null) {
			String.format("thread state is:%s, threadGroup is null:%s", thread.getState(), thread.getThreadGroup() == null);

			if(null != clientConnect) {
				try {
					clientConnect.closeResources();
				} catch (Exception ex ){
					ex.printStackTrace();
					Log.e("ServerRunnable", " close error!!!");
				}
			}
		} else {
			// The count rises before the thread is built, so the first request thread is named #1.
			this.requestCount++;
			this.running.add(clientConnect);
			newRequestThread(clientConnect).start();
		}
	}

	@Override
	public void closed(HttpClientHandler clientConnect) {
		this.running.remove(clientConnect);
	}

	public Thread newRequestThread(HttpClientHandler clientConnect) {
		Thread t = new Thread(clientConnect);
		// Daemon threads do not keep the JVM running.
		t.setDaemon(true);
		t.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
		return t;
	}

	public List<HttpClientHandler> getRunning() {
		return running;
	}
}
