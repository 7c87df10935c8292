/*
 * Carries four ints and one string as a JCE struct under tags 0 to 4, converting it to and from
 * JCE streams, Android parcels and debug text. readFrom and writeTo must agree on the tag numbers.
 * A parcel holds just the byte array that writeTo produces, and CREATOR decodes it back through
 * readFrom. equals and hashCode walk the same five fields in the same order.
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

public class SplashTrickOper extends JceStruct implements Cloneable, Parcelable {
    public static int cache_iDraw;
    public static int cache_iShake;
    public int iOperType = 0;
    public int iShake = 0;
    public int iDraw = 0;
    @Nullable
    public String sBreathingLamp = "";
    public int iClickRedirect = 0;

    public SplashTrickOper() {
    }

    public SplashTrickOper(int iOperType, int iShake, int iDraw, String sBreathingLamp, int iClickRedirect) {
        this.iOperType = iOperType;
        this.iShake = iShake;
        this.iDraw = iDraw;
        this.sBreathingLamp = sBreathingLamp;
        this.iClickRedirect = iClickRedirect;
    }

    public String className() {
        return "HUYA.SplashTrickOper";
    }

    /**
     * Yields null rather than an exception when cloning is unsupported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Prints the fields in tag order, each labelled with its own name, at nesting level iLevel.
     */
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.iOperType, "iOperType");
        jd.display(this.iShake, "iShake");
        jd.display(this.iDraw, "iDraw");
        jd.display(this.sBreathingLamp, "sBreathingLamp");
        jd.display(this.iClickRedirect, "iClickRedirect");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SplashTrickOper.class != o.getClass()) {
            return false;
        }
        SplashTrickOper oSplashTrickOper = (SplashTrickOper) o;
        if (!JceUtil.equals(this.iOperType, oSplashTrickOper.iOperType)) {
            return false;
        }
        if (!JceUtil.equals(this.iShake, oSplashTrickOper.iShake)) {
            return false;
        }
        if (!JceUtil.equals(this.iDraw, oSplashTrickOper.iDraw)) {
            return false;
        }
        if (!JceUtil.equals(this.sBreathingLamp, oSplashTrickOper.sBreathingLamp)) {
            return false;
        }
        if (JceUtil.equals(this.iClickRedirect, oSplashTrickOper.iClickRedirect)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.iOperType);
        hashes[1] = JceUtil.hashCode(this.iShake);
        hashes[2] = JceUtil.hashCode(this.iDraw);
        hashes[3] = JceUtil.hashCode(this.sBreathingLamp);
        hashes[4] = JceUtil.hashCode(this.iClickRedirect);
        // Arrays.hashCode starts at 1 and computes 31 * result + slot for each slot, so the five
        // slots are mixed in field order.
        return Arrays.hashCode(hashes);
    }

    /**
     * Numeric tags fall back to the field's current value when absent, so reading a stream with
     * only tag 0 into an object that already has iDraw = 2 keeps iDraw at 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iOperType = jceInputStream.read(this.iOperType, 0, false);
        this.iShake = jceInputStream.read(this.iShake, 1, false);
        this.iDraw = jceInputStream.read(this.iDraw, 2, false);
        this.sBreathingLamp = jceInputStream.readString(3, false);
        this.iClickRedirect = jceInputStream.read(this.iClickRedirect, 4, false);
    }

    /**
     * Tags are written in ascending order 0 to 4. A null sBreathingLamp skips tag 3 entirely
     * rather than writing an empty string.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iOperType, 0);
        jceOutputStream.write(this.iShake, 1);
        jceOutputStream.write(this.iDraw, 2);
        String breathingLamp = this.sBreathingLamp;
        if (breathingLamp != null) {
            jceOutputStream.write(breathingLamp, 3);
        }
        jceOutputStream.write(this.iClickRedirect, 4);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SplashTrickOper";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashTrickOper> CREATOR = new Creator<SplashTrickOper>() {
        public SplashTrickOper createFromParcel(Parcel creatorIn) {
            byte[] buff = creatorIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            SplashTrickOper rst = new SplashTrickOper();
            rst.readFrom(jceInputStream);
            return rst;
        }

        public SplashTrickOper[] newArray(int size) {
            return new SplashTrickOper[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
