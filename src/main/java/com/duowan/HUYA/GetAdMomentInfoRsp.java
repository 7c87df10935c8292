/*
 * Wraps a single MomentInfo as the only field, under tag 0, of a JCE struct. The same writeTo and
 * readFrom pair serves both a JCE stream and the byte array stored in an Android Parcel.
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

public class GetAdMomentInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public GetAdMomentInfoRsp() {
    }

    public String className() {
        return "HUYA.GetAdMomentInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdMomentInfoRsp";
    }

    /**
     * Object.clone copies the field reference, so the clone and the original share one MomentInfo
     * object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tMomentInfo, "tMomentInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match. Equality then rests only on the tMomentInfo field, compared
        // through JceUtil.equals.
        if (obj != null && GetAdMomentInfoRsp.class == obj.getClass()) {
            return JceUtil.equals(this.tMomentInfo, ((GetAdMomentInfoRsp) obj).tMomentInfo);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMomentInfo)});
    }

    public int describeContents() {
        return 0;
    }

    public GetAdMomentInfoRsp(MomentInfo tMomentInfo) {
        this.tMomentInfo = tMomentInfo;
    }

    /**
     * Tag 0 is read as optional, so an empty stream does not throw.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tMomentInfo is a static MomentInfo shared by every instance. It is created on the
        // first decode and passed to the stream as the type template for tag 0.
        if (cache_tMomentInfo == null) {
            cache_tMomentInfo = new MomentInfo();
        }
        this.tMomentInfo = jceInputStream.read(cache_tMomentInfo, 0, false);
    }

    /**
     * When tMomentInfo is null, nothing is written, so the encoded form, and the parcel's byte
     * array, carries no field at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MomentInfo momentInfo = this.tMomentInfo;
        if (momentInfo != null) {
            jceOutputStream.write(momentInfo, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Nullable
    public MomentInfo tMomentInfo = null;

    public static MomentInfo cache_tMomentInfo = null;
    /**
     * This rebuilds a response by wrapping the parcel's byte array in a JceInputStream and
     * decoding it with readFrom, reversing writeToParcel.
     */
    public static final Creator<GetAdMomentInfoRsp> CREATOR = new Creator<GetAdMomentInfoRsp>() {
        public GetAdMomentInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAdMomentInfoRsp getAdMomentInfoRsp = new GetAdMomentInfoRsp();
            getAdMomentInfoRsp.readFrom(jceInputStream);
            return getAdMomentInfoRsp;
        }

        public GetAdMomentInfoRsp[] newArray(int size) {
            return new GetAdMomentInfoRsp[size];
        }
    };
}
