package com.duowan.ark.data.transporter.param;

/**
 * Parameters for the file cache layer: key, refresh interval, expiry and directory.
 */
public interface FileParams extends Params {

	/**
	 * 默认缓存刷新间隔为1分钟
	 */
	static final long DEFAULT_CACHE_REFRESH_TIME = 60 * 1000;
	/**
	 * 默认缓存的过期时间为一天
	 */
	static final long DEFAULT_CACHE_EXPIRE_TIME = 24 * 60 * 60 * 1000;

	/**
	 * 获取缓存的key值
	 *
	 * @return 缓存的key值
	 */
	String getCacheKey();

	/**
	 * 取缓存的刷新间隔
	 *
	 * @return 缓存刷新间隔
	 */
	long getCacheRefreshTimeMillis();

	/**
	 * 获取缓存的过期时间
	 *
	 * @return 缓存的过期时间
	 */
	long getCacheExpireTimeMillis();

	/**
	 * Directory holding the cache files for this request.
	 */
	String getCacheDir();
}
