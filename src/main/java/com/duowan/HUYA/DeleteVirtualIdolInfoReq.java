/*
 * holds a request made of a user struct (tId) and a list of string ids, and moves it to and from
 * JCE bytes under tags 0 and 1. writeTo and readFrom are the two ends every path uses:
 * writeToParcel wraps writeTo's bytes in a Parcel, and CREATOR decodes them back through readFrom
 * into a new instance. readFrom depends on two static prototypes, built on the first decode and
 * shared by all instances, to tell the stream what to build. Field access goes through setters and
 * getters, and readFrom also stores through the setters.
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

public class DeleteVirtualIdolInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * decodes the byte array writeToParcel stored, through readFrom, into an instance made by the
     * no-argument constructor
     */
    public static final Creator<DeleteVirtualIdolInfoReq> CREATOR = new Creator<DeleteVirtualIdolInfoReq>() {
        @Override
        public DeleteVirtualIdolInfoReq[] newArray(int size) {
            return new DeleteVirtualIdolInfoReq[size];
        }

        @Override
        public DeleteVirtualIdolInfoReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteVirtualIdolInfoReq deleteVirtualIdolInfoReq = new DeleteVirtualIdolInfoReq();
            deleteVirtualIdolInfoReq.readFrom(jceInputStream);
            return deleteVirtualIdolInfoReq;
        }
    };
    /**
     * type samples used only by readFrom in the shown code; created lazily and shared by every
     * instance
     */
    public static UserId cache_tId;
    public static ArrayList<String> cache_vId;
    public UserId tId = null;
    public ArrayList<String> vId = null;

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVirtualIdolInfoReq";
    }

    public String className() {
        return "HUYA.DeleteVirtualIdolInfoReq";
    }

    /**
     * each setter gets the field's own initial value, so both fields stay null
     */
    public DeleteVirtualIdolInfoReq() {
        setTId(this.tId);
        setVId(this.vId);
    }

    public DeleteVirtualIdolInfoReq(UserId userId, ArrayList<String> ids) {
        setTId(userId);
        setVId(ids);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setVId(ArrayList<String> ids) {
        this.vId = ids;
    }

    public ArrayList<String> getVId() {
        return this.vId;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // both fields are objects and each is skipped when null, so an instance with both null
        // encodes to a struct with no tags
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> ids = this.vId;
        if (ids != null) {
            jceOutputStream.write(ids, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vId, "vId");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteVirtualIdolInfoReq.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        DeleteVirtualIdolInfoReq deleteVirtualIdolInfoReq = (DeleteVirtualIdolInfoReq) obj;
        if (JceUtil.equals(this.tId, deleteVirtualIdolInfoReq.tId) && JceUtil.equals(this.vId, deleteVirtualIdolInfoReq.vId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // the same fold as Arrays.hashCode over two values; hashes 4 and 9 give (4 + 31) * 31 + 9
        // = 1094
        return ((JceUtil.hashCode(this.tId) + 31) * 31) + JceUtil.hashCode(this.vId);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the cached UserId only tells the stream which struct to build; the decoded result, not
        // the cache, is passed to setTId
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vId == null) {
            // the sample element tells the stream the list's element type
            cache_vId = new ArrayList<>();
            cache_vId.add("");
        }
        // the raw ArrayList cast is needed because read returns the prototype's general type
        // rather than ArrayList<String>
        setVId((ArrayList) jceInputStream.read(cache_vId, 1, false));
    }
}
