/*
 * Holds the reply to a deeplink request: one nullable string, hyActionUrl, under JCE tag 0.
 * writeTo and readFrom encode and decode that tag. writeToParcel and CREATOR carry the same JCE
 * bytes through an Android Parcel, so both paths share one wire format.
 */
package com.duowan.HUYAMLSZ;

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
 * 获取deeplink url响应参数
 */
public class GetDeeplinkActionResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 直接跳转的hy action url
     */

    @Nullable
    public String hyActionUrl = "";

    public GetDeeplinkActionResp() {
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException, which
     * is caught and dropped.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(hyActionUrl, "hyActionUrl");
    }

    /**
     * Equal only to an instance of exactly this class whose hyActionUrl matches under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        boolean sameClass = GetDeeplinkActionResp.class == obj.getClass();
        boolean result = false;
        if (sameClass) {
            GetDeeplinkActionResp other = (GetDeeplinkActionResp) obj;
            boolean fieldsEqual = JceUtil.equals(this.hyActionUrl, other.hyActionUrl);
            result = fieldsEqual;
        }

        return result;
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 plus the JceUtil hash of hyActionUrl,
     * which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(hyActionUrl)});
    }

    /**
     * Reads tag 0 as non-required, because writeTo leaves the tag out entirely when hyActionUrl is
     * null.
     */
    public void readFrom(JceInputStream stream) {
        this.hyActionUrl = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        String value = this.hyActionUrl;
        if (value != null) {
            stream.write(value, 0);
        }

    }

    public GetDeeplinkActionResp(String hyActionUrl) {
        this.hyActionUrl = hyActionUrl;
    }

    public String className() {
        return "HUYAMLSZ.GetDeeplinkActionResp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAMLSZ.GetDeeplinkActionResp";
    }

    /**
     * Writes the whole JCE encoding as a single byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
    public static final Parcelable.Creator<GetDeeplinkActionResp> CREATOR = new Parcelable.Creator<GetDeeplinkActionResp>() {
        // Wraps the byte array in a JceInputStream and decodes it into a fresh default instance
        // through readFrom.
        public GetDeeplinkActionResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetDeeplinkActionResp result = new GetDeeplinkActionResp();
            result.readFrom(stream);
            return result;
        }

        public GetDeeplinkActionResp[] newArray(int size) {
            return new GetDeeplinkActionResp[size];
        }
    };
}
