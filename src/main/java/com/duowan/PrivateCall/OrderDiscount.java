/*
 * Holds one discount entry for an order as a JCE struct: a type, a discount value, a discounted
 * price and an original price. The struct can also cross Android process boundaries as a
 * Parcelable. writeTo and readFrom pair each field with a fixed tag from 0 to 3. The Parcelable
 * path reuses them: writeToParcel encodes the struct to bytes, and createFromParcel decodes those
 * bytes into a new instance. equals, hashCode and display all visit the same four fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderDiscount extends JceStruct implements Cloneable,Parcelable{
	public int iType = 0;
	public int iDiscount = 0;
	public long lDiscountPrice = 0L;
	public long lOriginPrice = 0L;

	public OrderDiscount() {

	}

	public OrderDiscount(int iType, int iDiscount, long lDiscountPrice, long lOriginPrice) {
		this.iType = iType;
		this.iDiscount = iDiscount;
		this.lDiscountPrice = lDiscountPrice;
		this.lOriginPrice = lOriginPrice;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iType, 0);
		_os.write(this.iDiscount, 1);
		_os.write(this.lDiscountPrice, 2);
		_os.write(this.lOriginPrice, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.iType = _is.read(this.iType, 0, false);
		this.iDiscount = _is.read(this.iDiscount, 1, false);
		this.lDiscountPrice = _is.read(this.lDiscountPrice, 2, false);
		this.lOriginPrice = _is.read(this.lOriginPrice, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
		_ds.display(this.iDiscount, "iDiscount");
		_ds.display(this.lDiscountPrice, "lDiscountPrice");
		_ds.display(this.lOriginPrice, "lOriginPrice");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;

		// Compares exact classes rather than using instanceof, so a subclass instance is never
		// equal to an OrderDiscount.
		if (OrderDiscount.class != o.getClass()) return false;

		OrderDiscount t = (OrderDiscount)o;
		return (
			JceUtil.equals(this.iType, t.iType) &&
			JceUtil.equals(this.iDiscount, t.iDiscount) &&
			JceUtil.equals(this.lDiscountPrice, t.lDiscountPrice) &&
			JceUtil.equals(this.lOriginPrice, t.lOriginPrice)
		);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iDiscount), JceUtil.hashCode(this.lDiscountPrice), JceUtil.hashCode(this.lOriginPrice) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) 
		{
		}
		return o;
	}


	public String className() {
		return "PrivateCall.OrderDiscount";
	}
    
    public String fullClassName() {
		return "com.duowan.PrivateCall.OrderDiscount";
	}

	public static final Parcelable.Creator<OrderDiscount> CREATOR = new Parcelable.Creator<OrderDiscount>() {
        @Override
        public OrderDiscount createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);

            OrderDiscount tmp = new OrderDiscount();
            tmp.readFrom(jceInputStream);

            return tmp;
        }

        @Override
        public OrderDiscount[] newArray(int size) {
            return new OrderDiscount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

}
