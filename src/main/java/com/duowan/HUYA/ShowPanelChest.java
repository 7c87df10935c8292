/*
 * Carries the draw status, award status, award count and pid of a show panel as a four-field JCE
 * struct tagged 0 to 3 in declaration order. writeTo and readFrom handle the tagged stream, and
 * the Parcelable members wrap those same two calls around one byte array. A Parcel round trip is
 * therefore the same as a JCE round trip. Unlike ShowPanel it has no nested structs and no static
 * caches, and every field is written unconditionally.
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

public class ShowPanelChest extends JceStruct implements Cloneable, Parcelable {

    public int iDrawStatus = 0;
    public int iAwardStauts = 0;
    /**
     * 中奖数
     */
    public int iAwardNum = 0;
    /**
     * Tag 3 here, while the same-named field sits at tag 9 in ShowPanel, so values cannot be moved
     * between the two types by tag number.
     */
    public long lPid = 0;

    public ShowPanelChest() {
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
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
        jd.display(this.iDrawStatus, "iDrawStatus");
        jd.display(this.iAwardStauts, "iAwardStauts");
        jd.display(this.iAwardNum, "iAwardNum");
        jd.display(this.lPid, "lPid");
    }

    /**
     * Exact-class check first, then all four fields compared; hashCode folds the same four,
     * keeping the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ShowPanelChest.class != o.getClass()) {
            return false;
        } else {
            ShowPanelChest t = (ShowPanelChest) o;
            return JceUtil.equals(this.iDrawStatus, t.iDrawStatus) && JceUtil.equals(this.iAwardStauts,
                    t.iAwardStauts) && JceUtil.equals(this.iAwardNum, t.iAwardNum)
                    && JceUtil.equals(this.lPid, t.lPid);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDrawStatus), JceUtil.hashCode(this.iAwardStauts),
                JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Each field's current value is passed as its default, and tags are read in the same order
     * writeTo writes them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iDrawStatus = jceInputStream.read(this.iDrawStatus, 0, false);
        this.iAwardStauts = jceInputStream.read(this.iAwardStauts, 1, false);
        this.iAwardNum = jceInputStream.read(this.iAwardNum, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDrawStatus, 0);
        jceOutputStream.write(this.iAwardStauts, 1);
        jceOutputStream.write(this.iAwardNum, 2);
        jceOutputStream.write(this.lPid, 3);
    }

    /**
     * Decodes the byte array written by writeToParcel into a new instance through warp and
     * readFrom.
     */
    public static final Creator<ShowPanelChest> CREATOR = new Creator<ShowPanelChest>() {
        @Override
        public ShowPanelChest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ShowPanelChest chest = new ShowPanelChest();
            chest.readFrom(stream);
            return chest;
        }

        @Override
        public ShowPanelChest[] newArray(int size) {
            return new ShowPanelChest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as a single byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    /**
     * Assigns the four fields as given; no value is checked or range-limited.
     */
    public ShowPanelChest(int iDrawStatus, int iAwardStauts, int iAwardNum, long lPid) {
        this.iDrawStatus = iDrawStatus;
        this.iAwardStauts = iAwardStauts;
        this.iAwardNum = iAwardNum;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.ShowPanelChest";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowPanelChest";
    }
}
