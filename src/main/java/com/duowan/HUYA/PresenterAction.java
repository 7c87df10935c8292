/*
 * Pairs a long `lTimeMs` with a string-to-string map, and encodes them as JCE tags 0 and 1.
 * Parcelling wraps that encoding in one byte array, and `CREATOR` decodes it back through
 * `readFrom`. Decoding the map relies on a public static template map, `cache_mpActionArgs`. It is
 * created on the first read by any instance and shared by all later ones.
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
import java.util.HashMap;
import java.util.Map;

public class PresenterAction
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * The map starts null, so `writeTo` omits tag 1 until a map is set.
     */
    public PresenterAction()
    {
        lTimeMs = 0L;
        mpActionArgs = null;
    }

    /**
     * `Object.clone` copies fields shallowly, so the clone and the original share one map
     * instance, and a change to it shows in both.
     */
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

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(lTimeMs, "lTimeMs");
        jcedisplayer.display(mpActionArgs, "mpActionArgs");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Matches the exact class, then compares the time and the map contents through
     * `JceUtil.equals`.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || PresenterAction.class != obj.getClass())
            return false;
        PresenterAction presenteraction = (PresenterAction)obj;
        return JceUtil.equals(lTimeMs, presenteraction.lTimeMs)
            && JceUtil.equals(mpActionArgs, presenteraction.mpActionArgs);
    }

    public String className()
    {
        return "HUYA.PresenterAction";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PresenterAction";
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(lTimeMs), JceUtil.hashCode(mpActionArgs)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current `lTimeMs` is passed with tag 0; on a fresh instance from `CREATOR` it is 0.
        lTimeMs = jceinputstream.read(lTimeMs, 0, false);
        // Sample entry tells the stream the map's key and value types
        if(cache_mpActionArgs == null)
        {
            cache_mpActionArgs = new HashMap<>();
            cache_mpActionArgs.put("", "");
        }
        mpActionArgs = (Map)jceinputstream.read(cache_mpActionArgs, 1, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lTimeMs, 0);
        // A null map leaves tag 1 out entirely, while `lTimeMs` is always written.
        if(mpActionArgs != null)
            jceoutputstream.write(mpActionArgs, 1);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * The given map is stored by reference, not copied, so later changes by the caller show in
     * this struct.
     */
    public PresenterAction(long l, Map<String, String> map)
    {
        lTimeMs = l;
        mpActionArgs = map;
    }

    public static final Parcelable.Creator<PresenterAction> CREATOR = new Parcelable.Creator<PresenterAction>() {

        public PresenterAction createFromParcel(Parcel parcel)
        {
            // Reverses `writeToParcel`: it unpacks the JCE byte array and decodes it into a new
            // default instance.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            PresenterAction presenteraction = new PresenterAction();
            presenteraction.readFrom(jceinputstream);
            return presenteraction;
        }

        public PresenterAction[] newArray(int size)
        {
            return new PresenterAction[size];
        }

    };
    public long lTimeMs;
    @Nullable
    public Map<String, String> mpActionArgs;
    /**
     * Shared by all instances. After the first `readFrom` it holds one empty-string entry, used
     * only as the type template for tag 1.
     */
    public static Map<String, String> cache_mpActionArgs;

}
