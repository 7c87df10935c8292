/*
 * Holds a base item, a terminal type and six server IP strings, and converts them to and from the
 * JCE tagged binary format. writeTo emits each field under a fixed tag from 1 to 8 and readFrom
 * reads the same tags back, so the two must change together. Parceling reuses that format:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an instance by
 * wrapping those bytes and calling readFrom. equals, hashCode and display cover the same eight
 * fields in the same order.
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

public class DisConnSvrItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for reading tag 1, created lazily on the first readFrom and then reused by
     * every instance rather than made per object.
     */
    public static BaseItem cache_baseItem;
    public static int cache_termType;
    public static final Parcelable.Creator<DisConnSvrItem> CREATOR = new Parcelable.Creator<DisConnSvrItem>() {
        @Override // android.os.Parcelable.Creator
        public DisConnSvrItem createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the array holds the whole JCE encoding, so decoding goes
            // through readFrom instead of reading fields from the parcel one by one.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DisConnSvrItem disConnSvrItem = new DisConnSvrItem();
            disConnSvrItem.readFrom(jceInputStream);
            return disConnSvrItem;
        }

        @Override // android.os.Parcelable.Creator
        public DisConnSvrItem[] newArray(int size) {
            return new DisConnSvrItem[size];
        }
    };
    public BaseItem baseItem = null;
    public int termType = 0;
    public String svrIP1 = "";
    public String svrIP2 = "";
    public String svrIP3 = "";
    public String svrIP4 = "";
    public String svrIP5 = "";
    public String svrIP6 = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public DisConnSvrItem() {
        // Routes the declared defaults (null base item, term type 0, empty strings) through the
        // setters, so a new instance starts with exactly those values.
        setBaseItem(this.baseItem);
        setTermType(this.termType);
        setSvrIP1(this.svrIP1);
        setSvrIP2(this.svrIP2);
        setSvrIP3(this.svrIP3);
        setSvrIP4(this.svrIP4);
        setSvrIP5(this.svrIP5);
        setSvrIP6(this.svrIP6);
    }

    /**
     * Each argument goes through its setter unchanged; a null baseItem or null IP string is kept
     * here and later left out by writeTo.
     */
    public DisConnSvrItem(BaseItem baseItem, int termType, String svrIP1, String svrIP2, String svrIP3, String svrIP4, String svrIP5, String svrIP6) {
        setBaseItem(baseItem);
        setTermType(termType);
        setSvrIP1(svrIP1);
        setSvrIP2(svrIP2);
        setSvrIP3(svrIP3);
        setSvrIP4(svrIP4);
        setSvrIP5(svrIP5);
        setSvrIP6(svrIP6);
    }

    public String className() {
        return "HUYA.DisConnSvrItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DisConnSvrItem";
    }

    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers must be ready for a null copy.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects the struct overload of display, so baseItem is printed as a nested
        // structure.
        jceDisplayer.display((JceStruct) this.baseItem, "baseItem");
        jceDisplayer.display(this.termType, "termType");
        jceDisplayer.display(this.svrIP1, "svrIP1");
        jceDisplayer.display(this.svrIP2, "svrIP2");
        jceDisplayer.display(this.svrIP3, "svrIP3");
        jceDisplayer.display(this.svrIP4, "svrIP4");
        jceDisplayer.display(this.svrIP5, "svrIP5");
        jceDisplayer.display(this.svrIP6, "svrIP6");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisConnSvrItem.class != obj.getClass()) {
            return false;
        }
        DisConnSvrItem disConnSvrItem = (DisConnSvrItem) obj;
        // Compares the eight fields in the same order that hashCode uses; adding a field to one
        // and not the other would let equal objects hash differently.
        if (!JceUtil.equals(this.baseItem, disConnSvrItem.baseItem) || !JceUtil.equals(this.termType, disConnSvrItem.termType) || !JceUtil.equals(this.svrIP1, disConnSvrItem.svrIP1) || !JceUtil.equals(this.svrIP2, disConnSvrItem.svrIP2) || !JceUtil.equals(this.svrIP3, disConnSvrItem.svrIP3) || !JceUtil.equals(this.svrIP4, disConnSvrItem.svrIP4) || !JceUtil.equals(this.svrIP5, disConnSvrItem.svrIP5) || !JceUtil.equals(this.svrIP6, disConnSvrItem.svrIP6)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash goes into an int array, and Arrays.hashCode folds them as 31*h + e, so
        // the order of fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.baseItem), JceUtil.hashCode(this.termType), JceUtil.hashCode((Object) this.svrIP1), JceUtil.hashCode((Object) this.svrIP2), JceUtil.hashCode((Object) this.svrIP3), JceUtil.hashCode((Object) this.svrIP4), JceUtil.hashCode((Object) this.svrIP5), JceUtil.hashCode((Object) this.svrIP6)});
    }

    public BaseItem getBaseItem() {
        return this.baseItem;
    }

    public String getSvrIP1() {
        return this.svrIP1;
    }

    public String getSvrIP2() {
        return this.svrIP2;
    }

    public String getSvrIP3() {
        return this.svrIP3;
    }

    public String getSvrIP4() {
        return this.svrIP4;
    }

    public String getSvrIP5() {
        return this.svrIP5;
    }

    public String getSvrIP6() {
        return this.svrIP6;
    }

    public int getTermType() {
        return this.termType;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cache is built only once; the same static instance is then handed to every later
        // readFrom call as the struct template for tag 1.
        if (cache_baseItem == null) {
            cache_baseItem = new BaseItem();
        }
        // Every tag is read as optional (false), and tags 1 to 8 must match the ones writeTo uses.
        setBaseItem((BaseItem) jceInputStream.read((JceStruct) cache_baseItem, 1, false));
        // The current termType is passed in as the default for tag 2.
        setTermType(jceInputStream.read(this.termType, 2, false));
        setSvrIP1(jceInputStream.readString(3, false));
        setSvrIP2(jceInputStream.readString(4, false));
        setSvrIP3(jceInputStream.readString(5, false));
        setSvrIP4(jceInputStream.readString(6, false));
        setSvrIP5(jceInputStream.readString(7, false));
        setSvrIP6(jceInputStream.readString(8, false));
    }

    public void setBaseItem(BaseItem baseItem) {
        this.baseItem = baseItem;
    }

    public void setSvrIP1(String svrIP1) {
        this.svrIP1 = svrIP1;
    }

    public void setSvrIP2(String svrIP2) {
        this.svrIP2 = svrIP2;
    }

    public void setSvrIP3(String svrIP3) {
        this.svrIP3 = svrIP3;
    }

    public void setSvrIP4(String svrIP4) {
        this.svrIP4 = svrIP4;
    }

    public void setSvrIP5(String svrIP5) {
        this.svrIP5 = svrIP5;
    }

    public void setSvrIP6(String svrIP6) {
        this.svrIP6 = svrIP6;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    /**
     * A null baseItem or null string is skipped, so its tag is simply absent from the output;
     * termType is always written because an int cannot be null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseItem baseItem = this.baseItem;
        if (baseItem != null) {
            jceOutputStream.write((JceStruct) baseItem, 1);
        }
        jceOutputStream.write(this.termType, 2);
        String svrIP1 = this.svrIP1;
        if (svrIP1 != null) {
            jceOutputStream.write(svrIP1, 3);
        }
        String svrIP2 = this.svrIP2;
        if (svrIP2 != null) {
            jceOutputStream.write(svrIP2, 4);
        }
        String svrIP3 = this.svrIP3;
        if (svrIP3 != null) {
            jceOutputStream.write(svrIP3, 5);
        }
        String svrIP4 = this.svrIP4;
        if (svrIP4 != null) {
            jceOutputStream.write(svrIP4, 6);
        }
        String svrIP5 = this.svrIP5;
        if (svrIP5 != null) {
            jceOutputStream.write(svrIP5, 7);
        }
        String svrIP6 = this.svrIP6;
        if (svrIP6 != null) {
            jceOutputStream.write(svrIP6, 8);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream is made on each call, and its bytes go into the parcel as one byte array,
        // the form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
