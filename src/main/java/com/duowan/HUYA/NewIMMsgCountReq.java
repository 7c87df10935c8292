/*
 * Carries an optional UserId and converts it between Jce tagged bytes and an Android Parcel.
 * tUserId is tag 0 in both readFrom and writeTo. writeToParcel stores the bytes from writeTo as
 * one byte array, and CREATOR decodes that array with readFrom. A static UserId template, created
 * on the first decode and shared by all instances, tells the stream what type tag 0 holds.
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

public class NewIMMsgCountReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode template for tag 0, created lazily in readFrom.
     */
    public static UserId cache_tUserId;
    public static final Creator<NewIMMsgCountReq> CREATOR = new Creator<NewIMMsgCountReq>() {
        // Expects the byte array written by writeToParcel and decodes it through readFrom.
        public NewIMMsgCountReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NewIMMsgCountReq req = new NewIMMsgCountReq();
            req.readFrom(stream);
            return req;
        }

        public NewIMMsgCountReq[] newArray(int size) {
            return new NewIMMsgCountReq[size];
        }
    };
    @Nullable
    public UserId tUserId = null;

    public NewIMMsgCountReq() {
    }

    public NewIMMsgCountReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            Object copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (NewIMMsgCountReq.class != o.getClass())) {
            return false;
        }
        NewIMMsgCountReq other = (NewIMMsgCountReq) o;
        return JceUtil.equals(this.tUserId, other.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    public void readFrom(JceInputStream stream) {
        // The template is built only once; every later decode reuses the same object.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is read as optional, so a stream that lacks it does not fail here.
        this.tUserId = stream.read(cache_tUserId, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // With no user id set nothing is written, so the encoded form is then empty.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }
    }
    
    public String className() {
        return "HUYA.NewIMMsgCountReq";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.NewIMMsgCountReq";
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
