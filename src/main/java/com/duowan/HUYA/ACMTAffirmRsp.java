/*
 * Wraps one ACCommRsp result as a JCE struct that also travels in Android Parcels. The result sits
 * at tag 0 in both writeTo and readFrom. writeToParcel stores the JCE bytes in the Parcel and
 * CREATOR decodes them again through readFrom, so both transports share one encoding. The static
 * cache_tRet is shared by all instances and only serves as the type template handed to the stream.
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

public class ACMTAffirmRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMTAffirmRsp> CREATOR = new Parcelable.Creator<ACMTAffirmRsp>() {
        @Override
        public ACMTAffirmRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACMTAffirmRsp result = new ACMTAffirmRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACMTAffirmRsp[] newArray(int size) {
            return new ACMTAffirmRsp[size];
        }
    };

    /**
     * Built on the first readFrom call, not when the class loads.
     */
    public static ACCommRsp cache_tRet;
    @Nullable
    public ACCommRsp tRet = null;			// 调用结果

    public ACMTAffirmRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACMTAffirmRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAffirmRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tRet, "tRet");
    }

    /**
     * Equality needs the exact same class and an equal tRet according to JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACMTAffirmRsp.class == o.getClass()) {
            ACMTAffirmRsp t = (ACMTAffirmRsp) o;
            return JceUtil.equals(this.tRet, t.tRet);
        } else {
            return false;
        }
    }

    /**
     * With one slot, Arrays.hashCode returns 31 + h, where h is JceUtil's hash of tRet.
     */
    public int hashCode() {
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode((Object) this.tRet);
        return Arrays.hashCode(iResult);
    }

    public ACMTAffirmRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }

        this.tRet = (ACCommRsp) _is.read((JceStruct) cache_tRet, 0, false);
    }

    /**
     * A null tRet is left out of the output, so a later readFrom finds no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tRet) {
            _os.write((JceStruct) this.tRet, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo into a fresh JceOutputStream and stores the bytes as one array; flags
     * are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
