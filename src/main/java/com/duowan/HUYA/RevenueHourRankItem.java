/*
 * Holds one hour-ranking entry with eight fields and converts it to and from the JCE tagged binary
 * format, using the same tags 0 to 7 and field types as RevenueDayRankItem. writeTo and readFrom
 * must keep that tag layout in step. Parceling stores the writeTo output as one byte array, which
 * CREATOR hands back to readFrom on a fresh instance. display, equals and hashCode all cover the
 * eight fields in tag order.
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

public class RevenueHourRankItem extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;

    public long lScore = 0L;

    public int iRanking = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    public int iIsLive = 0;

    @Nullable
    public String sAction = "";

    public int iScoreChange = 0;

    /**
     * A default instance holds zeros and empty strings, and readFrom relies on these values for
     * any numeric tag that the stream lacks.
     */
    public RevenueHourRankItem() {}

    public RevenueHourRankItem(long lPid, long lScore, int iRanking, String sNick, String sAvatarUrl, int iIsLive, String sAction, int iScoreChange) {
        this.lPid = lPid;
        this.lScore = lScore;
        this.iRanking = iRanking;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iIsLive = iIsLive;
        this.sAction = sAction;
        this.iScoreChange = iScoreChange;
    }

    /**
     * lPid, lScore, iRanking, iIsLive and iScoreChange are always written, while sNick, sAvatarUrl
     * and sAction are skipped when null, which leaves tags 3, 4 and 6 out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iRanking, 2);
        String nick = this.sNick;
        if (nick != null) {
            _os.write(nick, 3);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.write(avatarUrl, 4);
        }
        _os.write(this.iIsLive, 5);
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 6);
        }
        _os.write(this.iScoreChange, 7);
    }

    /**
     * Every tag is optional here. The numeric reads return the value passed in, which is the
     * current field, when their tag is missing, so a partial stream decodes without error.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        this.iRanking = _is.read(this.iRanking, 2, false);
        this.sNick = _is.readString(3, false);
        this.sAvatarUrl = _is.readString(4, false);
        this.iIsLive = _is.read(this.iIsLive, 5, false);
        this.sAction = _is.readString(6, false);
        this.iScoreChange = _is.read(this.iScoreChange, 7, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lScore, "lScore");
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iIsLive, "iIsLive");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.iScoreChange, "iScoreChange");
    }

    /**
     * The class check uses getClass, so a RevenueDayRankItem with identical values is still not
     * equal to this type.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (RevenueHourRankItem.class != other.getClass()) {
            return false;
        } else {
            RevenueHourRankItem item = (RevenueHourRankItem)other;
            return JceUtil.equals(this.lPid, item.lPid) && JceUtil.equals(this.lScore, item.lScore) && JceUtil.equals(this.iRanking, item.iRanking) && JceUtil.equals(this.sNick, item.sNick) && JceUtil.equals(this.sAvatarUrl, item.sAvatarUrl) && JceUtil.equals(this.iIsLive, item.iIsLive) && JceUtil.equals(this.sAction, item.sAction) && JceUtil.equals(this.iScoreChange, item.iScoreChange);
        }
    }

    public int hashCode() {
        // Combines the eight JceUtil hashes with Arrays.hashCode, which starts at 1 and multiplies
        // by 31 before adding each entry, so the field order affects the result.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iScoreChange)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is raised.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel content is the JCE encoding from writeTo, written as one byte array, and flags are
     * not consulted.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<RevenueHourRankItem> CREATOR = new Creator<RevenueHourRankItem>() {
        // Reads the byte array that writeToParcel stored, lets warp point the stream at it, and
        // decodes it into a new instance through readFrom.
        public RevenueHourRankItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RevenueHourRankItem item = new RevenueHourRankItem();
            item.readFrom(stream);
            return item;
        }

        public RevenueHourRankItem[] newArray(int size) {
            return new RevenueHourRankItem[size];
        }
    };

    /**
     * Returns the JCE-side name, which differs from the Java name returned by fullClassName only
     * by the package prefix.
     */
    public String className() {
        return "HUYA.RevenueHourRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueHourRankItem";
    }
}
