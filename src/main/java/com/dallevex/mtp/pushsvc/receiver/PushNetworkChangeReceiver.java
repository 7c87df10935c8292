/*
 * Reacts to connectivity broadcasts for a PushService. Each broadcast first posts message 203 with
 * the current availability and then reads the active network. A NetworkStateChangeReq is sent only
 * when the network type differs from the last one seen, and each recognized state is recorded as a
 * timed interval in the service's dataManager. isNetworkAvailable and isWifi query the live state
 * rather than the stored type.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.NetUtil;

import pushcore.NetworkStateChangeReq;
import app.core.PushLogger;
import pushcore.TimeUtil;
import pushcore.WifiConnectHandler;

public class PushNetworkChangeReceiver extends BroadcastReceiver {
	private PushService pushService = null;
	/**
	 * Holds the previous ConnectivityManager type, or -1 after a reported disconnect; -100 matches
	 * neither, so the first wifi, mobile or no-network broadcast sends a request.
	 */
	private int lastNetworkType = -100;
	
	public PushNetworkChangeReceiver(PushService svc) {
		this.pushService = svc;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
	    
		boolean isAvailable = isNetworkAvailable();
		// 203: network availability changed
		pushService.sendHandlerMessage(203, Boolean.valueOf(isAvailable));
		
		// If this lookup fails, message 203 has already gone out, but no request is sent and the
		// database is not updated.
		ConnectivityManager manager = (ConnectivityManager) pushService.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			PushLogger.getInstance().log("PushNetworkChangeReceiver.onReceive getSystemService failed");
			return;
		}
		
		NetworkInfo net = manager.getActiveNetworkInfo();
		// A network that exists but is not CONNECTED (for example CONNECTING) matches neither this
		// branch nor the null branch, so only message 203 goes out and lastNetworkType is kept.
		if (net != null && net.getState() != null && net.getState() == NetworkInfo.State.CONNECTED) {
			if (this.lastNetworkType != net.getType()) {	
				PushLogger.getInstance().log("PushNetworkChangeReceiver.onReceive Network type changed from " + lastNetworkType + " to " + net.getType());
			}
			
			if (net.getType() == ConnectivityManager.TYPE_WIFI) {
				// Called on every connected-wifi broadcast, even when the type has not changed.
				WifiConnectHandler.getInstance().onWifiConnected();
				if (lastNetworkType != net.getType()) {					
					NetworkStateChangeReq req = new NetworkStateChangeReq();										
					req.networkState = NetUtil.ENetworkState.WIFI.ordinal();
		                                
					pushService.getRequestSender().sendRequest(req);	
				}
				// Runs even without a type change; a repeated state only extends the end time of
				// the open interval.
				this.updateNetworkStatusToDB(NetUtil.ENetworkState.WIFI);
				lastNetworkType = net.getType();
				
			} else if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
				if (this.lastNetworkType != net.getType()) {
					NetworkStateChangeReq req = new NetworkStateChangeReq();															
					req.networkState = NetUtil.ENetworkState.MOBILE.ordinal();

					pushService.getRequestSender().sendRequest(req);					
				}
				this.updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
				lastNetworkType = net.getType();
			} else {
				// Any other connected type is stored as MOBILE but sends no request, yet it still
				// updates lastNetworkType, so a later switch to mobile differs from the stored
				// type and does send a request.
				this.updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
				lastNetworkType = net.getType();
			}
		} else if (net == null) {
			// -1 means a disconnect was already reported, so a run of no-network broadcasts sends
			// a single NET_DISABLE request.
			if (lastNetworkType != -1) {
				
				NetworkStateChangeReq req = new NetworkStateChangeReq();						
				req.networkState = NetUtil.ENetworkState.NET_DISABLE.ordinal();

				pushService.getRequestSender().sendRequest(req);
			}
			PushLogger.getInstance().log("PushNetworkChangeReceiver.onReceive Network disable");
		    this.updateNetworkStatusToDB(NetUtil.ENetworkState.NET_DISABLE);
		    lastNetworkType = -1;
		}
    }
	
	/**
	 * Keeps network history as intervals. The open interval's end time is always moved to now, and
	 * a new interval that starts and ends now is added only when the ordinal differs from the last
	 * stored status. For example, if the stored status is WIFI's ordinal and MOBILE arrives at
	 * time t, the old interval ends at t and a MOBILE row (t, t) is added.
	 */
	private void updateNetworkStatusToDB(NetUtil.ENetworkState state) {
	    
	    // With no service, dataManager or state, nothing is written and only a log line is
	    // produced.
	    if (this.pushService != null && this.pushService.dataManager != null && state != null) {
		int lastNetworkStatus = this.pushService.dataManager.getLastNetworkStatus();
		PushLogger.getInstance().log("PushNetworkChangeReceiver.updateNetworkStatusToDB current net status=" + state.ordinal() + ", last net status=" + lastNetworkStatus);
		long currentTime = TimeUtil.getCurrentTime();
		
		if (lastNetworkStatus == state.ordinal()) {
		    this.pushService.dataManager.updateNetworkStatusEndTime(currentTime);
		} else {
		    this.pushService.dataManager.updateNetworkStatusEndTime(currentTime);
		    this.pushService.dataManager.addNetworkStatus(state.ordinal(), currentTime, currentTime);
		}
	    } else {
		PushLogger.getInstance().log("PushNetworkChangeReceiver.updateNetworkStatusToDB no db or svc");
	    }
	}
	
	/**
	 * Gives true only when an active network exists and the mobile or wifi network info reports
	 * connected; an active network of any other type gives false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) pushService.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null) {
			return false;
		}
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected())) {
			PushLogger.getInstance().log("PushNetworkChangeReceiver.isNetworkAvailable network available");
			return true;
		} else {
			PushLogger.getInstance().log("PushNetworkChangeReceiver.isNetworkAvailable network not available");
			return false;
		}
	}
	
	/**
	 * Checks the wifi NetworkInfo rather than the active network's type, so it gives true whenever
	 * wifi is connected and some active network exists.
	 */
	public boolean isWifi() {
		ConnectivityManager cm = (ConnectivityManager) pushService.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null) {
			return false;
		}
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null && wifiInfo.isConnected()) {
			PushLogger.getInstance().log("PushNetworkChangeReceiver.isWifi is wifi");
			return true;
		} else {
			PushLogger.getInstance().log("PushNetworkChangeReceiver.isWifi is not wifi");
			return false;
		}
	}
}
