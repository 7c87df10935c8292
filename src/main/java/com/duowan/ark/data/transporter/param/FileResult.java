/*
 * Holds one Cache.Entry in the shared Result holder, the same shape as CacheResult.
 */
package com.duowan.ark.data.transporter.param;

import com.duowan.ark.http.Cache;

public class FileResult extends Result<Cache.Entry>{
	public FileResult(Cache.Entry rsp) {
		super(rsp);
	}
}
