/*
 * Keeps one response of any type in a public final field set once in the constructor.
 */
package com.duowan.ark.data.transporter.param;

abstract public class Result<Rsp> {
	/**
	 * mRsp 为返回结果，因为返回类型不定所以使用泛型
	 */
	final public Rsp mRsp;

	public Result(Rsp rsp) {
		this.mRsp = rsp;
	}

}
