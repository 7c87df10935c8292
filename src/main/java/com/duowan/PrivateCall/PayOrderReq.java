/*
 * Carries a payment request as a JCE struct, with tag 0 for the user and tag 1 for the order id.
 * The same encoding backs the Parcelable path: a parcel holds the bytes writeTo produces, and
 * createFromParcel rebuilds the object with readFrom.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayOrderReq extends JceStruct implements Cloneable,Parcelable{
	@Nullable
    public UserId tId = null;
	@Nullable
    public String sOrderId = "";

	public PayOrderReq() {

	}

	public PayOrderReq(UserId tId, String sOrderId) {
		this.tId = tId;
		this.sOrderId = sOrderId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.sOrderId) {
			_os.write(this.sOrderId, 1);
		}
	}

    /**
     * Shared by all instances and created lazily on the first readFrom. It is passed to the stream
     * as the template that tells it which struct type tag 0 holds, and the value the read returns
     * is what lands in tId.
     */
    public static UserId cache_tId;
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.sOrderId = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.sOrderId, "sOrderId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;

		if (PayOrderReq.class != o.getClass()) return false;

		PayOrderReq t = (PayOrderReq)o;
		return (
			JceUtil.equals(this.tId, t.tId) &&
			JceUtil.equals(this.sOrderId, t.sOrderId)
		);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sOrderId) });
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
		return "PrivateCall.PayOrderReq";
	}
    
    public String fullClassName() {
		return "com.duowan.PrivateCall.PayOrderReq";
	}

	public static final Parcelable.Creator<PayOrderReq> CREATOR = new Parcelable.Creator<PayOrderReq>() {
        @Override
        public PayOrderReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);

            PayOrderReq tmp = new PayOrderReq();
            tmp.readFrom(jceInputStream);

            return tmp;
        }

        @Override
        public PayOrderReq[] newArray(int size) {
            return new PayOrderReq[size];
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
