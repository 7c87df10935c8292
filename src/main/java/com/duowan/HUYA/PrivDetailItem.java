/*
 * Holds two ids, an operation time, two type codes, a nickname, three int levels and counts, and
 * two nested structs, and converts them to and from the JCE tagged binary format. writeTo emits
 * each field under a fixed tag from 0 to 10, and readFrom reads the same tags back, so both
 * methods must use identical tag numbers and types. Parcelable support reuses that encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh
 * instance.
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

public class PrivDetailItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by decoding the JCE bytes that writeToParcel stored; it
     * is assigned in the static block below.
     */
    public static final Creator<PrivDetailItem> CREATOR;
    /**
     * Shared by every instance and created on the first readFrom; it is passed to the reader as
     * the prototype that tells it which struct type to decode for tag 9.
     */
    public static NobleLevelInfo cache_tLevel;
    /**
     * Same role as cache_tLevel, for tag 10.
     */
    public static DiyMountsDetailInfo cache_tMountsInfo;
    public int iDays;
    public int iGuardLevel;
    public int iNobleLevel;
    public int iOpType;
    public int iPrivType;
    public long lOpTime;
    public long lPid;
    public long lUid;
    /**
     * The nested structs are optional: writeTo skips them when null, so a null here means the tag
     * is absent on the wire.
     */
    @Nullable
    public NobleLevelInfo tLevel;
    @Nullable
    public DiyMountsDetailInfo tMountsInfo;
    /**
     * Defaults to an empty string; a null is skipped by writeTo under tag 5.
     */
    @Nullable
    public String sNickName;

    public PrivDetailItem() {
        this.lUid = 0;
        this.lPid = 0;
        this.lOpTime = 0;
        this.iPrivType = 0;
        this.iOpType = 0;
        this.sNickName = "";
        this.iNobleLevel = 0;
        this.iGuardLevel = 0;
        this.iDays = 0;
        this.tLevel = null;
        this.tMountsInfo = null;
    }

    /**
     * Sets the same defaults as the no-argument constructor and then overwrites every field with
     * the arguments, so any null references passed in are kept as null.
     */
    public PrivDetailItem(long lUid, long lPid, long lOpTime, int iPrivType, int iOpType, String sNickName, int iNobleLevel, int iGuardLevel, int iDays, NobleLevelInfo tLevel, DiyMountsDetailInfo tMountsInfo) {
        this.lUid = 0;
        this.lPid = 0;
        this.lOpTime = 0;
        this.iPrivType = 0;
        this.iOpType = 0;
        this.sNickName = "";
        this.iNobleLevel = 0;
        this.iGuardLevel = 0;
        this.iDays = 0;
        this.tLevel = null;
        this.tMountsInfo = null;
        this.lUid = lUid;
        this.lPid = lPid;
        this.lOpTime = lOpTime;
        this.iPrivType = iPrivType;
        this.iOpType = iOpType;
        this.sNickName = sNickName;
        this.iNobleLevel = iNobleLevel;
        this.iGuardLevel = iGuardLevel;
        this.iDays = iDays;
        this.tLevel = tLevel;
        this.tMountsInfo = tMountsInfo;
    }

    /**
     * Delegates to super.clone(); the checked CloneNotSupportedException is caught and turned into
     * a null result, so callers should check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lOpTime, "lOpTime");
        jceDisplayer.display(this.iPrivType, "iPrivType");
        jceDisplayer.display(this.iOpType, "iOpType");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iGuardLevel, "iGuardLevel");
        jceDisplayer.display(this.iDays, "iDays");
        jceDisplayer.display(this.tLevel, "tLevel");
        jceDisplayer.display(this.tMountsInfo, "tMountsInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a PrivDetailItem.
        if (obj == null || PrivDetailItem.class != obj.getClass()) {
            return false;
        }
        PrivDetailItem privDetailItem = (PrivDetailItem) obj;
        // Compares all eleven fields through JceUtil.equals; hashCode below uses the same fields,
        // which keeps equal objects hashing alike.
        return JceUtil.equals(this.lUid, privDetailItem.lUid) && JceUtil.equals(this.lPid, privDetailItem.lPid) && JceUtil.equals(this.lOpTime, privDetailItem.lOpTime) && JceUtil.equals(this.iPrivType, privDetailItem.iPrivType) && JceUtil.equals(this.iOpType, privDetailItem.iOpType) && JceUtil.equals(this.sNickName, privDetailItem.sNickName) && JceUtil.equals(this.iNobleLevel, privDetailItem.iNobleLevel) && JceUtil.equals(this.iGuardLevel, privDetailItem.iGuardLevel) && JceUtil.equals(this.iDays, privDetailItem.iDays) && JceUtil.equals(this.tLevel, privDetailItem.tLevel) && JceUtil.equals(this.tMountsInfo, privDetailItem.tMountsInfo);
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds it, so
        // field order matters: swapping two differing field hashes changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lOpTime), JceUtil.hashCode(this.iPrivType), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.iDays), JceUtil.hashCode(this.tLevel), JceUtil.hashCode(this.tMountsInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as the default, with required set to false, so a tag
        // missing from the stream leaves the field unchanged; on a fresh instance, decoding only
        // tags 0 and 2 sets lUid and lOpTime and leaves the rest at 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lOpTime = jceInputStream.read(this.lOpTime, 2, false);
        this.iPrivType = jceInputStream.read(this.iPrivType, 3, false);
        this.iOpType = jceInputStream.read(this.iOpType, 4, false);
        // Unlike the numeric reads, no default is passed here, so the field takes whatever the
        // reader yields for an absent tag 5 rather than keeping "".
        this.sNickName = jceInputStream.readString(5, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 6, false);
        this.iGuardLevel = jceInputStream.read(this.iGuardLevel, 7, false);
        this.iDays = jceInputStream.read(this.iDays, 8, false);
        // The prototype is built once and then reused by all later reads from any instance.
        if (cache_tLevel == null) {
            cache_tLevel = new NobleLevelInfo();
        }
        this.tLevel = jceInputStream.read(cache_tLevel, 9, false);
        if (cache_tMountsInfo == null) {
            cache_tMountsInfo = new DiyMountsDetailInfo();
        }
        this.tMountsInfo = jceInputStream.read(cache_tMountsInfo, 10, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must match readFrom; changing one side without the other makes decoding put
        // values into the wrong fields.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lOpTime, 2);
        jceOutputStream.write(this.iPrivType, 3);
        jceOutputStream.write(this.iOpType, 4);
        // Copied to a local so the null check and the write see the same reference; a null
        // nickname is left out rather than written.
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 5);
        }
        jceOutputStream.write(this.iNobleLevel, 6);
        jceOutputStream.write(this.iGuardLevel, 7);
        jceOutputStream.write(this.iDays, 8);
        NobleLevelInfo nobleLevelInfo = this.tLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 9);
        }
        DiyMountsDetailInfo diyMountsDetailInfo = this.tMountsInfo;
        if (diyMountsDetailInfo != null) {
            jceOutputStream.write(diyMountsDetailInfo, 10);
        }
    }

    /**
     * Short and full type names reported to the JCE layer; they are string literals and do not
     * follow a rename of the class.
     */
    public String className() {
        return "HUYA.PrivDetailItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivDetailItem";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new Parcelable.Creator<PrivDetailItem>() {

            public PrivDetailItem createFromParcel(Parcel parcel) {
                // Reads back the single byte array written by writeToParcel and decodes it with
                // readFrom, so numeric fields absent from the bytes keep the no-argument
                // constructor's defaults.
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                PrivDetailItem privDetailItem = new PrivDetailItem();
                privDetailItem.readFrom(jceInputStream);
                return privDetailItem;
            }

            public PrivDetailItem[] newArray(int size) {
                return new PrivDetailItem[size];
            }
        };
    }

    /**
     * Serialises through writeTo and stores the bytes as one array; flags is ignored, and null
     * object fields are dropped just as they are on the wire.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
