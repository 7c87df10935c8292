package com.duowan.ark;

import com.duowan.auk.asignal.notify.PropertySet;

/**
 * 框架级的属性通知，由 {@link com.duowan.ark.def.Properties} 在值变化时经 ArkUtils 发出
 */
public class ArkProperties {

	/**
	 * 网络可用通知
	 */
	public static class NetworkAvailableSet<T> extends PropertySet<T>{
		/**
		 * Carries the previous and current values unchanged to PropertySet.
		 */
		public NetworkAvailableSet(T last, T curr) {
			super(last, curr);
		}
	}
}
