/*
 * Holds one ranked entry, an int rank plus a name and a score as strings, and moves it between a
 * JCE tagged binary stream and an Android Parcel. writeTo and readFrom pair each field with a
 * fixed tag (0, 1, 2). writeToParcel encodes the struct with writeTo and stores the bytes in the
 * parcel. CREATOR turns those bytes back into an object through readFrom.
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

public class GameRankInfo extends JceStruct
    implements Cloneable, Parcelable
{

    public GameRankInfo()
    {
        iRank = 0;
        sName = "";
        sScore = "";
    }

    /**
     * Fields are first reset to defaults and then overwritten, so the end state is exactly the
     * arguments; a null name or score is kept as given, and writeTo later leaves it out.
     */
    public GameRankInfo(int iRank, String sName, String sScore)
    {
        this.iRank = 0;
        this.sName = "";
        this.sScore = "";
        this.iRank = iRank;
        this.sName = sName;
        this.sScore = sScore;
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HUYA.GameRankInfo";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so a
     * caller that casts the result should be ready for null.
     */
    public Object clone()
    {
        GameRankInfo obj = null;
        try
        {
            GameRankInfo copy = (GameRankInfo)super.clone();
            obj = copy;
        }
        catch(CloneNotSupportedException cloneNotSupportedException) { }
        return obj;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GameRankInfo";
    }

    public void display(StringBuilder stringBuilder, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(iRank, "iRank");
        jceDisplayer.display(sName, "sName");
        jceDisplayer.display(sScore, "sScore");
    }


    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj)
        {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // GameRankInfo even when every field matches.
        if(GameRankInfo.class != obj.getClass())
        {
            return false;
        }
        GameRankInfo other = (GameRankInfo)obj;
        return JceUtil.equals(iRank, other.iRank) && JceUtil.equals(sName, other.sName) && JceUtil.equals(sScore, other.sScore);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always produce equal
     * hash codes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iRank), JceUtil.hashCode(sName), JceUtil.hashCode(sScore)
        });
    }

    /**
     * The tags 0, 1 and 2 must stay in step with writeTo, because the tag number, not the order of
     * calls, ties a wire value to its field; false marks each tag as not required.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        iRank = jceInputStream.read(iRank, 0, false);
        sName = jceInputStream.readString(1, false);
        sScore = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(iRank, 0);
        // A null string is skipped, so its tag is absent from the output; for example, new
        // GameRankInfo(3, null, "120") writes only tags 0 and 2.
        if(null != sName)
        {
            jceOutputStream.write(sName, 1);
        }
        if(null != sScore)
        {
            jceOutputStream.write(sScore, 2);
        }
    }

    public int iRank;
    @Nullable
    public String sName;
    @Nullable
    public String sScore;
    public static final Parcelable.Creator<GameRankInfo> CREATOR = new Parcelable.Creator<GameRankInfo>() {


        // Reverses writeToParcel: it hands the stored byte array to a new stream via warp and
        // fills a fresh default instance with readFrom.
        public GameRankInfo createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GameRankInfo gamerankinfo = new GameRankInfo();
            gamerankinfo.readFrom(jceinputstream);
            return gamerankinfo;
        }

        public GameRankInfo[] newArray(int size)
        {
            return new GameRankInfo[size];
        }

    }
;

    /**
     * The parcel carries a single byte array holding the whole encoded struct, which is why
     * createFromParcel reads it back with createByteArray; flags play no part.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

}
