/*
 * Models a preview list request of a user id and a context byte array, both optional, as a JCE
 * struct under tags 0 and 1. writeTo skips whichever is null, readFrom decodes both as not
 * required, and writeToParcel and CREATOR pass the encoding through a Parcel as one byte array.
 * Decoding relies on two static caches that the first readFrom creates and every instance then
 * shares.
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

public class VirtualLivePreviewListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both caches are built lazily in readFrom and are only handed to the input stream, never set
     * from a request's fields.
     */
    public static UserId cache_tId;
    public static byte[] cache_vContext;
    public static final Parcelable.Creator<VirtualLivePreviewListReq> CREATOR = new Parcelable.Creator<VirtualLivePreviewListReq>() {

        @Override
        public VirtualLivePreviewListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VirtualLivePreviewListReq virtualLivePreviewListReq = new VirtualLivePreviewListReq();
            virtualLivePreviewListReq.readFrom(jceInputStream);
            return virtualLivePreviewListReq;
        }

        @Override
        public VirtualLivePreviewListReq[] newArray(int size) {
            return new VirtualLivePreviewListReq[size];
        }
    };
    public UserId tId = null;
    /**
     * Both fields start null, so a default request writes neither tag.
     */
    public byte[] vContext = null;

    public VirtualLivePreviewListReq() {
        setTId(this.tId);
        setVContext(this.vContext);
    }

    /**
     * The array is stored as passed, not copied, so later changes to it by the caller show up in
     * this request.
     */
    public VirtualLivePreviewListReq(UserId tId, byte[] vContext) {
        setTId(tId);
        setVContext(vContext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLivePreviewListReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns the stored array itself, so changes made through it alter this request.
     */
    public byte[] getVContext() {
        return this.vContext;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        byte[] vContext = this.vContext;
        if (vContext != null) {
            jceOutputStream.write(vContext, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vContext, "vContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualLivePreviewListReq.class != obj.getClass()) {
            return false;
        }
        VirtualLivePreviewListReq virtualLivePreviewListReq = (VirtualLivePreviewListReq) obj;
        // Both fields must match for equality, and the class check above already excludes
        // subclasses.
        if (!JceUtil.equals(this.tId, virtualLivePreviewListReq.tId) || !JceUtil.equals(this.vContext, virtualLivePreviewListReq.vContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The user id cache is created only on the first decode and reused for tag 0 from then on.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The context cache is a one-element array holding 0, built once and passed for every
        // later tag 1 read.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        setVContext(jceInputStream.read(cache_vContext, 1, false));
    }

    @Override
    public Object clone() {
        try {
            return (VirtualLivePreviewListReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLivePreviewListReq";
    }
}
