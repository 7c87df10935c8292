/*
 * Holds an integer result, a string-to-string map and a long, and converts them to and from a
 * tagged JCE stream and an Android Parcel. Tags 0 to 2 link writeTo and readFrom, and the Parcel
 * methods route through those two. A static sample map shared by all instances is set up lazily on
 * the first readFrom.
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

public class CheckGameDownloadResultNotice extends JceStruct implements Cloneable, Parcelable {
    public int iSuccess = 0;
    @Nullable
    public Map<String, String> mapExtInfo = null;
    public long lUid = 0;

    public CheckGameDownloadResultNotice() {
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
        return "HUYA.CheckGameDownloadResultNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckGameDownloadResultNotice";
    }

    /**
     * Keeps the map reference itself, so later changes the caller makes to that map show up in
     * this object.
     */
    public CheckGameDownloadResultNotice(int iSuccess, Map<String, String> mapExtInfo, long lUid) {
        this.iSuccess = iSuccess;
        this.mapExtInfo = mapExtInfo;
        this.lUid = lUid;
    }

    /**
     * Writes the JCE encoding as a single byte array; the flag is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceostream = new JceOutputStream();
        writeTo(jceostream);
        parcel.writeByteArray(jceostream.toByteArray());
    }

    /**
     * Both numbers are always written; the map adds tag 1 only when it is non-null.
     */
    public void writeTo(JceOutputStream jceostream) {
        jceostream.write(this.iSuccess, 0);
        if (null != this.mapExtInfo) {
            jceostream.write(this.mapExtInfo, 1);
        }

        jceostream.write(this.lUid, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iSuccess = jceinputstream.read(this.iSuccess, 0, false);
        {
            // A single String key and String value are put in the sample so the stream has element
            // types to decode tag 1 against; the map is created once and then reused.
            if (null == cache_mapExtInfo) {
                cache_mapExtInfo = new HashMap<String, String>();
                cache_mapExtInfo.put("", "");
            }
        }
        // The unchecked cast restores the declared map type of the value the stream returns.
        this.mapExtInfo = (Map<String, String>) jceinputstream.read(cache_mapExtInfo, 1, false);
        this.lUid = jceinputstream.read(this.lUid, 2, false);
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.iSuccess, "iSuccess");
        {
            jcedisplayer.display(this.mapExtInfo, "mapExtInfo");
        }
        jcedisplayer.display(this.lUid, "lUid");
    }

    /**
     * Matches only the exact class, then compares all three fields, the map included, through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CheckGameDownloadResultNotice.class != o.getClass()) {
            return false;
        }
        CheckGameDownloadResultNotice t = (CheckGameDownloadResultNotice) o;

        if (JceUtil.equals(this.iSuccess, t.iSuccess)
                && JceUtil.equals(this.mapExtInfo, t.mapExtInfo)
                && JceUtil.equals(this.lUid, t.lUid)) {
            return true;
        }
        return false;
    }

    /**
     * Starting at 1, each field in tag order updates ret = 31 * ret + hash, matching the fields
     * equals compares.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iSuccess);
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

    public static final Parcelable.Creator<CheckGameDownloadResultNotice> CREATOR = new Parcelable.Creator<CheckGameDownloadResultNotice>() {
        // Rebuilds an instance from the byte array that writeToParcel stored.
        public CheckGameDownloadResultNotice createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckGameDownloadResultNotice result = new CheckGameDownloadResultNotice();
            result.readFrom(jceInputStream);
            return result;
        }

        public CheckGameDownloadResultNotice[] newArray(int size) {
            return new CheckGameDownloadResultNotice[size];
        }
    };

    /**
     * One static map shared by every instance and only touched inside readFrom.
     */
    public static Map<String, String> cache_mapExtInfo = null;
}
