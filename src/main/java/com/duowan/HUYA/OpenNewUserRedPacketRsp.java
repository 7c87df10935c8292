/*
 * Describes a response of twelve Jce fields, tags 0 to 11, mixing strings, ints and a list of
 * CalendarAt entries. writeTo skips any null string or list and always writes the ints, and
 * readFrom reads the tags back in the same order with none of them required. The list is decoded
 * with the static cache_vCalendar, built once with one sample element and shared by every
 * instance. The Parcelable methods carry the encoded bytes as a single byte array.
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

public class OpenNewUserRedPacketRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; written only while non-null.
     */
    @Nullable
    public String sMessage = "";

    /**
     * Tag 1; an int, so it is always written.
     */
    public int iRewardMomeny = 0;

    public int iButtonStatus = 0;

    @Nullable
    public String sButtonContent = "";

    /**
     * Tag 5; null on a fresh instance. For example, new OpenNewUserRedPacketRsp() writes tags 0 to
     * 4 and 6 to 11 but not 5, because every string starts as an empty string and only vCalendar
     * starts as null.
     */
    @Nullable
    public ArrayList<CalendarAt> vCalendar = null;

    public int iSignDay = 0;

    public int iUdbCode = 0;

    @Nullable
    public String sData = "";

    @Nullable
    public String sTitleImg = "";

    @Nullable
    public String sSubTitleTop = "";

    @Nullable
    public String sSubTitleBottom = "";

    public OpenNewUserRedPacketRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iRewardMomeny, "iRewardMomeny");
        _ds.display(this.iButtonStatus, "iButtonStatus");
        _ds.display(this.sButtonContent, "sButtonContent");
        _ds.display(this.sButtonAction, "sButtonAction");
        _ds.display(this.vCalendar, "vCalendar");
        _ds.display(this.iSignDay, "iSignDay");
        _ds.display(this.iUdbCode, "iUdbCode");
        _ds.display(this.sData, "sData");
        _ds.display(this.sTitleImg, "sTitleImg");
        _ds.display(this.sSubTitleTop, "sSubTitleTop");
        _ds.display(this.sSubTitleBottom, "sSubTitleBottom");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (OpenNewUserRedPacketRsp.class != _o.getClass()) {
            return false;
        }
        OpenNewUserRedPacketRsp t = (OpenNewUserRedPacketRsp) _o;
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.iRewardMomeny, t.iRewardMomeny)
                && JceUtil.equals(this.iButtonStatus, t.iButtonStatus)
                && JceUtil.equals(this.sButtonContent, t.sButtonContent)
                && JceUtil.equals(this.sButtonAction, t.sButtonAction) && JceUtil.equals(this.vCalendar, t.vCalendar)
                && JceUtil.equals(this.iSignDay, t.iSignDay) && JceUtil.equals(this.iUdbCode, t.iUdbCode)
                && JceUtil.equals(this.sData, t.sData) && JceUtil.equals(this.sTitleImg, t.sTitleImg)
                && JceUtil.equals(this.sSubTitleTop, t.sSubTitleTop)
                && JceUtil.equals(this.sSubTitleBottom, t.sSubTitleBottom));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iRewardMomeny),
                        JceUtil.hashCode(this.iButtonStatus), JceUtil.hashCode(this.sButtonContent),
                        JceUtil.hashCode(this.sButtonAction), JceUtil.hashCode(this.vCalendar),
                        JceUtil.hashCode(this.iSignDay), JceUtil.hashCode(this.iUdbCode), JceUtil.hashCode(this.sData),
                        JceUtil.hashCode(this.sTitleImg), JceUtil.hashCode(this.sSubTitleTop),
                        JceUtil.hashCode(this.sSubTitleBottom)
                });
    }

    /**
     * Stores every argument as given, nulls included, and writeTo later omits those null fields.
     */
    public OpenNewUserRedPacketRsp(String sMessage, int iRewardMomeny, int iButtonStatus, String sButtonContent,
            String sButtonAction, ArrayList<CalendarAt> vCalendar, int iSignDay, int iUdbCode, String sData,
            String sTitleImg, String sSubTitleTop, String sSubTitleBottom) {
        this.sMessage = sMessage;
        this.iRewardMomeny = iRewardMomeny;
        this.iButtonStatus = iButtonStatus;
        this.sButtonContent = sButtonContent;
        this.sButtonAction = sButtonAction;
        this.vCalendar = vCalendar;
        this.iSignDay = iSignDay;
        this.iUdbCode = iUdbCode;
        this.sData = sData;
        this.sTitleImg = sTitleImg;
        this.sSubTitleTop = sSubTitleTop;
        this.sSubTitleBottom = sSubTitleBottom;
    }

    public String className() {
        return "HUYA.OpenNewUserRedPacketRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenNewUserRedPacketRsp";
    }

    /**
     * Tag 4; it is declared below the constructors but is read and written between tags 3 and 5
     * like the other fields.
     */
    @Nullable
    public String sButtonAction = "";

    /**
     * Type template for tag 5, built on the first readFrom and shared by all instances.
     */
    public static ArrayList<CalendarAt> cache_vCalendar;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        this.iRewardMomeny = jceInputStream.read(this.iRewardMomeny, 1, false);
        this.iButtonStatus = jceInputStream.read(this.iButtonStatus, 2, false);
        this.sButtonContent = jceInputStream.readString(3, false);
        this.sButtonAction = jceInputStream.readString(4, false);
        if (cache_vCalendar == null) {
            // a sample element tells the stream which element type the list holds
            cache_vCalendar = new ArrayList<>();
            CalendarAt calendarAt = new CalendarAt();
            cache_vCalendar.add(calendarAt);
        }
        // Passes the shared template rather than this.vCalendar, so the element type is known even
        // while the field is null.
        this.vCalendar = jceInputStream.read(cache_vCalendar, 5, false);
        this.iSignDay = jceInputStream.read(this.iSignDay, 6, false);
        this.iUdbCode = jceInputStream.read(this.iUdbCode, 7, false);
        this.sData = jceInputStream.readString(8, false);
        this.sTitleImg = jceInputStream.readString(9, false);
        this.sSubTitleTop = jceInputStream.readString(10, false);
        this.sSubTitleBottom = jceInputStream.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.iRewardMomeny, 1);
        jceOutputStream.write(this.iButtonStatus, 2);
        if (null != this.sButtonContent) {
            jceOutputStream.write(this.sButtonContent, 3);
        }
        if (null != this.sButtonAction) {
            jceOutputStream.write(this.sButtonAction, 4);
        }
        if (null != this.vCalendar) {
            jceOutputStream.write(this.vCalendar, 5);
        }
        jceOutputStream.write(this.iSignDay, 6);
        jceOutputStream.write(this.iUdbCode, 7);
        if (null != this.sData) {
            jceOutputStream.write(this.sData, 8);
        }
        if (null != this.sTitleImg) {
            jceOutputStream.write(this.sTitleImg, 9);
        }
        if (null != this.sSubTitleTop) {
            jceOutputStream.write(this.sSubTitleTop, 10);
        }
        if (null != this.sSubTitleBottom) {
            jceOutputStream.write(this.sSubTitleBottom, 11);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Turns the byte array from writeToParcel back into a new instance through warp and readFrom.
     */
    public static final Creator<OpenNewUserRedPacketRsp> CREATOR = new Creator<OpenNewUserRedPacketRsp>() {
        @Override
        public OpenNewUserRedPacketRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenNewUserRedPacketRsp jceStruct = new OpenNewUserRedPacketRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public OpenNewUserRedPacketRsp[] newArray(int size) {
            return new OpenNewUserRedPacketRsp[size];
        }
    };
}
