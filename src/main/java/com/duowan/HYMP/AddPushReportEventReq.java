/*
 * Carries a BizUserId under Jce tag 0 and a list of PushReportEvent under tag 1, and moves them
 * through a Jce byte stream or an Android Parcel. writeTo and writeToParcel turn the two fields
 * into bytes, while CREATOR and readFrom rebuild them. readFrom depends on two static templates
 * that every instance shares, created lazily on the first read.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class AddPushReportEventReq extends JceStruct
		implements Cloneable, Parcelable
{
	/**
	 * Both start null; writeTo leaves a null field out of the stream.
	 */
	public BizUserId tId = null;				//[key = 0]
	public ArrayList<PushReportEvent> vReport = null;				//[key = 1]

	/**
	 * Passes each field its own initializer value, so both remain null after construction.
	 */
	public AddPushReportEventReq () {
		this.setTId(tId);
		this.setVReport(vReport);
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
		_jd.display(this.tId, "tId");
		_jd.display(this.vReport, "vReport");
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
        if (AddPushReportEventReq.class != o.getClass())
        {
        	return false;
        }

		AddPushReportEventReq t = (AddPushReportEventReq) o;
		return (JceUtil.equals(this.tId, t.tId))
		                    && (JceUtil.equals(this.vReport, t.vReport));
	}

	/**
	 * Two fields folded in tag order: (31 + h(tId)) * 31 + h(vReport), that is 961 + 31*h(tId) +
	 * h(vReport).
	 */
	public int hashCode() {
		int __result = 1;
		__result = __result * 31 + JceUtil.hashCode(this.tId);
		__result = __result * 31 + JceUtil.hashCode(this.vReport);
		return __result;
	}

	public BizUserId getTId() {
		return this.tId;
	}

	public void setTId(BizUserId tId) {
		this.tId = tId;
	}

	public ArrayList<PushReportEvent> getVReport() {
		return this.vReport;
	}

	public void setVReport(ArrayList<PushReportEvent> vReport) {
		this.vReport = vReport;
	}

	public void readFrom(JceInputStream _is) {
		// cache_tId is built on the first readFrom of any instance and then reused; it goes to
		// read as the template for tag 0, and the result of read is stored through setTId.
		if (null == cache_tId) {
			cache_tId = new BizUserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));

		// The list template gets one sample PushReportEvent, so read is handed a list whose
		// element type it can see for tag 1.
		if (null == cache_vReport) {
			cache_vReport = new ArrayList<PushReportEvent>();
			PushReportEvent _jc_vReport = new PushReportEvent();
			cache_vReport.add(_jc_vReport);
		}
		this.setVReport(_is.read(cache_vReport, 1, false));
	}

	/**
	 * Static and public, so these templates are shared by all instances and by every thread that
	 * calls readFrom.
	 */
	static public BizUserId cache_tId;
	static public ArrayList<PushReportEvent> cache_vReport;

	public void writeTo(JceOutputStream os) {
		if (null != this.tId) {
			os.write(this.tId, 0);
		}
		if (null != this.vReport) {
			os.write(this.vReport, 1);
		}
	}

    public static final Creator<AddPushReportEventReq> CREATOR = new Creator<AddPushReportEventReq>() {
        public AddPushReportEventReq createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a fresh instance, which also
            // triggers the lazy template setup in readFrom.
            byte[] _a = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_a);

            AddPushReportEventReq _r = new AddPushReportEventReq();
            _r.readFrom(_is);
            return _r;
        }

        public AddPushReportEventReq[] newArray(int size) {
            return new AddPushReportEventReq[size];
        }
    };

    public int describeContents() {
		return 0;
	}

    /**
     * Encodes through writeTo, so a null field is missing from the parcel bytes as well.
     */
    public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

    public AddPushReportEventReq(BizUserId tId, ArrayList<PushReportEvent> vReport) {
		this.setTId(tId);
		this.setVReport(vReport);
    }

	public String className() {
		return "HYMP.AddPushReportEventReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushReportEventReq";
	}
}
