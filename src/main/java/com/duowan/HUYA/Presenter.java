/*
 * Holds five nullable string fields and an int `type`, and encodes them in the JCE tagged format
 * under tags 0 to 5. `writeTo` and `readFrom` must use the same tag for each field. Android
 * parcelling reuses that encoding: `writeToParcel` stores the JCE bytes as one byte array, and
 * `CREATOR` rebuilds an instance from those bytes through `readFrom`. `equals` and `hashCode` both
 * cover all six fields, so two instances with the same values are equal and hash alike.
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

public class Presenter
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * Strings start empty rather than null, so a default instance writes all five string tags;
     * `CREATOR` builds this form before `readFrom` fills it.
     */
    public Presenter()
    {
        nick = "";
        uid = "";
        level = "";
        gender = "";
        attendeeCount = "";
        type = 0;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException exception)
        {
            return null;
        }
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(nick, "nick");
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(level, "level");
        jcedisplayer.display(gender, "gender");
        jcedisplayer.display(attendeeCount, "attendeeCount");
        jcedisplayer.display(type, "type");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The exact class must match, so an instance of a subclass never equals a plain `Presenter`.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || Presenter.class != obj.getClass())
            return false;
        Presenter presenter = (Presenter)obj;
        return JceUtil.equals(nick, presenter.nick)
            && JceUtil.equals(uid, presenter.uid)
            && JceUtil.equals(level, presenter.level)
            && JceUtil.equals(gender, presenter.gender)
            && JceUtil.equals(attendeeCount, presenter.attendeeCount)
            && JceUtil.equals(type, presenter.type);
    }

    public String className()
    {
        return "HUYA.Presenter";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.Presenter";
    }

    /**
     * Hashes the same six fields that `equals` compares, which keeps equal instances on equal hash
     * codes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(nick), JceUtil.hashCode(uid), JceUtil.hashCode(level), JceUtil.hashCode(gender), JceUtil.hashCode(attendeeCount), JceUtil.hashCode(type)
        });
    }

    /**
     * The tags read here must match `writeTo`; the current `type` is passed into its read call
     * alongside tag 5.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        nick = jceinputstream.readString(0, false);
        uid = jceinputstream.readString(1, false);
        level = jceinputstream.readString(2, false);
        gender = jceinputstream.readString(3, false);
        attendeeCount = jceinputstream.readString(4, false);
        type = jceinputstream.read(type, 5, false);
    }

    /**
     * A null string is skipped, so its tag is absent from the output, while `type` is written
     * every time, even when zero.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(nick != null)
            jceoutputstream.write(nick, 0);
        if(uid != null)
            jceoutputstream.write(uid, 1);
        if(level != null)
            jceoutputstream.write(level, 2);
        if(gender != null)
            jceoutputstream.write(gender, 3);
        if(attendeeCount != null)
            jceoutputstream.write(attendeeCount, 4);
        jceoutputstream.write(type, 5);
    }

    /**
     * The whole struct goes in as a single byte array, which `createFromParcel` reads back with
     * `createByteArray`, so the two sides must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Arguments are assigned in tag order, 0 through 5; nulls are accepted and are then left out
     * by `writeTo`.
     */
    public Presenter(String s, String s1, String s2, String s3, String s4, int i)
    {
        nick = s;
        uid = s1;
        level = s2;
        gender = s3;
        attendeeCount = s4;
        type = i;
    }

    public static final Parcelable.Creator<Presenter> CREATOR = new Parcelable.Creator<Presenter>() {

        public Presenter createFromParcel(Parcel parcel)
        {
            // Decodes the byte array written by `writeToParcel` into a fresh default instance.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            Presenter presenter = new Presenter();
            presenter.readFrom(jceinputstream);
            return presenter;
        }

        public Presenter[] newArray(int size)
        {
            return new Presenter[size];
        }

    };
    @Nullable
    public String nick;
    @Nullable
    public String uid;
    @Nullable
    public String level;
    @Nullable
    public String gender;
    @Nullable
    public String attendeeCount;
    public int type;

}
