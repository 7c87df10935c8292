/*
 * Holds an integer flag, a string-to-string map and a long, and converts them to and from a tagged
 * JCE stream and an Android Parcel. writeTo and readFrom share tags 0 to 2, and the Parcel methods
 * only wrap their bytes. A static sample map, set up on the first readFrom and shared across
 * instances, tells the stream how to decode tag 1.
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

import java.util.HashMap;
import java.util.Map;

public class CheckGameEvnResultNotice extends JceStruct implements Cloneable, Parcelable {
    public int iSupport = 0;
    @Nullable
    public Map<String, String> mapExtInfo = null;
    public long lUid = 0;

    public CheckGameEvnResultNotice() {
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.CheckGameEvnResultNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckGameEvnResultNotice";
    }

    /**
     * Assigns the arguments directly; the map is shared with the caller rather than copied.
     */
    public CheckGameEvnResultNotice(int iSupport, Map<String, String> mapExtInfo, long lUid) {
        this.iSupport = iSupport;
        this.mapExtInfo = mapExtInfo;
        this.lUid = lUid;
    }

    /**
     * The flag goes unused; the struct is written as one byte array for createFromParcel to read
     * back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceostream = new JceOutputStream();
        writeTo(jceostream);
        parcel.writeByteArray(jceostream.toByteArray());
    }

    /**
     * iSupport and lUid are always written, even when zero; the map is written under tag 1 only if
     * non-null.
     */
    public void writeTo(JceOutputStream jceostream) {
        jceostream.write(this.iSupport, 0);
        if (null != this.mapExtInfo) {
            jceostream.write(this.mapExtInfo, 1);
        }

        jceostream.write(this.lUid, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iSupport = jceinputstream.read(this.iSupport, 0, false);
        {
            // Seeded with one String key and String value as a type sample for the map under tag
            // 1, and reused after the first call.
            if (null == cache_mapExtInfo) {
                cache_mapExtInfo = new HashMap<String, String>();
                cache_mapExtInfo.put("", "");
            }
        }
        // The cast is unchecked and restores the declared Map type of the value the stream
        // returns.
        this.mapExtInfo = (Map<String, String>) jceinputstream.read(cache_mapExtInfo, 1, false);
        this.lUid = jceinputstream.read(this.lUid, 2, false);
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.iSupport, "iSupport");
        {
            jcedisplayer.display(this.mapExtInfo, "mapExtInfo");
        }
        jcedisplayer.display(this.lUid, "lUid");
    }

    /**
     * Only an object of exactly this class can be equal; then all three fields must match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CheckGameEvnResultNotice.class != o.getClass()) {
            return false;
        }
        CheckGameEvnResultNotice t = (CheckGameEvnResultNotice) o;

        if (JceUtil.equals(this.iSupport, t.iSupport)
                && JceUtil.equals(this.mapExtInfo, t.mapExtInfo)
                && JceUtil.equals(this.lUid, t.lUid)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same three fields in tag order with ret = 31 * ret + hash starting from 1, in
     * line with equals.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iSupport);
        {
            ret = 31 * ret + JceUtil.hashCode(this.mapExtInfo);
        }
        ret = 31 * ret + JceUtil.hashCode(this.lUid);
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckGameEvnResultNotice> CREATOR = new Parcelable.Creator<CheckGameEvnResultNotice>() {
        // Decodes the stored byte array into a new default-constructed instance via readFrom.
        public CheckGameEvnResultNotice createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckGameEvnResultNotice result = new CheckGameEvnResultNotice();
            result.readFrom(jceInputStream);
            return result;
        }

        public CheckGameEvnResultNotice[] newArray(int size) {
            return new CheckGameEvnResultNotice[size];
        }
    };

    /**
     * One static map shared by all instances and used only by readFrom.
     */
    public static Map<String, String> cache_mapExtInfo = null;
}
