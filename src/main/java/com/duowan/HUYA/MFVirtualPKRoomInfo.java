/*
 * Holds ten room-level values (two ids, a status, start and end times, a remaining-seconds count,
 * a list of tip strings, two gift numbers and a team id) and converts them to and from a JCE byte
 * stream and an Android Parcel. writeTo and readFrom pair each field with a fixed tag from 0 to 9.
 * The Parcel path reuses both: writeToParcel encodes the struct into one byte array, and CREATOR
 * decodes that array back through readFrom. The static cache_vGuideTips list is built on the first
 * readFrom call and then shared by every instance. equals and hashCode cover the same ten fields.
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

public class MFVirtualPKRoomInfo extends JceStruct implements Cloneable, Parcelable {
    // Prototype list handed to the stream to tell it the element type of vGuideTips.
    public static ArrayList<String> cache_vGuideTips;

    public long lPid = 0;

    public long lSessionId = 0;

    public int iStatus = 0;

    public long lStartTime = 0;

    public long lEndTime = 0;

    public long lRemainingSecond = 0;

    /**
     * Stays null until it is assigned or read. writeTo leaves tag 6 out entirely when this is
     * null.
     */
    @Nullable
    public ArrayList<String> vGuideTips;

    public int iRebirthGiftId = 0;

    public int iRebirthGiftCount = 0;

    public int iWinTeamId = 0;

    /**
     * Sets the same defaults as the field initializers and leaves vGuideTips null. CREATOR builds
     * an instance with this constructor and then fills it with readFrom.
     */
    public MFVirtualPKRoomInfo() {
        this.lPid = 0;
        this.lSessionId = 0;
        this.iStatus = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.lRemainingSecond = 0;
        this.vGuideTips = null;
        this.iRebirthGiftId = 0;
        this.iRebirthGiftCount = 0;
        this.iWinTeamId = 0;
    }

    /**
     * Stores the given list by reference, so later changes to the caller's list appear in this
     * struct and in what writeTo encodes.
     */
    public MFVirtualPKRoomInfo(long lPid, long lSessionId, int iStatus, long lStartTime, long lEndTime,
                               long lRemainingSecond, ArrayList<String> vGuideTips, int iRebirthGiftId,
                               int iRebirthGiftCount, int iWinTeamId) {
        this.lPid = lPid;
        this.lSessionId = lSessionId;
        this.iStatus = iStatus;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.lRemainingSecond = lRemainingSecond;
        this.vGuideTips = vGuideTips;
        this.iRebirthGiftId = iRebirthGiftId;
        this.iRebirthGiftCount = iRebirthGiftCount;
        this.iWinTeamId = iWinTeamId;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead.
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

    /**
     * Hands each field and its name to a JceDisplayer in tag order, passing level through. It
     * builds a readable dump, not the wire format.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.lSessionId, "lSessionId");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lStartTime, "lStartTime");
        _os.display(this.lEndTime, "lEndTime");
        _os.display(this.lRemainingSecond, "lRemainingSecond");
        _os.display(this.vGuideTips, "vGuideTips");
        _os.display(this.iRebirthGiftId, "iRebirthGiftId");
        _os.display(this.iRebirthGiftCount, "iRebirthGiftCount");
        _os.display(this.iWinTeamId, "iWinTeamId");
    }

    public String className() {
        return "HUYA.MFVirtualPKRoomInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFVirtualPKRoomInfo";
    }

    /**
     * Tag numbers, not the order of calls, identify each field in the encoded form. They must stay
     * in step with readFrom and with any peer that decodes this struct.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lSessionId, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.lStartTime, 3);
        _os.write(this.lEndTime, 4);
        _os.write(this.lRemainingSecond, 5);
        // A null list is skipped rather than written, so the output has no tag 6 at all.
        if (this.vGuideTips != null) {
            _os.write(this.vGuideTips, 6);
        }
        _os.write(this.iRebirthGiftId, 7);
        _os.write(this.iRebirthGiftCount, 8);
        _os.write(this.iWinTeamId, 9);
    }

    /**
     * Every tag is read as optional (the false argument). The current field value is passed in so
     * that it stands when its tag is absent, which means a default-constructed instance keeps zero
     * for any missing number.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lSessionId = _is.read(this.lSessionId, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.lStartTime = _is.read(this.lStartTime, 3, false);
        this.lEndTime = _is.read(this.lEndTime, 4, false);
        this.lRemainingSecond = _is.read(this.lRemainingSecond, 5, false);
        // The stream needs a sample list to learn the element type. A one-element list holding an
        // empty string marks the elements as strings, and it is kept in the static field for all
        // later reads.
        if (cache_vGuideTips == null) {
            cache_vGuideTips = new ArrayList<String>();
            cache_vGuideTips.add("");
        }
        // The previous vGuideTips is not passed in, so this field takes whatever the stream
        // returns for tag 6.
        this.vGuideTips = _is.read(cache_vGuideTips, 6, false);
        this.iRebirthGiftId = _is.read(this.iRebirthGiftId, 7, false);
        this.iRebirthGiftCount = _is.read(this.iRebirthGiftCount, 8, false);
        this.iWinTeamId = _is.read(this.iWinTeamId, 9, false);
    }

    /**
     * Compares by exact class, so an instance of a subclass never equals this type. It then checks
     * all ten fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MFVirtualPKRoomInfo.class != o.getClass()) {
            return false;
        }
        MFVirtualPKRoomInfo t = (MFVirtualPKRoomInfo) o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lSessionId, t.lSessionId)
                && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.lEndTime, t.lEndTime)
                && JceUtil.equals(this.lRemainingSecond, t.lRemainingSecond)
                && JceUtil.equals(this.vGuideTips, t.vGuideTips)
                && JceUtil.equals(this.iRebirthGiftId, t.iRebirthGiftId)
                && JceUtil.equals(this.iRebirthGiftCount, t.iRebirthGiftCount)
                && JceUtil.equals(this.iWinTeamId, t.iWinTeamId);
    }

    /**
     * Arrays.hashCode folds the ten per-field hashes as 31*h + x, starting from h = 1. For
     * example, the two values {1, 2} give (31*1+1)*31+2 = 994. It uses the same fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lSessionId),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime),
                JceUtil.hashCode(this.lRemainingSecond), JceUtil.hashCode(this.vGuideTips),
                JceUtil.hashCode(this.iRebirthGiftId), JceUtil.hashCode(this.iRebirthGiftCount),
                JceUtil.hashCode(this.iWinTeamId)});
    }

    /**
     * Must pair with writeToParcel: it takes one byte array from the parcel, feeds it to a new
     * JceInputStream, and lets readFrom fill a default-constructed instance.
     */
    public static final Parcelable.Creator<MFVirtualPKRoomInfo> CREATOR = new Parcelable.Creator<MFVirtualPKRoomInfo>() {
        @Override
        public MFVirtualPKRoomInfo createFromParcel(Parcel parcel) {
            byte[] lJceByte = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(lJceByte);
            MFVirtualPKRoomInfo model = new MFVirtualPKRoomInfo();
            model.readFrom(inputStream);
            return model;
        }

        @Override
        public MFVirtualPKRoomInfo[] newArray(int size) {
            return new MFVirtualPKRoomInfo[size];
        }
    };

    /**
     * Zero, because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh JceOutputStream and writes the bytes as a
     * single array. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
