/*
 * Request wrapper that carries a single UserId under JCE tag 0, with JCE encoding and Android
 * Parcel transport built on the same writeTo/readFrom pair. A null tId is left out when writing.
 * On reading, the UserId is decoded using a shared static template object.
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

public class MDiscoveryFocusListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MDiscoveryFocusListReq> CREATOR = new Parcelable.Creator<MDiscoveryFocusListReq>() {
        public MDiscoveryFocusListReq createFromParcel(Parcel parcel) {
            byte[] vData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(vData);
            MDiscoveryFocusListReq jceStruct = new MDiscoveryFocusListReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MDiscoveryFocusListReq[] newArray(int size) {
            return new MDiscoveryFocusListReq[size];
        }
    };
    /**
     * Template UserId handed to the stream on decode. It is created on the first readFrom and
     * shared by all instances.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MDiscoveryFocusListReq() {
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MDiscoveryFocusListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryFocusListReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (MDiscoveryFocusListReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((MDiscoveryFocusListReq) o).tId);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h. For example, a tId hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Tag 0 is optional. The template instance supplies the type the stream decodes into.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }


    /**
     * Writes nothing at all when tId is null, so the encoded request is then empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public MDiscoveryFocusListReq(UserId userId) {
        this.tId = userId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
