/*
 * Holds four long values (lPackage, an availability start and end, and lPaidID) and converts them
 * to and from the JCE tagged binary format under tags 0 through 3. Because all the fields are
 * primitives, writeTo always emits all four tags and no prototype caches are needed. The
 * Parcelable methods reuse the encoding by storing the JCE bytes as one byte array.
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

public class PrivilegeItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PrivilegeItem> CREATOR;
    public long lAvailableEnd;
    public long lAvailableStart;
    public long lPackage;
    public long lPaidID;

    public PrivilegeItem() {
        this.lPackage = 0;
        this.lAvailableStart = 0;
        this.lAvailableEnd = 0;
        this.lPaidID = 0;
    }

    /**
     * Sets zero defaults and then overwrites each field with its argument.
     */
    public PrivilegeItem(long lPackage, long lAvailableStart, long lAvailableEnd, long lPaidID) {
        this.lPackage = 0;
        this.lAvailableStart = 0;
        this.lAvailableEnd = 0;
        this.lPaidID = 0;
        this.lPackage = lPackage;
        this.lAvailableStart = lAvailableStart;
        this.lAvailableEnd = lAvailableEnd;
        this.lPaidID = lPaidID;
    }

    /**
     * Returns null rather than throwing if super.clone() reports that cloning is unsupported.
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
        // Appends the four fields with their names at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPackage, "lPackage");
        jceDisplayer.display(this.lAvailableStart, "lAvailableStart");
        jceDisplayer.display(this.lAvailableEnd, "lAvailableEnd");
        jceDisplayer.display(this.lPaidID, "lPaidID");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (obj == null || PrivilegeItem.class != obj.getClass()) {
            return false;
        }
        PrivilegeItem privilegeItem = (PrivilegeItem) obj;
        return JceUtil.equals(this.lPackage, privilegeItem.lPackage) && JceUtil.equals(this.lAvailableStart, privilegeItem.lAvailableStart) && JceUtil.equals(this.lAvailableEnd, privilegeItem.lAvailableEnd) && JceUtil.equals(this.lPaidID, privilegeItem.lPaidID);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four per-field hashes as ((((1*31+h0)*31+h1)*31+h2)*31+h3), so
        // the same values placed in a different field order give a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPackage), JceUtil.hashCode(this.lAvailableStart), JceUtil.hashCode(this.lAvailableEnd), JceUtil.hashCode(this.lPaidID)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as the default, with required set to false, so a
        // missing tag keeps the field; a stream holding only tag 2 changes lAvailableEnd alone.
        this.lPackage = jceInputStream.read(this.lPackage, 0, false);
        this.lAvailableStart = jceInputStream.read(this.lAvailableStart, 1, false);
        this.lAvailableEnd = jceInputStream.read(this.lAvailableEnd, 2, false);
        this.lPaidID = jceInputStream.read(this.lPaidID, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must match readFrom exactly, because values are matched by tag rather than
        // by position.
        jceOutputStream.write(this.lPackage, 0);
        jceOutputStream.write(this.lAvailableStart, 1);
        jceOutputStream.write(this.lAvailableEnd, 2);
        jceOutputStream.write(this.lPaidID, 3);
    }

    public String className() {
        return "HUYA.PrivilegeItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeItem";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new Parcelable.Creator<PrivilegeItem>() {

            // Decodes the byte array written by writeToParcel into a new instance via readFrom.
            public PrivilegeItem createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                PrivilegeItem privilegeItem = new PrivilegeItem();
                privilegeItem.readFrom(jceInputStream);
                return privilegeItem;
            }

            public PrivilegeItem[] newArray(int size) {
                return new PrivilegeItem[size];
            }
        };
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
