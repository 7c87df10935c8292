/*
 * Holds a reply with a return code, box and item numbers, two icon strings and a fans flag, each
 * bound to a fixed JCE tag from 0 to 8. writeTo and readFrom walk the fields in the same tag order
 * and must stay aligned. writeToParcel and CREATOR wrap that codec, so a Parcel carries the JCE
 * bytes. equals, hashCode and display cover all nine fields in the same order.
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
 * 粉丝宝箱操作应答包
 */
public class OperateFansBoxRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Numeric fields start at 0 and are always written, so even a default instance encodes tags 0
     * to 5 and 8.
     */
    public int iRetCode = 0;
    public long lPid = 0;
    public int iBoxLevel = 0;
    public int iBoxState = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    /**
     * The icon strings may be null: readFrom assigns whatever readString returns, and writeTo then
     * leaves that tag out.
     */
    @Nullable
    public String sBoxIcon = "";
    @Nullable
    public String sBoxNormalIcon = "";
    public int iIsFans = 0;

    /**
     * Leaves every field at its declared default.
     */
    public OperateFansBoxRsp() {
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OperateFansBoxRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iBoxLevel, "iBoxLevel");
        jceDisplayer.display(this.iBoxState, "iBoxState");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.sBoxIcon, "sBoxIcon");
        jceDisplayer.display(this.sBoxNormalIcon, "sBoxNormalIcon");
        jceDisplayer.display(this.iIsFans, "iIsFans");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing exact classes keeps subclass instances unequal to this type.
        if (other == null || OperateFansBoxRsp.class != other.getClass()) {
            return false;
        }
        OperateFansBoxRsp other2 = (OperateFansBoxRsp) other;
        return JceUtil.equals(this.iRetCode, other2.iRetCode) && JceUtil.equals(this.lPid, other2.lPid) && JceUtil.equals(this.iBoxLevel, other2.iBoxLevel) && JceUtil.equals(this.iBoxState, other2.iBoxState) && JceUtil.equals(this.iItemType, other2.iItemType) && JceUtil.equals(this.iItemCount, other2.iItemCount) && JceUtil.equals(this.sBoxIcon, other2.sBoxIcon) && JceUtil.equals(this.sBoxNormalIcon, other2.sBoxNormalIcon) && JceUtil.equals(this.iIsFans, other2.iIsFans);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OperateFansBoxRsp";
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, in the same order; Arrays.hashCode
        // folds them as h = 31 * h + x, starting from h = 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iBoxLevel), JceUtil.hashCode(this.iBoxState), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sBoxIcon), JceUtil.hashCode(this.sBoxNormalIcon), JceUtil.hashCode(this.iIsFans)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value along with its tag. Tags 0 through 8
        // mirror writeTo one for one.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iBoxLevel = jceInputStream.read(this.iBoxLevel, 2, false);
        this.iBoxState = jceInputStream.read(this.iBoxState, 3, false);
        this.iItemType = jceInputStream.read(this.iItemType, 4, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 5, false);
        this.sBoxIcon = jceInputStream.readString(6, false);
        this.sBoxNormalIcon = jceInputStream.readString(7, false);
        this.iIsFans = jceInputStream.read(this.iIsFans, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        // lPid is written as a long at tag 1, matching the long read in readFrom.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iBoxLevel, 2);
        jceOutputStream.write(this.iBoxState, 3);
        jceOutputStream.write(this.iItemType, 4);
        jceOutputStream.write(this.iItemCount, 5);
        // Copies the field into a local, so the null check and the write see the same value.
        String sBoxIcon = this.sBoxIcon;
        if (sBoxIcon != null) {
            jceOutputStream.write(sBoxIcon, 6);
        }
        String sBoxNormalIcon = this.sBoxNormalIcon;
        if (sBoxNormalIcon != null) {
            jceOutputStream.write(sBoxNormalIcon, 7);
        }
        jceOutputStream.write(this.iIsFans, 8);
    }

    public static final Creator<OperateFansBoxRsp> CREATOR = new Creator<OperateFansBoxRsp>() {
        public OperateFansBoxRsp createFromParcel(Parcel parcel) {
            // The parcel payload is the single byte array produced by writeToParcel; it is handed
            // to warp and decoded into a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OperateFansBoxRsp jceStruct = new OperateFansBoxRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public OperateFansBoxRsp[] newArray(int size) {
            return new OperateFansBoxRsp[size];
        }
    };

    /**
     * The flags argument n is not used; the content is always the JCE encoding of this object.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns the arguments directly with no null checks, so null strings are kept and later left
     * out of the encoding.
     */
    public OperateFansBoxRsp(int iRetCode, long lPid, int iBoxLevel, int iBoxState, int iItemType, int iItemCount, String sBoxIcon, String sBoxNormalIcon, int iIsFans) {
        this.iRetCode = iRetCode;
        this.lPid = lPid;
        this.iBoxLevel = iBoxLevel;
        this.iBoxState = iBoxState;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.sBoxIcon = sBoxIcon;
        this.sBoxNormalIcon = sBoxNormalIcon;
        this.iIsFans = iIsFans;
    }
}
