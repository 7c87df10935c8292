/*
 * Receives SSDP packets on a UDP socket in a background thread and hands each one to a
 * DeviceChecker listener. It can also send search requests and responses through the same socket.
 * Call startThread to begin the receive loop. stop ends it by clearing the shared volatile thread
 * field, which the loop checks before each receive.
 */
package app.core;

import java.net.BindException;
import java.net.DatagramSocket;

public class SsdpSearchResponder extends UdpSocketBase implements Runnable {
	
	public DeviceChecker	listener	= null;
	/**
	 * Volatile, so a null written by stop is seen by the receive thread on its next loop check.
	 */
	public volatile Thread	thread		= null;
	
	public DeviceChecker getListener() {
		return listener;
	}
	
	public SsdpSearchResponder() {
		super();
		setListener(null);
	}
	
	public SsdpSearchResponder(String address, int port) throws BindException {
		super(address, port);
		setListener(null);
	}
	
	public void startThread() {
		// The thread name gets the socket's local address and port when a local address is
		// present.
		StringBuffer sb = new StringBuffer("SSDPSearchResponseSocket/");
		DatagramSocket um = getDatagramSocket();
		if (um.getLocalAddress() != null) {
			sb.append(um.getLocalAddress());
			sb.append(':');
			sb.append(um.getLocalPort());
		}
		thread = new Thread(this, sb.toString());
		thread.start();
	}
	
	/**
	 * Sends a request packet.
	 * 
	 * @param address
	 *            Destination address.
	 * @param port
	 *            Destination port.
	 * @param data
	 *            Request packet.
	 */
	public boolean sendSearchFromRequest(String address, int port,
			SsdpRequest data) {
		// The request's toString() is the payload sent as the packet.
		return send(address, port, data.toString());
	}
	
	/**
	 * Sends a response packet.
	 * 
	 * @param address
	 *            Destination address.
	 * @param port
	 *            Destination port.
	 * @param data
	 *            Response packet.
	 */
	public boolean sendSearchFromResponse(String address, int port,
			SsdpResponse data) {
		return send(address, port, data.toPacketString());
	}
	
	public void setListener(DeviceChecker listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Thread clientRequest = Thread.currentThread();
		
		// The listener is read once, so a setListener call after the loop starts does not reach
		// that running loop.
		DeviceChecker currentListener = getListener();
		
		// The loop runs only while this thread is still the registered one. stop, or a later
		// startThread, makes it exit after the current receive returns.
		while (thread == clientRequest) {
			Thread.yield();
			SsdpPacket p = receive();
			// A null packet from receive ends the loop for good.
			if (p == null)
				break;
			if (currentListener != null)
				currentListener.onSearchResponse(p);
		}
		
	}
	
	public void stop() {
		thread = null;
	}
	
}
