/*
 * Wraps a request holding one optional UserId and moves it through JCE tagged binary under tag 0.
 * It goes either directly via writeTo and readFrom, or inside an Android Parcel: writeToParcel
 * stores the encoded bytes as one byte array, and CREATOR decodes them with readFrom. Equality,
 * hashing and display depend only on tId.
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

public class GetACHomePageHotAreaInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetACHomePageHotAreaInfoReq> CREATOR = new Creator<GetACHomePageHotAreaInfoReq>(){
        public GetACHomePageHotAreaInfoReq createFromParcel(Parcel parcel) {
            byte[] bufferArray = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(bufferArray);
            GetACHomePageHotAreaInfoReq jceObj = new GetACHomePageHotAreaInfoReq();
            jceObj.readFrom(jceIS);
            return jceObj;
        }

        public GetACHomePageHotAreaInfoReq[] newArray(int size) {
            return new GetACHomePageHotAreaInfoReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    public GetACHomePageHotAreaInfoReq() {
    }

    public GetACHomePageHotAreaInfoReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Gives back the superclass clone; a caught CloneNotSupportedException makes the result null.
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The class comparison is exact, so subclasses are never equal to this class.
        if (GetACHomePageHotAreaInfoReq.class != o.getClass()) {
            return false;
        }
        GetACHomePageHotAreaInfoReq t = (GetACHomePageHotAreaInfoReq) o;
        return JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * The static UserId is created on the first read and shared by all instances afterwards. It is
     * the template the stream uses to decode tag 0, which is read as optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public static UserId cache_tId;

    /**
     * When tId is null nothing is written, so the encoded request is empty and a later readFrom
     * has no tag 0 to find.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        parcel.writeByteArray(jceOS.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetACHomePageHotAreaInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHomePageHotAreaInfoReq";
    }
}
