/*
 * Describes a hot-spot navigation entry in search: a numeric id, a name and a list of
 * SearchNavigateHotSpotItem entries. writeTo encodes them at JCE tags 0, 1 and 2, and readFrom
 * decodes the same tags. The item list is decoded against a static prototype list shared by all
 * instances. Parcel transport reuses that encoding, storing it as one byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class SearchNavigateHotSpotInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one empty SearchNavigateHotSpotItem as the element template for decoding tag 2; it is
     * built lazily on the first readFrom and reused afterwards.
     */
    public static ArrayList<SearchNavigateHotSpotItem> cache_vHotSpotItem;
    public static final Creator<SearchNavigateHotSpotInfo> CREATOR = new Creator<SearchNavigateHotSpotInfo>() {
        public SearchNavigateHotSpotInfo[] newArray(int size) {
            return new SearchNavigateHotSpotInfo[size];
        }

        public SearchNavigateHotSpotInfo createFromParcel(Parcel parcel) {
            byte[] raw = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw);
            SearchNavigateHotSpotInfo result = new SearchNavigateHotSpotInfo();
            result.readFrom(is);
            return result;
        }
    };
    public long lPid = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public ArrayList<SearchNavigateHotSpotItem> vHotSpotItem = null;

    public SearchNavigateHotSpotInfo() {
    }

    public String className() {
        return "HUYA.SearchNavigateHotSpotInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchNavigateHotSpotInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lPid, "lPid");
        jd.display(this.sName, "sName");
        jd.display(this.vHotSpotItem, "vHotSpotItem");
    }

    public int hashCode() {
        // Combines the per-field hashes of the three fields compared in equals, so equal objects
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vHotSpotItem)});
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SearchNavigateHotSpotInfo.class != myObj.getClass()) {
            return false;
        }
        SearchNavigateHotSpotInfo other = (SearchNavigateHotSpotInfo) myObj;
        if (JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.vHotSpotItem, other.vHotSpotItem)) {
            return true;
        }
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing lPid as its own fallback keeps the prior value when tag 0 is absent; the string
        // read takes no fallback argument.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.sName = jceInputStream.readString(1, false);
        // Creates the template list only once; later decodes by any instance reuse it.
        if (cache_vHotSpotItem == null) {
            cache_vHotSpotItem = new ArrayList<>();
            cache_vHotSpotItem.add(new SearchNavigateHotSpotItem());
        }
        this.vHotSpotItem = (ArrayList) jceInputStream.read(cache_vHotSpotItem, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The id is always written, even when 0, while the name and item list are written only
        // when non-null.
        jceOutputStream.write(this.lPid, 0);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.vHotSpotItem != null) {
            jceOutputStream.write(this.vHotSpotItem, 2);
        }
    }

    /**
     * Flags are ignored; the Parcel gets the JCE bytes from writeTo, which CREATOR turns back into
     * an object.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public SearchNavigateHotSpotInfo(long lPid, String sName, ArrayList<SearchNavigateHotSpotItem> vHotSpotItem) {
        this.lPid = lPid;
        this.sName = sName;
        this.vHotSpotItem = vHotSpotItem;
    }
}
