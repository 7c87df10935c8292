/*
 * Carries two int values as a JCE struct, with iBattleStatus under tag 0 and iPreBattleStatus
 * under tag 1. writeToParcel encodes both through writeTo into a byte array stored in the Parcel.
 * CREATOR reverses this: it wraps the array in a JceInputStream and calls readFrom on a new
 * instance.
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

public class BattleChangeNotice extends JceStruct implements Cloneable, Parcelable {

    public int iBattleStatus = 0;
    public int iPreBattleStatus = 0;

    public BattleChangeNotice() {
    }

    public BattleChangeNotice(int iBattleStatus, int iPreBattleStatus) {
        this.iBattleStatus = iBattleStatus;
        this.iPreBattleStatus = iPreBattleStatus;
    }

    public String className() {
        return "HUYA.BattleChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BattleChangeNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // If the clone is refused, the catch below returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iBattleStatus, "iBattleStatus");
        displayer.display(iPreBattleStatus, "iPreBattleStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || BattleChangeNotice.class != obj.getClass()) {
            return false;
        }

        BattleChangeNotice that = (BattleChangeNotice) obj;
        // Both fields must match for the notices to be equal; iBattleStatus is checked first.
        return (JceUtil.equals(iBattleStatus, that.iBattleStatus)) &&
                (JceUtil.equals(iPreBattleStatus, that.iPreBattleStatus));
    }

    @Override
    public int hashCode() {
        // The hash depends on the order of the two fields; for example, (1, 2) and (2, 1) feed the
        // same hashes in different positions.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(iBattleStatus),
                JceUtil.hashCode(iPreBattleStatus)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for an absent optional tag, so a fresh
        // instance keeps 0 when that tag is missing.
        this.iBattleStatus = _is.read(iBattleStatus, 0, false);
        this.iPreBattleStatus = _is.read(iPreBattleStatus, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Int fields are always written, even when they are 0; for example, the pair (2, 1) writes
        // 2 under tag 0 and 1 under tag 1.
        _os.write(iBattleStatus, 0);
        _os.write(iPreBattleStatus, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<BattleChangeNotice> CREATOR = new Creator<BattleChangeNotice>() {
        @Override
        public BattleChangeNotice createFromParcel(Parcel parcel) {
            // The same tags 0 and 1 that writeTo used are read back here through readFrom.
            JceInputStream in = new JceInputStream();
            in.warp(parcel.createByteArray());
            BattleChangeNotice notice = new BattleChangeNotice();
            notice.readFrom(in);
            return notice;
        }

        @Override
        public BattleChangeNotice[] newArray(int size) {
            return new BattleChangeNotice[size];
        }
    };
}
