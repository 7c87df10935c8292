/*
 * Carries four numeric values, three longs and one int status, and converts them to and from a JCE
 * tagged stream and an Android Parcel. Because every field is a primitive, writeTo always emits
 * tags 0 to 3 and never skips a field. readFrom reads the same tags back in the same order. The
 * Parcel path wraps that stream encoding: writeToParcel stores the encoded bytes, and CREATOR
 * decodes them with readFrom.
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

public class GameStatusInfo extends JceStruct
    implements Cloneable, Parcelable
{

    public GameStatusInfo()
    {
        lPid = 0L;
        lUpdateTime = 0L;
        iStatus = 0;
        lGameTime = 0L;
    }

    /**
     * Assigning defaults before the arguments changes nothing in the end state; the four arguments
     * are stored as given.
     */
    public GameStatusInfo(long lPid, long lUpdateTime, int iStatus, long lGameTime)
    {
        this.lPid = 0L;
        this.lUpdateTime = 0L;
        this.iStatus = 0;
        this.lGameTime = 0L;
        this.lPid = lPid;
        this.lUpdateTime = lUpdateTime;
        this.iStatus = iStatus;
        this.lGameTime = lGameTime;
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HUYA.GameStatusInfo";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone()
    {
        GameStatusInfo obj = null;
        try
        {
            GameStatusInfo copy = (GameStatusInfo)super.clone();
            obj = copy;
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GameStatusInfo";
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(lPid, "lPid");
        jcedisplayer.display(lUpdateTime, "lUpdateTime");
        jcedisplayer.display(iStatus, "iStatus");
        jcedisplayer.display(lGameTime, "lGameTime");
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
        // Uses an exact class check, so subclasses never compare equal. All four fields must match
        // through JceUtil.
        if(GameStatusInfo.class != obj.getClass())
        {
            return false;
        }
        GameStatusInfo other = (GameStatusInfo)obj;
        return JceUtil.equals(lPid, other.lPid) && JceUtil.equals(lUpdateTime, other.lUpdateTime) && JceUtil.equals(iStatus, other.iStatus) && JceUtil.equals(lGameTime, other.lGameTime);
    }

    /**
     * Each long and int is first reduced to an int hash by JceUtil, and then the four hashes are
     * combined by Arrays.hashCode, in the same field order that equals checks.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(lPid), JceUtil.hashCode(lUpdateTime), JceUtil.hashCode(iStatus), JceUtil.hashCode(lGameTime)
        });
    }

    /**
     * Each read passes the field's current value along with the tag; for an object made by CREATOR
     * these are the zero defaults from the no-argument constructor. Tags 0 to 3 must match
     * writeTo.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        lPid = jceinputstream.read(lPid, 0, false);
        lUpdateTime = jceinputstream.read(lUpdateTime, 1, false);
        iStatus = jceinputstream.read(iStatus, 2, false);
        lGameTime = jceinputstream.read(lGameTime, 3, false);
    }

    /**
     * No null checks are needed because all fields are primitives, so the output always contains
     * tags 0, 1, 2 and 3.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lPid, 0);
        jceoutputstream.write(lUpdateTime, 1);
        jceoutputstream.write(iStatus, 2);
        jceoutputstream.write(lGameTime, 3);
    }

    public long lPid;
    public long lUpdateTime;
    public int iStatus;
    public long lGameTime;
    public static final Parcelable.Creator<GameStatusInfo> CREATOR = new Parcelable.Creator<GameStatusInfo>() {


        // Builds a default instance and fills it by decoding the byte array that writeToParcel
        // wrote, using warp and readFrom.
        public GameStatusInfo createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GameStatusInfo gamestatusinfo = new GameStatusInfo();
            gamestatusinfo.readFrom(jceinputstream);
            return gamestatusinfo;
        }

        public GameStatusInfo[] newArray(int size)
        {
            return new GameStatusInfo[size];
        }

    }
;

    /**
     * The entire struct travels as one byte array produced by writeTo, so parcel and stream
     * encodings cannot drift apart.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

}
