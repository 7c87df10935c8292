/*
 * Holds a login verification request, a nested MediaUserId under JCE tag 0 and an int under tag 1,
 * in the JCE tagged binary format. writeTo and readFrom define that wire layout, and writeToParcel
 * with CREATOR wraps the same encoding in a Parcel byte array so the object can cross Android
 * process boundaries. equals, hashCode and display each go field by field through JceUtil and
 * JceDisplayer. The static cache_tId is shared by every instance and is created lazily on the
 * first readFrom call.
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

public class LoginVerifyReq extends JceStruct implements Cloneable, Parcelable {
    public LoginVerifyReq() {
        this.tId = null;
        this.iCookieDeadTime = 0;
    }

    /**
     * Defaults are assigned first and then overwritten by the arguments, so passing null leaves
     * tId null and writeTo will then omit tag 0.
     */
    public LoginVerifyReq(MediaUserId tId, int iCookieDeadTime) {
        this.tId = null;
        this.iCookieDeadTime = 0;
        this.tId = tId;
        this.iCookieDeadTime = iCookieDeadTime;
    }

    /**
     * Shared by all instances; readFrom creates it only while it is still null and passes it to
     * the stream when decoding tag 0.
     */
    public static MediaUserId cache_tId;

    @Nullable
    public MediaUserId tId;
    public int iCookieDeadTime;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the bytes as one array, which createFromParcel
        // must read back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<LoginVerifyReq> CREATOR = new Creator<LoginVerifyReq>() {
        @Override
        public LoginVerifyReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            // warp attaches the buffer to the stream and has to run before readFrom decodes
            // anything.
            in.warp(buffer);
            LoginVerifyReq instance = new LoginVerifyReq();
            instance.readFrom(in);
            return instance;
        }

        @Override
        public LoginVerifyReq[] newArray(int size) {
            return new LoginVerifyReq[size];
        }
    };

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy through Object.clone, so the copy shares the same tId object; the
            // result stays null if cloning is refused.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.LoginVerifyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LoginVerifyReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iCookieDeadTime, "iCookieDeadTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && LoginVerifyReq.class == o.getClass()) {
            LoginVerifyReq other = (LoginVerifyReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iCookieDeadTime, other.iCookieDeadTime);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Per-field hashes are combined by Arrays.hashCode in field order, keeping equal objects
        // at equal hashes.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iCookieDeadTime);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new MediaUserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The tag is optional (false), so a missing tag 1 leaves iCookieDeadTime at its current
        // value, which is 0 on a fresh instance.
        this.iCookieDeadTime = stream.read(this.iCookieDeadTime, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the stream, so a reader finds tag 0 absent.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.iCookieDeadTime, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
