/*
 * Describes a panel state with an id lPid, a list of WordInfo items, a base time lBaseTime, a list
 * of ConsumerInfo entries and an item type, encoded as a JCE struct at tags 0 to 4 in that order.
 * writeTo skips either list when it is null. readFrom decodes the lists with the help of static
 * one-element template lists that tell the stream the element type. The Parcelable methods reuse
 * the JCE bytes, so the same tag layout governs Parcel transport and stream encoding.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SuperWordPanel extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SuperWordPanel> CREATOR = new Creator<SuperWordPanel>() {

        public SuperWordPanel createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperWordPanel superWordPanel = new SuperWordPanel();
            superWordPanel.readFrom(jceInputStream);
            return superWordPanel;
        }

        public SuperWordPanel[] newArray(int size) {
            return new SuperWordPanel[size];
        }
    };
    /**
     * Template lists shared by all instances; each holds one element whose type tells the stream
     * how to decode the entries at tags 1 and 3. They are filled on the first readFrom.
     */
    public static ArrayList<WordInfo> cache_vItem;
    public static ArrayList<ConsumerInfo> cache_vList;
    public int iItemType = 0;
    public long lBaseTime = 0;
    public long lPid = 0;
    public ArrayList<WordInfo> vItem = null;
    public ArrayList<ConsumerInfo> vList = null;

    public SuperWordPanel() {
        setLPid(this.lPid);
        setVItem(this.vItem);
        setLBaseTime(this.lBaseTime);
        setVList(this.vList);
        setIItemType(this.iItemType);
    }

    /**
     * The argument order follows the tag order, lPid, vItem, lBaseTime, vList, iItemType, not the
     * field declaration order.
     */
    public SuperWordPanel(long lPid, ArrayList<WordInfo> vItem, long lBaseTime, ArrayList<ConsumerInfo> vList, int iItemType) {
        setLPid(lPid);
        setVItem(vItem);
        setLBaseTime(lBaseTime);
        setVList(vList);
        setIItemType(iItemType);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Scalars are written unconditionally; a null vItem or vList leaves its tag out, while an
        // empty list is still written.
        jceOutputStream.write(this.lPid, 0);
        ArrayList<WordInfo> itemList = this.vItem;
        if (itemList != null) {
            jceOutputStream.write(itemList, 1);
        }
        jceOutputStream.write(this.lBaseTime, 2);
        ArrayList<ConsumerInfo> consumerList = this.vList;
        if (consumerList != null) {
            jceOutputStream.write(consumerList, 3);
        }
        jceOutputStream.write(this.iItemType, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLPid(jceInputStream.read(this.lPid, 0, false));
        // The template must exist before the read at tag 1, so it is built first; its one WordInfo
        // is the sample the stream uses to decode each entry.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new WordInfo());
        }
        // The stream result is cast to a raw ArrayList; its entries are WordInfo because the
        // template's sample element is a WordInfo.
        setVItem((ArrayList) jceInputStream.read(cache_vItem, 1, false));
        setLBaseTime(jceInputStream.read(this.lBaseTime, 2, false));
        // Same pattern for tag 3 with a ConsumerInfo sample, so each entry decodes with
        // ConsumerInfo's tags 0, 1, 2, 3 and 5.
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new ConsumerInfo());
        }
        setVList((ArrayList) jceInputStream.read(cache_vList, 3, false));
        setIItemType(jceInputStream.read(this.iItemType, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.lBaseTime, "lBaseTime");
        jceDisplayer.display(this.vList, "vList");
        jceDisplayer.display(this.iItemType, "iItemType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SuperWordPanel.class != obj.getClass()) {
            return false;
        }
        SuperWordPanel superWordPanel = (SuperWordPanel) obj;
        // Both lists compare through JceUtil.equals together with the three scalar fields, and all
        // five must match.
        if (JceUtil.equals(this.lPid, superWordPanel.lPid) && JceUtil.equals(this.vItem, superWordPanel.vItem) && JceUtil.equals(this.lBaseTime, superWordPanel.lBaseTime) && JceUtil.equals(this.vList, superWordPanel.vList) && JceUtil.equals(this.iItemType, superWordPanel.iItemType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.lBaseTime), JceUtil.hashCode(this.vList), JceUtil.hashCode(this.iItemType)});
    }

    public String className() {
        return "ActLoveLantern.SuperWordPanel";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.SuperWordPanel";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public ArrayList<WordInfo> getVItem() {
        return this.vItem;
    }

    public void setVItem(ArrayList<WordInfo> vItem) {
        this.vItem = vItem;
    }

    public long getLBaseTime() {
        return this.lBaseTime;
    }

    public void setLBaseTime(long lBaseTime) {
        this.lBaseTime = lBaseTime;
    }

    public ArrayList<ConsumerInfo> getVList() {
        return this.vList;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up in this panel and in its next encoding.
     */
    public void setVList(ArrayList<ConsumerInfo> vList) {
        this.vList = vList;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
