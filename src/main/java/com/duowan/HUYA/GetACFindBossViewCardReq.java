/*
 * Holds a UserId under JCE tag 0 and a tracing string under tag 1, and lets the request cross
 * Android components by putting that same encoding into a Parcel as one byte array. Both
 * constructors and readFrom assign the fields through setTId and setSTracing. Decoding uses a
 * static UserId template, cache_tId, which the first readFrom creates and later reads reuse.
 * writeTo leaves out null fields, and readFrom treats both tags as optional.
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

public class GetACFindBossViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. readFrom creates it when it is null and hands it to the
     * stream as the pattern for the tag 0 struct.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetACFindBossViewCardReq> CREATOR = new Parcelable.Creator<GetACFindBossViewCardReq>() {

        @Override // android.os.Parcelable.Creator
        public GetACFindBossViewCardReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACFindBossViewCardReq getACFindBossViewCardReq = new GetACFindBossViewCardReq();
            getACFindBossViewCardReq.readFrom(jceInputStream);
            return getACFindBossViewCardReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetACFindBossViewCardReq[] newArray(int size) {
            return new GetACFindBossViewCardReq[size];
        }
    };
    public String sTracing;
    public UserId tId;

    /**
     * The null and empty defaults are passed through the setters, which only assign, so the end
     * state equals the field initialisation.
     */
    public GetACFindBossViewCardReq() {
        this.tId = null;
        this.sTracing = "";
        setTId(this.tId);
        setSTracing(this.sTracing);
    }

    /**
     * The copy is shallow, so the clone and the original share one UserId object and a change to
     * its contents shows in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACFindBossViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetACFindBossViewCardReq getACFindBossViewCardReq = (GetACFindBossViewCardReq) obj;
        if (JceUtil.equals(this.tId, getACFindBossViewCardReq.tId) && JceUtil.equals(this.sTracing, getACFindBossViewCardReq.sTracing)) {
            return true;
        }
        return false;
    }

    public String getSTracing() {
        return this.sTracing;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Covers the same fields as equals, in the same order, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only when the static field is still null; later calls reuse it
        // instead of allocating a new one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read with the required flag false, and tId takes whatever object the stream
        // returns for it.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSTracing(jceInputStream.readString(1, false));
    }

    public void setSTracing(String sTracing) {
        this.sTracing = sTracing;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes nothing for tag 0. After a round trip, tId then depends on how the
        // stream handles a missing optional tag.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds only these JCE bytes, which createFromParcel decodes in the same tag
        // order.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The argument values replace the defaults, so a null userId or sTracing stays null and is
     * later left out by writeTo.
     */
    public GetACFindBossViewCardReq(UserId userId, String sTracing) {
        this.tId = null;
        this.sTracing = "";
        setTId(userId);
        setSTracing(sTracing);
    }

    public String className() {
        return "HUYA.GetACFindBossViewCardReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFindBossViewCardReq";
    }
}
