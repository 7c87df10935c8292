/*
 * Parameters that supply only a key for the in-memory cache.
 */
package com.duowan.ark.data.transporter.param;

public interface MemoryParams extends Params {
	/**
	 * 获取内存缓存的key值
	 */
	String getCacheKey();
}
