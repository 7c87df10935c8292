/*
 * Request message holding a UserId at tag 0, an lMotorcadeId at tag 1 and an lPid at tag 2,
 * encoded with the taf Jce streams and carried across Android parcels as one byte array.
 * writeToParcel runs writeTo, and CREATOR reverses it through readFrom, so the tags in those two
 * methods must stay paired. The static cache_tId serves as the decode prototype for tId; it is
 * shared by every instance and made on the first readFrom of any of them.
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

public class GetMotorcadeProfileReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMotorcadeProfileReq> CREATOR = new Creator<GetMotorcadeProfileReq>() {
        // Decodes the byte array that writeToParcel stored, by wrapping it in a JceInputStream and
        // running readFrom on a new instance.
        public GetMotorcadeProfileReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMotorcadeProfileReq getMotorcadeProfileReq = new GetMotorcadeProfileReq();
            getMotorcadeProfileReq.readFrom(jceInputStream);
            return getMotorcadeProfileReq;
        }

        public GetMotorcadeProfileReq[] newArray(int size) {
            return new GetMotorcadeProfileReq[size];
        }
    };
    public static UserId cache_tId;
    public long lMotorcadeId = 0;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetMotorcadeProfileReq() {
    }

    /**
     * Stores the UserId reference as given; if it is null, writeTo simply omits tag 0.
     */
    public GetMotorcadeProfileReq(UserId userId, long motorcadeId, long pid) {
        this.tId = userId;
        this.lMotorcadeId = motorcadeId;
        this.lPid = pid;
    }

    public String className() {
        return "HUYA.GetMotorcadeProfileReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lMotorcadeId, "lMotorcadeId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMotorcadeProfileReq.class != obj.getClass()) {
            return false;
        }
        GetMotorcadeProfileReq getMotorcadeProfileReq = (GetMotorcadeProfileReq) obj;
        // All three fields must match, and the class check above already rules out subclasses and
        // null.
        return JceUtil.equals(this.tId, getMotorcadeProfileReq.tId) && JceUtil.equals(this.lMotorcadeId, getMotorcadeProfileReq.lMotorcadeId) && JceUtil.equals(this.lPid, getMotorcadeProfileReq.lPid);
    }

    public int hashCode() {
        // Per-field hashes are combined by Arrays.hashCode in the order tId, lMotorcadeId, lPid,
        // so the result depends on exactly the fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMotorcadeId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily once and then reused by every instance as the template passed to the tag
        // 0 read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current field value is passed as the default, so a missing optional tag leaves
        // lMotorcadeId unchanged, which is 0 on a new instance.
        this.lMotorcadeId = jceInputStream.read(this.lMotorcadeId, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
    }

    /**
     * Example: tId null, lMotorcadeId 7, lPid 3 emits only tags 1 and 2; the two longs are always
     * written, while tId is skipped whenever it is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lMotorcadeId, 1);
        jceOutputStream.write(this.lPid, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMotorcadeProfileReq";
    }
}
