/*
 * Holds one marquee notice of nine fields and converts it to and from tagged JCE bytes, which also
 * carry it through Android parcels. writeTo emits the fields under tags 0 to 8 and readFrom reads
 * them back under the same tags, so both methods must keep matching numbers for every field.
 * writeToParcel and CREATOR wrap those two methods around a single byte array. equals, hashCode
 * and display each walk all nine fields in tag order.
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

public class ACOrderMarqueeNotic extends JceStruct implements Cloneable, Parcelable {
    public long lCTUid = 0;
    /**
     * String fields start empty rather than null, but the public fields and the constructor allow
     * null, and writeTo leaves a null string out entirely.
     */
    @Nullable
    public String sCTNick = "";
    public long lPid = 0;
    @Nullable
    public String sPidNick = "";
    @Nullable
    public String sSkillName = "";
    public int iSkillId = 0;
    public int iNum = 0;
    @Nullable
    public String sId = "";
    @Nullable
    public String sScreenJump = "";

    public ACOrderMarqueeNotic() {
    }

    /**
     * Stores each argument as given with no checks, so null strings pass straight into the fields.
     */
    public ACOrderMarqueeNotic(long lCTUid, String sCTNick, long lPid, String sPidNick, String sSkillName, int iSkillId, int iNum, String sId, String sScreenJump) {
        this.lCTUid = lCTUid;
        this.sCTNick = sCTNick;
        this.lPid = lPid;
        this.sPidNick = sPidNick;
        this.sSkillName = sSkillName;
        this.iSkillId = iSkillId;
        this.iNum = iNum;
        this.sId = sId;
        this.sScreenJump = sScreenJump;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderMarqueeNotic";
    }

    public String className() {
        return "HUYA.ACOrderMarqueeNotic";
    }

    /**
     * Shallow copy from Object.clone: primitives are copied and String fields point to the same
     * immutable objects as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lCTUid, "lCTUid");
        displayer.display(this.sCTNick, "sCTNick");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sPidNick, "sPidNick");
        displayer.display(this.sSkillName, "sSkillName");
        displayer.display(this.iSkillId, "iSkillId");
        displayer.display(this.iNum, "iNum");
        displayer.display(this.sId, "sId");
        displayer.display(this.sScreenJump, "sScreenJump");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares the exact runtime class, so a subclass instance is never equal to an instance
        // of this class even with identical fields.
        if (obj == null || obj.getClass() != ACOrderMarqueeNotic.class) {
            return false;
        }

        ACOrderMarqueeNotic t = (ACOrderMarqueeNotic) obj;
        return JceUtil.equals(this.lCTUid, t.lCTUid) && JceUtil.equals(this.sCTNick, t.sCTNick) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sPidNick, t.sPidNick) && JceUtil.equals(this.sSkillName, t.sSkillName) && JceUtil.equals(this.iSkillId, t.iSkillId) && JceUtil.equals(this.iNum, t.iNum) && JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.sScreenJump, t.sScreenJump);
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode folds them in order as 31 times the running value plus each element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCTUid), JceUtil.hashCode(this.sCTNick), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sPidNick), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sScreenJump)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks every tag as optional; for primitive fields the current value
        // is passed in as the fallback used when that tag is missing from the input.
        this.lCTUid = jceInputStream.read(this.lCTUid, 0, false);
        this.sCTNick = jceInputStream.readString(1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.sPidNick = jceInputStream.readString(3, false);
        this.sSkillName = jceInputStream.readString(4, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 5, false);
        this.iNum = jceInputStream.read(this.iNum, 6, false);
        this.sId = jceInputStream.readString(7, false);
        this.sScreenJump = jceInputStream.readString(8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives are always written, strings only when non-null, so an object with sCTNick
        // null produces tags 0, 2, 3 and onward with tag 1 absent.
        jceOutputStream.write(this.lCTUid, 0);
        if (this.sCTNick != null) {
            jceOutputStream.write(this.sCTNick, 1);
        }
        jceOutputStream.write(this.lPid, 2);
        if (this.sPidNick != null) {
            jceOutputStream.write(this.sPidNick, 3);
        }
        if (this.sSkillName != null) {
            jceOutputStream.write(this.sSkillName, 4);
        }
        jceOutputStream.write(this.iSkillId, 5);
        jceOutputStream.write(this.iNum, 6);
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 7);
        }
        if (this.sScreenJump != null) {
            jceOutputStream.write(this.sScreenJump, 8);
        }
    }

    /**
     * Zero, because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JCE buffer and stores the result as one length-prefixed
     * byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream apos = new JceOutputStream();
        writeTo(apos);
        parcel.writeByteArray(apos.toByteArray());
    }

    public static final Parcelable.Creator<ACOrderMarqueeNotic> CREATOR = new Parcelable.Creator<ACOrderMarqueeNotic>() {
        public ACOrderMarqueeNotic createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel, so the parcel must be positioned at
            // it; readFrom then decodes into a new default object, so a primitive tag absent from
            // the bytes stays at its initial zero.
            byte[] bs = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(bs);
            ACOrderMarqueeNotic simpleData = new ACOrderMarqueeNotic();
            simpleData.readFrom(bais);
            return simpleData;
        }

        public ACOrderMarqueeNotic[] newArray(int size) {
            return new ACOrderMarqueeNotic[size];
        }
    };
}
