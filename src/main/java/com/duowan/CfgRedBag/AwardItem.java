/*
 * Describes one award entry and encodes it with JCE tags 0 to 6 for streams and Android Parcels.
 * The entry holds an item id, an item count, an award count, expiry seconds, a price, a name and
 * an icon. writeTo and readFrom walk the fields in the same tag order. writeToParcel wraps
 * writeTo's bytes in a Parcel byte array, and CREATOR reverses this through readFrom. equals,
 * hashCode and display follow that same field order.
 */
package com.duowan.CfgRedBag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AwardItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Numeric fields default to 0, and writeTo writes them every time whatever their value; only
     * the two strings can be left out.
     */
    public int iAwardNum = 0;
    public int iExpSec = 0;
    public int iItemId = 0;
    public int iItemNum = 0;
    /**
     * The one 64-bit field, read and written under tag 4.
     */
    public long lPrice = 0L;
    @Nullable
    public String sItemIcon = "";
    @Nullable
    public String sItemName = "";

    public AwardItem() {
    }

    /**
     * Parameters follow tag order (0 to 6), not the declaration order of the fields above.
     */
    public AwardItem(int iItemId, int iItemNum, int iAwardNum, int iExpSec, long lPrice, String sItemName, String sItemIcon) {
        this.iItemId = iItemId;
        this.iItemNum = iItemNum;
        this.iAwardNum = iAwardNum;
        this.iExpSec = iExpSec;
        this.lPrice = lPrice;
        this.sItemName = sItemName;
        this.sItemIcon = sItemIcon;
    }

    public String fullClassName() {
        return "com.duowan.CfgRedBag.AwardItem";
    }

    public String className() {
        return "CfgRedBag.AwardItem";
    }

    /**
     * Shallow copy through Object.clone: primitives are copied and the two strings are shared.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemId, "iItemId");
        jceDisplayer.display(this.iItemNum, "iItemNum");
        jceDisplayer.display(this.iAwardNum, "iAwardNum");
        jceDisplayer.display(this.iExpSec, "iExpSec");
        jceDisplayer.display(this.lPrice, "lPrice");
        jceDisplayer.display(this.sItemName, "sItemName");
        jceDisplayer.display(this.sItemIcon, "sItemIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance is never equal to an AwardItem.
        if (obj == null || AwardItem.class != obj.getClass()) {
            return false;
        }
        AwardItem awardItem = (AwardItem) obj;
        // Compares fields in tag order and stops at the first mismatch; all seven must match.
        if (JceUtil.equals(this.iItemId, awardItem.iItemId)) {
            if (JceUtil.equals(this.iItemNum, awardItem.iItemNum)) {
                if (JceUtil.equals(this.iAwardNum, awardItem.iAwardNum)) {
                    if (JceUtil.equals(this.iExpSec, awardItem.iExpSec)) {
                        if (JceUtil.equals(this.lPrice, awardItem.lPrice)) {
                            if (JceUtil.equals(this.sItemName, awardItem.sItemName)) {
                                if (JceUtil.equals(this.sItemIcon, awardItem.sItemIcon)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Uses the same seven fields as equals, so hash codes stay consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemId), JceUtil.hashCode(this.iItemNum), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iExpSec), JceUtil.hashCode(this.lPrice), JceUtil.hashCode(this.sItemName), JceUtil.hashCode(this.sItemIcon)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value along with its tag; on a fresh
        // instance from CREATOR those values are all 0.
        this.iItemId = jceInputStream.read(this.iItemId, 0, false);
        this.iItemNum = jceInputStream.read(this.iItemNum, 1, false);
        this.iAwardNum = jceInputStream.read(this.iAwardNum, 2, false);
        this.iExpSec = jceInputStream.read(this.iExpSec, 3, false);
        this.lPrice = jceInputStream.read(this.lPrice, 4, false);
        // Tag numbers here and in writeTo must stay in step; a new field needs the same new tag on
        // both sides.
        this.sItemName = jceInputStream.readString(5, false);
        this.sItemIcon = jceInputStream.readString(6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: iItemId 5, iItemNum 0, sItemName null and sItemIcon set writes tags 0 through 4
        // and 6, skipping only tag 5.
        jceOutputStream.write(this.iItemId, 0);
        jceOutputStream.write(this.iItemNum, 1);
        jceOutputStream.write(this.iAwardNum, 2);
        jceOutputStream.write(this.iExpSec, 3);
        jceOutputStream.write(this.lPrice, 4);
        String itemName = this.sItemName;
        if (itemName != null) {
            jceOutputStream.write(itemName, 5);
        }
        String itemIcon = this.sItemIcon;
        if (itemIcon != null) {
            jceOutputStream.write(itemIcon, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct to bytes first, then stores them as one Parcel byte array; flags is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<AwardItem> CREATOR = new Creator<AwardItem>() {
        public AwardItem createFromParcel(Parcel parcel) {
            // Mirror of writeToParcel: takes the byte array, wraps it in a JCE input stream, and
            // fills a new default-built AwardItem.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardItem awardItem = new AwardItem();
            awardItem.readFrom(jceInputStream);
            return awardItem;
        }

        public AwardItem[] newArray(int size) {
            return new AwardItem[size];
        }
    };
}
