/*
 * Holds a request of a UserId and a long lPid in the JCE tagged format, with tId at tag 0 and lPid
 * at tag 1, and routes every assignment in the constructors and readFrom through setters. writeTo
 * reads the fields directly. writeToParcel and CREATOR carry the JCE-encoded bytes as one Parcel
 * byte array. equals, hashCode and display use the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterCertTagReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lPid = 0;

    public GetPresenterCertTagReq() {
        // Sends the field defaults through the setters, so a new instance starts with tId null and
        // lPid 0, and any setter logic also runs on construction.
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance is never equal to this one.
        if (obj == null || GetPresenterCertTagReq.class != obj.getClass()) {
            return false;
        }
        GetPresenterCertTagReq getPresenterCertTagReq = (GetPresenterCertTagReq) obj;
        if (!JceUtil.equals(this.tId, getPresenterCertTagReq.tId) || !JceUtil.equals(this.lPid, getPresenterCertTagReq.lPid)) {
            return false;
        }
        return true;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static cache_tId is made on the first read and then shared by all instances. It
        // serves only as the type template for tag 0, and the decoded struct is stored through
        // setTId.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(jceInputStream.read(cache_tId, 0, false));
        // Decoded values pass through the setters, so a change to a setter also affects parsed
        // data. The current lPid is the fallback for the optional tag 1.
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is omitted when tId is null, while lPid is always written at tag 1.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the encoded JCE bytes reach the Parcel; flags is not used.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;

	public GetPresenterCertTagReq(UserId tId, long lPid) {
		setTId(tId);
		setLPid(lPid);
	}

    public String className() {
        return "HUYA.GetPresenterCertTagReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterCertTagReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterCertTagReq> CREATOR = new Creator<GetPresenterCertTagReq>() {
        @Override
        public GetPresenterCertTagReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            // A default instance is built and then filled by readFrom from the bytes that
            // writeToParcel stored.
            GetPresenterCertTagReq result = new GetPresenterCertTagReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public GetPresenterCertTagReq[] newArray(int size) {
            return new GetPresenterCertTagReq[size];
        }
    };
}
