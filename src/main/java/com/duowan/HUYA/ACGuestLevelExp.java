/*
 * Holds four numeric fields and converts them between objects, a tagged JCE stream using tags 0 to
 * 3, and an Android Parcel. writeToParcel turns the stream bytes into one byte array and CREATOR
 * reverses this through readFrom, so parceling and JCE encoding always stay in step. Every field
 * is a primitive, so all four tags are written every time.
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

public class ACGuestLevelExp extends JceStruct implements Cloneable, Parcelable {

    public long lExp = 0;

    public long lCurLevelExp = 0;

    public long lNextLevelExp = 0;

    public int iLevelMax = 0;

    public ACGuestLevelExp() {
    }

    /**
     * Any CloneNotSupportedException from super.clone is ignored and the method then returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lExp, "lExp");
        displayer.display(this.lCurLevelExp, "lCurLevelExp");
        displayer.display(this.lNextLevelExp, "lNextLevelExp");
        displayer.display(this.iLevelMax, "iLevelMax");
    }

    /**
     * Exact class match is required; the four fields are compared in tag order and the first
     * difference returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ACGuestLevelExp.class != o.getClass()) {
            return false;
        } else {
            ACGuestLevelExp other = (ACGuestLevelExp) o;
            return !JceUtil.equals(this.lExp, other.lExp) ? false : (!JceUtil.equals(this.lCurLevelExp, other.lCurLevelExp) ? false : (!JceUtil.equals(this.lNextLevelExp, other.lNextLevelExp) ? false : JceUtil.equals(this.iLevelMax, other.iLevelMax)));
        }
    }

    /**
     * Combines the per-field hashes of the same four fields equals uses, in tag order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lCurLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.iLevelMax)});
    }

    /**
     * Must mirror writeTo: lExp is tag 0, lCurLevelExp 1, lNextLevelExp 2 and iLevelMax 3, each
     * read with its current value and a false flag.
     */
    public void readFrom(JceInputStream stream) {
        this.lExp = stream.read(this.lExp, 0, false);
        this.lCurLevelExp = stream.read(this.lCurLevelExp, 1, false);
        this.lNextLevelExp = stream.read(this.lNextLevelExp, 2, false);
        this.iLevelMax = stream.read(this.iLevelMax, 3, false);
    }

    /**
     * No null checks are needed because all four fields are primitives.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lExp, 0);
        stream.write(this.lCurLevelExp, 1);
        stream.write(this.lNextLevelExp, 2);
        stream.write(this.iLevelMax, 3);
    }

    public ACGuestLevelExp(long lExp, long lCurLevelExp, long lNextLevelExp, int iLevelMax) {
        this.lExp = lExp;
        this.lCurLevelExp = lCurLevelExp;
        this.lNextLevelExp = lNextLevelExp;
        this.iLevelMax = iLevelMax;
    }

    public static final Creator<ACGuestLevelExp> CREATOR = new Creator<ACGuestLevelExp>() {
        @Override
        public ACGuestLevelExp createFromParcel(android.os.Parcel parcel) {
            // Reads back the one byte array written by writeToParcel and fills a fresh instance
            // with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACGuestLevelExp exp = new ACGuestLevelExp();
            exp.readFrom(stream);
            return exp;
        }

        @Override
        public ACGuestLevelExp[] newArray(int size) {
            return new ACGuestLevelExp[size];
        }
    };

    public String className() {
        return "HUYA.ACGuestLevelExp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so the parcel holds exactly the JCE bytes; flags is unused.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGuestLevelExp";
    }
}
