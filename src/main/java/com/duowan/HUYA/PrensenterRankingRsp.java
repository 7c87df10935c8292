/*
 * Single ranking entry holding a rank, a presenter id, a props id, a props count and a week-star
 * type, all primitives encoded in the JCE tagged format under tags 0 to 4. No field is a
 * reference, so writeTo writes every tag without conditions and readFrom needs no template object.
 * PrensenterRankingsRsp uses this struct as the element type of its vRanking list, and its
 * readFrom builds a sample instance of it. The Parcelable methods carry the JCE bytes as one byte
 * array.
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

public class PrensenterRankingRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRanking = 0;
    public long lPresenterId = 0;
    public long lPropsId = 0;
    public int iPropsNum = 0;
    public int iWeekStarType = 0;

    /**
     * Leaves all five fields at zero; PrensenterRankingsRsp uses this no-argument form to build
     * the sample element for its list.
     */
    public PrensenterRankingRsp() {
    }

    public PrensenterRankingRsp(int iRanking, long lPresenterId, long lPropsId, int iPropsNum, int iWeekStarType) {
        this.iRanking = iRanking;
        this.lPresenterId = lPresenterId;
        this.lPropsId = lPropsId;
        this.iPropsNum = iPropsNum;
        this.iWeekStarType = iWeekStarType;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRanking, "iRanking");
        _os.display(this.lPresenterId, "lPresenterId");
        _os.display(this.lPropsId, "lPropsId");
        _os.display(this.iPropsNum, "iPropsNum");
        _os.display(this.iWeekStarType, "iWeekStarType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (PrensenterRankingRsp.class != obj.getClass()) {
            return false;
        } else {
            PrensenterRankingRsp other = (PrensenterRankingRsp) obj;
            // Compares all five fields in declaration order and stops at the first mismatch, and
            // it matches the set of fields hashed below.
            return JceUtil.equals(this.iRanking, other.iRanking) && JceUtil.equals(this.lPresenterId, other.lPresenterId) && JceUtil.equals(this.lPropsId, other.lPropsId) && JceUtil.equals(this.iPropsNum, other.iPropsNum) && JceUtil.equals(this.iWeekStarType, other.iWeekStarType);
        }
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 for each element, so if every field
        // hash were 0 the result would be 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.lPropsId), JceUtil.hashCode(this.iPropsNum), JceUtil.hashCode(this.iWeekStarType)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value along with its tag and marks the tag as not
        // required, and the tags must match writeTo exactly.
        this.iRanking = _is.read(this.iRanking, 0, false);
        this.lPresenterId = _is.read(this.lPresenterId, 1, false);
        this.lPropsId = _is.read(this.lPropsId, 2, false);
        this.iPropsNum = _is.read(this.iPropsNum, 3, false);
        this.iWeekStarType = _is.read(this.iWeekStarType, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Zero values are written too, so every encoded entry carries all five tags.
        _os.write(this.iRanking, 0);
        _os.write(this.lPresenterId, 1);
        _os.write(this.lPropsId, 2);
        _os.write(this.iPropsNum, 3);
        _os.write(this.iWeekStarType, 4);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PrensenterRankingRsp> CREATOR = new Creator<PrensenterRankingRsp>() {
        public PrensenterRankingRsp createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterRankingRsp result = new PrensenterRankingRsp();
            result.readFrom(jis);
            return result;
        }

        public PrensenterRankingRsp[] newArray(int size) {
            return new PrensenterRankingRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterRankingRsp";
    }

    public String className() {
        return "HUYA.PrensenterRankingRsp";
    }
}
