/*
 * Carries an optional MultiPKPanelInfo value and an int result code, encoded as JCE tag 0 and tag
 * 1. writeTo skips tInfo when it is null but always writes iRetCode. readFrom reads both tags as
 * optional and decodes tInfo through a lazily built shared prototype. writeToParcel and CREATOR
 * carry the same JCE bytes as one byte array, so changing a tag changes both the wire format and
 * the parcel format.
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

public class GetMultiPKPanelInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances and created on the first readFrom; it only tells the stream which
     * struct type tag 0 holds.
     */
    public static MultiPKPanelInfo cache_tInfo;
    public int iRetCode = 0;
    @Nullable
    public MultiPKPanelInfo tInfo = null;

    public String className() {
        return "HUYA.GetMultiPKPanelInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMultiPKPanelInfoRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Display order follows tag order, tInfo then iRetCode, matching writeTo.
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.iRetCode, "iRetCode");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iRetCode)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMultiPKPanelInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetMultiPKPanelInfoRsp getMultiPKPanelInfoRsp = (GetMultiPKPanelInfoRsp) obj;
        // Both fields must match; for example, two responses with equal tInfo but iRetCode values
        // of 0 and 1 are unequal.
        if (!JceUtil.equals(this.tInfo, getMultiPKPanelInfoRsp.tInfo) || !JceUtil.equals(this.iRetCode, getMultiPKPanelInfoRsp.iRetCode)) {
            return false;
        }
        return true;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new MultiPKPanelInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 0, false);
        // Passing the current iRetCode as the default keeps 0 on a fresh instance when tag 1 is
        // absent.
        this.iRetCode = jceInputStream.read(this.iRetCode, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MultiPKPanelInfo multiPKPanelInfo = this.tInfo;
        // A null tInfo writes nothing for tag 0, which leaves only iRetCode under tag 1.
        if (multiPKPanelInfo != null) {
            jceOutputStream.write(multiPKPanelInfo, 0);
        }
        jceOutputStream.write(this.iRetCode, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMultiPKPanelInfoRsp> CREATOR = new Creator<GetMultiPKPanelInfoRsp>() {

        @Override
        public GetMultiPKPanelInfoRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel, which writes exactly one byte array, and then decodes it into
            // a new instance rather than into an existing one.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMultiPKPanelInfoRsp getMultiPKPanelInfoRsp = new GetMultiPKPanelInfoRsp();
            getMultiPKPanelInfoRsp.readFrom(jceInputStream);
            return getMultiPKPanelInfoRsp;
        }

        @Override
        public GetMultiPKPanelInfoRsp[] newArray(int size) {
            return new GetMultiPKPanelInfoRsp[size];
        }
    };

    public GetMultiPKPanelInfoRsp() {
    }

    public GetMultiPKPanelInfoRsp(MultiPKPanelInfo multiPKPanelInfo, int retCode) {
        this.tInfo = multiPKPanelInfo;
        this.iRetCode = retCode;
    }
}
