/*
 * Holds one subscription's service node, its subscriber list and its subscription id. A new
 * instance has no service, an empty SubscriberList and an empty id.
 */
package app.core;

import com.hpplay.cybergarage.upnp.event.SubscriberList;
import com.hpplay.cybergarage.util.ListenerList;

public class ServiceSubscription extends CallbackHolder {
	public ConfigNode service;
	public SubscriberList subscribers;
	public String subscriptionId;

	/**
	 * Each instance gets its own SubscriberList, so subscribers are never shared between
	 * subscriptions.
	 */
	public ServiceSubscription() {
		new ListenerList();
		this.service = null;
		this.subscribers = new SubscriberList();
		this.subscriptionId = "";
	}

	public ConfigNode getService() {
		return this.service;
	}

	public String getSubscriptionId() {
		return this.subscriptionId;
	}

	public SubscriberList getSubscribers() {
		return this.subscribers;
	}

	public void setService(ConfigNode node) {
		this.service = node;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public void setTimeout(long timeout) {
	}
}
