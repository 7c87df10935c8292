/*
 * Holds two strings, a long and a nested UserId, and converts them to and from the JCE tagged
 * binary format with tags 0 to 3. readFrom decodes the nested UserId by handing the stream a
 * shared static UserId as a template, and writeTo skips any null reference field. The Parcelable
 * methods carry the same encoding as one byte array. A parcel round trip therefore runs writeTo,
 * writeByteArray, createByteArray and then readFrom.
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

public class VerifyAdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 3. readFrom creates it on first use, and every instance of this
     * class shares it.
     */
    public static UserId cache_tId;
    @Nullable
    public String rid = "";
    @Nullable
    public String id = "";
    public long uid = 0;
    @Nullable
    public UserId tId = null;

    public VerifyAdReq() {
    }

    /**
     * Keeps the given UserId reference rather than copying it.
     */
    public VerifyAdReq(String rid, String id, long uid, UserId tId) {
        this.rid = rid;
        this.id = id;
        this.uid = uid;
        this.tId = tId;
    }

    public static final Parcelable.Creator<VerifyAdReq> CREATOR = new Parcelable.Creator<VerifyAdReq>() {
        @Override
        public VerifyAdReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VerifyAdReq result = new VerifyAdReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public VerifyAdReq[] newArray(int size) {
            return new VerifyAdReq[size];
        }
    };

    @Override
    public Object clone() {
        try {
            return (VerifyAdReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VerifyAdReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.rid, "rid");
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyAdReq.class != obj.getClass()) {
            return false;
        }
        // Compares all four fields through JceUtil.equals after an exact class match, including
        // the nested UserId.
        VerifyAdReq other = (VerifyAdReq) obj;
        return JceUtil.equals(this.rid, other.rid) && JceUtil.equals(this.id, other.id) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.tId, other.tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VerifyAdReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rid), JceUtil.hashCode(this.id), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.tId)});
    }

    /**
     * The string reads take no fallback, while uid passes its current value for a missing tag.
     * cache_tId is created on first use, before the tag 3 read that receives it as the template,
     * and later calls reuse it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.rid = jceInputStream.readString(0, false);
        this.id = jceInputStream.readString(1, false);
        this.uid = jceInputStream.read(this.uid, 2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 3, false);
    }

    /**
     * uid is always written. rid, id and tId are each written only when non-null, so a reader
     * finds their tags absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String rid = this.rid;
        if (rid != null) {
            jceOutputStream.write(rid, 0);
        }
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 1);
        }
        jceOutputStream.write(this.uid, 2);
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the JCE bytes from writeTo go into the parcel as one byte array that CREATOR
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
