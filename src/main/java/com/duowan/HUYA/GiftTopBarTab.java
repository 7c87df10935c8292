/*
 * Carries one tab of the gift top bar: a string id under tag 0 and a list of GiftTopBarItem under
 * tag 1, in the Jce tagged binary format. readFrom uses a static one-element sample list to learn
 * the element type, while writeTo leaves out any null field. The Parcelable methods store that
 * same encoding as one byte array and rebuild a fresh instance from it. Its cache_vItem is
 * separate from the one in GiftTopBarRsp, though both hold a sample GiftTopBarItem.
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

public class GiftTopBarTab extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTabId = "";

    @Nullable
    public ArrayList<GiftTopBarItem> vItem = null;

    public GiftTopBarTab() {
    }

    /**
     * Shallow copy: the clone and the original share one vItem list.
     */
    public Object clone() {
        try {
            return (GiftTopBarTab)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sTabId, "sTabId");
        jceDisplayer.display(this.vItem, "vItem");
    }

    /**
     * Equal when the class matches exactly and both sTabId and vItem match under JceUtil.equals; a
     * mismatch on either leaves result false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GiftTopBarTab.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GiftTopBarTab)object;
                result = mismatch;
                if (JceUtil.equals((Object)this.sTabId, (Object)((GiftTopBarTab)object).sTabId)) {
                    result = mismatch;
                    if (JceUtil.equals(this.vItem, ((GiftTopBarTab)object).vItem)) {
                        result = true;
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GiftTopBarTab";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftTopBarTab";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object)this.sTabId)), Integer.valueOf(JceUtil.hashCode(this.vItem))});
    }

    /**
     * The tab id is read first and then the list, mirroring the tag order in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sTabId = jceInputStream.readString(0, false);
        // The sample item is built once for all instances and only marks the element type of tag
        // 1.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            GiftTopBarItem giftTopBarItem = new GiftTopBarItem();
            cache_vItem.add(giftTopBarItem);
        }
        this.vItem = (ArrayList)jceInputStream.read(cache_vItem, 1, false);
    }

    /**
     * Both fields are objects, so a tab with sTabId and vItem both null writes no tags at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        Object value = this.sTabId;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
        if ((value = this.vItem) != null) {
            jceOutputStream.write(value, 1);
        }
    }

    public GiftTopBarTab(String sTabId, ArrayList<GiftTopBarItem> vItem) {
        this.sTabId = sTabId;
        this.vItem = vItem;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GiftTopBarTab> CREATOR = new Parcelable.Creator<GiftTopBarTab>(){

        // createByteArray reads back the array stored by writeToParcel, and warp hands it to the
        // stream before decoding.
        public GiftTopBarTab createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GiftTopBarTab giftTopBarTab = new GiftTopBarTab();
            giftTopBarTab.readFrom(jceInputStream);
            return giftTopBarTab;
        }

        public GiftTopBarTab[] newArray(int size) {
            return new GiftTopBarTab[size];
        }
    };
    public static ArrayList<GiftTopBarItem> cache_vItem;

}
