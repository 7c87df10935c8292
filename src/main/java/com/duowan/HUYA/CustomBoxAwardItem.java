/*
 * Carries one award entry, made of six int fields and two strings, and converts it to and from the
 * JCE tagged binary form; CustomBoxAward decodes its item list at tag 7 with this class as the
 * element template. readFrom and writeTo use tags 0 to 7 in matching order. The two strings sit at
 * tags 1 and 2 and are written only when non-null. Parcel transport reuses the same encoding:
 * writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds an instance by running
 * readFrom on them.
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

public class CustomBoxAwardItem extends JceStruct implements Cloneable, Parcelable {
    public int iActId = 0;
    public int iAvailable = 0;
    public int iCardId = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iType = 0;
    /**
     * Starts as an empty string rather than null, so a default item still writes tag 2; only an
     * explicit null drops it from the output.
     */
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTitle = "";

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in tag order, iType at tag 0 through iAvailable at tag 7.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.iCardId, "iCardId");
        jceDisplayer.display(this.iActId, "iActId");
        jceDisplayer.display(this.iAvailable, "iAvailable");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBoxAwardItem.class != obj.getClass()) {
            return false;
        }
        CustomBoxAwardItem customBoxAwardItem = (CustomBoxAwardItem) obj;
        // Compares all eight fields in tag order; hashCode must cover the same fields so that
        // equal items hash alike.
        return JceUtil.equals(this.iType, customBoxAwardItem.iType) && JceUtil.equals(this.sTitle, customBoxAwardItem.sTitle) && JceUtil.equals(this.sIcon, customBoxAwardItem.sIcon) && JceUtil.equals(this.iItemType, customBoxAwardItem.iItemType) && JceUtil.equals(this.iItemCount, customBoxAwardItem.iItemCount) && JceUtil.equals(this.iCardId, customBoxAwardItem.iCardId) && JceUtil.equals(this.iActId, customBoxAwardItem.iActId) && JceUtil.equals(this.iAvailable, customBoxAwardItem.iAvailable);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBoxAwardItem";
    }

    @Override
    public int hashCode() {
        // Field hashes are gathered in the same order equals uses and combined by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iCardId), JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.iAvailable)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback when tag 0 is absent, so a freshly built item keeps
        // iType at 0.
        this.iType = jceInputStream.read(this.iType, 0, false);
        // Unlike the int reads, no current value is passed in, so the initial empty string is not
        // offered as a fallback; whatever readString returns is assigned.
        this.sTitle = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.iItemType = jceInputStream.read(this.iItemType, 3, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 4, false);
        this.iCardId = jceInputStream.read(this.iCardId, 5, false);
        this.iActId = jceInputStream.read(this.iActId, 6, false);
        this.iAvailable = jceInputStream.read(this.iAvailable, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        // Copied to a local and null-checked, so a null title leaves tag 1 out of the output
        // instead of being written.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 2);
        }
        jceOutputStream.write(this.iItemType, 3);
        jceOutputStream.write(this.iItemCount, 4);
        jceOutputStream.write(this.iCardId, 5);
        jceOutputStream.write(this.iActId, 6);
        jceOutputStream.write(this.iAvailable, 7);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct through writeTo and stores the result as one byte array; flags are
        // ignored.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<CustomBoxAwardItem> CREATOR = new Parcelable.Creator<CustomBoxAwardItem>() {
        @Override
        public CustomBoxAwardItem createFromParcel(Parcel parcel) {
            // Wraps the parcel's byte array in a stream and decodes it into a new instance; tags
            // not present in the bytes keep the constructor defaults.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(createByteArray);
            CustomBoxAwardItem customboxawarditem = new CustomBoxAwardItem();
            customboxawarditem.readFrom(input);
            return customboxawarditem;
        }

        @Override
        public CustomBoxAwardItem[] newArray(int size) {
            return new CustomBoxAwardItem[size];
        }
    };

    public CustomBoxAwardItem() {
    }

    /**
     * Strings are stored as given, so passing null here makes writeTo skip that tag.
     */
    public CustomBoxAwardItem(int iType, String sTitle, String sIcon, int iItemType, int iItemCount, int iCardId, int iActId, int iAvailable) {
        this.iType = iType;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iCardId = iCardId;
        this.iActId = iActId;
        this.iAvailable = iAvailable;
    }

    public String className() {
        return "HUYA.CustomBoxAwardItem";
    }
}
