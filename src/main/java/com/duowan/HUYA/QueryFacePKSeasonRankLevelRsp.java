/*
 * Holds four numeric values, iRetCode, lPid, iMatchSeason and iRankLevel, under tags 0 to 3 of the
 * JCE tagged format. It has no object or list fields, so it needs no static template cache, and
 * writeTo emits all four tags unconditionally. The Parcel path stores the same JCE bytes and
 * decodes them back through readFrom.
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

public class QueryFacePKSeasonRankLevelRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRetCode = 0;

    public long lPid = 0L;

    public int iMatchSeason = 0;

    public int iRankLevel = 0;

    public QueryFacePKSeasonRankLevelRsp() {
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Each of the four fields is passed through JceUtil.hashCode, and Arrays.hashCode combines the
     * results in tag order. This matches the fields equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iMatchSeason), JceUtil.hashCode(this.iRankLevel) });
    }

    /**
     * Each read takes the current field value as its fallback with the required flag false. For
     * example, a payload carrying only tags 0 and 1 leaves iMatchSeason and iRankLevel at 0 in an
     * instance built by CREATOR.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.iRetCode = stream.read(iRetCode, 0, false);
        this.lPid = stream.read(lPid, 1, false);
        this.iMatchSeason = stream.read(iMatchSeason, 2, false);
        this.iRankLevel = stream.read(iRankLevel, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iMatchSeason, "iMatchSeason");
        displayer.display(this.iRankLevel, "iRankLevel");
    }

    /**
     * Classes must match exactly. The ternary chain returns false at the first unequal field,
     * checking iRetCode, lPid, iMatchSeason, then iRankLevel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (QueryFacePKSeasonRankLevelRsp.class != o.getClass()) {
            return false;
        } else {
            QueryFacePKSeasonRankLevelRsp other = (QueryFacePKSeasonRankLevelRsp) o;
            return !JceUtil.equals(this.iRetCode, other.iRetCode) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : (!JceUtil.equals(this.iMatchSeason, other.iMatchSeason) ? false : JceUtil.equals(this.iRankLevel, other.iRankLevel)));
        }
    }

    /**
     * The tags must stay 0 to 3 in step with readFrom. A mismatch would decode each value into a
     * different field without any error being raised here.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRetCode, 0);
        stream.write(this.lPid, 1);
        stream.write(this.iMatchSeason, 2);
        stream.write(this.iRankLevel, 3);
    }

    public String className() {
        return "HUYA.QueryFacePKSeasonRankLevelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp";
    }

    /**
     * The arguments map to the fields in tag order, so reordering them changes which value is
     * written under which tag.
     */
    public QueryFacePKSeasonRankLevelRsp(int iRetCode, long lPid, int iMatchSeason, int iRankLevel) {
        this.iRetCode = iRetCode;
        this.lPid = lPid;
        this.iMatchSeason = iMatchSeason;
        this.iRankLevel = iRankLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct travels as one byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        parcel.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * createFromParcel reverses writeToParcel by wrapping the stored bytes in a JceInputStream and
     * calling readFrom on a new default instance.
     */
    public static final Parcelable.Creator<QueryFacePKSeasonRankLevelRsp> CREATOR = new Parcelable.Creator<QueryFacePKSeasonRankLevelRsp>() {
        public QueryFacePKSeasonRankLevelRsp createFromParcel(Parcel source) {
            byte[] vBytes = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(vBytes);
            QueryFacePKSeasonRankLevelRsp tTemp = new QueryFacePKSeasonRankLevelRsp();
            tTemp.readFrom(tJceInputStream);
            return tTemp;
        }
        public QueryFacePKSeasonRankLevelRsp[] newArray(int size) {
            return new QueryFacePKSeasonRankLevelRsp[size];
        }
    };
}
