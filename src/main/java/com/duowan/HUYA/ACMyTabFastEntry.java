/*
 * Carries an integer type code, four optional strings and an optional string-to-string map, and
 * converts them to and from the JCE tagged binary format as tags 0 to 5 in field order. writeTo
 * and readFrom are the two halves of that format and must keep the same tag for each field.
 * writeToParcel and CREATOR reuse them, so an Android Parcel holds only the encoded byte array.
 * readFrom relies on a static sample map, shared by every instance, to tell the decoder what tag 5
 * holds.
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

public class ACMyTabFastEntry extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map with one empty-string key and value, built by the first readFrom and then shared
     * by all instances; it is passed to the decoder as the type sample for tag 5.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static final Parcelable.Creator<ACMyTabFastEntry> CREATOR = new Parcelable.Creator<ACMyTabFastEntry>() {
        // Wraps the byte array written by writeToParcel and decodes it with readFrom, so both
        // sides must use the same byte-array slot of the Parcel.
        public ACMyTabFastEntry createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACMyTabFastEntry entry = new ACMyTabFastEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        public ACMyTabFastEntry[] newArray(int size) {
            return new ACMyTabFastEntry[size];
        }
    };
    public int iType;
    @Nullable
    public Map<String, String> mpExtInfo;
    @Nullable
    public String sAction;
    @Nullable
    public String sIcon;
    @Nullable
    public String sName;
    @Nullable
    public String sTrace;

    public int describeContents() {
        return 0;
    }

    /**
     * Strings start empty and the map null; because writeTo skips null fields, a fresh entry
     * encodes tags 0 to 4 but not tag 5.
     */
    public ACMyTabFastEntry() {
        this.iType = 0;
        this.sName = "";
        this.sIcon = "";
        this.sAction = "";
        this.sTrace = "";
        this.mpExtInfo = null;
    }

    /**
     * The defaults are overwritten at once, so a null argument leaves that field null and writeTo
     * then omits its tag.
     */
    public ACMyTabFastEntry(int iType, String sName, String sIcon, String sAction, String sTrace, Map<String, String> mpExtInfo) {
        this.iType = 0;
        this.sName = "";
        this.sIcon = "";
        this.sAction = "";
        this.sTrace = "";
        this.mpExtInfo = null;
        this.iType = iType;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.sTrace = sTrace;
        this.mpExtInfo = mpExtInfo;
    }

    public String className() {
        return "HUYA.ACMyTabFastEntry";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabFastEntry";
    }

    /**
     * Returns null rather than throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iType is always written; each nullable field is written only when set. Example: with sTrace
     * null, the stream holds tags 0, 1, 2, 3 and 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        String trace = this.sTrace;
        if (trace != null) {
            jceOutputStream.write(trace, 4);
        }
        Map<String, String> extInfo = this.mpExtInfo;
        if (extInfo != null) {
            jceOutputStream.write(extInfo, 5);
        }
    }

    /**
     * Every tag is read as optional, so a missing tag does not fail the read; for iType the
     * current value is passed as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sAction = jceInputStream.readString(3, false);
        this.sTrace = jceInputStream.readString(4, false);
        // Creates the shared sample only once; its single empty-string pair marks keys and values
        // as strings.
        if (cache_mpExtInfo == null) {
            HashMap hashMap = new HashMap();
            cache_mpExtInfo = hashMap;
            hashMap.put("", "");
        }
        this.mpExtInfo = (Map) jceInputStream.read(cache_mpExtInfo, 5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sTrace, "sTrace");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance with matching
     * fields is still rejected.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMyTabFastEntry.class != obj.getClass()) {
            return false;
        }
        ACMyTabFastEntry entry = (ACMyTabFastEntry) obj;
        if (JceUtil.equals(this.iType, entry.iType) && JceUtil.equals(this.sName, entry.sName) && JceUtil.equals(this.sIcon, entry.sIcon) && JceUtil.equals(this.sAction, entry.sAction) && JceUtil.equals(this.sTrace, entry.sTrace) && JceUtil.equals(this.mpExtInfo, entry.mpExtInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields as equals, in the same order, so equal entries get equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTrace), JceUtil.hashCode(this.mpExtInfo)});
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which CREATOR reads back
     * with createByteArray; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
