/*
 * Holds the reply to a level-task prize claim and moves it between a JCE byte stream and an
 * Android Parcel. writeTo and readFrom bind each of the seven fields to a fixed tag from 0 to 6.
 * The Parcel path is built on top of them: writeToParcel encodes the struct to JCE bytes, and
 * CREATOR decodes those bytes back through readFrom. The static cache_vPrize list is shared by
 * every instance and serves only as a type template while decoding. equals, hashCode and display
 * walk the same seven fields in tag order.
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

public class ReceiveUserLevelTaskPrizeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iSuccess;
    // 任务奖励
    @Nullable
    public ArrayList<UserLevelTaskPrize> vPrize;
    @Nullable
    public String sMessage;
    public int iUdbCode;
    @Nullable
    public String sUdbData;
    @Nullable
    public String sButtonText;
    @Nullable
    public String sButtonAction;

    /**
     * New instances start with empty strings, zero ints and a null prize list, so writeTo leaves
     * out tag 1 until a list is assigned.
     */
    public ReceiveUserLevelTaskPrizeRsp() {
        this.iSuccess = 0;
        this.vPrize = null;
        this.sMessage = "";
        this.iUdbCode = 0;
        this.sUdbData = "";
        this.sButtonText = "";
        this.sButtonAction = "";
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same vPrize list and changes
        // to its elements show up in both objects.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iSuccess, "iSuccess");
        jd.display(this.vPrize, "vPrize");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.iUdbCode, "iUdbCode");
        jd.display(this.sUdbData, "sUdbData");
        jd.display(this.sButtonText, "sButtonText");
        jd.display(this.sButtonAction, "sButtonAction");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one even
        // when every field matches.
        if (obj == null || ReceiveUserLevelTaskPrizeRsp.class != obj.getClass()) {
            return false;
        }
        ReceiveUserLevelTaskPrizeRsp receiveUserLevelTaskPrizeRsp = (ReceiveUserLevelTaskPrizeRsp) obj;
        if (JceUtil.equals(this.iSuccess, receiveUserLevelTaskPrizeRsp.iSuccess) && JceUtil.equals(this.vPrize, receiveUserLevelTaskPrizeRsp.vPrize) && JceUtil.equals(this.sMessage, receiveUserLevelTaskPrizeRsp.sMessage) && JceUtil.equals(this.iUdbCode, receiveUserLevelTaskPrizeRsp.iUdbCode) && JceUtil.equals(this.sUdbData, receiveUserLevelTaskPrizeRsp.sUdbData) && JceUtil.equals(this.sButtonText, receiveUserLevelTaskPrizeRsp.sButtonText) && JceUtil.equals(this.sButtonAction, receiveUserLevelTaskPrizeRsp.sButtonAction)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the seven field hashes in the same order that equals compares them, so equal
        // objects produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.vPrize), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iUdbCode), JceUtil.hashCode(this.sUdbData), JceUtil.hashCode(this.sButtonText), JceUtil.hashCode(this.sButtonAction)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional (required is false), and for the int fields the current
        // value is passed as the fallback for a missing tag.
        this.iSuccess = jceInputStream.read(this.iSuccess, 0, false);
        // The template is built once and then reused by every instance; its single element tells
        // the stream which element type to decode for the list at tag 1.
        if (cache_vPrize == null) {
            cache_vPrize = new ArrayList<>();
            cache_vPrize.add(new UserLevelTaskPrize());
        }
        this.vPrize = (ArrayList) jceInputStream.read((Object) cache_vPrize, 1, false);
        this.sMessage = jceInputStream.readString(2, false);
        this.iUdbCode = jceInputStream.read(this.iUdbCode, 3, false);
        this.sUdbData = jceInputStream.readString(4, false);
        this.sButtonText = jceInputStream.readString(5, false);
        this.sButtonAction = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSuccess, 0);
        // Null reference fields are skipped, which leaves their tag out of the stream, while the
        // ints at tags 0 and 3 are always written. These tags must stay identical to the ones in
        // readFrom, or a round trip would put values into the wrong fields.
        if (this.vPrize != null) {
            jceOutputStream.write(this.vPrize, 1);
        }
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 2);
        }
        jceOutputStream.write(this.iUdbCode, 3);
        if (this.sUdbData != null) {
            jceOutputStream.write(this.sUdbData, 4);
        }
        if (this.sButtonText != null) {
            jceOutputStream.write(this.sButtonText, 5);
        }
        if (this.sButtonAction != null) {
            jceOutputStream.write(this.sButtonAction, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored because the whole struct is carried as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ReceiveUserLevelTaskPrizeRsp> CREATOR = new Creator<ReceiveUserLevelTaskPrizeRsp>() {
        public ReceiveUserLevelTaskPrizeRsp createFromParcel(Parcel parcel) {
            // Must read exactly the byte array written by writeToParcel, which is then decoded
            // into a freshly constructed default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReceiveUserLevelTaskPrizeRsp receiveUserLevelTaskPrizeRsp = new ReceiveUserLevelTaskPrizeRsp();
            receiveUserLevelTaskPrizeRsp.readFrom(jceInputStream);
            return receiveUserLevelTaskPrizeRsp;
        }

        public ReceiveUserLevelTaskPrizeRsp[] newArray(int size) {
            return new ReceiveUserLevelTaskPrizeRsp[size];
        }
    };

    public ReceiveUserLevelTaskPrizeRsp(int iSuccess, ArrayList<UserLevelTaskPrize> vPrize, String sMessage, int iUdbCode, String sUdbData, String sButtonText, String sButtonAction) {
        this.iSuccess = iSuccess;
        this.vPrize = vPrize;
        this.sMessage = sMessage;
        this.iUdbCode = iUdbCode;
        this.sUdbData = sUdbData;
        this.sButtonText = sButtonText;
        this.sButtonAction = sButtonAction;
    }

    /**
     * Shared decode template for tag 1; it stays null until the first readFrom creates it and is
     * never cleared afterwards.
     */
    public static ArrayList<UserLevelTaskPrize> cache_vPrize;

    public String className() {
        return "HUYA.ReceiveUserLevelTaskPrizeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp";
    }
}
