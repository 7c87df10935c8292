/*
 * Holds one stream layout entry (a user id, a rectangle, a nickname and a default image string)
 * and moves it through JCE tagged binary encoding. writeTo and readFrom are the codec pair.
 * writeToParcel packs writeTo's output into a byte array, and CREATOR rebuilds an instance by
 * wrapping that array and calling readFrom. Tags 0 to 3 must match in both methods, or parcelled
 * data decodes into the wrong fields. The static rectangle cache is shared by every instance and
 * serves readFrom only as a type template.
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

public class StreamLayoutInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created lazily on the first readFrom and then reused by every later decode.
     */
    public static ScriptRectF cache_tPutRect;
    public long lUid = 0L;
    @Nullable
    public ScriptRectF tPutRect = null;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sDefaultImage = "";

    public StreamLayoutInfo()
    {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    /**
     * The flags are ignored, and the whole struct travels as one byte array written by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Stores the given references as they are, nulls included; writeTo later skips any null field.
     */
    public StreamLayoutInfo(long lUid, ScriptRectF tPutRect, String sNickName, String sDefaultImage)
    {
        this.lUid = lUid;
        this.tPutRect = tPutRect;
        this.sNickName = sNickName;
        this.sDefaultImage = sDefaultImage;
    }

    public String className()
    {
        return "HUYA.StreamLayoutInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.StreamLayoutInfo";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer os = new JceDisplayer(builder, level);
        os.display(this.lUid, "lUid");
        os.display(this.tPutRect, "tPutRect");
        os.display(this.sNickName, "sNickName");
        os.display(this.sDefaultImage, "sDefaultImage");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o != null)
        {
            Class c = o.getClass();
            // The exact class is compared, so an instance of a subclass never equals a
            // StreamLayoutInfo.
            if (StreamLayoutInfo.class == c)
            {
                StreamLayoutInfo other = (StreamLayoutInfo)o;
                return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.tPutRect, other.tPutRect)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.sDefaultImage, other.sDefaultImage));
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        int[] hashes = { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tPutRect), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sDefaultImage) };
        return Arrays.hashCode(hashes);
    }

    public int describeContents()
    {
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // Every tag is read as optional; the current id is passed in as the value to fall back on
        // when tag 0 is absent, which is 0 for a default-built instance.
        this.lUid = stream.read(this.lUid, 0, false);
        if (cache_tPutRect == null) {
            cache_tPutRect = new ScriptRectF();
        }
        // The cached rectangle tells the stream which struct type to decode for tag 1.
        this.tPutRect = stream.read(cache_tPutRect, 1, false);
        this.sNickName = stream.readString(2, false);
        this.sDefaultImage = stream.readString(3, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        // The id is always written, while the three references below are written only when
        // non-null, so a null field leaves its tag out of the output.
        stream.write(this.lUid, 0);
        ScriptRectF rect = this.tPutRect;
        if (rect != null) {
            stream.write(rect, 1);
        }
        String aux = this.sNickName;
        if (aux != null) {
            stream.write(aux, 2);
        }
        aux = this.sDefaultImage;
        if (aux != null) {
            stream.write(aux, 3);
        }
    }

    public static final Creator<StreamLayoutInfo> CREATOR = new Creator<StreamLayoutInfo>()
    {
        public StreamLayoutInfo createFromParcel(Parcel parcel)
        {
            // Reads back the array that writeToParcel wrote and decodes it into a fresh default
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StreamLayoutInfo info = new StreamLayoutInfo();
            info.readFrom(is);
            return info;
        }

        public StreamLayoutInfo[] newArray(int size)
        {
            return new StreamLayoutInfo[size];
        }
    };
}
