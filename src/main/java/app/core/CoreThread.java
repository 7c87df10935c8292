/*
 * Holds at most one thread, named Cyber.ThreadCore, which runs this object's empty run. start
 * creates a thread only when none is held, stop interrupts it and forgets it, and restart calls
 * both in turn.
 */
package app.core;

public class CoreThread implements Runnable{
	public Thread thread = null;
	public CoreThread(){
		
	}
	
	public Thread getThread(){
		return thread;
	}
	
	public boolean isCurrentThread(){
		return Thread.currentThread() == getThread();
	}
	
	public void restart(){
		this.stop();
		this.start();
	}
	
	public void setThread(Thread thread){
		this.thread = thread;
	}
	
	public void start(){
		if(getThread() == null){
			Thread thread = new Thread(this,"Cyber.ThreadCore");
			setThread(thread);
			thread.start();
		}
	}
	
	public void stop(){
		Thread tempThread = this.getThread();
		if(tempThread != null){
			// Interrupting only signals the thread and does not wait for it, so the field is
			// cleared at once and a following start can make a new thread while the old one may
			// still be running.
			tempThread.interrupt();
			this.setThread(null);
		}
	}

	public void run() {}
}
