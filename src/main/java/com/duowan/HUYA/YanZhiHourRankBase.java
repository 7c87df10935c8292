/*
 * Holds a nine-field record, mostly numbers, that is encoded in the Jce tagged binary format and
 * passed as an Android Parcelable. writeTo emits the fields under tags 0 to 8 in declaration
 * order, and readFrom reads the same tags back in the same order, so the two must be edited
 * together. writeToParcel puts the writeTo bytes into the parcel as one array, and CREATOR turns
 * that array back into an object through readFrom. The type needs no static prototype, since no
 * field is a collection.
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

public class YanZhiHourRankBase extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<YanZhiHourRankBase> CREATOR;
    public long lPid;
    public long lScore;
    public int iRank;
    @Nullable
    public String sNick;
    @Nullable
    public String sAvatarUrl;
    public int iIsLive;
    @Nullable
    public String sAction;
    public long lScoreChange;
    public int iIsInTopRank;

    /**
     * The long and int fields start at zero and the strings start empty. A fresh object therefore
     * encodes all nine tags.
     */
    public YanZhiHourRankBase() {
        this.lPid = 0L;
        this.lScore = 0L;
        this.iRank = 0;
        this.sNick = "";
        this.sAvatarUrl = "";
        this.iIsLive = 0;
        this.sAction = "";
        this.lScoreChange = 0L;
        this.iIsInTopRank = 0;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown,
     * because the catch block does nothing.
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

    public String className() {
        return "HUYA.YanZhiHourRankBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankBase";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lScore, "lScore");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iIsLive, "iIsLive");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.lScoreChange, "lScoreChange");
        displayer.display(this.iIsInTopRank, "iIsInTopRank");
    }

    /**
     * Requires the exact same runtime class, so subclasses never compare equal. It then checks all
     * nine fields in tag order through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (YanZhiHourRankBase.class != o.getClass()) {
                    return false;
                }

                YanZhiHourRankBase other = (YanZhiHourRankBase)o;
                if (JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lScore, other.lScore) && JceUtil.equals(this.iRank, other.iRank) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.iIsLive, other.iIsLive) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.lScoreChange, other.lScoreChange) && JceUtil.equals(this.iIsInTopRank, other.iIsInTopRank)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Uses the same nine fields as equals. Arrays.hashCode starts from 1 and repeats 31 times the
     * running value plus the next hash, so for two field hashes 1 and 1 the result would be
     * 31*(31+1)+1 = 993.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lScoreChange), JceUtil.hashCode(this.iIsInTopRank)});
    }

    /**
     * Reads tags 0 to 8 in the order writeTo writes them. Each read passes false, marking that tag
     * as optional in the stream.
     */
    public void readFrom(JceInputStream stream) {
        this.lPid = stream.read(this.lPid, 0, false);
        this.lScore = stream.read(this.lScore, 1, false);
        this.iRank = stream.read(this.iRank, 2, false);
        this.sNick = stream.readString(3, false);
        this.sAvatarUrl = stream.readString(4, false);
        this.iIsLive = stream.read(this.iIsLive, 5, false);
        this.sAction = stream.readString(6, false);
        this.lScoreChange = stream.read(this.lScoreChange, 7, false);
        this.iIsInTopRank = stream.read(this.iIsInTopRank, 8, false);
    }

    /**
     * Tags 0, 1, 2, 5, 7 and 8 hold primitives and are always written. The strings at tags 3, 4
     * and 6 are written only when non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPid, 0);
        stream.write(this.lScore, 1);
        stream.write(this.iRank, 2);
        if (this.sNick != null) {
            stream.write(this.sNick, 3);
        }

        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 4);
        }

        stream.write(this.iIsLive, 5);
        if (this.sAction != null) {
            stream.write(this.sAction, 6);
        }

        stream.write(this.lScoreChange, 7);
        stream.write(this.iIsInTopRank, 8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the whole encoding as one byte array. createFromParcel must read
     * exactly this one array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Defaults are assigned first and then overwritten by the arguments. Null strings are kept as
     * null, which omits their tags when writeTo runs.
     */
    public YanZhiHourRankBase(long lPid, long lScore, int iRank, String sNick, String sAvatarUrl, int iIsLive, String sAction, long lScoreChange, int iIsInTopRank) {
        this.lPid = 0L;
        this.lScore = 0L;
        this.iRank = 0;
        this.sNick = "";
        this.sAvatarUrl = "";
        this.iIsLive = 0;
        this.sAction = "";
        this.lScoreChange = 0L;
        this.iIsInTopRank = 0;
        this.lPid = lPid;
        this.lScore = lScore;
        this.iRank = iRank;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iIsLive = iIsLive;
        this.sAction = sAction;
        this.lScoreChange = lScoreChange;
        this.iIsInTopRank = iIsInTopRank;
    }

    static {
        CREATOR = new Creator<YanZhiHourRankBase>() {
            // Wraps the parcel's byte array in a new stream and decodes it with readFrom into a
            // newly constructed object, so parcel order matches writeToParcel.
            public YanZhiHourRankBase createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                YanZhiHourRankBase base = new YanZhiHourRankBase();
                base.readFrom(stream);
                return base;
            }

            public YanZhiHourRankBase[] newArray(int size) {
                return new YanZhiHourRankBase[size];
            }
        };
    }
}
