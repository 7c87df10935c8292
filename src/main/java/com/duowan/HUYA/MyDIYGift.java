/*
 * Holds a DIY gift in nine fields and converts it to and from a JCE struct under tags 0 to 8. It
 * can also travel in an Android Parcel as those JCE bytes. Tag 7 holds a list of
 * MyDIYGiftComponent, which readFrom decodes with the help of the static cache_vMyComponent
 * template shared by all instances. readFrom and the argument constructor assign fields through
 * the setters, while display, equals and hashCode read the fields directly. All of these walk the
 * same nine fields, and readFrom and writeTo must keep the same tag numbers.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MyDIYGift extends JceStruct implements Cloneable, Parcelable {

    /**
     * Fields are assigned directly and then passed through their setters, which store the same
     * values again. A new instance therefore ends with zeros, empty strings and a null
     * vMyComponent, and with that null list writeTo leaves out tag 7.
     */
    public MyDIYGift() {
        this.iItemType = 0;
        this.sPrize = "";
        this.iWeight = 0;
        this.sName = "";
        this.sLevel = "";
        this.iLockStatus = 0;
        this.lExpiredTs = 0L;
        this.vMyComponent = null;
        this.sPatternDescJson = "";
        setIItemType(iItemType);
        setSPrize(sPrize);
        setIWeight(iWeight);
        setSName(sName);
        setSLevel(sLevel);
        setILockStatus(iLockStatus);
        setLExpiredTs(lExpiredTs);
        setVMyComponent(vMyComponent);
        setSPatternDescJson(sPatternDescJson);
    }

    @Override
    public Object clone() {
        Object o = null;
        // This is a shallow copy, so the clone shares the same vMyComponent list object with the
        // original. Adding a component through one instance shows up in the other.
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.iItemType, "iItemType");
        display.display(this.sPrize, "sPrize");
        display.display(this.iWeight, "iWeight");
        display.display(this.sName, "sName");
        display.display(this.sLevel, "sLevel");
        display.display(this.iLockStatus, "iLockStatus");
        display.display(this.lExpiredTs, "lExpiredTs");
        display.display(this.vMyComponent, "vMyComponent");
        display.display(this.sPatternDescJson, "sPatternDescJson");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals a MyDIYGift. A null
        // argument gives false.
        if (null == o || MyDIYGift.class != o.getClass()) return false;
        MyDIYGift myDIYGift = (MyDIYGift) o;
        return  JceUtil.equals(this.iItemType, myDIYGift.iItemType) &&
                JceUtil.equals(this.sPrize, myDIYGift.sPrize) &&
                JceUtil.equals(this.iWeight, myDIYGift.iWeight) &&
                JceUtil.equals(this.sName, myDIYGift.sName) &&
                JceUtil.equals(this.sLevel, myDIYGift.sLevel) &&
                JceUtil.equals(this.iLockStatus, myDIYGift.iLockStatus) &&
                JceUtil.equals(this.lExpiredTs, myDIYGift.lExpiredTs) &&
                JceUtil.equals(this.vMyComponent, myDIYGift.vMyComponent) &&
                JceUtil.equals(this.sPatternDescJson, myDIYGift.sPatternDescJson);
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields that equals compares, in the same order, so equal gifts
        // get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.sPrize),
                JceUtil.hashCode(this.iWeight),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sLevel),
                JceUtil.hashCode(this.iLockStatus),
                JceUtil.hashCode(this.lExpiredTs),
                JceUtil.hashCode(this.vMyComponent),
                JceUtil.hashCode(this.sPatternDescJson)
        });
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current field value is the fallback for an absent tag, so whatever was set before
        // readFrom survives when tag 0 is missing.
        setIItemType(input.read(iItemType, 0, false));
        setSPrize(input.readString(1, false));
        setIWeight(input.read(iWeight, 2, false));
        setSName(input.readString(3, false));
        setSLevel(input.readString(4, false));
        setILockStatus(input.read(iLockStatus, 5, false));
        setLExpiredTs(input.read(lExpiredTs, 6, false));
        // The stream's list reader takes its element type from a sample element. So a one-element
        // list holding an empty component is built once and kept in the static field, and every
        // later readFrom on any instance reuses it.
        if (cache_vMyComponent == null) {
            cache_vMyComponent = new ArrayList<>();
            MyDIYGiftComponent component = new MyDIYGiftComponent();
            cache_vMyComponent.add(component);
        }
        // The template list is handed to the reader, and whatever list it returns replaces
        // vMyComponent through the setter.
        setVMyComponent(input.read(cache_vMyComponent, 7, false));
        setSPatternDescJson(input.readString(8, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iItemType, 0);
        // A null reference is skipped, leaving its tag out of the output. A default instance, for
        // example, emits tags 0 to 6 and 8 but not 7, because vMyComponent is null.
        if (null != this.sPrize) output.write(this.sPrize, 1);
        output.write(this.iWeight, 2);
        if (null != this.sName) output.write(this.sName, 3);
        if (null != this.sLevel) output.write(this.sLevel, 4);
        output.write(this.iLockStatus, 5);
        output.write(this.lExpiredTs, 6);
        if (null != this.vMyComponent) output.write(this.vMyComponent, 7);
        if (null != this.sPatternDescJson) output.write(this.sPatternDescJson, 8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is first flattened to JCE bytes and stored as one byte array. CREATOR reads
        // it back in the same form.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public String className() {
        return "HUYA.MyDIYGift";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MyDIYGift";
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public String getSPrize() {
        return sPrize;
    }

    public void setSPrize(String sPrize) {
        this.sPrize = sPrize;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSLevel() {
        return sLevel;
    }

    public void setSLevel(String sLevel) {
        this.sLevel = sLevel;
    }

    public int getILockStatus() {
        return iLockStatus;
    }

    public void setILockStatus(int iLockStatus) {
        this.iLockStatus = iLockStatus;
    }

    public long getLExpiredTs() {
        return lExpiredTs;
    }

    public void setLExpiredTs(long lExpiredTs) {
        this.lExpiredTs = lExpiredTs;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list alter what
     * writeTo later emits for tag 7.
     */
    public ArrayList<MyDIYGiftComponent> getVMyComponent() {
        return vMyComponent;
    }

    public void setVMyComponent(ArrayList<MyDIYGiftComponent> vMyComponent) {
        this.vMyComponent = vMyComponent;
    }

    public String getSPatternDescJson() {
        return sPatternDescJson;
    }

    public void setSPatternDescJson(String sPatternDescJson) {
        this.sPatternDescJson = sPatternDescJson;
    }

    public int iItemType;

    public String sPrize;

    public int iWeight;

    public String sName;

    public String sLevel;

    public int iLockStatus;

    public long lExpiredTs;

    public ArrayList<MyDIYGiftComponent> vMyComponent;

    public String sPatternDescJson;

    /**
     * Stores the list reference as given, so the caller and this instance share one list.
     */
    public MyDIYGift(int itemType, String prize, int weight, String name, String level, int lockStatus, long lExpiredTs, ArrayList<MyDIYGiftComponent> myComponent, String patternDescJson) {
        setIItemType(itemType);
        setSPrize(prize);
        setIWeight(weight);
        setSName(name);
        setSLevel(level);
        setILockStatus(lockStatus);
        setLExpiredTs(lExpiredTs);
        setVMyComponent(myComponent);
        setSPatternDescJson(patternDescJson);
    }

    public static final Creator<MyDIYGift> CREATOR = new Creator<MyDIYGift>() {
        @Override
        public MyDIYGift createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a default-constructed gift. Numeric
            // tags absent from the bytes keep their zero defaults.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MyDIYGift myDIYGift = new MyDIYGift();
            myDIYGift.readFrom(jceInputStream);
            return myDIYGift;
        }

        @Override
        public MyDIYGift[] newArray(int size) {
            return new MyDIYGift[size];
        }
    };
    
    /**
     * The list-reader template is shared by every MyDIYGift. It is filled on the first readFrom
     * and is never cleared by this class.
     */
    public static ArrayList<MyDIYGiftComponent> cache_vMyComponent;
}
