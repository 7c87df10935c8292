/*
 * Wraps a single UserId under JCE tag 0 as the request for a subscribe popup window. Both
 * constructors and readFrom assign the field through setTId, and writeTo reads it straight from
 * the field. The Parcel form stores the JCE encoding as one byte array and rebuilds it through
 * readFrom.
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

public class GetSubscribePopupWindowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype telling the stream which struct to decode for tag 0. It is created on the first
     * read and shared by all instances.
     */
    public static UserId cache_tId;
    public static final Creator<GetSubscribePopupWindowReq> CREATOR = new Creator<GetSubscribePopupWindowReq>() {
        // Rebuilds an instance from the JCE bytes that writeToParcel stored.
        public GetSubscribePopupWindowReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetSubscribePopupWindowReq struct = new GetSubscribePopupWindowReq();
            struct.readFrom(jis);
            return struct;
        }

        public GetSubscribePopupWindowReq[] newArray(int size) {
            return new GetSubscribePopupWindowReq[size];
        }
    };
    public UserId tId = null;

    public String className() {
        return "HUYA.GetSubscribePopupWindowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribePopupWindowReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetSubscribePopupWindowReq() {
        // Storing null here matches the field initializer, so a new instance starts with no id.
        setTId(null);
    }

    public GetSubscribePopupWindowReq(UserId id) {
        setTId(id);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    /**
     * The same exact-class rule as the other structs applies, and only tId decides equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSubscribePopupWindowReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetSubscribePopupWindowReq) obj).tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded id goes through setTId, the same path the constructors use. Tag 0 is
        // optional.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    /**
     * A null tId writes nothing, so the encoding has no tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
}
