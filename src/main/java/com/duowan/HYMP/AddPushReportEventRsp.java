/*
 * Holds one string, sMessage, under Jce tag 0 and moves it through a Jce byte stream or an Android
 * Parcel. writeToParcel encodes through writeTo into a byte array, and CREATOR decodes that array
 * with readFrom into a new instance.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddPushReportEventRsp extends JceStruct
		implements Cloneable, Parcelable
{
	/**
	 * Starts as an empty string; the no-arg constructor sets it to the same value again through
	 * the setter.
	 */
	public String sMessage = "";				//[key = 0]

	public AddPushReportEventRsp () {
		this.setSMessage("");
	}

	@Override
    public Object clone()
    {
    	Object o = null ;
    	try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o ;
    }

	public void display(StringBuilder sb, int level)
    {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sMessage, "sMessage");
	}

	@Override
	public boolean equals(Object o)
    {
		if (this == o)
        {
			return true;
		}

        if (null == o)
        {
			return false;
		}
        // Exact class match, so a subclass instance never compares equal.
        if (AddPushReportEventRsp.class != o.getClass())
        {
        	return false;
        }

		AddPushReportEventRsp t = (AddPushReportEventRsp) o;
		return (JceUtil.equals(this.sMessage, t.sMessage));
	}

	/**
	 * With a single field the result is 31 + h(sMessage).
	 */
	public int hashCode() {
		int __result = 1;
		__result = __result * 31 + JceUtil.hashCode(this.sMessage);
		return __result;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public void readFrom(JceInputStream _is) {
		// Whatever the stream returns for tag 0 replaces the field, with no fallback to the
		// initial value.
		this.setSMessage(_is.readString(0, false));
	}

	public void writeTo(JceOutputStream os) {
		// A null message is left out, so a later read finds no tag 0.
		if (null != this.sMessage) {
			os.write(this.sMessage, 0);
		}
	}

    public static final Creator<AddPushReportEventRsp> CREATOR = new Creator<AddPushReportEventRsp>() {
        public AddPushReportEventRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel by decoding the stored byte array through readFrom.
            byte[] _a = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_a);

            AddPushReportEventRsp _r = new AddPushReportEventRsp();
            _r.readFrom(_is);
            return _r;
        }

        public AddPushReportEventRsp[] newArray(int size) {
            return new AddPushReportEventRsp[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
		return 0;
	}

    public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

    public AddPushReportEventRsp(String sMessage) {
		this.setSMessage(sMessage);
    }

	public String className() {
		return "HYMP.AddPushReportEventRsp";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushReportEventRsp";
	}
}
