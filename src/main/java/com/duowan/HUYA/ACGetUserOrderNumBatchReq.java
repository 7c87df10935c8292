/*
 * Batch request with a UserId at tag 0, a list of Long uids at tag 1 and the int flag iIfGetEvStar
 * at tag 2. Fields are public and read and written directly, with no setters. writeTo skips the
 * null object fields but always writes the flag, and readFrom takes the three tags back in the
 * same ascending order. The Parcelable methods wrap this encoding in a byte array, and two static
 * templates built on the first decode give the stream the nested struct type and the list element
 * type.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取用户技能挂单数
 */
public class ACGetUserOrderNumBatchReq extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUids = null;
    public int iIfGetEvStar = 0;

    public ACGetUserOrderNumBatchReq() {
    }

    /**
     * Shallow copy: the UserId and the vUids list are shared with the original.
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
        displayer.display(this.vUids, "vUids");
        displayer.display(this.iIfGetEvStar, "iIfGetEvStar");
    }

    /**
     * Equal only to an object of exactly this class whose tId, vUids and iIfGetEvStar all match
     * through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            Class c = obj.getClass();
            if (ACGetUserOrderNumBatchReq.class != c) {
                return false;
            } else {
                ACGetUserOrderNumBatchReq other = (ACGetUserOrderNumBatchReq)obj;
                return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.vUids, other.vUids) ? false : JceUtil.equals(this.iIfGetEvStar, other.iIfGetEvStar));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserOrderNumBatchReq";
    }

    public int hashCode() {
        // Combines the hashes of the three fields that equals checks, keeping the two methods
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.iIfGetEvStar)});
    }

    public void readFrom(JceInputStream jis) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = jis.read(cache_tId, 0, false);
        // The one 0L element only marks the element type as Long for the decoder; it is not a
        // requested uid.
        if (null == cache_vUids) {
            cache_vUids = new ArrayList();
            long uid = 0L;
            cache_vUids.add(Long.valueOf(uid));
        }

        this.vUids = (ArrayList)jis.read(cache_vUids, 1, false);
        // The current iIfGetEvStar is passed as the fallback for tag 2, which is optional.
        this.iIfGetEvStar = jis.read(this.iIfGetEvStar, 2, false);
    }

    public void writeTo(JceOutputStream jos) {
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }

        // vUids is skipped when null, but iIfGetEvStar is always written, so the output holds at
        // least tag 2.
        if (null != this.vUids) {
            jos.write(this.vUids, 1);
        }

        jos.write(this.iIfGetEvStar, 2);
    }
    public static final Creator<ACGetUserOrderNumBatchReq> CREATOR = new Creator<ACGetUserOrderNumBatchReq>() {
        public ACGetUserOrderNumBatchReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ACGetUserOrderNumBatchReq _jce = new ACGetUserOrderNumBatchReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public ACGetUserOrderNumBatchReq[] newArray(int size) {
            return new ACGetUserOrderNumBatchReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserOrderNumBatchReq";
    }
    /**
     * Both templates are static, shared by every instance and built only once, on the first
     * readFrom.
     */
    public static UserId cache_tId = null;
    public static ArrayList<Long> cache_vUids = null;

    /**
     * Encodes with writeTo and stores the bytes, which CREATOR decodes back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    /**
     * Stores the arguments as given; the list is not copied.
     */
    public ACGetUserOrderNumBatchReq(UserId tId, ArrayList<Long> vUids, int iIfGetEvStar) {
        this.tId = tId;
        this.vUids = vUids;
        this.iIfGetEvStar = iIfGetEvStar;
    }
}
