/*
 * Order query response pairing a RspHead at tag 0 with an OrderData at tag 1. Both fields start
 * null, are optional when read and are left out of the stream when null. readFrom passes static
 * prototypes to the JCE stream in the same way OrderQueryReq does, and equals and hashCode
 * delegate to the nested structs.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询结果
 */
public class OrderQueryRsp extends JceStruct implements Cloneable {
    
	public OrderQueryRsp() {
		// Both fields stay null after construction, because the second setter stores the field's
		// own null initializer.
		this.setRspHead(null);
		this.setOrderData(this.orderData);
	}
	
	public OrderQueryRsp(RspHead rspHead, OrderData orderData) {
		this.setRspHead(rspHead);
		this.setOrderData(orderData);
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
		return "com.duowan.wup.OrderQueryRsp";
	}
	
	public String className() {
		return "wup.OrderQueryRsp";
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (OrderQueryRsp.class != o.getClass()) {
			return false;
		}
		OrderQueryRsp ot = (OrderQueryRsp)o;
		return (
			JceUtil.equals(this.rspHead, ot.rspHead) &&
			JceUtil.equals(this.orderData, ot.orderData)
		);
	}

	
	@Override
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(this.rspHead);
		_h[1] = JceUtil.hashCode(this.orderData);
		return Arrays.hashCode(_h);
	}

    
	public void readFrom(JceInputStream _is) {
		if (null == cache_rspHead) {
			cache_rspHead = new RspHead();
		}
		this.setRspHead( _is.read(cache_rspHead, 0, false));
		// Created once on the first read and shared by all OrderQueryRsp instances through the
		// static field.
		if (null == cache_orderData) {
			cache_orderData = new OrderData();
		}
		// The tag itself is optional, but OrderData.readFrom marks its six fields required, so an
		// order record that is present must carry all of them.
		this.setOrderData( _is.read(cache_orderData, 1, false));
	}

    
	public void writeTo(JceOutputStream _os) {
		// Null parts are skipped, so a response with only a head writes tag 0 alone.
		if (null != this.rspHead) {
			_os.write(this.rspHead, 0);
		}
		if (null != this.orderData) {
			_os.write(this.orderData, 1);
		}
	}

    
	public void display(StringBuilder _os, int _level) { 
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.rspHead, "rspHead");
		_ds.display(this.orderData, "orderData");
	}

	public RspHead getRspHead() {
		return this.rspHead;
	}

	public void setRspHead(RspHead rspHead) {
		this.rspHead = rspHead;
	}

	public OrderData getOrderData() {
		return this.orderData;
	}

	public void setOrderData(OrderData orderData) {
		this.orderData = orderData;
	}

	/**
	 * 协议头部
	 */
	public RspHead rspHead = null;

	/**
	 * 订单信息
	 */
	public OrderData orderData = null;

	public static RspHead cache_rspHead;
	public static OrderData cache_orderData;

    
}
