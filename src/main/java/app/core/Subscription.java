package app.core;

/**
 * 一个Subscription代表 subscription, 包含了request item 和 cancellation
 */
public interface Subscription {
	/**
	 * 请求指定数目的项.
	 */
	void request(long n);
	/**
	 * 取消订阅.
	 */
	void cancel();
}
