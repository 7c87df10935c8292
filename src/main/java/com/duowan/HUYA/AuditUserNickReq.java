/*
 * Request holding a UserId and a text string, encoded as Jce tags 0 and 2 with tag 1 unused.
 * readFrom decodes tId through the static cache_tId sample, and writeTo skips either field when it
 * is null. Parcel transport wraps the Jce bytes in a byte array that is read back through CREATOR.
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

public class AuditUserNickReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sText = "";

    public AuditUserNickReq() {
    }

    public Object clone() {
        Object o = null;

        // Shallow copy, so the clone and the original share one UserId object.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer localJceDisplayer = new JceDisplayer(stringBuilder, level);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.sText, "sText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AuditUserNickReq.class != o.getClass()) {
            return false;
        } else {
            AuditUserNickReq other = (AuditUserNickReq) o;
            return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.sText, other.sText);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sText)});
    }

    public void readFrom(JceInputStream stream) {
        // The stream needs a UserId sample to decode tag 0; it is created once and shared across
        // all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // Uses tag 2, not 1, matching writeTo; changing either side alone would break reading the
        // text back after a round trip.
        this.sText = stream.readString(2, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        // Absent fields are left out of the encoding rather than written as empty.
        if (this.sText != null) {
            stream.write(this.sText, 2);
        }

    }

    public static final Creator<AuditUserNickReq> CREATOR = new Creator<AuditUserNickReq>() {
        public AuditUserNickReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AuditUserNickReq req = new AuditUserNickReq();
            req.readFrom(stream);
            return req;
        }

        public AuditUserNickReq[] newArray(int size) {
            return new AuditUserNickReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public AuditUserNickReq(UserId tId, String sText) {
        this.tId = tId;
        this.sText = sText;
    }

    public String className() {
        return "HUYA.AuditUserNickReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditUserNickReq";
    }

    public static UserId cache_tId;
}
