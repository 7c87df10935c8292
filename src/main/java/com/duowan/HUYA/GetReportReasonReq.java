/*
 * Carries a report-type code and an optional user identity as a tagged JCE record, and uses the
 * same encoding for Android Parcel transport. writeTo puts tId under tag 0 and iReportType under
 * tag 1, and readFrom reads the same tags back, so the two tag lists must stay in step.
 * writeToParcel stores the whole encoding as one byte array, and CREATOR rebuilds an instance by
 * wrapping that array and calling readFrom.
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

public class GetReportReasonReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance, created lazily by the first readFrom and passed to the stream as
     * the template that tells it to decode a UserId at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetReportReasonReq> CREATOR = new Creator<GetReportReasonReq>() {
        public GetReportReasonReq createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // A null array leaves bytes null, so warp receives exactly what the parcel held.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetReportReasonReq getReportReasonReq = new GetReportReasonReq();
            // readFrom fills the fields from the stream, undoing the encoding that writeToParcel
            // produced.
            getReportReasonReq.readFrom(jceInputStream);
            return getReportReasonReq;
        }

        public GetReportReasonReq[] newArray(int size) {
            return new GetReportReasonReq[size];
        }
    };
    public int iReportType = 0;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetReportReasonReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReportReasonReq";
    }

    public GetReportReasonReq() {
    }

    public GetReportReasonReq(UserId tId, int iReportType) {
        this.tId = tId;
        this.iReportType = iReportType;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iReportType, "iReportType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one even with the
        // same field values.
        if (obj != null && GetReportReasonReq.class == obj.getClass()) {
            GetReportReasonReq getReportReasonReq = (GetReportReasonReq) obj;
            if (!JceUtil.equals(this.tId, getReportReasonReq.tId) || !JceUtil.equals(this.iReportType, getReportReasonReq.iReportType)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iReportType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag as optional when reading.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iReportType = jceInputStream.read(this.iReportType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the encoding, while iReportType, a primitive, is written every
        // time.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iReportType, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
