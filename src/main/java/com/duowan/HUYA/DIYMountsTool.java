/*
 * Describes a tool as a nested DIYMountsToolCount, a name and a type, and converts it to and from
 * JCE tagged binary and an Android Parcel. Every constructor and readFrom assigns the fields
 * through the setters rather than directly. readFrom hands the stream a static DIYMountsToolCount,
 * created on first use and shared by all instances, as the value for tag 0, and stores whatever
 * the stream returns. writeTo writes the nested struct and the name only when they are non-null,
 * while the type is always written; the Parcel path wraps exactly this encoding as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DIYMountsTool extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so it is shared by every DIYMountsTool; readFrom creates it on first need and reuses
     * it afterwards rather than making a new one per call.
     */
    public static DIYMountsToolCount cache_tToolCount;
    public DIYMountsToolCount tToolCount = null;
    public String sToolName = "";
    public int iDIYMountsType = 0;

    public DIYMountsTool() {
        // Only tToolCount changes here; the name and type are passed their own declared defaults,
        // "" and 0.
        setTToolCount(null);
        setSToolName(this.sToolName);
        setIDIYMountsType(this.iDIYMountsType);
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone and the original point at the same
            // DIYMountsToolCount; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        // The cast selects the displayer overload for nested structs.
        jceDisplayer.display((JceStruct) this.tToolCount, "tToolCount");
        jceDisplayer.display(this.sToolName, "sToolName");
        jceDisplayer.display(this.iDIYMountsType, "iDIYMountsType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The class must match exactly, so a subclass instance never compares equal.
            if (DIYMountsTool.class != obj.getClass()) {
                return false;
            }
            DIYMountsTool dIYMountsTool = (DIYMountsTool) obj;
            // The nested counts are compared through JceUtil.equals, so two separate
            // DIYMountsToolCount objects are handed to it rather than matched by reference here.
            if (!JceUtil.equals(this.tToolCount, dIYMountsTool.tToolCount) || !JceUtil.equals(this.sToolName, dIYMountsTool.sToolName) || !JceUtil.equals(this.iDIYMountsType, dIYMountsTool.iDIYMountsType)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int getIDIYMountsType() {
        return this.iDIYMountsType;
    }

    public String getSToolName() {
        return this.sToolName;
    }

    public DIYMountsToolCount getTToolCount() {
        return this.tToolCount;
    }

    public int hashCode() {
        // The cast picks the JceStruct overload of JceUtil.hashCode for the nested count.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((JceStruct) this.tToolCount), JceUtil.hashCode(this.sToolName), JceUtil.hashCode(this.iDIYMountsType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The lazy check runs only on readFrom, so the static stays null until the first decode.
        if (cache_tToolCount == null) {
            cache_tToolCount = new DIYMountsToolCount();
        }
        // Tag 0 is read with required false, and the result is cast back to DIYMountsToolCount
        // before going through the setter.
        setTToolCount((DIYMountsToolCount) jceInputStream.read((JceStruct) cache_tToolCount, 0, false));
        setSToolName(jceInputStream.readString(1, false));
        // The type read passes the current value as its fallback, so a missing tag 2 keeps
        // whatever iDIYMountsType held.
        setIDIYMountsType(jceInputStream.read(this.iDIYMountsType, 2, false));
    }

    public void setIDIYMountsType(int iDIYMountsType) {
        this.iDIYMountsType = iDIYMountsType;
    }

    public void setSToolName(String sToolName) {
        this.sToolName = sToolName;
    }

    public void setTToolCount(DIYMountsToolCount dIYMountsToolCount) {
        this.tToolCount = dIYMountsToolCount;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        DIYMountsToolCount dIYMountsToolCount = this.tToolCount;
        // A null count omits tag 0 and a null name omits tag 1; tag 2 is always written.
        if (dIYMountsToolCount != null) {
            jceOutputStream.write((JceStruct) dIYMountsToolCount, 0);
        }
        String toolName = this.sToolName;
        if (toolName != null) {
            jceOutputStream.write(toolName, 1);
        }
        jceOutputStream.write(this.iDIYMountsType, 2);
    }

    /**
     * Goes through the same setters as readFrom and does not copy the nested count, so the
     * caller's DIYMountsToolCount object is the one stored.
     */
    public DIYMountsTool(DIYMountsToolCount dIYMountsToolCount, String sToolName, int iDIYMountsType) {
        setTToolCount(dIYMountsToolCount);
        setSToolName(sToolName);
        setIDIYMountsType(iDIYMountsType);
    }

    public String className() {
        return "HUYA.DIYMountsTool";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsTool";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<DIYMountsTool> CREATOR = new Creator<DIYMountsTool>() {
        @Override
        public DIYMountsTool createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            // The default constructor leaves tToolCount null until readFrom sets it from tag 0.
            DIYMountsTool jceStruct = new DIYMountsTool();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public DIYMountsTool[] newArray(int size) {
            return new DIYMountsTool[size];
        }
    };
}
