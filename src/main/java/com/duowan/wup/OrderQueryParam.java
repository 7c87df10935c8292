/*
 * Query key holding a business order id at tag 0 and a paygate order id at tag 1. Both tags are
 * optional when read, and writeTo leaves out any field that is null, so either id can be sent
 * alone. equals and hashCode cover both fields.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询参数
 */
public class OrderQueryParam extends JceStruct implements Cloneable {
    
	public OrderQueryParam() {
		// Both ids start as the empty string: the first setter stores "" and the second stores the
		// field's own initial value.
		this.setBizOrderId("");
		this.setPaygateOrderId(this.paygateOrderId);
	}
	
	public OrderQueryParam(String bizOrderId, String paygateOrderId) {
		this.setBizOrderId(bizOrderId);
		this.setPaygateOrderId(paygateOrderId);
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
		return "com.duowan.wup.OrderQueryParam";
	}
	
	public String className() {
		return "wup.OrderQueryParam";
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (OrderQueryParam.class != o.getClass()) {
			return false;
		}
		OrderQueryParam ot = (OrderQueryParam)o;
		return (
			JceUtil.equals(this.bizOrderId, ot.bizOrderId) &&
			JceUtil.equals(this.paygateOrderId, ot.paygateOrderId)
		);
	}

	
	@Override
	public int hashCode() {
		// Both field hashes are combined with Arrays.hashCode in tag order.
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(this.bizOrderId);
		_h[1] = JceUtil.hashCode(this.paygateOrderId);
		return Arrays.hashCode(_h);
	}

    
	public void readFrom(JceInputStream _is) {
		// false marks each tag optional, so a stream without it does not make this read fail.
		this.setBizOrderId(_is.readString(0, false));
		this.setPaygateOrderId(_is.readString(1, false));
	}

    
	public void writeTo(JceOutputStream _os) {
		// A null id is skipped rather than written, so it goes out as a missing tag.
		if (null != this.bizOrderId) {
			_os.write(this.bizOrderId, 0);
		}
		if (null != this.paygateOrderId) {
			_os.write(this.paygateOrderId, 1);
		}
	}

    
	public void display(StringBuilder _os, int _level) { 
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bizOrderId, "bizOrderId");
		_ds.display(this.paygateOrderId, "paygateOrderId");
	}

	public String getBizOrderId() {
		return this.bizOrderId;
	}

	public void setBizOrderId(String bizOrderId) {
		this.bizOrderId = bizOrderId;
	}

	public String getPaygateOrderId() {
		return this.paygateOrderId;
	}

	public void setPaygateOrderId(String paygateOrderId) {
		this.paygateOrderId = paygateOrderId;
	}

	public String bizOrderId = "";

	public String paygateOrderId = "";

    
}
