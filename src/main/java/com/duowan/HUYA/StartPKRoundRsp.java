/*
 * Carries three int results, iRet, iCodePKCnt and iCodeSec, and encodes them as Jce tags 0, 1 and
 * 2. None of the fields is optional, so writeTo writes all three tags every time and readFrom
 * reads them back in the same order. writeToParcel and CREATOR wrap this encoding as a single byte
 * array so the object can cross Android parcels. equals and hashCode compare the same three
 * fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartPKRoundRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored, so both sides must agree on the tags used
     * by writeTo and readFrom.
     */
    public static final Parcelable.Creator<StartPKRoundRsp> CREATOR = new Parcelable.Creator<StartPKRoundRsp>() {
        @Override
        public StartPKRoundRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartPKRoundRsp startPKRoundRsp = new StartPKRoundRsp();
            startPKRoundRsp.readFrom(jceInputStream);
            return startPKRoundRsp;
        }

        @Override
        public StartPKRoundRsp[] newArray(int size) {
            return new StartPKRoundRsp[size];
        }
    };
    public int iCodePKCnt;
    public int iCodeSec;
    public int iRet;

    /**
     * All three codes start at 0, and a fresh instance writes those zeros at tags 0 to 2.
     */
    public StartPKRoundRsp() {
        this.iRet = 0;
        this.iCodePKCnt = 0;
        this.iCodeSec = 0;
    }

    public StartPKRoundRsp(int iRet, int iCodePKCnt, int iCodeSec) {
        this.iRet = iRet;
        this.iCodePKCnt = iCodePKCnt;
        this.iCodeSec = iCodeSec;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartPKRoundRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartPKRoundRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.iCodePKCnt, "iCodePKCnt");
        jceDisplayer.display(this.iCodeSec, "iCodeSec");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an instance of exactly this class can be equal; all three ints must match.
        if (obj != null && StartPKRoundRsp.class == obj.getClass()) {
            StartPKRoundRsp startPKRoundRsp = (StartPKRoundRsp) obj;
            return JceUtil.equals(this.iRet, startPKRoundRsp.iRet) && JceUtil.equals(this.iCodePKCnt, startPKRoundRsp.iCodePKCnt) && JceUtil.equals(this.iCodeSec, startPKRoundRsp.iCodeSec);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPKRoundRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.iCodePKCnt), JceUtil.hashCode(this.iCodeSec)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the tags in ascending order, matching writeTo; renumbering a tag on only one side
        // swaps values between fields.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.iCodePKCnt = jceInputStream.read(this.iCodePKCnt, 1, false);
        this.iCodeSec = jceInputStream.read(this.iCodeSec, 2, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the parcel holds the same bytes a Jce stream would, and
        // CREATOR reverses this with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.iCodePKCnt, 1);
        jceOutputStream.write(this.iCodeSec, 2);
    }
}
