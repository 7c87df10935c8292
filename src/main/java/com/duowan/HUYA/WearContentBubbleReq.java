/*
 * Request that carries a nested UserId, lPid, lBubbleId and an int iWear, encoded as Jce tags 0 to
 * 3. The UserId is the only reference field: writeTo omits tag 0 when it is null, and readFrom
 * decodes it against a static template object. The Parcelable methods push the same Jce encoding
 * through an Android Parcel as one byte array. equals and hashCode include all four fields, the
 * nested UserId among them.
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

public class WearContentBubbleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so a single instance is shared by every request; readFrom creates it on first use
     * and passes it as the template for tag 0.
     */
    public static UserId cache_tId;
    public long lBubbleId;
    public long lPid;
    public int iWear = 0;
    @Nullable
    public UserId tId = null;

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return (WearContentBubbleReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are shown in tag order, starting with the nested UserId.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lBubbleId, "lBubbleId");
        jceDisplayer.display(this.iWear, "iWear");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; tId is compared through JceUtil
        // along with the three numbers.
        if (obj != null && WearContentBubbleReq.class == obj.getClass()) {
            WearContentBubbleReq wearContentBubbleReq = (WearContentBubbleReq) obj;
            if (JceUtil.equals(this.tId, wearContentBubbleReq.tId) && JceUtil.equals(this.lPid, wearContentBubbleReq.lPid) && JceUtil.equals(this.lBubbleId, wearContentBubbleReq.lBubbleId) && JceUtil.equals(this.iWear, wearContentBubbleReq.iWear)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines all four field hashes through an int array, so reordering the entries changes
        // the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lBubbleId), JceUtil.hashCode(this.iWear)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first decode and reused by every later one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The shared template is passed for tag 0 rather than the current tId, and the result of
        // the read is assigned to tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The numeric reads pass current values as defaults, so missing tags keep the
        // constructor's zeros.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lBubbleId = jceInputStream.read(this.lBubbleId, 2, false);
        this.iWear = jceInputStream.read(this.iWear, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Tag 0 is written only when a UserId is present; the three numeric tags are always
        // written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lBubbleId, 2);
        jceOutputStream.write(this.iWear, 3);
    }

    /**
     * tId and iWear already hold their initializer values, null and 0, before this body runs.
     */
    public WearContentBubbleReq() {
        this.lPid = 0;
        this.lBubbleId = 0;
    }

    public WearContentBubbleReq(UserId tId, long lPid, long lBubbleId, int iWear) {
        this.lPid = 0;
        this.lBubbleId = 0;
        // The UserId reference is stored as given and can be null.
        this.tId = tId;
        this.lPid = lPid;
        this.lBubbleId = lBubbleId;
        this.iWear = iWear;
    }

    public String className() {
        return "HUYA.WearContentBubbleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WearContentBubbleReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores one byte array; the flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WearContentBubbleReq> CREATOR = new Parcelable.Creator<WearContentBubbleReq>() { // from class: com.duowan.HUYA.WearContentBubbleReq.1
        @Override // android.os.Parcelable.Creator
        public WearContentBubbleReq createFromParcel(Parcel parcel) {
            // Unwraps the array from writeToParcel and decodes it into a new default-constructed
            // request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WearContentBubbleReq wearContentBubbleReq = new WearContentBubbleReq();
            wearContentBubbleReq.readFrom(jceInputStream);
            return wearContentBubbleReq;
        }

        @Override // android.os.Parcelable.Creator
        public WearContentBubbleReq[] newArray(int size) {
            return new WearContentBubbleReq[size];
        }
    };
}
