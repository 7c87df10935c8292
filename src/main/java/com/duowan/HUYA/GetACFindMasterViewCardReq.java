/*
 * Holds a UserId (JCE tag 0) and a tracing string (tag 1) as a request struct, and crosses Android
 * components as a Parcelable by storing the JCE encoding in the parcel as one byte array. Field
 * assignment in the constructors and in readFrom goes through setTId and setSTracing. The first
 * readFrom creates a static UserId template, cache_tId, that later reads reuse. Null fields are
 * left out by writeTo, and readFrom reads both tags as optional.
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

public class GetACFindMasterViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance because it is static. It is created the first time readFrom finds
     * it null, and is passed to the stream to describe the tag 0 struct.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetACFindMasterViewCardReq> CREATOR = new Parcelable.Creator<GetACFindMasterViewCardReq>() {

        @Override // android.os.Parcelable.Creator
        public GetACFindMasterViewCardReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACFindMasterViewCardReq getACFindMasterViewCardReq = new GetACFindMasterViewCardReq();
            getACFindMasterViewCardReq.readFrom(jceInputStream);
            return getACFindMasterViewCardReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetACFindMasterViewCardReq[] newArray(int size) {
            return new GetACFindMasterViewCardReq[size];
        }
    };
    public String sTracing;
    public UserId tId;

    /**
     * Passing the defaults through the setters gives the same result as the plain assignments,
     * because the setters only assign.
     */
    public GetACFindMasterViewCardReq() {
        this.tId = null;
        this.sTracing = "";
        setTId(this.tId);
        setSTracing(this.sTracing);
    }

    /**
     * Object.clone copies field references only, so the clone and the original point to the same
     * UserId.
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
        if (obj == null || GetACFindMasterViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetACFindMasterViewCardReq getACFindMasterViewCardReq = (GetACFindMasterViewCardReq) obj;
        if (JceUtil.equals(this.tId, getACFindMasterViewCardReq.tId) && JceUtil.equals(this.sTracing, getACFindMasterViewCardReq.sTracing)) {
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
        // Hashes tId then sTracing, the same fields equals compares, so equal requests get equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Allocated only when the static field is null; each later readFrom reuses the existing
        // template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read with the required flag false, and the object the stream returns becomes
        // tId.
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
        // A null tId means tag 0 is absent from the output, and readFrom on that data then
        // receives whatever the stream yields for a missing optional tag.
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
        // The parcel receives only these bytes, and createFromParcel decodes them with readFrom
        // using the same tags.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The defaults are overwritten by the arguments, so a null argument leaves its field null
     * rather than at the default.
     */
    public GetACFindMasterViewCardReq(UserId userId, String sTracing) {
        this.tId = null;
        this.sTracing = "";
        setTId(userId);
        setSTracing(sTracing);
    }

    public String className() {
        return "HUYA.GetACFindMasterViewCardReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFindMasterViewCardReq";
    }
}
