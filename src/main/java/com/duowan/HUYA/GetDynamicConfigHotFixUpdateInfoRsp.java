/*
 * Holds a response of five fields, an update flag, two strings and two further ints, and converts
 * it to and from JCE tagged bytes under tags 0 to 4. writeTo and readFrom walk the same tags in
 * the same order, and Android parceling goes through them: writeToParcel stores the encoded bytes
 * as one array and CREATOR rebuilds a new instance from it with readFrom. Because every field is a
 * primitive or a string, no static decode templates are needed. equals, hashCode and display cover
 * all five fields.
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
 * 动态配置下发热更新查询反馈
 */
public class GetDynamicConfigHotFixUpdateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iIsUpdate = 0;
    @Nullable
    public String sAppUrl = "";
    @Nullable
    public String sFileMd5 = "";
    public int iRuleId = 0;
    public int iRollBack = 0;

    /**
     * Leaves the defaults 0, empty string, empty string, 0 and 0; CREATOR builds on this before
     * readFrom fills in what the stream holds.
     */
    public GetDynamicConfigHotFixUpdateInfoRsp() {
    }

    public GetDynamicConfigHotFixUpdateInfoRsp(int iIsUpdate, String sAppUrl, String sFileMd5, int iRuleId, int iRollBack) {
        this.iIsUpdate = iIsUpdate;
        this.sAppUrl = sAppUrl;
        this.sFileMd5 = sFileMd5;
        this.iRuleId = iRuleId;
        this.iRollBack = iRollBack;
    }

    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the struct is first encoded with writeTo and the parcel receives only
     * that byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetDynamicConfigHotFixUpdateInfoRsp> CREATOR = new Parcelable.Creator<GetDynamicConfigHotFixUpdateInfoRsp>() {
        @Override
        public GetDynamicConfigHotFixUpdateInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDynamicConfigHotFixUpdateInfoRsp getDynamicConfigHotFixUpdateInfoRsp = new GetDynamicConfigHotFixUpdateInfoRsp();
            getDynamicConfigHotFixUpdateInfoRsp.readFrom(jceInputStream);
            return getDynamicConfigHotFixUpdateInfoRsp;
        }

        @Override
        public GetDynamicConfigHotFixUpdateInfoRsp[] newArray(int size) {
            return new GetDynamicConfigHotFixUpdateInfoRsp[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iIsUpdate, "iIsUpdate");
        jceDisplayer.display(this.sAppUrl, "sAppUrl");
        jceDisplayer.display(this.sFileMd5, "sFileMd5");
        jceDisplayer.display(this.iRuleId, "iRuleId");
        jceDisplayer.display(this.iRollBack, "iRollBack");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (obj == null || obj.getClass() != GetDynamicConfigHotFixUpdateInfoRsp.class) {
            return false;
        }
        GetDynamicConfigHotFixUpdateInfoRsp getDynamicConfigHotFixUpdateInfoRsp = (GetDynamicConfigHotFixUpdateInfoRsp) obj;
        if (JceUtil.equals(this.iIsUpdate, getDynamicConfigHotFixUpdateInfoRsp.iIsUpdate) && JceUtil.equals(this.sAppUrl, getDynamicConfigHotFixUpdateInfoRsp.sAppUrl) && JceUtil.equals(this.sFileMd5, getDynamicConfigHotFixUpdateInfoRsp.sFileMd5) && JceUtil.equals(this.iRuleId, getDynamicConfigHotFixUpdateInfoRsp.iRuleId) && JceUtil.equals(this.iRollBack, getDynamicConfigHotFixUpdateInfoRsp.iRollBack)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For per-field hashes a to e, Arrays.hashCode folds them as result = 31 * result + next
        // starting from 1, so field order changes the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsUpdate), JceUtil.hashCode(this.sAppUrl), JceUtil.hashCode(this.sFileMd5), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.iRollBack)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * The three ints are always written, under tags 0, 3 and 4; the two strings are skipped when
     * null, which leaves tag 1 or 2 out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iIsUpdate, 0);
        String sAppUrl = this.sAppUrl;
        if (sAppUrl != null) {
            jceOutputStream.write(sAppUrl, 1);
        }
        String sFileMd5 = this.sFileMd5;
        if (sFileMd5 != null) {
            jceOutputStream.write(sFileMd5, 2);
        }
        jceOutputStream.write(this.iRuleId, 3);
        jceOutputStream.write(this.iRollBack, 4);
    }

    /**
     * Each int read passes the field's current value as the fallback, so on a fresh instance a
     * missing tag leaves that field at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iIsUpdate = jceInputStream.read(this.iIsUpdate, 0, false);
        this.sAppUrl = jceInputStream.readString(1, false);
        this.sFileMd5 = jceInputStream.readString(2, false);
        this.iRuleId = jceInputStream.read(this.iRuleId, 3, false);
        this.iRollBack = jceInputStream.read(this.iRollBack, 4, false);
    }
}
