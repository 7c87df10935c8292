/*
 * A request struct holding one UserId, encoded in the JCE tagged format under tag 0. Both
 * constructors and readFrom assign the field through setTId, so an override of setTId sees each of
 * those assignments. Decoding uses a static UserId created on the first readFrom call and shared
 * by all instances, and the Parcelable methods carry the encoded bytes as one byte array.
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

public class AddItemEventScoreReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so one UserId passed to the tag 0 read serves every instance.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    /**
     * Calls setTId(null), which leaves the same null the field initializer already set.
     */
    public AddItemEventScoreReq() {
        setTId(null);
    }

    public AddItemEventScoreReq(UserId userId) {
        setTId(userId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddItemEventScoreReq.class != obj.getClass()) {
            return false;
        }
        // The exact class check comes first; then only tId is compared.
        return JceUtil.equals(this.tId, ((AddItemEventScoreReq) obj).tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cache must exist before this read because it is passed as the argument. The result
        // goes through setTId, as in the constructors.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * A null tId writes nothing, so the encoded struct then carries no fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AddItemEventScoreReq> CREATOR = new Parcelable.Creator<AddItemEventScoreReq>() {

        @Override // android.os.Parcelable.Creator
        public AddItemEventScoreReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AddItemEventScoreReq addItemEventScoreReq = new AddItemEventScoreReq();
            addItemEventScoreReq.readFrom(jceInputStream);
            return addItemEventScoreReq;
        }

        @Override // android.os.Parcelable.Creator
        public AddItemEventScoreReq[] newArray(int size) {
            return new AddItemEventScoreReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddItemEventScoreReq";
    }

    public String className() {
        return "HUYA.AddItemEventScoreReq";
    }
}
