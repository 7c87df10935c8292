/*
 * Holds a NetworkResponse2 plus a raw size; the one-argument constructor uses the body length, or
 * 0 for a null body.
 */
package com.duowan.ark.data.transporter.param;

import app.core.NetworkResponse2;

public class HttpResult extends Result<NetworkResponse2> {
	public int mRawDataSize;
	public HttpResult(NetworkResponse2 rsp) {
		this(rsp, rsp.data == null? 0 : rsp.data.length);
	}

	public HttpResult(NetworkResponse2 rsp, int rawDataSize) {
		super(rsp);
		this.mRawDataSize = rawDataSize;
	}

}
