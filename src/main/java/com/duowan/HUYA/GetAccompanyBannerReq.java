/*
 * Request message that carries a user identity and a banner id in the JCE tagged binary format.
 * writeTo puts tId at tag 0 and lBannerId at tag 1, and readFrom reads the same tags back. The
 * Parcelable methods reuse that encoding as one byte array. A static UserId is created on the
 * first read and shared by every instance. It is passed to the stream as the type to decode at tag
 * 0.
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

public class GetAccompanyBannerReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Starts at 0 and is written on every writeTo call, so tag 1 is always present in the output.
     */
    public long lBannerId = 0L;

    public GetAccompanyBannerReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is swallowed and clone returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lBannerId, "lBannerId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals this class
        // even when its fields are the same.
        if (o != null && GetAccompanyBannerReq.class == o.getClass()) {
            GetAccompanyBannerReq getAccompanyBannerReq = (GetAccompanyBannerReq) o;
            return JceUtil.equals(this.tId, getAccompanyBannerReq.tId) && JceUtil.equals(this.lBannerId, getAccompanyBannerReq.lBannerId);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode gives 31*(31+a)+b for field hashes a and b. For example, a=5 and b=7
        // give 31*36+7 = 1123. It uses the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lBannerId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The shared cache_tId tells the stream which struct type sits at tag 0; false makes the
        // tag optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lBannerId is passed in as the fallback if tag 1 is absent, so a fresh object
        // keeps 0.
        this.lBannerId = jceInputStream.read(this.lBannerId, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out, so a reader finds no tag 0 and tId comes back from the optional
        // read.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lBannerId, 1);
    }

    public GetAccompanyBannerReq(@Nullable UserId userId, long bannerId) {
        this.tId = userId;
        this.lBannerId = bannerId;
    }

    public String className() {
        return "HUYA.GetAccompanyBannerReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyBannerReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding is stored as one byte array, and flags is ignored.
        // createFromParcel must undo exactly this.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetAccompanyBannerReq> CREATOR = new Parcelable.Creator<GetAccompanyBannerReq>() {
        /**
         * 调用该方法能够从给定的Parcel对象中生成应用程序所需要的类的实例。
         * @param parcel 包含所需要数据的Parcel对象。
         *
         * @return 返回完成创建后的对给定类的实例。
         */
        public GetAccompanyBannerReq createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray() ;
            JceInputStream jceInputStream = new JceInputStream() ;
                    jceInputStream.warp(bArray) ;
            // Decoding goes into a new default instance, so fields whose tags are absent keep
            // their defaults.
            GetAccompanyBannerReq jceStructObj = new GetAccompanyBannerReq();
            jceStructObj.readFrom(jceInputStream) ;
            return jceStructObj;
        }

        /**
         * 创建指定长度的对象数组。
         * @param size 创建对象数组的长度。
         *
         * @return 返回一个对象数组。
         */
        public GetAccompanyBannerReq[] newArray(int size) {
            return new GetAccompanyBannerReq[size] ;
        }
    };
}
