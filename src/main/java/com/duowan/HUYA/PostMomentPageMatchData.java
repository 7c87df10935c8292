/*
 * Holds seven match-related values for a moment posting page and moves them between three forms:
 * JCE binary through writeTo and readFrom, an Android Parcel that wraps those same JCE bytes, and
 * a readable dump through display. Each field owns a fixed JCE tag from 0 to 6, and readFrom and
 * writeTo must agree on every one of them. The equals and hashCode methods cover the same seven
 * fields.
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

public class PostMomentPageMatchData extends JceStruct implements Cloneable, Parcelable {
    public int iShowMatchPanel = 0;
    public int iModify = 0;
    public int iMatchId = 0;
    public int iScheduleId = 0;
    /**
     * Nullable because the constructor stores whatever it is given. When this is null, writeTo
     * leaves out tag 4 instead of writing it.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sMatchTitle = "";
    public long lLimitScheduleTime = 0;

    public PostMomentPageMatchData() {
    }

    public PostMomentPageMatchData( int iShowMatchPanel,  int iModify,  int iMatchId,  int iScheduleId,  String sTitle,  String sMatchTitle,  long lLimitScheduleTime) {
        this.iShowMatchPanel = iShowMatchPanel;
        this.iModify = iModify;
        this.iMatchId = iMatchId;
        this.iScheduleId = iScheduleId;
        this.sTitle = sTitle;
        this.sMatchTitle = sMatchTitle;
        this.lLimitScheduleTime = lLimitScheduleTime;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int unLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, unLevel);
        _ds.display(this.iShowMatchPanel, "iShowMatchPanel");
        _ds.display(this.iModify, "iModify");
        _ds.display(this.iMatchId, "iMatchId");
        _ds.display(this.iScheduleId, "iScheduleId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sMatchTitle, "sMatchTitle");
        _ds.display(this.lLimitScheduleTime, "lLimitScheduleTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares the exact class, so an instance of a subclass never equals this one, even when
        // all fields match.
        if (PostMomentPageMatchData.class != o.getClass()) {
            return false;
        }
        final PostMomentPageMatchData _o = (PostMomentPageMatchData) o;
        return (JceUtil.equals(this.iShowMatchPanel, _o.iShowMatchPanel))
            && (JceUtil.equals(this.iModify, _o.iModify))
            && (JceUtil.equals(this.iMatchId, _o.iMatchId))
            && (JceUtil.equals(this.iScheduleId, _o.iScheduleId))
            && (JceUtil.equals(this.sTitle, _o.sTitle))
            && (JceUtil.equals(this.sMatchTitle, _o.sMatchTitle))
            && (JceUtil.equals(this.lLimitScheduleTime, _o.lLimitScheduleTime));
    }

    @Override
    public int hashCode() {
        // There is one slot per field, seven in all. Arrays.hashCode folds the slots as 31*h +
        // slot at each step, so two objects that pass equals always get the same value.
        int[] iResult = new int[7];
        iResult[0] = JceUtil.hashCode(iShowMatchPanel);
        iResult[1] = JceUtil.hashCode(iModify);
        iResult[2] = JceUtil.hashCode(iMatchId);
        iResult[3] = JceUtil.hashCode(iScheduleId);
        iResult[4] = JceUtil.hashCode(sTitle);
        iResult[5] = JceUtil.hashCode(sMatchTitle);
        iResult[6] = JceUtil.hashCode(lLimitScheduleTime);
        return Arrays.hashCode(iResult);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), and each numeric read passes the field's current
        // value as the fallback. On a fresh instance, a missing tag 0 therefore leaves 0.
        this.iShowMatchPanel = _is.read(iShowMatchPanel, 0, false);
        this.iModify = _is.read(iModify, 1, false);
        this.iMatchId = _is.read(iMatchId, 2, false);
        this.iScheduleId = _is.read(iScheduleId, 3, false);
        // Unlike the numeric reads, the string reads pass only the tag and no current value.
        this.sTitle = _is.readString(4, false);
        this.sMatchTitle = _is.readString(5, false);
        this.lLimitScheduleTime = _is.read(lLimitScheduleTime, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tags written here must match those in readFrom. Renumbering one side breaks decoding
        // of bytes written by the other.
        _os.write(this.iShowMatchPanel, 0);
        _os.write(this.iModify, 1);
        _os.write(this.iMatchId, 2);
        _os.write(this.iScheduleId, 3);
        // A null string is skipped, so its tag is simply absent from the output.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 4);
        }
        if (null != this.sMatchTitle) {
            _os.write(this.sMatchTitle, 5);
        }
        _os.write(this.lLimitScheduleTime, 6);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole struct is JCE-encoded first and stored in the parcel as one byte array. The
        // flags argument is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostMomentPageMatchData> CREATOR = new Creator<PostMomentPageMatchData>() {
        @Override
        public PostMomentPageMatchData createFromParcel(Parcel in) {
            // Reads back the byte array from writeToParcel, loads it into a JceInputStream and
            // decodes it into a new instance with readFrom.
            byte[] ba = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            PostMomentPageMatchData data = new PostMomentPageMatchData();
            data.readFrom(is);
            return data;
        }

        @Override
        public PostMomentPageMatchData[] newArray(int size) {
            return new PostMomentPageMatchData[size];
        }
    };

    public String className() {
        // Gives the struct's name on the JCE side. fullClassName gives the Java package path.
        return "HUYA.PostMomentPageMatchData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostMomentPageMatchData";
    }
}
