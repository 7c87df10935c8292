/*
 * Carries a UserId under Jce tag 0, a list of PushReportEvent under tag 1 and an int app id under
 * tag 2, and moves them through a Jce byte stream or an Android Parcel. writeToParcel stores the
 * output of writeTo as one byte array, and CREATOR decodes that array with readFrom. readFrom uses
 * two static templates that all instances share and that it builds on first use.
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

public class AddPushReportReq extends JceStruct
		implements Cloneable, Parcelable
{
	/**
	 * tId and vReport start null and may be skipped by writeTo; iAppId starts at 0 and is always
	 * written.
	 */
	public UserId tId = null;				//[key = 0]
	public ArrayList<PushReportEvent> vReport = null;				//[key = 1]
	public int iAppId = 0;				//[key = 2]

	/**
	 * Re-applies each field's initializer value through the setters, so the defaults are null,
	 * null and 0.
	 */
	public AddPushReportReq () {
		this.setTId(tId);
		this.setVReport(vReport);
		this.setIAppId(iAppId);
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
		_jd.display(this.iAppId, "iAppId");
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
        if (AddPushReportReq.class != o.getClass())
        {
        	return false;
        }

		AddPushReportReq t = (AddPushReportReq) o;
		return (JceUtil.equals(this.tId, t.tId))
		                    && (JceUtil.equals(this.vReport, t.vReport))
		                    && (JceUtil.equals(this.iAppId, t.iAppId));
	}

	/**
	 * Three fields folded in tag order: 29791 + 961*h(tId) + 31*h(vReport) + h(iAppId), with int
	 * overflow wrapping.
	 */
	public int hashCode() {
		int __result = 1;
		__result = __result * 31 + JceUtil.hashCode(this.tId);
		__result = __result * 31 + JceUtil.hashCode(this.vReport);
		__result = __result * 31 + JceUtil.hashCode(this.iAppId);
		return __result;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public ArrayList<PushReportEvent> getVReport() {
		return this.vReport;
	}

	public void setVReport(ArrayList<PushReportEvent> vReport) {
		this.vReport = vReport;
	}

	public int getIAppId() {
		return this.iAppId;
	}

	public void setIAppId(int iAppId) {
		this.iAppId = iAppId;
	}

	public void readFrom(JceInputStream _is) {
		// Built on the first readFrom of any instance and reused afterwards as the tag 0 template;
		// the value returned by read is stored through setTId.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));

		// One sample PushReportEvent goes into the template, so read receives a list showing its
		// element type for tag 1.
		if (null == cache_vReport) {
			cache_vReport = new ArrayList<PushReportEvent>();
			PushReportEvent _jc_vReport = new PushReportEvent();
			cache_vReport.add(_jc_vReport);
		}
		this.setVReport(_is.read(cache_vReport, 1, false));

		// Passes the current iAppId with tag 2, then stores whatever read returns.
		this.setIAppId(_is.read(this.iAppId, 2, false));
	}

	/**
	 * Static and public, so these templates are shared by every instance and every thread that
	 * decodes this type.
	 */
	static public UserId cache_tId;
	static public ArrayList<PushReportEvent> cache_vReport;

	public void writeTo(JceOutputStream os) {
		if (null != this.tId) {
			os.write(this.tId, 0);
		}
		if (null != this.vReport) {
			os.write(this.vReport, 1);
		}
		// Unlike the two object fields, iAppId is primitive, so it is written on every call, 0
		// included.
		os.write(this.iAppId, 2);
	}

    public static final Creator<AddPushReportReq> CREATOR = new Creator<AddPushReportReq>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        public AddPushReportReq createFromParcel(Parcel source) {
            byte[] _a = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_a);

            AddPushReportReq _r = new AddPushReportReq();
            _r.readFrom(_is);
            return _r;
        }

        public AddPushReportReq[] newArray(int size) {
            return new AddPushReportReq[size];
        }
    };

    public int describeContents() {
		return 0;
	}

    /**
     * The three fields travel as one Jce-encoded byte array, not as separate parcel entries.
     */
    public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

    public AddPushReportReq(UserId tId, ArrayList<PushReportEvent> vReport, int iAppId) {
		this.setTId(tId);
		this.setVReport(vReport);
		this.setIAppId(iAppId);
    }

	public String className() {
		return "HYMP.AddPushReportReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushReportReq";
	}
}
