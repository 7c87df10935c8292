/*
 * Carries a five-field request (uid, appId, jobKey, needLeafStatus, buziCode) as a JCE struct that
 * can also cross Android process boundaries as a Parcelable. writeTo encodes each field under a
 * fixed numeric tag from 0 to 4, and readFrom decodes them under the same tags, so the tag numbers
 * are the wire contract. writeToParcel and CREATOR wrap that same encoding in a single byte array.
 * equals and hashCode compare the same five fields, which keeps them consistent with each other.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetProcessJobReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel stored and decoding
     * it with readFrom; the two must stay in step, since the parcel holds nothing but that array.
     */
    public static final Parcelable.Creator<GetProcessJobReq> CREATOR = new Parcelable.Creator<GetProcessJobReq>() {
        @Override // android.os.Parcelable.Creator
        public GetProcessJobReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetProcessJobReq getProcessJobReq = new GetProcessJobReq();
            getProcessJobReq.readFrom(jceInputStream);
            return getProcessJobReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetProcessJobReq[] newArray(int size) {
            return new GetProcessJobReq[size];
        }
    };
    /**
     * These defaults are also the fallback values readFrom keeps when a tag is missing, because
     * each primitive read passes the current field value as its default.
     */
    public int appId = 0;
    @Nullable
    public String buziCode = "";
    @Nullable
    public String jobKey = "";
    public int needLeafStatus = 0;
    public long uid = 0;

    public GetProcessJobReq() {
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null rather than propagating CloneNotSupportedException, so callers get null if
        // cloning is ever refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.jobKey, "jobKey");
        jceDisplayer.display(this.needLeafStatus, "needLeafStatus");
        jceDisplayer.display(this.buziCode, "buziCode");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this one, even with
        // identical fields.
        if (obj == null || GetProcessJobReq.class != obj.getClass()) {
            return false;
        }
        GetProcessJobReq getProcessJobReq = (GetProcessJobReq) obj;
        return JceUtil.equals(this.uid, getProcessJobReq.uid) && JceUtil.equals(this.appId, getProcessJobReq.appId) && JceUtil.equals(this.jobKey, getProcessJobReq.jobKey) && JceUtil.equals(this.needLeafStatus, getProcessJobReq.needLeafStatus) && JceUtil.equals(this.buziCode, getProcessJobReq.buziCode);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProcessJobReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.jobKey), JceUtil.hashCode(this.needLeafStatus), JceUtil.hashCode(this.buziCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, matching writeTo, and every read is optional (false),
        // so a missing tag leaves the passed-in default; for example, uid stays 0 on a fresh
        // instance.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.appId = jceInputStream.read(this.appId, 1, false);
        this.jobKey = jceInputStream.readString(2, false);
        this.needLeafStatus = jceInputStream.read(this.needLeafStatus, 3, false);
        this.buziCode = jceInputStream.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.appId, 1);
        // A null string is skipped entirely, so its tag is absent from the output rather than
        // encoded as empty.
        String jobKey = this.jobKey;
        if (jobKey != null) {
            jceOutputStream.write(jobKey, 2);
        }
        jceOutputStream.write(this.needLeafStatus, 3);
        String buziCode = this.buziCode;
        if (buziCode != null) {
            jceOutputStream.write(buziCode, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetProcessJobReq(long uid, int appId, String jobKey, int needLeafStatus, String buziCode) {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.needLeafStatus = needLeafStatus;
        this.buziCode = buziCode;
    }

    public String className() {
        return "HUYA.GetProcessJobReq";
    }
}
