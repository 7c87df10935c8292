/*
 * Holds a NetworkResponse2 in the shared Result holder with no extra size field.
 */
package com.duowan.ark.data.transporter.param;

import app.core.NetworkResponse2;

public class NetworkResult extends Result<NetworkResponse2> {
	public NetworkResult(NetworkResponse2 rsp) {
		super(rsp);
	}
}
