/*
 * Holds twelve tagged values: eight numeric fields, two nullable lists of FacePKMatchTaskInfo,
 * then two more numeric fields. writeTo and readFrom encode and decode them in the JCE tagged
 * format using tags 0 through 11. Android Parcel support reuses that same byte encoding:
 * writeToParcel serializes through writeTo, and CREATOR rebuilds a fresh instance through
 * readFrom. equals, hashCode, display and the full constructor all walk the same fields in tag
 * order. A new field therefore has to be added to each of them, with one tag shared by writeTo and
 * readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class QueryFacePKPannelInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRetCode = 0;

    public long lPid = 0L;

    public int iMatchSeason = 0;

    public long lCurScore = 0L;

    public long lNextScore = 0L;

    public int iRankLevel = 0;

    public long lDayRank = 0L;

    public long lWeekRank = 0L;

    /**
     * Null is a legal state. writeTo then leaves tag 8 out of the output, and equals and hashCode
     * hand the null to JceUtil rather than dereferencing it.
     */
    @Nullable
    public ArrayList<FacePKMatchTaskInfo> vDailyTask = null;

    @Nullable
    public ArrayList<FacePKMatchTaskInfo> vMatchSeasonTask = null;

    public long lAttendee = 0L;

    public int iEnergyCardNum = 0;

    /**
     * Each tag written here must match the tag readFrom uses for the same field. Otherwise a round
     * trip through the stream or a Parcel puts values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRetCode, 0);
        stream.write(this.lPid, 1);
        stream.write(this.iMatchSeason, 2);
        stream.write(this.lCurScore, 3);
        stream.write(this.lNextScore, 4);
        stream.write(this.iRankLevel, 5);
        stream.write(this.lDayRank, 6);
        stream.write(this.lWeekRank, 7);
        // Only the two list fields are guarded. Primitives always have a value, so a payload from
        // this method always carries tags 0 to 7, 10 and 11, and carries tags 8 and 9 only when
        // the lists are set.
        if (this.vDailyTask != null) {
            stream.write(this.vDailyTask, 8);
        }

        if (this.vMatchSeasonTask != null) {
            stream.write(this.vMatchSeasonTask, 9);
        }

        stream.write(this.lAttendee, 10);
        stream.write(this.iEnergyCardNum, 11);
    }

    /**
     * Both template lists are static, so every instance shares them. readFrom creates each one on
     * its first call and passes it to the stream rather than a field value.
     */
    public static ArrayList<FacePKMatchTaskInfo> cache_vDailyTask;
    public static ArrayList<FacePKMatchTaskInfo> cache_vMatchSeasonTask;

    public QueryFacePKPannelInfoRsp() {
    }

    /**
     * Whatever super.clone returns is passed through unchanged. If it throws
     * CloneNotSupportedException, the exception is swallowed and the method returns null.
     */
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
     * Each field's JceUtil hash goes into a twelve-element array, and Arrays.hashCode combines
     * them. It covers exactly the fields equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iMatchSeason), JceUtil.hashCode(this.lCurScore), JceUtil.hashCode(this.lNextScore), JceUtil.hashCode(this.iRankLevel), JceUtil.hashCode(this.lDayRank), JceUtil.hashCode(this.lWeekRank), JceUtil.hashCode(this.vDailyTask), JceUtil.hashCode(this.vMatchSeasonTask), JceUtil.hashCode(this.lAttendee), JceUtil.hashCode(this.iEnergyCardNum) });
    }

    /**
     * Every read passes false as the required flag and the field's current value as the fallback.
     * A missing tag therefore keeps what the instance already held, which is the field initializer
     * for an instance made by CREATOR.
     */
    public void readFrom(JceInputStream stream) {
        this.iRetCode = stream.read(iRetCode, 0, false);
        this.lPid = stream.read(lPid, 1, false);
        this.iMatchSeason = stream.read(iMatchSeason, 2, false);
        this.lCurScore = stream.read(lCurScore, 3, false);
        this.lNextScore = stream.read(lNextScore, 4, false);
        this.iRankLevel = stream.read(iRankLevel, 5, false);
        this.lDayRank = stream.read(lDayRank, 6, false);
        this.lWeekRank = stream.read(lWeekRank, 7, false);
        // The template list holds one default FacePKMatchTaskInfo so the stream has an element
        // prototype to decode list entries against. It is built only once, while the cache is
        // still null.
        if (cache_vDailyTask == null) {
            cache_vDailyTask = new ArrayList<>();
            FacePKMatchTaskInfo dailyTaskTemplate = new FacePKMatchTaskInfo();
            cache_vDailyTask.add(dailyTaskTemplate);
        }
        this.vDailyTask = stream.read(cache_vDailyTask, 8, false);
        if (cache_vMatchSeasonTask == null) {
            cache_vMatchSeasonTask = new ArrayList<>();
            FacePKMatchTaskInfo seasonTaskTemplate = new FacePKMatchTaskInfo();
            cache_vMatchSeasonTask.add(seasonTaskTemplate);
        }
        this.vMatchSeasonTask = stream.read(cache_vMatchSeasonTask, 9, false);
        this.lAttendee = stream.read(lAttendee, 10, false);
        this.iEnergyCardNum = stream.read(iEnergyCardNum, 11, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iMatchSeason, "iMatchSeason");
        displayer.display(this.lCurScore, "lCurScore");
        displayer.display(this.lNextScore, "lNextScore");
        displayer.display(this.iRankLevel, "iRankLevel");
        displayer.display(this.lDayRank, "lDayRank");
        displayer.display(this.lWeekRank, "lWeekRank");
        displayer.display(this.vDailyTask, "vDailyTask");
        displayer.display(this.vMatchSeasonTask, "vMatchSeasonTask");
        displayer.display(this.lAttendee, "lAttendee");
        displayer.display(this.iEnergyCardNum, "iEnergyCardNum");
    }

    /**
     * Only an object of exactly this class can be equal, so subclasses never match. The chained
     * ternaries stop at the first field, in tag order, whose JceUtil.equals is false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (QueryFacePKPannelInfoRsp.class != o.getClass()) {
            return false;
        } else {
            QueryFacePKPannelInfoRsp other = (QueryFacePKPannelInfoRsp) o;
            return !JceUtil.equals(this.iRetCode, other.iRetCode) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : (!JceUtil.equals(this.iMatchSeason, other.iMatchSeason) ? false : (!JceUtil.equals(this.lCurScore, other.lCurScore) ? false : (!JceUtil.equals(this.lNextScore, other.lNextScore) ? false : (!JceUtil.equals(this.iRankLevel, other.iRankLevel) ? false : (!JceUtil.equals(this.lDayRank, other.lDayRank) ? false : (!JceUtil.equals(this.lWeekRank, other.lWeekRank) ? false : (!JceUtil.equals(this.vDailyTask, other.vDailyTask) ? false : (!JceUtil.equals(this.vMatchSeasonTask, other.vMatchSeasonTask) ? false : (!JceUtil.equals(this.lAttendee, other.lAttendee) ? false : JceUtil.equals(this.iEnergyCardNum, other.iEnergyCardNum)))))))))));
        }
    }

    public String className() {
        return "HUYA.QueryFacePKPannelInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryFacePKPannelInfoRsp";
    }

    /**
     * The list arguments are stored as given, not copied, so later changes to those lists show
     * through this object.
     */
    public QueryFacePKPannelInfoRsp(int iRetCode, long lPid, int iMatchSeason, long lCurScore, long lNextScore, int iRankLevel, long lDayRank, long lWeekRank, ArrayList<FacePKMatchTaskInfo> vDailyTask, ArrayList<FacePKMatchTaskInfo> vMatchSeasonTask, long lAttendee, int iEnergyCardNum) {
        this.iRetCode = iRetCode;
        this.lPid = lPid;
        this.iMatchSeason = iMatchSeason;
        this.lCurScore = lCurScore;
        this.lNextScore = lNextScore;
        this.iRankLevel = iRankLevel;
        this.lDayRank = lDayRank;
        this.lWeekRank = lWeekRank;
        this.vDailyTask = vDailyTask;
        this.vMatchSeasonTask = vMatchSeasonTask;
        this.lAttendee = lAttendee;
        this.iEnergyCardNum = iEnergyCardNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives a single byte array holding the whole JCE encoding
     * from writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        parcel.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * createFromParcel undoes writeToParcel. It reads the byte array, wraps it in a
     * JceInputStream, and fills a default-constructed instance via readFrom.
     */
    public static final Creator<QueryFacePKPannelInfoRsp> CREATOR = new Creator<QueryFacePKPannelInfoRsp>() {
        public QueryFacePKPannelInfoRsp createFromParcel(Parcel source) {
            byte[] vBytes = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(vBytes);
            QueryFacePKPannelInfoRsp tTemp = new QueryFacePKPannelInfoRsp();
            tTemp.readFrom(tJceInputStream);
            return tTemp;
        }
        public QueryFacePKPannelInfoRsp[] newArray(int size) {
            return new QueryFacePKPannelInfoRsp[size];
        }
    };
}
