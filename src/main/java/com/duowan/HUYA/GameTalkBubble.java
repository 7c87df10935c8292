/*
 * Describes a chat bubble with an int base id, an icon string, a text string and an int bubble
 * type, and serializes it to a JCE tagged stream and to an Android Parcel. writeTo writes tags 0
 * to 3 and leaves out either string when it is null. readFrom reads the same tags back.
 * writeToParcel and CREATOR wrap this stream encoding in a parcel byte array, so both transports
 * share one format.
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

public class GameTalkBubble extends JceStruct
    implements Cloneable, Parcelable
{

    public GameTalkBubble()
    {
        iGameBaseId = 0;
        sGameIcon = "";
        sText = "";
        iBubbleType = 0;
    }

    /**
     * The defaults set first are immediately replaced by the arguments, so the object ends up
     * holding exactly what was passed, including null strings.
     */
    public GameTalkBubble(int iGameBaseId, String sGameIcon, String sText, int iBubbleType)
    {
        this.iGameBaseId = 0;
        this.sGameIcon = "";
        this.sText = "";
        this.iBubbleType = 0;
        this.iGameBaseId = iGameBaseId;
        this.sGameIcon = sGameIcon;
        this.sText = sText;
        this.iBubbleType = iBubbleType;
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HUYA.GameTalkBubble";
    }

    /**
     * A CloneNotSupportedException is caught and turned into a null return value.
     */
    public Object clone()
    {
        GameTalkBubble obj = null;
        try
        {
            GameTalkBubble copy = (GameTalkBubble)super.clone();
            obj = copy;
        }
        catch(CloneNotSupportedException cloneNotSupportedException) { }
        return obj;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GameTalkBubble";
    }

    public void display(StringBuilder stringBuilder, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(iGameBaseId, "iGameBaseId");
        jceDisplayer.display(sGameIcon, "sGameIcon");
        jceDisplayer.display(sText, "sText");
        jceDisplayer.display(iBubbleType, "iBubbleType");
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
        // Exact class comparison rules out subclasses. The two ints and two strings are then
        // compared field by field through JceUtil.
        if(GameTalkBubble.class != obj.getClass())
        {
            return false;
        }
        GameTalkBubble other = (GameTalkBubble)obj;
        return JceUtil.equals(iGameBaseId, other.iGameBaseId) && JceUtil.equals(sGameIcon, other.sGameIcon) && JceUtil.equals(sText, other.sText) && JceUtil.equals(iBubbleType, other.iBubbleType);
    }

    /**
     * Combines the hashes of the four fields that equals uses, so two equal bubbles always hash
     * alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iGameBaseId), JceUtil.hashCode(sGameIcon), JceUtil.hashCode(sText), JceUtil.hashCode(iBubbleType)
        });
    }

    /**
     * Strings at tags 1 and 2 come from readString, while the ints at tags 0 and 3 are read with
     * their current values passed in. Every tag is marked not required by false.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        iGameBaseId = jceInputStream.read(iGameBaseId, 0, false);
        sGameIcon = jceInputStream.readString(1, false);
        sText = jceInputStream.readString(2, false);
        iBubbleType = jceInputStream.read(iBubbleType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(iGameBaseId, 0);
        // Null strings are skipped, so their tags are missing from the stream; for example, new
        // GameTalkBubble(7, null, "hi", 1) writes tags 0, 2 and 3.
        if(null != sGameIcon)
        {
            jceOutputStream.write(sGameIcon, 1);
        }
        if(null != sText)
        {
            jceOutputStream.write(sText, 2);
        }
        // The bubble type at tag 3 is written unconditionally after the optional strings, since an
        // int can never be null.
        jceOutputStream.write(iBubbleType, 3);
    }

    public int iGameBaseId;
    @Nullable
    public String sGameIcon;
    @Nullable
    public String sText;
    public int iBubbleType;
    public static final Parcelable.Creator<GameTalkBubble> CREATOR = new Parcelable.Creator<GameTalkBubble>() {


        // Reverses writeToParcel by decoding the stored byte array into a freshly built default
        // instance through readFrom.
        public GameTalkBubble createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GameTalkBubble gametalkbubble = new GameTalkBubble();
            gametalkbubble.readFrom(jceinputstream);
            return gametalkbubble;
        }

        public GameTalkBubble[] newArray(int size)
        {
            return new GameTalkBubble[size];
        }

    }
;

    /**
     * Writes one byte array holding the complete stream encoding, which is the only thing
     * createFromParcel expects to find in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

}
