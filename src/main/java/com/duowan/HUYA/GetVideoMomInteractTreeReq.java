/*
 * Holds a UserId and a long lRootVid as a Jce struct under tags 0 and 1, and the same Jce encoding
 * backs its Parcelable form. readFrom decodes into the fields using a static UserId template
 * created on first use. writeTo emits the same tags and omits tId when it is null. equals and
 * hashCode both cover exactly these two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetVideoMomInteractTreeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lRootVid = 0;

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(lRootVid, "lRootVid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GetVideoMomInteractTreeReq.class != object.getClass()) {
            return false;
        }
        GetVideoMomInteractTreeReq getVideoMomInteractTreeReq = (GetVideoMomInteractTreeReq) object;
        return com.duowan.taf.jce.JceUtil.equals(tId, getVideoMomInteractTreeReq.tId) && com.duowan.taf.jce.JceUtil.equals(lRootVid, getVideoMomInteractTreeReq.lRootVid);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(tId), com.duowan.taf.jce.JceUtil.hashCode(lRootVid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template UserId is static and created only once, so every instance's readFrom passes
        // the same object to the stream for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tag 1 is read after tag 0, matching the ascending tag order that writeTo emits.
        this.lRootVid = jceInputStream.read(this.lRootVid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is optional on the wire: a null reference writes nothing for tag 0, while lRootVid
        // is always written.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(lRootVid, 1);
    }

    public GetVideoMomInteractTreeReq() {
    }

    /**
     * Stores the given UserId reference itself, not a copy, so later changes to that object show
     * up in this request.
     */
    public GetVideoMomInteractTreeReq( UserId tId, long lRootVid) {
        this.tId = tId;
        this.lRootVid = lRootVid;
    }

    public String className() {
        return "HUYA.GetVideoMomInteractTreeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoMomInteractTreeReq";
    }

    public static UserId cache_tId;

    public static final Creator<GetVideoMomInteractTreeReq> CREATOR = new Creator<GetVideoMomInteractTreeReq>() {
        // Rebuilds the request from the single byte array that writeToParcel put in the parcel,
        // decoding it with readFrom into a new instance.
        public GetVideoMomInteractTreeReq createFromParcel(Parcel parcel) {
            byte[] readBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            GetVideoMomInteractTreeReq jceStruct = new GetVideoMomInteractTreeReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetVideoMomInteractTreeReq[] newArray(int size) {
            return new GetVideoMomInteractTreeReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
