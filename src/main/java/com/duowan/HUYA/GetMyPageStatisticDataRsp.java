/*
 * Bundles two optional nested responses, moment statistics at tag 0 and visitor red-dot data at
 * tag 1, and converts them to and from the JCE tagged format. writeToParcel stores the writeTo
 * bytes as a single Parcel byte array, and CREATOR turns that array back into a fresh instance
 * through readFrom. Each nested field has its own static prototype, created lazily on the first
 * decode and shared afterwards, which the reader uses to learn the nested type. A null field is
 * simply not written.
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

public class GetMyPageStatisticDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for tag 0; once created, it is shared by every instance.
     */
    public static GetMomentStatisticsRsp cache_tMomentData;
    /**
     * Prototype for tag 1, created separately from the tag 0 prototype.
     */
    public static GetPersonalVisitorRedDotRsp cache_tVisitorInfo;
    @Nullable
    public GetMomentStatisticsRsp tMomentData = null;
    @Nullable
    public GetPersonalVisitorRedDotRsp tVisitorInfo = null;

    public String className() {
        return "HUYA.GetMyPageStatisticDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyPageStatisticDataRsp";
    }

    public GetMyPageStatisticDataRsp() {
    }

    /**
     * Either argument may be null; a null field is left out when writing.
     */
    public GetMyPageStatisticDataRsp(GetMomentStatisticsRsp getMomentStatisticsRsp, GetPersonalVisitorRedDotRsp getPersonalVisitorRedDotRsp) {
        this.tMomentData = getMomentStatisticsRsp;
        this.tVisitorInfo = getPersonalVisitorRedDotRsp;
    }

    /**
     * Returns the superclass clone; if CloneNotSupportedException is thrown, it is dropped and
     * null comes back.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetMyPageStatisticDataRsp.class == obj.getClass()) {
                GetMyPageStatisticDataRsp getMyPageStatisticDataRsp = (GetMyPageStatisticDataRsp) obj;
                // The two are equal only when both nested responses match.
                if (!JceUtil.equals(this.tMomentData, getMyPageStatisticDataRsp.tMomentData) || !JceUtil.equals(this.tVisitorInfo, getMyPageStatisticDataRsp.tVisitorInfo)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // With moment hash a and visitor hash b, the result is 961 + 31a + b; for example, a=0 and
        // b=0 give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMomentData), JceUtil.hashCode(this.tVisitorInfo)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tMomentData, "tMomentData");
        jceDisplayer.display(this.tVisitorInfo, "tVisitorInfo");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local before its check, so the check and the write see one
        // reference.
        GetMomentStatisticsRsp getMomentStatisticsRsp = this.tMomentData;
        if (getMomentStatisticsRsp != null) {
            jceOutputStream.write(getMomentStatisticsRsp, 0);
        }
        GetPersonalVisitorRedDotRsp getPersonalVisitorRedDotRsp = this.tVisitorInfo;
        if (getPersonalVisitorRedDotRsp != null) {
            jceOutputStream.write(getPersonalVisitorRedDotRsp, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype is checked and built just before its own tag is read, which keeps the tag
        // 0 then tag 1 order.
        if (cache_tMomentData == null) {
            cache_tMomentData = new GetMomentStatisticsRsp();
        }
        this.tMomentData = jceInputStream.read(cache_tMomentData, 0, false);
        if (cache_tVisitorInfo == null) {
            cache_tVisitorInfo = new GetPersonalVisitorRedDotRsp();
        }
        // Tag 1 is optional, just like tag 0.
        this.tVisitorInfo = jceInputStream.read(cache_tVisitorInfo, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the encoded bytes, so a new field survives parcelling only if
        // writeTo and readFrom both handle it.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyPageStatisticDataRsp> CREATOR = new Creator<GetMyPageStatisticDataRsp>() {
        public GetMyPageStatisticDataRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Both fields start null here, then readFrom assigns them from the stream.
            GetMyPageStatisticDataRsp getMyPageStatisticDataRsp = new GetMyPageStatisticDataRsp();
            getMyPageStatisticDataRsp.readFrom(jceInputStream);
            return getMyPageStatisticDataRsp;
        }

        public GetMyPageStatisticDataRsp[] newArray(int size) {
            return new GetMyPageStatisticDataRsp[size];
        }
    };
}
