/*
 * Carries the reply to a coupon unlock: one optional ACCommRsp at JCE tag 0 holding the common
 * result. Data leaves through writeTo and writeToParcel as JCE bytes. It returns through CREATOR,
 * warp and readFrom, which must read the same tag 0. readFrom depends on the static cache_tRet
 * prototype, built once on first use.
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
 * 解锁回包
 */
public class ACUnUseCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The array must come first and alone in the Parcel, since writeToParcel writes nothing else.
     */
    public static final Creator<ACUnUseCouponRsp> CREATOR = new Creator<ACUnUseCouponRsp>() {
        public ACUnUseCouponRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACUnUseCouponRsp t = new ACUnUseCouponRsp();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACUnUseCouponRsp[] newArray(int size) {
            return new ACUnUseCouponRsp[size];
        }
    };
    public static ACCommRsp cache_tRet;
    /**
     * 通用返回结构
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACUnUseCouponRsp() {
    }

    public ACUnUseCouponRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    /**
     * Object.clone does not throw here because the class implements Cloneable; the copy is shallow
     * and shares tRet.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tRet) {
            _os.write(tRet, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Renders tRet through JceDisplayer at the given indent level, appending to the caller's
        // builder.
        _ds.display(tRet, "tRet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ACUnUseCouponRsp.class != o.getClass()) {
            return false;
        }

        ACUnUseCouponRsp other = (ACUnUseCouponRsp) o;

        return JceUtil.equals(this.tRet, other.tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tRet)});
    }

    public void readFrom(JceInputStream _is) {
        // The prototype is created lazily, so the first decode pays for it and later decodes reuse
        // it.
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    /**
     * Returns the JCE-side name, distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "HUYA.ACUnUseCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUnUseCouponRsp";
    }
}
