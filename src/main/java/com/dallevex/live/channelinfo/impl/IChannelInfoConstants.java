/*
 * Two nested constant namespaces, ServiceName and FuncName, that declare no members.
 */
package com.dallevex.live.channelinfo.impl;

public interface IChannelInfoConstants {

	interface ServiceName {
	}

	interface FuncName {
	}
}
