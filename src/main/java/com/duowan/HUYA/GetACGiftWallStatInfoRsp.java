/*
 * Holds a request made of an int flag and a nested ACGiftWallStatInfo struct, and converts it to
 * and from JCE binary form and Android parcels. writeTo puts iIsShow under tag 0 and tStatInfo
 * under tag 1, and readFrom reads those same tags back. writeToParcel stores the writeTo bytes as
 * one byte array, and CREATOR decodes that array through readFrom, so the tags must match on both
 * paths.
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

public class GetACGiftWallStatInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance. It is created on the first readFrom and is only handed
     * to the stream as the template for decoding tag 1.
     */
    public static ACGiftWallStatInfo cache_tStatInfo;
    public static final Creator<GetACGiftWallStatInfoRsp> CREATOR = new Creator<GetACGiftWallStatInfoRsp>() {
        public GetACGiftWallStatInfoRsp[] newArray(int size) {
            return new GetACGiftWallStatInfoRsp[size];
        }

        public GetACGiftWallStatInfoRsp createFromParcel(Parcel parcel) {
            // Expects the parcel to hold exactly the single byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGiftWallStatInfoRsp getACGiftWallStatInfoRsp = new GetACGiftWallStatInfoRsp();
            getACGiftWallStatInfoRsp.readFrom(jceInputStream);
            return getACGiftWallStatInfoRsp;
        }
    };
    /**
     * A primitive with default 0, so writeTo always writes it, even when it was never set.
     */
    public int iIsShow = 0;
    @Nullable
    public ACGiftWallStatInfo tStatInfo = null;

    public String className() {
        return "HUYA.GetACGiftWallStatInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGiftWallStatInfoRsp";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tStatInfo instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iIsShow, "iIsShow");
        jceDisplayer.display(this.tStatInfo, "tStatInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (obj == null || GetACGiftWallStatInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetACGiftWallStatInfoRsp getACGiftWallStatInfoRsp = (GetACGiftWallStatInfoRsp) obj;
        if (JceUtil.equals(this.iIsShow, getACGiftWallStatInfoRsp.iIsShow) && JceUtil.equals(this.tStatInfo, getACGiftWallStatInfoRsp.tStatInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Built from the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsShow), JceUtil.hashCode(this.tStatInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks tag 0 as optional, and the current field value is passed in as the
        // fallback.
        this.iIsShow = jceInputStream.read(this.iIsShow, 0, false);
        if (cache_tStatInfo == null) {
            cache_tStatInfo = new ACGiftWallStatInfo();
        }
        this.tStatInfo = jceInputStream.read(cache_tStatInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iIsShow, 0);
        ACGiftWallStatInfo statInfo = this.tStatInfo;
        // A null tStatInfo is left out, so the encoded bytes then contain only tag 0.
        if (statInfo != null) {
            jceOutputStream.write(statInfo, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGiftWallStatInfoRsp() {
    }

    /**
     * Stores the given references as they are, so the caller's ACGiftWallStatInfo is shared rather
     * than copied.
     */
    public GetACGiftWallStatInfoRsp(int iIsShow, ACGiftWallStatInfo tStatInfo) {
        this.iIsShow = iIsShow;
        this.tStatInfo = tStatInfo;
    }
}
