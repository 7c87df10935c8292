/*
 * Request struct carrying a UserId, the int flag iIfGetEvStar and a uid lUid, encoded under tags
 * 0, 1 and 2 in that order. writeTo and readFrom must agree on these tags and types. writeToParcel
 * and CREATOR reuse that same encoding by carrying it as one byte array inside a Parcel, so Parcel
 * transport and stream encoding share one format. The static cache_tId is created on the first
 * readFrom and handed to the stream as the template for decoding tag 0.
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

/**
 * 获取陪玩Master Profile 请求
 */
public class ACGetUserMasterProfileReq extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public UserId tId = null;
    public int iIfGetEvStar = 0;
    public long lUid = 0L;

    public ACGetUserMasterProfileReq() {
    }

    /**
     * Shallow copy through Object.clone, so the clone shares the same UserId object with the
     * original; null is returned only if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iIfGetEvStar, "iIfGetEvStar");
        displayer.display(this.lUid, "lUid");
    }

    /**
     * Equal only to an object of exactly this class, so subclasses never match, and only when all
     * three fields compare equal through JceUtil, checked in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            Class c = obj.getClass();
            if (ACGetUserMasterProfileReq.class != c) {
                return false;
            } else {
                ACGetUserMasterProfileReq other = (ACGetUserMasterProfileReq)obj;
                return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.iIfGetEvStar, other.iIfGetEvStar) ? false : JceUtil.equals(this.lUid, other.lUid));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserMasterProfileReq";
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests give equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iIfGetEvStar), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jis) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = jis.read(cache_tId, 0, false);
        // The current field value is passed as the fallback for tag 1, and false marks the tag as
        // optional.
        this.iIfGetEvStar = jis.read(this.iIfGetEvStar, 1, false);
        this.lUid = jis.read(this.lUid, 2, false);
    }

    public void writeTo(JceOutputStream jos) {
        // A null tId is left out of the stream entirely, while the two primitive fields are always
        // written.
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }

        jos.write(this.iIfGetEvStar, 1);
        jos.write(this.lUid, 2);
    }
    public static final Creator<ACGetUserMasterProfileReq> CREATOR = new Creator<ACGetUserMasterProfileReq>() {
        public ACGetUserMasterProfileReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ACGetUserMasterProfileReq jce = new ACGetUserMasterProfileReq();
            jce.readFrom(is);
            return jce;
        }

        public ACGetUserMasterProfileReq[] newArray(int size) {
            return new ACGetUserMasterProfileReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserMasterProfileReq";
    }
    /**
     * Shared by every instance and never reset once built; it serves as a decoding template, not
     * as request data.
     */
    public static UserId cache_tId = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    public ACGetUserMasterProfileReq(UserId tId, int iIfGetEvStar, long lUid) {
        this.tId = tId;
        this.iIfGetEvStar = iIfGetEvStar;
        this.lUid = lUid;
    }
}
