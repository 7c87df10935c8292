/*
 * Pairs two BoxScore records under tags 0 and 1 and encodes them with the same Jce tag scheme,
 * each nested record carrying its own tags 0 to 29 inside its slot. readFrom and writeTo handle
 * the pair in tag order, and parceling wraps that encoding in one byte array exactly as BoxScore
 * does. Either member may be null, in which case it is left out when writing.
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

public class BoxScoreV2 extends JceStruct implements Cloneable, Parcelable {

    // Prototype values that tell the input stream which struct types to decode
    public static BoxScore cache_stBoxScore1;
    /**
     * Each slot has its own prototype even though both have the same type; readFrom creates each
     * lazily and all instances share them.
     */
    public static BoxScore cache_stBoxScore2;

    @Nullable
    public BoxScore stBoxScore1 = null;
    @Nullable
    public BoxScore stBoxScore2 = null;

    public BoxScoreV2() {
    }

    public BoxScoreV2(BoxScore stBoxScore1, BoxScore stBoxScore2) {
        this.stBoxScore1 = stBoxScore1;
        this.stBoxScore2 = stBoxScore2;
    }

    public String className() {
        return "HUYA.BoxScoreV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxScoreV2";
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, level);
        jd.display(this.stBoxScore1, "stBoxScore1");
        jd.display(this.stBoxScore2, "stBoxScore2");
    }

    /**
     * Equal only when both members match position by position; swapping stBoxScore1 and
     * stBoxScore2 gives an object that is not equal to the original.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BoxScoreV2.class != o.getClass()) {
            return false;
        }
        BoxScoreV2 boxScoreV2 = (BoxScoreV2) o;
        if (!JceUtil.equals(this.stBoxScore1, boxScoreV2.stBoxScore1) || !JceUtil.equals(this.stBoxScore2, boxScoreV2.stBoxScore2)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.stBoxScore1), JceUtil.hashCode(this.stBoxScore2)});
    }

    /**
     * Tag 0 is read before tag 1 to follow the ascending order in which writeTo emits them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_stBoxScore1 == null) {
            cache_stBoxScore1 = new BoxScore();
        }
        this.stBoxScore1 = jceInputStream.read(cache_stBoxScore1, 0, false);
        if (cache_stBoxScore2 == null) {
            cache_stBoxScore2 = new BoxScore();
        }
        this.stBoxScore2 = jceInputStream.read(cache_stBoxScore2, 1, false);
    }

    /**
     * A null member is simply omitted, so a pair with only stBoxScore2 set encodes just tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        BoxScore score1 = this.stBoxScore1;
        if (score1 != null) {
            jceOutputStream.write(score1, 0);
        }
        BoxScore score2 = this.stBoxScore2;
        if (score2 != null) {
            jceOutputStream.write(score2, 1);
        }
    }

    public static final Creator<BoxScoreV2> CREATOR = new Creator<BoxScoreV2>() {
        // Same byte-array round trip as the BoxScore creator, decoding into a new instance whose
        // members start as null.
        public BoxScoreV2 createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxScoreV2 v = new BoxScoreV2();
            v.readFrom(jis);
            return v;
        }

        public BoxScoreV2[] newArray(int size) {
            return new BoxScoreV2[size];
        }
    };
}
