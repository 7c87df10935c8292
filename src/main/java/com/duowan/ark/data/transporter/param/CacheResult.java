/*
 * Wraps one Cache.Entry in the shared Result holder, read through mRsp.
 */
package com.duowan.ark.data.transporter.param;

import com.duowan.ark.http.Cache;

public class CacheResult extends Result<Cache.Entry> {
	public CacheResult(Cache.Entry rsp) {
		super(rsp);
	}
}
