/*
 * Carries a response made of a return code under tag 0, a list of GiftTopBarItem under tag 1 and a
 * list of GiftTopBarTab under tag 2, where each tab holds its own item list. It encodes and
 * decodes these fields through the Jce tagged binary format, and the Parcelable methods wrap that
 * encoding in one byte array. Decoding relies on two static sample lists, cache_vItem and
 * cache_vTab, built once and shared by every instance, which tell the stream the element type of
 * each list. Either list may be null, and a null list is left out when writing.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GiftTopBarRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;

    @Nullable
    public ArrayList<GiftTopBarItem> vItem = null;

    @Nullable
    public ArrayList<GiftTopBarTab> vTab = null;

    public GiftTopBarRsp() {
    }

    /**
     * Shallow copy: the clone shares the same two ArrayList objects, so adding to a list through
     * one shows in the other.
     */
    public Object clone() {
        try {
            return (GiftTopBarRsp)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.vTab, "vTab");
    }

    /**
     * Lists are compared through JceUtil.equals, so their element contents decide equality
     * together with the return code; the class must match exactly.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GiftTopBarRsp.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GiftTopBarRsp)object;
                result = mismatch;
                if (JceUtil.equals(this.iReturnCode, ((GiftTopBarRsp)object).iReturnCode)) {
                    result = mismatch;
                    if (JceUtil.equals(this.vItem, ((GiftTopBarRsp)object).vItem)) {
                        result = mismatch;
                        if (JceUtil.equals(this.vTab, ((GiftTopBarRsp)object).vTab)) {
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GiftTopBarRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftTopBarRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iReturnCode)), Integer.valueOf(JceUtil.hashCode(this.vItem)), Integer.valueOf(JceUtil.hashCode(this.vTab))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iReturnCode is the fallback when tag 0 is absent.
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        // One default GiftTopBarItem is added only as a type sample for the stream; it is built
        // once and kept for all later reads.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            GiftTopBarItem giftTopBarItem = new GiftTopBarItem();
            cache_vItem.add(giftTopBarItem);
        }
        this.vItem = (ArrayList)jceInputStream.read(cache_vItem, 1, false);
        if (cache_vTab == null) {
            cache_vTab = new ArrayList();
            GiftTopBarTab giftTopBarTab = new GiftTopBarTab();
            cache_vTab.add(giftTopBarTab);
        }
        // Tags are read in the same rising order that writeTo writes them.
        this.vTab = (ArrayList)jceInputStream.read(cache_vTab, 2, false);
    }

    /**
     * iReturnCode is always written and each list is skipped when null, so a response with only a
     * return code of 0 yields just tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReturnCode, 0);
        Object value = this.vItem;
        if (value != null) {
            jceOutputStream.write(value, 1);
        }
        if ((value = this.vTab) != null) {
            jceOutputStream.write(value, 2);
        }
    }

    public GiftTopBarRsp(int iReturnCode, ArrayList<GiftTopBarItem> vItem, ArrayList<GiftTopBarTab> vTab) {
        this.iReturnCode = iReturnCode;
        this.vItem = vItem;
        this.vTab = vTab;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GiftTopBarRsp> CREATOR = new Parcelable.Creator<GiftTopBarRsp>(){

        public GiftTopBarRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GiftTopBarRsp giftTopBarRsp = new GiftTopBarRsp();
            giftTopBarRsp.readFrom(jceInputStream);
            return giftTopBarRsp;
        }

        public GiftTopBarRsp[] newArray(int size) {
            return new GiftTopBarRsp[size];
        }
    };
    /**
     * Static sample lists shared by all instances; each is created on the first readFrom and kept
     * afterwards.
     */
    public static ArrayList<GiftTopBarItem> cache_vItem;
    public static ArrayList<GiftTopBarTab> cache_vTab;

}
