package com.duowan.ark;

import com.duowan.ark.asignal.notify.PropertySet;

/**
 * 网络可用通知
 */
public class ArkProperties$NetworkAvailableSet<T> extends PropertySet<T>{
	/**
	 * Carries the previous and current values unchanged to PropertySet.
	 */
	public ArkProperties$NetworkAvailableSet(T last, T curr) {
		super(last, curr);
	}
}
