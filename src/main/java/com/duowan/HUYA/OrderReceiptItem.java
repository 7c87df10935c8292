/*
 * Describes one received-order record: a user id and finish time as longs, plus five strings.
 * writeTo encodes the fields under tags 0 to 6, and readFrom reads them back from the same tags,
 * so the two methods must stay in step. The Parcelable methods wrap that encoding: writeToParcel
 * stores the JCE bytes as one array, and CREATOR decodes them into a fresh instance. equals and
 * hashCode cover all seven fields.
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

public class OrderReceiptItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. As a primitive it is always written, even when it is 0.
     */
    public long lUid = 0L;

    /**
     * Tag 1. Like the other strings it defaults to "", is skipped by writeTo when null, and can
     * become null through the constructor or readFrom.
     */
    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatar = "";

    @Nullable
    public String sOrderId = "";

    /**
     * Tag 4. Always written, like lUid.
     */
    public long lFinishTime = 0L;
    @Nullable
    public String sSkillDesc = "";
    @Nullable
    public String sOrderDesc = "";

    public OrderReceiptItem() {
        super();
    }

    /**
     * When CloneNotSupportedException is thrown, it is swallowed and null is returned instead of a
     * copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.sOrderId, "sOrderId");
        jceDisplayer.display(this.lFinishTime, "lFinishTime");
        jceDisplayer.display(this.sSkillDesc, "sSkillDesc");
        jceDisplayer.display(this.sOrderDesc, "sOrderDesc");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object != null) {
            Class oclass = object.getClass();

            // Only an object of exactly this class can be equal, so subclasses are always unequal.
            if (OrderReceiptItem.class != oclass) {
                return false;
            } else {
                OrderReceiptItem orderreceiptitem = (OrderReceiptItem) object;

                // Every field must match. Two items that differ only in sOrderDesc are therefore
                // unequal.
                return JceUtil.equals(this.lUid, orderreceiptitem.lUid) && JceUtil.equals(this.sNick, orderreceiptitem.sNick) && JceUtil.equals(this.sAvatar, orderreceiptitem.sAvatar) && JceUtil.equals(this.sOrderId, orderreceiptitem.sOrderId) && JceUtil.equals(this.lFinishTime, orderreceiptitem.lFinishTime) && JceUtil.equals(this.sSkillDesc, orderreceiptitem.sSkillDesc) && JceUtil.equals(this.sOrderDesc, orderreceiptitem.sOrderDesc);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Built from the same seven fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.lFinishTime), JceUtil.hashCode(this.sSkillDesc), JceUtil.hashCode(this.sOrderDesc)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The current value is passed as the default, so if tag 0 is absent the field keeps its
        // value (0 on a fresh instance).
        this.lUid = jceinputstream.read(this.lUid, 0, false);
        // Strings are read without a default, so a missing tag does not fall back to the ""
        // initialiser.
        this.sNick = jceinputstream.readString(1, false);
        this.sAvatar = jceinputstream.readString(2, false);
        this.sOrderId = jceinputstream.readString(3, false);
        this.lFinishTime = jceinputstream.read(this.lFinishTime, 4, false);
        this.sSkillDesc = jceinputstream.readString(5, false);
        this.sOrderDesc = jceinputstream.readString(6, false);
    }

    /**
     * Longs are always written, and strings only when they are non-null. For example, an item
     * whose only null field is sNick writes tags 0, 2, 3, 4, 5 and 6.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.lUid, 0);
        if (this.sNick != null) {
            jceoutputstream.write(this.sNick, 1);
        }

        if (this.sAvatar != null) {
            jceoutputstream.write(this.sAvatar, 2);
        }

        if (this.sOrderId != null) {
            jceoutputstream.write(this.sOrderId, 3);
        }

        jceoutputstream.write(this.lFinishTime, 4);
        if (this.sSkillDesc != null) {
            jceoutputstream.write(this.sSkillDesc, 5);
        }

        if (this.sOrderDesc != null) {
            jceoutputstream.write(this.sOrderDesc, 6);
        }

    }

    /**
     * Stores the arguments as given. Passing a null string replaces the "" default and makes
     * writeTo skip that tag.
     */
    public OrderReceiptItem(long lUid, String sNick, String sAvatar, String sOrderId, long lFinishTime, String sSkillDesc, String sOrderDesc) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.sOrderId = sOrderId;
        this.lFinishTime = lFinishTime;
        this.sSkillDesc = sSkillDesc;
        this.sOrderDesc = sOrderDesc;
    }

    public String className() {
        return "HUYA.OrderReceiptItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderReceiptItem";
    }

    /**
     * Reads the single byte array that writeToParcel wrote, wraps it in a JCE stream and fills a
     * new item through readFrom.
     */
    public static final Creator<OrderReceiptItem> CREATOR = new Creator<OrderReceiptItem>() {
        @Override
        public OrderReceiptItem createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buffer);
            OrderReceiptItem item = new OrderReceiptItem();
            item.readFrom(jceis);
            return item;
        }

        @Override
        public OrderReceiptItem[] newArray(int size) {
            return new OrderReceiptItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the bytes as one array. The flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jcouts = new JceOutputStream();
        this.writeTo(jcouts);
        dest.writeByteArray(jcouts.toByteArray());
    }
}
