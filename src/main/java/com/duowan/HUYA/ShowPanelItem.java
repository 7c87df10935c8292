/*
 * Describes one entry shown on a panel: a gift id, a show type, a display name and a score, tagged
 * 0 to 3. ShowPanel and ShowPanelPush each hold two of these as nested structs. They write them
 * under their own tags and read them through a static template instance. Encoding, decoding,
 * equality and the Parcel round trip follow the same pattern as those outer structs, and the name
 * is the only field that can be left out of the stream.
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

public class ShowPanelItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 礼物id
     */
    public int iGiftId = 0;
    public int iShowType = 0;
    /**
     * Starts as the empty string but can be set to null through the constructor or the field
     * itself; writeTo then omits tag 2.
     */
    @Nullable
    public String sShowName = "";
    /**
     * 分数
     */
    public int iScore = 0;

    public ShowPanelItem() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iGiftId, "iGiftId");
        jd.display(this.iShowType, "iShowType");
        jd.display(this.sShowName, "sShowName");
        jd.display(this.iScore, "iScore");
    }

    /**
     * Exact-class match required; the name takes part in both equals and hashCode along with the
     * three ints.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ShowPanelItem.class != o.getClass()) {
            return false;
        } else {
            ShowPanelItem t = (ShowPanelItem) o;
            return JceUtil.equals(this.iGiftId, t.iGiftId) && JceUtil.equals(this.iShowType, t.iShowType)
                    && JceUtil.equals(this.sShowName, t.sShowName) && JceUtil.equals(this.iScore, t.iScore);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftId), JceUtil.hashCode(this.iShowType),
                JceUtil.hashCode(this.sShowName), JceUtil.hashCode(this.iScore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iGiftId = jceInputStream.read(this.iGiftId, 0, false);
        this.iShowType = jceInputStream.read(this.iShowType, 1, false);
        // Unlike the numeric reads, no current value is passed here, so after a missing tag 2 the
        // field holds whatever readString returns rather than its previous name.
        this.sShowName = jceInputStream.readString(2, false);
        this.iScore = jceInputStream.read(this.iScore, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGiftId, 0);
        jceOutputStream.write(this.iShowType, 1);
        // A null name is skipped rather than written, so only tags 0, 1 and 3 appear.
        if (this.sShowName != null) {
            jceOutputStream.write(this.sShowName, 2);
        }
        jceOutputStream.write(this.iScore, 3);
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new item via warp and readFrom.
     */
    public static final Creator<ShowPanelItem> CREATOR = new Creator<ShowPanelItem>() {
        @Override
        public ShowPanelItem createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ShowPanelItem item = new ShowPanelItem();
            item.readFrom(stream);
            return item;
        }

        @Override
        public ShowPanelItem[] newArray(int size) {
            return new ShowPanelItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    /**
     * The name is stored as given, null included.
     */
    public ShowPanelItem(int iGiftId, int iShowType, String sShowName, int iScore) {
        this.iGiftId = iGiftId;
        this.iShowType = iShowType;
        this.sShowName = sShowName;
        this.iScore = iScore;
    }

    public String className() {
        return "HUYA.ShowPanelItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowPanelItem";
    }
}
