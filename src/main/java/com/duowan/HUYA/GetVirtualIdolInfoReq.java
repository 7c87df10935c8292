/*
 * Holds a request made of a UserId and a list of strings, and converts it to and from JCE bytes.
 * writeTo emits each non-null field under its tag (tId as 0, vId as 1), and readFrom reads the
 * same tags back as optional, using static templates shared by all instances. On Android,
 * writeToParcel stores the JCE bytes as one byte array and CREATOR rebuilds an instance from them
 * through readFrom, so both transports use one encoding. equals and hashCode both use the same two
 * fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVirtualIdolInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualIdolInfoReq> CREATOR = new Creator<GetVirtualIdolInfoReq>() {

        @Override
        public GetVirtualIdolInfoReq createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array written by writeToParcel; it must be wrapped
            // into the stream before readFrom can decode it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVirtualIdolInfoReq getVirtualIdolInfoReq = new GetVirtualIdolInfoReq();
            getVirtualIdolInfoReq.readFrom(jceInputStream);
            return getVirtualIdolInfoReq;
        }

        @Override
        public GetVirtualIdolInfoReq[] newArray(int size) {
            return new GetVirtualIdolInfoReq[size];
        }
    };
    /**
     * Type templates for readFrom, shared by every instance and created on first use rather than
     * per read.
     */
    public static UserId cache_tId;
    public static ArrayList<String> cache_vId;
    public ArrayList<String> vId = null;
    public UserId tId = null;

    /**
     * The setters receive the fields' own defaults, so a new instance keeps both fields null.
     */
    public GetVirtualIdolInfoReq() {
        setTId(this.tId);
        setVId(this.vId);
    }

    public GetVirtualIdolInfoReq(UserId userId, ArrayList<String> vId) {
        setTId(userId);
        setVId(vId);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is left out of the output altogether, not written as an empty value.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> vId = this.vId;
        if (vId != null) {
            jceOutputStream.write(vId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 optional, so bytes lacking it do not make the read fail.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vId == null) {
            cache_vId = new ArrayList<>();
            // The template list gets one empty string so the list reader has an element to take
            // the element type from.
            cache_vId.add("");
        }
        // The cast is needed because read hands back a raw list.
        setVId((ArrayList) jceInputStream.read(cache_vId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vId, "vId");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public ArrayList<String> getVId() {
        return this.vId;
    }

    public void setVId(ArrayList<String> vId) {
        this.vId = vId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes with the same writeTo used for JCE, so parcel and wire forms match byte for
        // byte.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // If CloneNotSupportedException is thrown, callers get null rather than an exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so an instance of a subclass never equals this type.
        if (obj == null || GetVirtualIdolInfoReq.class != obj.getClass()) {
            return false;
        }
        GetVirtualIdolInfoReq getVirtualIdolInfoReq = (GetVirtualIdolInfoReq) obj;
        if (!JceUtil.equals(this.tId, getVirtualIdolInfoReq.tId) || !JceUtil.equals(this.vId, getVirtualIdolInfoReq.vId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping equal objects' hashes equal; if both
        // field hashes are 0 the result is 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vId)});
    }

    public String className() {
        return "HUYA.GetVirtualIdolInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualIdolInfoReq";
    }
}
