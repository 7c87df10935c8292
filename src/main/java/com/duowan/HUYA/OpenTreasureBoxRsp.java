/*
 * Holds the reply to a treasure box request: a response code, an lPid and an optional list of
 * AwardInfo entries, all encoded as JCE tags 0 to 2. The same tag layout serves network encoding
 * and Android Parcels, because writeToParcel stores the writeTo bytes and CREATOR feeds them back
 * through readFrom. A static template list, built on the first decode, tells the reader the
 * element type of the award list.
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

public class OpenTreasureBoxRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OpenTreasureBoxRsp> CREATOR = new Parcelable.Creator<OpenTreasureBoxRsp>() {
        @Override
        public OpenTreasureBoxRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenTreasureBoxRsp openTreasureBoxRsp = new OpenTreasureBoxRsp();
            openTreasureBoxRsp.readFrom(jceInputStream);
            return openTreasureBoxRsp;
        }

        @Override
        public OpenTreasureBoxRsp[] newArray(int size) {
            return new OpenTreasureBoxRsp[size];
        }
    };
    /**
     * Holds a single empty AwardInfo so the reader can learn the element type of tag 2; it is
     * shared by every instance and built only once.
     */
    public static ArrayList<AwardInfo> cache_vAwardList;
    public long lPid = 0;
    public int iRspCode = 0;
    @Nullable
    public ArrayList<AwardInfo> vAwardList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
        jceOutputStream.write(this.lPid, 1);
        ArrayList<AwardInfo> vAwardList = this.vAwardList;
        if (vAwardList != null) {
            jceOutputStream.write(vAwardList, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field as its default, so a missing tag leaves the field
        // unchanged; with no tags present, iRspCode and lPid stay 0.
        this.iRspCode = jceInputStream.read(this.iRspCode, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        if (cache_vAwardList == null) {
            cache_vAwardList = new ArrayList<>();
            cache_vAwardList.add(new AwardInfo());
        }
        // The reader returns an untyped list, which is cast back to the AwardInfo list type
        // without a check.
        this.vAwardList = (ArrayList) jceInputStream.read(cache_vAwardList, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRspCode, "iRspCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vAwardList, "vAwardList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OpenTreasureBoxRsp.class != obj.getClass()) {
            return false;
        }
        OpenTreasureBoxRsp openTreasureBoxRsp = (OpenTreasureBoxRsp) obj;
        // The award lists are compared through JceUtil, so two replies match only when code, lPid
        // and list contents all agree.
        return JceUtil.equals(this.iRspCode, openTreasureBoxRsp.iRspCode) && JceUtil.equals(this.lPid, openTreasureBoxRsp.lPid) && JceUtil.equals(this.vAwardList, openTreasureBoxRsp.vAwardList);
    }

    public int hashCode() {
        // Each field's JceUtil hash goes into an int array, and Arrays.hashCode folds the three
        // into one value in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vAwardList)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public OpenTreasureBoxRsp(int iRspCode, long lPid, @Nullable ArrayList<AwardInfo> vAwardList) {
        this.iRspCode = iRspCode;
        this.lPid = lPid;
        this.vAwardList = vAwardList;
    }

    public OpenTreasureBoxRsp() {
    }

    public String className() {
        return "HUYA.OpenTreasureBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenTreasureBoxRsp";
    }
}
