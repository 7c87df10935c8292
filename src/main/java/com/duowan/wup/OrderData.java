/*
 * Order record carried in JCE form, with six string fields bound to tags 0 to 5. readFrom and
 * writeTo use the same tag for each field; reading marks every tag required, while writing sends
 * each field with no null check. equals and hashCode cover the same six fields, so equal records
 * hash alike.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 订单信息
 */
public class OrderData extends JceStruct implements Cloneable {
    
	/**
	 * Field initializers run first, so each setter here stores the empty string already in its
	 * field, and every field starts as "".
	 */
	public OrderData() {
		this.setBizOrderId("");
		this.setPaygateOrderId(this.paygateOrderId);
		this.setAmount(this.amount);
		this.setProdId(this.prodId);
		this.setChId(this.chId);
		this.setStatus(this.status);
	}
	
	public OrderData(String bizOrderId, String paygateOrderId, String amount, String prodId, String chId, String status) {
		this.setBizOrderId(bizOrderId);
		this.setPaygateOrderId(paygateOrderId);
		this.setAmount(amount);
		this.setProdId(prodId);
		this.setChId(chId);
		this.setStatus(status);
	}

	
	/**
	 * Object.clone gives a shallow copy that shares the field String instances; the class
	 * implements Cloneable, and if the exception did occur null would be returned.
	 */
	public Object clone () {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public String fullClassName() {
		return "com.duowan.wup.OrderData";
	}
	
	public String className() {
		return "wup.OrderData";
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// The exact class is compared, so an instance of a subclass is never equal to an
		// OrderData.
		if (OrderData.class != o.getClass()) {
			return false;
		}
		OrderData ot = (OrderData)o;
		return (
			JceUtil.equals(this.bizOrderId, ot.bizOrderId) &&
			JceUtil.equals(this.paygateOrderId, ot.paygateOrderId) &&
			JceUtil.equals(this.amount, ot.amount) &&
			JceUtil.equals(this.prodId, ot.prodId) &&
			JceUtil.equals(this.chId, ot.chId) &&
			JceUtil.equals(this.status, ot.status)
		);
	}

	
	@Override
	public int hashCode() {
		// Each field's hash fills one slot, and Arrays.hashCode combines the six in tag order.
		int[] _h = new int[6];
		_h[0] = JceUtil.hashCode(this.bizOrderId);
		_h[1] = JceUtil.hashCode(this.paygateOrderId);
		_h[2] = JceUtil.hashCode(this.amount);
		_h[3] = JceUtil.hashCode(this.prodId);
		_h[4] = JceUtil.hashCode(this.chId);
		_h[5] = JceUtil.hashCode(this.status);
		return Arrays.hashCode(_h);
	}

    
	public void readFrom(JceInputStream _is) {
		// The true argument marks each tag as required when reading.
		this.setBizOrderId(_is.readString(0, true));
		this.setPaygateOrderId(_is.readString(1, true));
		this.setAmount(_is.readString(2, true));
		this.setProdId(_is.readString(3, true));
		this.setChId(_is.readString(4, true));
		this.setStatus(_is.readString(5, true));
	}

    
	public void writeTo(JceOutputStream _os) {
		// Tags here must stay the same as in readFrom, or a written record would be read back into
		// the wrong fields.
		_os.write(this.bizOrderId, 0);
		_os.write(this.paygateOrderId, 1);
		_os.write(this.amount, 2);
		_os.write(this.prodId, 3);
		_os.write(this.chId, 4);
		_os.write(this.status, 5);
	}

    
	public void display(StringBuilder _os, int _level) { 
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bizOrderId, "bizOrderId");
		_ds.display(this.paygateOrderId, "paygateOrderId");
		_ds.display(this.amount, "amount");
		_ds.display(this.prodId, "prodId");
		_ds.display(this.chId, "chId");
		_ds.display(this.status, "status");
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

	public String getAmount() {
		return this.amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getProdId() {
		return this.prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getChId() {
		return this.chId;
	}

	public void setChId(String chId) {
		this.chId = chId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The fields are public, so they can also be set directly, bypassing the setters.
	 */
	public String bizOrderId = "";

	public String paygateOrderId = "";

	/**
	 * 充值金额
	 */
	public String amount = "";

	/**
	 * 产品ID
	 */
	public String prodId = "";

	/**
	 * 渠道号
	 */
	public String chId = "";

	/**
	 * 充值状态
	 */
	public String status = "";

    
}
