/*
 * Carries one room dispatch-order notice at tag 0 as a JCE message, with a Parcelable form built
 * on the same encoding. writeTo skips the notice when it is null, and readFrom treats tag 0 as
 * optional, so an empty message decodes cleanly. The static cache_tNotice is built on the first
 * decode and then shared by all instances to tell the stream which struct to expect.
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

public class AccompanyDispatchOrderStatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created in readFrom; it acts as a template for decoding, not as a value held per
     * instance.
     */
    public static AccompanyRoomDispatchOrderNotice cache_tNotice;
    @Nullable
    public AccompanyRoomDispatchOrderNotice tNotice = null;

    public AccompanyDispatchOrderStatRsp() {
    }

    public AccompanyDispatchOrderStatRsp(AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice) {
        this.tNotice = accompanyRoomDispatchOrderNotice;
    }

    /**
     * Yields null rather than an exception when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The byte array written here is the complete parcel payload; flags play no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyDispatchOrderStatRsp> CREATOR = new Parcelable.Creator<AccompanyDispatchOrderStatRsp>() {
        // Mirrors writeToParcel: wraps the bytes in a stream and reads them into a new instance.
        public AccompanyDispatchOrderStatRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyDispatchOrderStatRsp accompanyDispatchOrderStatRsp = new AccompanyDispatchOrderStatRsp();
            accompanyDispatchOrderStatRsp.readFrom(jceInputStream);
            return accompanyDispatchOrderStatRsp;
        }

        public AccompanyDispatchOrderStatRsp[] newArray(int size) {
            return new AccompanyDispatchOrderStatRsp[size];
        }
    };

    /**
     * Returns 0 since only a byte array is parcelled.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyDispatchOrderStatRsp";
    }

    public String className() {
        return "HUYA.AccompanyDispatchOrderStatRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tNotice, "tNotice");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same class can be equal.
        if (obj == null || AccompanyDispatchOrderStatRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tNotice, ((AccompanyDispatchOrderStatRsp) obj).tNotice);
    }

    public int hashCode() {
        // Hashes the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tNotice == null) {
            cache_tNotice = new AccompanyRoomDispatchOrderNotice();
        }
        // An absent tag 0 is allowed because the read is optional.
        this.tNotice = jceInputStream.read(cache_tNotice, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice = this.tNotice;
        // Writes tag 0 only when a notice is present.
        if (accompanyRoomDispatchOrderNotice != null) {
            jceOutputStream.write(accompanyRoomDispatchOrderNotice, 0);
        }
    }
}
