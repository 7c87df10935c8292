/*
 * Request holding a UserId and a numeric lUid, encoded as JCE fields under tags 0 and 1 and
 * carried across Android components as a Parcel of those bytes. writeTo and readFrom must keep the
 * same tag for each field, or decoding will put values in the wrong members. The static cache_tId,
 * created on the first readFrom, is the sample object that tells the stream which struct to decode
 * for tag 0. On the Parcel path, writeTo fills a byte array and CREATOR feeds that array back
 * through readFrom on a new object.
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

public class ACCheckPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional; when null, writeTo skips tag 0 while lUid is still written under tag 1.
     */
    @Nullable
    public UserId tId = null;
    /**
     * The default of 0 is also the fallback readFrom passes if tag 1 is missing on a fresh object.
     */
    public long lUid = 0L;

    public ACCheckPrivilegeReq() {
    }

    /**
     * The class implements Cloneable, so super.clone returns a new object; the result stays null
     * only if the catch branch runs.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACCheckPrivilegeReq.class != obj.getClass()) {
            return false;
        }
        ACCheckPrivilegeReq other = (ACCheckPrivilegeReq) obj;
        return !JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lUid, other.lUid) ? false : true;
    }

    /**
     * Combines the JceUtil hash of each field in declaration order, matching the two fields that
     * equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public static UserId cache_tId;

    public ACCheckPrivilegeReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.ACCheckPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCheckPrivilegeReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into an object built with the no-argument
     * constructor, so readFrom starts from the field defaults.
     */
    public static final Creator<ACCheckPrivilegeReq> CREATOR = new Creator<ACCheckPrivilegeReq>() {
        public ACCheckPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCheckPrivilegeReq result = new ACCheckPrivilegeReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public ACCheckPrivilegeReq[] newArray(int size) {
            return new ACCheckPrivilegeReq[size];
        }
    };
}
