/*
 * Wraps the single message string returned for a payment request as a JCE struct at tag 0. It
 * moves between Android components as a Parcelable by parcelling the JCE-encoded bytes. readFrom,
 * equals, hashCode and display all work on that one field.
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

public class PayOrderRsp extends JceStruct implements Cloneable,Parcelable{
	@Nullable
    public String sMessage = "";

	public PayOrderRsp() {

	}

	public PayOrderRsp(String sMessage) {
		this.sMessage = sMessage;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sMessage) {
			_os.write(this.sMessage, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The false flag marks tag 0 as optional, so a stream without it does not fail the read.
		this.sMessage = _is.readString(0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMessage, "sMessage");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;

		if (PayOrderRsp.class != o.getClass()) return false;

		PayOrderRsp t = (PayOrderRsp)o;
		return (
			JceUtil.equals(this.sMessage, t.sMessage)
		);
	}

	@Override
	public int hashCode() {
		// Wrapping the single hash in an int array still folds it through Arrays.hashCode. The
		// result is therefore 31 plus that hash, not the hash itself.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage) });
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
		return "PrivateCall.PayOrderRsp";
	}
    
    public String fullClassName() {
		return "com.duowan.PrivateCall.PayOrderRsp";
	}

	public static final Parcelable.Creator<PayOrderRsp> CREATOR = new Parcelable.Creator<PayOrderRsp>() {
        @Override
        public PayOrderRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);

            PayOrderRsp tmp = new PayOrderRsp();
            tmp.readFrom(jceInputStream);

            return tmp;
        }

        @Override
        public PayOrderRsp[] newArray(int size) {
            return new PayOrderRsp[size];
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
