/*
 * Holds a response made of a long, six BoxTaskInfo structs, ints, two strings and a final long,
 * and converts it to and from JCE tagged bytes. writeTo emits the fields in tag order 0 to 13, and
 * readFrom reads each one back from the same tag, so the two methods must stay in step whenever a
 * tag changes. No field uses tag 6: tTask6 sits on tag 7 on both sides. Parcelling wraps the
 * writeTo bytes in one byte array, and CREATOR rebuilds the object with readFrom. The six static
 * caches are shared by every instance and are filled lazily during reads.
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

public class GetUserBoxInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One template per task slot, handed to the stream when that slot is read; each is created on
     * the first readFrom of any instance and reused afterwards.
     */
    public static BoxTaskInfo cache_tTask1;
    public static BoxTaskInfo cache_tTask2;
    public static BoxTaskInfo cache_tTask3;
    public static BoxTaskInfo cache_tTask4;
    public static BoxTaskInfo cache_tTask5;
    public static BoxTaskInfo cache_tTask6;
    public long lUid = 0L;
    @Nullable
    public BoxTaskInfo tTask1 = null;
    @Nullable
    public BoxTaskInfo tTask2 = null;
    @Nullable
    public BoxTaskInfo tTask3 = null;
    @Nullable
    public BoxTaskInfo tTask4 = null;
    @Nullable
    public BoxTaskInfo tTask5 = null;
    @Nullable
    public BoxTaskInfo tTask6 = null;
    public int iBoxLevel = 0;
    public int iType = 0;
    /**
     * Starts as an empty string but may be set to null; writeTo then leaves out tag 10 entirely,
     * and the same holds for sBoxNormalIcon and tag 11.
     */
    @Nullable
    public String sBoxIcon = "";
    @Nullable
    public String sBoxNormalIcon = "";
    public int iTotalPoint = 0;
    public long lExp = 0L;

    public GetUserBoxInfoRsp() {
    }

    /**
     * Stores every argument as given, including nulls, without copying nested structs or checking
     * values.
     */
    public GetUserBoxInfoRsp(long lUid, BoxTaskInfo tTask1, BoxTaskInfo tTask2, BoxTaskInfo tTask3, BoxTaskInfo tTask4, BoxTaskInfo tTask5, BoxTaskInfo tTask6, int iBoxLevel, int iType, String sBoxIcon, String sBoxNormalIcon, int iTotalPoint, long lExp) {
        this.lUid = lUid;
        this.tTask1 = tTask1;
        this.tTask2 = tTask2;
        this.tTask3 = tTask3;
        this.tTask4 = tTask4;
        this.tTask5 = tTask5;
        this.tTask6 = tTask6;
        this.iBoxLevel = iBoxLevel;
        this.iType = iType;
        this.sBoxIcon = sBoxIcon;
        this.sBoxNormalIcon = sBoxNormalIcon;
        this.iTotalPoint = iTotalPoint;
        this.lExp = lExp;
    }

    /**
     * A failure in the inherited clone is swallowed and yields null instead of an exception.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetUserBoxInfoRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tTask1, "tTask1");
        displayer.display(this.tTask2, "tTask2");
        displayer.display(this.tTask3, "tTask3");
        displayer.display(this.tTask4, "tTask4");
        displayer.display(this.tTask5, "tTask5");
        displayer.display(this.tTask6, "tTask6");
        displayer.display(this.iBoxLevel, "iBoxLevel");
        displayer.display(this.iType, "iType");
        displayer.display(this.sBoxIcon, "sBoxIcon");
        displayer.display(this.sBoxNormalIcon, "sBoxNormalIcon");
        displayer.display(this.iTotalPoint, "iTotalPoint");
        displayer.display(this.lExp, "lExp");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class otherClass = obj.getClass();
            // Only an object of exactly this class can match; then all thirteen fields are
            // compared in declaration order, stopping at the first mismatch.
            if (GetUserBoxInfoRsp.class == otherClass) {
                GetUserBoxInfoRsp other = (GetUserBoxInfoRsp) obj;
                return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.tTask1, other.tTask1) && JceUtil.equals(this.tTask2, other.tTask2) && JceUtil.equals(this.tTask3, other.tTask3) && JceUtil.equals(this.tTask4, other.tTask4) && JceUtil.equals(this.tTask5, other.tTask5) && JceUtil.equals(this.tTask6, other.tTask6) && JceUtil.equals(this.iBoxLevel, other.iBoxLevel) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sBoxIcon, other.sBoxIcon) && JceUtil.equals(this.sBoxNormalIcon, other.sBoxNormalIcon) && JceUtil.equals(this.iTotalPoint, other.iTotalPoint) && JceUtil.equals(this.lExp, other.lExp);
            } else {
                return false;
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserBoxInfoRsp";
    }

    public int hashCode() {
        // Combines the thirteen field hashes in the same order that equals compares them, so
        // objects that equal each other also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tTask1), JceUtil.hashCode(this.tTask2), JceUtil.hashCode(this.tTask3), JceUtil.hashCode(this.tTask4), JceUtil.hashCode(this.tTask5), JceUtil.hashCode(this.tTask6), JceUtil.hashCode(this.iBoxLevel), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sBoxIcon), JceUtil.hashCode(this.sBoxNormalIcon), JceUtil.hashCode(this.iTotalPoint), JceUtil.hashCode(this.lExp)});
    }

    public void readFrom(JceInputStream stream) {
        // Primitives pass their current value as the default, and every tag is optional, so a
        // missing tag leaves that field unchanged.
        this.lUid = stream.read(this.lUid, 0, false);
        // Each task slot follows the same pattern: create the shared template if needed, then read
        // the slot's tag into the field.
        if (cache_tTask1 == null) {
            cache_tTask1 = new BoxTaskInfo();
        }

        this.tTask1 = stream.read(cache_tTask1, 1, false);
        if (cache_tTask2 == null) {
            cache_tTask2 = new BoxTaskInfo();
        }

        this.tTask2 = stream.read(cache_tTask2, 2, false);
        if (cache_tTask3 == null) {
            cache_tTask3 = new BoxTaskInfo();
        }

        this.tTask3 = stream.read(cache_tTask3, 3, false);
        if (cache_tTask4 == null) {
            cache_tTask4 = new BoxTaskInfo();
        }

        this.tTask4 = stream.read(cache_tTask4, 4, false);
        if (cache_tTask5 == null) {
            cache_tTask5 = new BoxTaskInfo();
        }

        this.tTask5 = stream.read(cache_tTask5, 5, false);
        if (cache_tTask6 == null) {
            cache_tTask6 = new BoxTaskInfo();
        }

        // Tag 7, not 6, must match the tag writeTo uses for tTask6; changing one without the other
        // would lose this field.
        this.tTask6 = stream.read(cache_tTask6, 7, false);
        this.iBoxLevel = stream.read(this.iBoxLevel, 8, false);
        this.iType = stream.read(this.iType, 9, false);
        // Strings are read by tag alone, with no current value passed as a default.
        this.sBoxIcon = stream.readString(10, false);
        this.sBoxNormalIcon = stream.readString(11, false);
        this.iTotalPoint = stream.read(this.iTotalPoint, 12, false);
        this.lExp = stream.read(this.lExp, 13, false);
    }

    /**
     * Writes fields in ascending tag order; null structs and strings are skipped, while primitives
     * are always written.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if (this.tTask1 != null) {
            stream.write(this.tTask1, 1);
        }

        if (this.tTask2 != null) {
            stream.write(this.tTask2, 2);
        }

        if (this.tTask3 != null) {
            stream.write(this.tTask3, 3);
        }

        if (this.tTask4 != null) {
            stream.write(this.tTask4, 4);
        }

        if (this.tTask5 != null) {
            stream.write(this.tTask5, 5);
        }

        // tTask6 goes out under tag 7, the same tag readFrom expects.
        if (this.tTask6 != null) {
            stream.write(this.tTask6, 7);
        }

        stream.write(this.iBoxLevel, 8);
        stream.write(this.iType, 9);
        if (this.sBoxIcon != null) {
            stream.write(this.sBoxIcon, 10);
        }

        if (this.sBoxNormalIcon != null) {
            stream.write(this.sBoxNormalIcon, 11);
        }

        stream.write(this.iTotalPoint, 12);
        stream.write(this.lExp, 13);
    }

    /**
     * Only the JCE bytes enter the parcel, so createFromParcel must decode them with readFrom
     * rather than reading fields one by one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetUserBoxInfoRsp> CREATOR = new Creator<GetUserBoxInfoRsp>() {
        // Rebuilds a fresh object from the byte array; any tag missing from the bytes keeps the
        // default from the field initializers.
        public GetUserBoxInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserBoxInfoRsp rsp = new GetUserBoxInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetUserBoxInfoRsp[] newArray(int size) {
            return new GetUserBoxInfoRsp[size];
        }
    };
}
