/*
 * Order query request pairing a ReqHead at tag 0 with an OrderQueryParam at tag 1. Both fields
 * start null, are optional when read and are skipped on write when null. readFrom passes a static
 * prototype for each nested type to the JCE stream and stores the value the stream returns. equals
 * and hashCode delegate to the nested structs through JceUtil.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询请求
 */
public class OrderQueryReq extends JceStruct implements Cloneable {
    
	public OrderQueryReq() {
		// Both fields end up null, because the second setter stores the field's own null
		// initializer.
		this.setReqHead(null);
		this.setOrderQueryParam(this.orderQueryParam);
	}
	
	public OrderQueryReq(ReqHead reqHead, OrderQueryParam orderQueryParam) {
		this.setReqHead(reqHead);
		this.setOrderQueryParam(orderQueryParam);
	}

	
	public Object clone () {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public String fullClassName() {
		return "com.duowan.wup.OrderQueryReq";
	}
	
	public String className() {
		return "wup.OrderQueryReq";
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (OrderQueryReq.class != o.getClass()) {
			return false;
		}
		OrderQueryReq ot = (OrderQueryReq)o;
		return (
			JceUtil.equals(this.reqHead, ot.reqHead) &&
			JceUtil.equals(this.orderQueryParam, ot.orderQueryParam)
		);
	}

	
	@Override
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(this.reqHead);
		_h[1] = JceUtil.hashCode(this.orderQueryParam);
		return Arrays.hashCode(_h);
	}

    
	public void readFrom(JceInputStream _is) {
		// The prototype is created on the first read and then reused by every OrderQueryReq, since
		// the field is static.
		if (null == cache_reqHead) {
			cache_reqHead = new ReqHead();
		}
		// The field is set from the return of _is.read, not from cache_reqHead itself.
		this.setReqHead( _is.read(cache_reqHead, 0, false));
		if (null == cache_orderQueryParam) {
			cache_orderQueryParam = new OrderQueryParam();
		}
		this.setOrderQueryParam( _is.read(cache_orderQueryParam, 1, false));
	}

    
	public void writeTo(JceOutputStream _os) {
		// A null part is left out, so a request with no head writes only tag 1.
		if (null != this.reqHead) {
			_os.write(this.reqHead, 0);
		}
		if (null != this.orderQueryParam) {
			_os.write(this.orderQueryParam, 1);
		}
	}

    
	public void display(StringBuilder _os, int _level) { 
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.reqHead, "reqHead");
		_ds.display(this.orderQueryParam, "orderQueryParam");
	}

	public ReqHead getReqHead() {
		return this.reqHead;
	}

	public void setReqHead(ReqHead reqHead) {
		this.reqHead = reqHead;
	}

	public OrderQueryParam getOrderQueryParam() {
		return this.orderQueryParam;
	}

	public void setOrderQueryParam(OrderQueryParam orderQueryParam) {
		this.orderQueryParam = orderQueryParam;
	}

	/**
	 * 协议头部
	 */
	public ReqHead reqHead = null;

	/**
	 * 订单查询参数
	 */
	public OrderQueryParam orderQueryParam = null;

	public static ReqHead cache_reqHead;
	public static OrderQueryParam cache_orderQueryParam;

    
}
