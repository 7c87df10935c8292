/*
 * Holds a team record (an id, three damage totals, a list of MFVirtualPKSeatInfo seats, action,
 * combo and status codes, remaining seconds and an end time) and moves it to and from JCE bytes
 * and Android Parcels. writeTo and readFrom use fixed tags from 0 to 9. readFrom decodes the seat
 * list through the static cache_vSeat prototype, which is built on the first read and shared by
 * every instance. The Parcel methods wrap writeTo and readFrom around a single byte array. equals
 * and hashCode cover the same ten fields.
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

public class MFVirtualPKTeamInfo extends JceStruct implements Cloneable, Parcelable {
    // Prototype list handed to the stream to tell it the element type of vSeat.
    public static ArrayList<MFVirtualPKSeatInfo> cache_vSeat;

    public int iTeamId = 0;

    public long lTotalDemage = 0;

    public long lMaxDemage = 0;

    public long lCurDemage = 0;

    /**
     * Null until it is assigned or read. When it is null, writeTo omits tag 4.
     */
    @Nullable
    public ArrayList<MFVirtualPKSeatInfo> vSeat;

    public int iAction = 0;

    public int iAttackCombo = 0;

    public int iStatus = 0;

    /**
     * Held as an int, unlike the long field of the same name in MFVirtualPKRoomInfo. Tag 8 is
     * therefore written and read as an int here.
     */
    public int lRemainingSecond = 0;

    public long lEndTime = 0;

    /**
     * Zeroes every field and leaves vSeat null. CREATOR creates instances through this constructor
     * before readFrom runs.
     */
    public MFVirtualPKTeamInfo() {
        this.iTeamId = 0;
        this.lTotalDemage = 0;
        this.lMaxDemage = 0;
        this.lCurDemage = 0;
        this.vSeat = null;
        this.iAction = 0;
        this.iAttackCombo = 0;
        this.iStatus = 0;
        this.lRemainingSecond = 0;
        this.lEndTime = 0;
    }

    /**
     * Keeps the caller's seat list by reference rather than copying it.
     */
    public MFVirtualPKTeamInfo(int iTeamId, long lTotalDemage, long lMaxDemage, long lCurDemage,
                               ArrayList<MFVirtualPKSeatInfo> vSeat, int iAction, int iAttackCombo, int iStatus,
                               int lRemainingSecond, long lEndTime) {
        this.iTeamId = iTeamId;
        this.lTotalDemage = lTotalDemage;
        this.lMaxDemage = lMaxDemage;
        this.lCurDemage = lCurDemage;
        this.vSeat = vSeat;
        this.iAction = iAction;
        this.iAttackCombo = iAttackCombo;
        this.iStatus = iStatus;
        this.lRemainingSecond = lRemainingSecond;
        this.lEndTime = lEndTime;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
     * Dumps the fields by name through a JceDisplayer at the given level, with vSeat passed as a
     * whole list.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iTeamId, "iTeamId");
        _os.display(this.lTotalDemage, "lTotalDemage");
        _os.display(this.lMaxDemage, "lMaxDemage");
        _os.display(this.lCurDemage, "lCurDemage");
        _os.display(this.vSeat, "vSeat");
        _os.display(this.iAction, "iAction");
        _os.display(this.iAttackCombo, "iAttackCombo");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lRemainingSecond, "lRemainingSecond");
        _os.display(this.lEndTime, "lEndTime");
    }

    public String className() {
        return "HUYA.MFVirtualPKTeamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFVirtualPKTeamInfo";
    }

    /**
     * The tag numbers here must match readFrom and the decoding side. Renumbering a tag would move
     * a value into the wrong field on the other end.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTeamId, 0);
        _os.write(this.lTotalDemage, 1);
        _os.write(this.lMaxDemage, 2);
        _os.write(this.lCurDemage, 3);
        // A null seat list is left out instead of being written as empty.
        if (this.vSeat != null) {
            _os.write(this.vSeat, 4);
        }
        _os.write(this.iAction, 5);
        _os.write(this.iAttackCombo, 6);
        _os.write(this.iStatus, 7);
        _os.write(this.lRemainingSecond, 8);
        _os.write(this.lEndTime, 9);
    }

    /**
     * Reads each tag as optional. Number fields pass their current value, which stands if the tag
     * is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iTeamId = _is.read(this.iTeamId, 0, false);
        this.lTotalDemage = _is.read(this.lTotalDemage, 1, false);
        this.lMaxDemage = _is.read(this.lMaxDemage, 2, false);
        this.lCurDemage = _is.read(this.lCurDemage, 3, false);
        // One default seat in the list tells the stream to decode elements as MFVirtualPKSeatInfo
        // structs. The list is built on the first read and reused by every instance afterwards.
        if (cache_vSeat == null) {
            cache_vSeat = new ArrayList<MFVirtualPKSeatInfo>();
            MFVirtualPKSeatInfo tmp = new MFVirtualPKSeatInfo();
            cache_vSeat.add(tmp);
        }
        // The previous vSeat is not passed in, so this field is replaced by whatever the stream
        // returns for tag 4.
        this.vSeat = _is.read(cache_vSeat, 4, false);
        this.iAction = _is.read(this.iAction, 5, false);
        this.iAttackCombo = _is.read(this.iAttackCombo, 6, false);
        this.iStatus = _is.read(this.iStatus, 7, false);
        this.lRemainingSecond = _is.read(this.lRemainingSecond, 8, false);
        this.lEndTime = _is.read(this.lEndTime, 9, false);
    }

    /**
     * Requires the exact same class, then compares the ten fields, including the seat list, with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MFVirtualPKTeamInfo.class != o.getClass()) {
            return false;
        }
        MFVirtualPKTeamInfo t = (MFVirtualPKTeamInfo) o;
        return JceUtil.equals(this.iTeamId, t.iTeamId) && JceUtil.equals(this.lTotalDemage, t.lTotalDemage)
                && JceUtil.equals(this.lMaxDemage, t.lMaxDemage)
                && JceUtil.equals(this.lCurDemage, t.lCurDemage)
                && JceUtil.equals(this.vSeat, t.vSeat) && JceUtil.equals(this.iAction, t.iAction)
                && JceUtil.equals(this.iAttackCombo, t.iAttackCombo)
                && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.lRemainingSecond, t.lRemainingSecond)
                && JceUtil.equals(this.lEndTime, t.lEndTime);
    }

    /**
     * Folds the ten per-field hashes as 31*h + x, starting from 1. For example, {0, 0} gives
     * (31*1+0)*31+0 = 961. It uses the same fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTeamId), JceUtil.hashCode(this.lTotalDemage),
                JceUtil.hashCode(this.lMaxDemage), JceUtil.hashCode(this.lCurDemage),
                JceUtil.hashCode(this.vSeat), JceUtil.hashCode(this.iAction),
                JceUtil.hashCode(this.iAttackCombo), JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.lRemainingSecond), JceUtil.hashCode(this.lEndTime)});
    }

    /**
     * Pairs with writeToParcel: it reads back the single byte array, wraps it in a JceInputStream,
     * and fills a new default instance through readFrom.
     */
    public static final Parcelable.Creator<MFVirtualPKTeamInfo> CREATOR =
            new Parcelable.Creator<MFVirtualPKTeamInfo>() {
                @Override
                public MFVirtualPKTeamInfo createFromParcel(Parcel parcel) {
                    byte[] lJceByte = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(lJceByte);
                    MFVirtualPKTeamInfo model = new MFVirtualPKTeamInfo();
                    model.readFrom(inputStream);
                    return model;
                }

                @Override
                public MFVirtualPKTeamInfo[] newArray(int size) {
                    return new MFVirtualPKTeamInfo[size];
                }
            };

    /**
     * Zero, because only a byte array is placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs writeTo into a fresh JceOutputStream and stores the resulting bytes as one array. The
     * flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
