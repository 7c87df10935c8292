/*
 * Holds fourteen tagged fields (strings, ints, and two lists of CalendarAt and AwardItemAt) and
 * converts them to and from JCE bytes and Android Parcels. writeTo emits tags 0 to 13 in field
 * order, always writing the ints and skipping null strings and lists. readFrom reads the same tags
 * back in that order. The two list reads pass static one-element lists that are built on first use
 * and shared by every instance. writeToParcel and CREATOR both route through writeTo and readFrom.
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

public class DayAwardAt extends JceStruct implements Cloneable, Parcelable {
    /**
     * The string fields start as empty strings but may be set to null, and writeTo then leaves out
     * their tags.
     */
    @Nullable
    public String sSignTittle = "";
    @Nullable
    public String sSignSubTittle = "";
    @Nullable
    public String sSignDes = "";
    public int iLayerSes = 0;
    @Nullable
    public String sButtonDes = "";
    public int iButtonStatus = 0;
    @Nullable
    public String sButtonGenUrl = "";
    @Nullable
    public String sButtonUseUrl = "";
    public int iSignStatus = 0;
    @Nullable
    public ArrayList<CalendarAt> vCalendar = null;
    @Nullable
    public ArrayList<AwardItemAt> vAwardItem = null;
    public int iToday = 0;
    @Nullable
    public String sSignSubTittleAlreadySign = "";
    public int iSpecialAwNum = 0;

    public DayAwardAt() {
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed, and null is returned in place
     * of a copy.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }catch (CloneNotSupportedException e) {}
        return obj;
    }

    /**
     * Appends all fourteen fields under their own names in tag order, passing each list whole to
     * the displayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.sSignTittle, "sSignTittle");
        disp.display(this.sSignSubTittle, "sSignSubTittle");
        disp.display(this.sSignDes, "sSignDes");
        disp.display(this.iLayerSes, "iLayerSes");
        disp.display(this.sButtonDes, "sButtonDes");
        disp.display(this.iButtonStatus, "iButtonStatus");
        disp.display(this.sButtonGenUrl, "sButtonGenUrl");
        disp.display(this.sButtonUseUrl, "sButtonUseUrl");
        disp.display(this.iSignStatus, "iSignStatus");
        disp.display(this.vCalendar, "vCalendar");
        disp.display(this.vAwardItem, "vAwardItem");
        disp.display(this.iToday, "iToday");
        disp.display(this.sSignSubTittleAlreadySign, "sSignSubTittleAlreadySign");
        disp.display(this.iSpecialAwNum, "iSpecialAwNum");
    }

    /**
     * Requires the same runtime class, then checks all fourteen fields with JceUtil.equals, lists
     * included. hashCode covers the same fields in the same order, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DayAwardAt.class != o.getClass()) {
            return false;
        }
        DayAwardAt other = (DayAwardAt) o;
        if (!(JceUtil.equals(this.sSignTittle, other.sSignTittle) && JceUtil.equals(this.sSignSubTittle, other.sSignSubTittle) && JceUtil.equals(this.sSignDes, other.sSignDes) && JceUtil.equals(this.iLayerSes, other.iLayerSes) && JceUtil.equals(this.sButtonDes, other.sButtonDes) && JceUtil.equals(this.iButtonStatus, other.iButtonStatus) && JceUtil.equals(this.sButtonGenUrl, other.sButtonGenUrl) && JceUtil.equals(this.sButtonUseUrl, other.sButtonUseUrl) && JceUtil.equals(this.iSignStatus, other.iSignStatus) && JceUtil.equals(this.vCalendar, other.vCalendar) && JceUtil.equals(this.vAwardItem, other.vAwardItem) && JceUtil.equals(this.iToday, other.iToday) && JceUtil.equals(this.sSignSubTittleAlreadySign, other.sSignSubTittleAlreadySign) && JceUtil.equals(this.iSpecialAwNum, other.iSpecialAwNum))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSignTittle), JceUtil.hashCode(this.sSignSubTittle), JceUtil.hashCode(this.sSignDes), JceUtil.hashCode(this.iLayerSes), JceUtil.hashCode(this.sButtonDes), JceUtil.hashCode(this.iButtonStatus), JceUtil.hashCode(this.sButtonGenUrl), JceUtil.hashCode(this.sButtonUseUrl), JceUtil.hashCode(this.iSignStatus), JceUtil.hashCode(this.vCalendar), JceUtil.hashCode(this.vAwardItem), JceUtil.hashCode(this.iToday), JceUtil.hashCode(this.sSignSubTittleAlreadySign), JceUtil.hashCode(this.iSpecialAwNum)});
    }

    /**
     * Tags 0 to 13 follow field declaration order and must stay equal to those in writeTo. Strings
     * come from readString, and int reads pass their current value and false for not required.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.sSignTittle = is.readString(0, false);
        this.sSignSubTittle = is.readString(1, false);
        this.sSignDes = is.readString(2, false);
        this.iLayerSes = is.read(this.iLayerSes, 3, false);
        this.sButtonDes = is.readString(4, false);
        this.iButtonStatus = is.read(this.iButtonStatus, 5, false);
        this.sButtonGenUrl = is.readString(6, false);
        this.sButtonUseUrl = is.readString(7, false);
        this.iSignStatus = is.read(this.iSignStatus, 8, false);
        // On the first read the static list is created holding one new CalendarAt and passed for
        // tag 9; later reads reuse it. vCalendar takes the list the read returns, cast unchecked
        // to ArrayList.
        if (cache_vCalendar == null) {
            cache_vCalendar = new ArrayList<>();
            cache_vCalendar.add(new CalendarAt());
        }
        this.vCalendar = (ArrayList) is.read(cache_vCalendar, 9, false);
        // Tag 10 follows the same pattern, with one new AwardItemAt in the static list.
        if (cache_vAwardItem == null) {
            cache_vAwardItem = new ArrayList<>();
            cache_vAwardItem.add(new AwardItemAt());
        }
        this.vAwardItem = (ArrayList) is.read(cache_vAwardItem, 10, false);
        this.iToday = is.read(this.iToday, 11, false);
        this.sSignSubTittleAlreadySign = is.readString(12, false);
        this.iSpecialAwNum = is.read(this.iSpecialAwNum, 13, false);
    }

    /**
     * Ints are always written, and each string or list is written only when non-null. For example,
     * if only vCalendar is null, tags 0 to 8 and 10 to 13 are emitted and tag 9 is absent.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.sSignTittle != null) {
            os.write(this.sSignTittle, 0);
        }
        if (this.sSignSubTittle != null) {
            os.write(this.sSignSubTittle, 1);
        }
        if (this.sSignDes != null) {
            os.write(this.sSignDes, 2);
        }
        os.write(this.iLayerSes, 3);
        if (this.sButtonDes != null) {
            os.write(this.sButtonDes, 4);
        }
        os.write(this.iButtonStatus, 5);
        if (this.sButtonGenUrl != null) {
            os.write(this.sButtonGenUrl, 6);
        }
        if (this.sButtonUseUrl != null) {
            os.write(this.sButtonUseUrl, 7);
        }
        os.write(this.iSignStatus, 8);
        if (this.vCalendar != null) {
            os.write(this.vCalendar, 9);
        }
        if (this.vAwardItem != null) {
            os.write(this.vAwardItem, 10);
        }
        os.write(this.iToday, 11);
        if (this.sSignSubTittleAlreadySign != null) {
            os.write(this.sSignSubTittleAlreadySign, 12);
        }
        os.write(this.iSpecialAwNum, 13);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds a single byte array, the writeTo encoding; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DayAwardAt> CREATOR = new Parcelable.Creator<DayAwardAt>() {
        @Override
        public DayAwardAt createFromParcel(Parcel parcel) {
            // Rebuilds a new instance from that byte array through readFrom. Any tag change
            // therefore has to be made in both writeTo and readFrom to keep parcels readable.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DayAwardAt dayAwardAt = new DayAwardAt();
            dayAwardAt.readFrom(jceInputStream);
            return dayAwardAt;
        }

        @Override
        public DayAwardAt[] newArray(int size) {
            return new DayAwardAt[size];
        }
    };

    /**
     * Keeps the given strings and lists by reference. The lists are not copied, so a caller's
     * later edits to them show in this object.
     */
    public DayAwardAt(String sSignTittle, String sSignSubTittle, String sSignDes, int iLayerSes, String sButtonDes, int iButtonStatus, String sButtonGenUrl, String sButtonUseUrl, int iSignStatus, ArrayList<CalendarAt> vCalendar, ArrayList<AwardItemAt> vAwardItem, int iToday, String sSignSubTittleAlreadySign, int iSpecialAwNum) {
        this.sSignTittle = sSignTittle;
        this.sSignSubTittle = sSignSubTittle;
        this.sSignDes = sSignDes;
        this.iLayerSes = iLayerSes;
        this.sButtonDes = sButtonDes;
        this.iButtonStatus = iButtonStatus;
        this.sButtonGenUrl = sButtonGenUrl;
        this.sButtonUseUrl = sButtonUseUrl;
        this.iSignStatus = iSignStatus;
        this.vCalendar = vCalendar;
        this.vAwardItem = vAwardItem;
        this.iToday = iToday;
        this.sSignSubTittleAlreadySign = sSignSubTittleAlreadySign;
        this.iSpecialAwNum = iSpecialAwNum;
    }

    /**
     * Both methods return fixed strings; className omits the com.duowan prefix that fullClassName
     * includes.
     */
    public String className() {
        return "HUYA.DayAwardAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DayAwardAt";
    }

    /**
     * These are public static lists shared by every DayAwardAt. readFrom builds them only when
     * they are null, so assigning them elsewhere changes what later reads pass for tags 9 and 10.
     */
    public static ArrayList<CalendarAt> cache_vCalendar = null;
    public static ArrayList<AwardItemAt> cache_vAwardItem = null;
}
