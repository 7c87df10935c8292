/*
 * Holds a response made of a message, a task id and state, display strings, an award list and an
 * app package, encoded as a JCE struct with tags 0 through 8. writeTo and readFrom must give each
 * field the same tag. The Parcelable path reuses both: writeToParcel encodes through writeTo into
 * one byte array, and CREATOR wraps that array in a JceInputStream and fills a new instance
 * through readFrom. equals and hashCode cover the same nine fields, so instances that compare
 * equal also hash alike. The static cache_vAward is shared by every instance and is only used as
 * the element template while decoding.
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

public class GetActiveAdLuckyUserLevelTaskRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list holding one AdLuckyTaskAward, built on the first readFrom and passed to the
     * stream so it knows how to decode tag 6.
     */
    public static ArrayList<AdLuckyTaskAward> cache_vAward;
    /**
     * Rebuilds an instance from the byte array stored by writeToParcel; those bytes must come from
     * writeTo, because readFrom matches fields by tag number.
     */
    public static final Parcelable.Creator<GetActiveAdLuckyUserLevelTaskRsp> CREATOR = new Parcelable.Creator<GetActiveAdLuckyUserLevelTaskRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetActiveAdLuckyUserLevelTaskRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetActiveAdLuckyUserLevelTaskRsp getActiveAdLuckyUserLevelTaskRsp = new GetActiveAdLuckyUserLevelTaskRsp();
            getActiveAdLuckyUserLevelTaskRsp.readFrom(jceInputStream);
            return getActiveAdLuckyUserLevelTaskRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetActiveAdLuckyUserLevelTaskRsp[] newArray(int size) {
            return new GetActiveAdLuckyUserLevelTaskRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";
    /**
     * iTaskId and iTaskStat are written unconditionally, so unlike the nullable fields they are
     * always present in the encoded form.
     */
    public int iTaskId = 0;
    public int iTaskStat = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public ArrayList<AdLuckyTaskAward> vAward = null;
    @Nullable
    public String sTaskDes = "";
    @Nullable
    public String sAppPackage = "";

    public GetActiveAdLuckyUserLevelTaskRsp() {
    }

    public String className() {
        return "HUYA.GetActiveAdLuckyUserLevelTaskRsp";
    }

    @Override
    public Object clone() {
        // The class implements Cloneable, so this catch branch is not expected to run; if it did,
        // the caller would get null.
        try {
            return (GetActiveAdLuckyUserLevelTaskRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.iTaskStat, "iTaskStat");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.sTaskDes, "sTaskDes");
        jceDisplayer.display(this.sAppPackage, "sAppPackage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActiveAdLuckyUserLevelTaskRsp.class != obj.getClass()) {
            return false;
        }
        GetActiveAdLuckyUserLevelTaskRsp getActiveAdLuckyUserLevelTaskRsp = (GetActiveAdLuckyUserLevelTaskRsp) obj;
        // Compares field by field through JceUtil.equals; the getClass check rejects subclasses,
        // so only exact GetActiveAdLuckyUserLevelTaskRsp instances can be equal.
        return JceUtil.equals(this.sMessage, getActiveAdLuckyUserLevelTaskRsp.sMessage) && JceUtil.equals(this.iTaskId, getActiveAdLuckyUserLevelTaskRsp.iTaskId) && JceUtil.equals(this.iTaskStat, getActiveAdLuckyUserLevelTaskRsp.iTaskStat) && JceUtil.equals(this.sTitle, getActiveAdLuckyUserLevelTaskRsp.sTitle) && JceUtil.equals(this.sAction, getActiveAdLuckyUserLevelTaskRsp.sAction) && JceUtil.equals(this.sIcon, getActiveAdLuckyUserLevelTaskRsp.sIcon) && JceUtil.equals(this.vAward, getActiveAdLuckyUserLevelTaskRsp.vAward) && JceUtil.equals(this.sTaskDes, getActiveAdLuckyUserLevelTaskRsp.sTaskDes) && JceUtil.equals(this.sAppPackage, getActiveAdLuckyUserLevelTaskRsp.sAppPackage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActiveAdLuckyUserLevelTaskRsp";
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iTaskStat), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.sTaskDes), JceUtil.hashCode(this.sAppPackage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is read with required set to false, so a stream missing a tag does not fail
        // here; the int reads pass the current value (0 on a new instance) as the fallback.
        this.sMessage = jceInputStream.readString(0, false);
        this.iTaskId = jceInputStream.read(this.iTaskId, 1, false);
        this.iTaskStat = jceInputStream.read(this.iTaskStat, 2, false);
        this.sTitle = jceInputStream.readString(3, false);
        this.sAction = jceInputStream.readString(4, false);
        this.sIcon = jceInputStream.readString(5, false);
        // Builds the shared template lazily on first decode so the stream knows the list elements
        // are AdLuckyTaskAward.
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new AdLuckyTaskAward());
        }
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 6, false);
        this.sTaskDes = jceInputStream.readString(7, false);
        this.sAppPackage = jceInputStream.readString(8, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct through writeTo and writes it as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetActiveAdLuckyUserLevelTaskRsp(String sMessage, int iTaskId, int iTaskStat, String sTitle, String sAction, String sIcon, ArrayList<AdLuckyTaskAward> vAward, String sTaskDes, String sAppPackage) {
        this.sMessage = sMessage;
        this.iTaskId = iTaskId;
        this.iTaskStat = iTaskStat;
        this.sTitle = sTitle;
        this.sAction = sAction;
        this.sIcon = sIcon;
        this.vAward = vAward;
        this.sTaskDes = sTaskDes;
        this.sAppPackage = sAppPackage;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null string and list fields are skipped instead of written, so their tag is absent and
        // readFrom falls back for it; for example, a null sTitle leaves tag 3 out of the stream.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        jceOutputStream.write(this.iTaskId, 1);
        jceOutputStream.write(this.iTaskStat, 2);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 5);
        }
        ArrayList<AdLuckyTaskAward> vAward = this.vAward;
        if (vAward != null) {
            jceOutputStream.write(vAward, 6);
        }
        String taskDes = this.sTaskDes;
        if (taskDes != null) {
            jceOutputStream.write(taskDes, 7);
        }
        String appPackage = this.sAppPackage;
        if (appPackage != null) {
            jceOutputStream.write(appPackage, 8);
        }
    }
}
