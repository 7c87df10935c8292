/*
 * Holds one string, sMessage, under Jce tag 0 and moves it through a Jce byte stream or an Android
 * Parcel. writeToParcel wraps the output of writeTo in a byte array, and CREATOR reverses that
 * with readFrom.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddPushReportRsp extends JceStruct
		implements Cloneable, Parcelable
{
	/**
	 * Starts as an empty string; the no-arg constructor sets the same value again through the
	 * setter.
	 */
	public String sMessage = "";				//[key = 0]

	public AddPushReportRsp () {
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
        if (AddPushReportRsp.class != o.getClass())
        {
        	return false;
        }

		AddPushReportRsp t = (AddPushReportRsp) o;
		return (JceUtil.equals(this.sMessage, t.sMessage));
	}

	/**
	 * With one field the result is 31 + h(sMessage).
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

	/**
	 * The value read for tag 0 replaces the field outright, with no fallback to its initial value.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSMessage(_is.readString(0, false));
	}

	public void writeTo(JceOutputStream os) {
		// A null message is omitted, so a decoder finds no tag 0.
		if (null != this.sMessage) {
			os.write(this.sMessage, 0);
		}
	}

    public static final Creator<AddPushReportRsp> CREATOR = new Creator<AddPushReportRsp>() {
        public AddPushReportRsp createFromParcel(Parcel source) {
            // Reads the stored byte array and fills a fresh instance through readFrom.
            byte[] _a = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_a);

            AddPushReportRsp _r = new AddPushReportRsp();
            _r.readFrom(_is);
            return _r;
        }

        public AddPushReportRsp[] newArray(int size) {
            return new AddPushReportRsp[size];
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

    public AddPushReportRsp(String sMessage) {
		this.setSMessage(sMessage);
    }

	public String className() {
		return "HYMP.AddPushReportRsp";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushReportRsp";
	}
}
