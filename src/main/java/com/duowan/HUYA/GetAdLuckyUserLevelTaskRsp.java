/*
 * Carries the response fields, including a list of AdLuckyTaskAward entries, and converts them to
 * and from the JCE tagged binary format using tags 0 to 9. readFrom and writeTo must agree on
 * every tag number and value type, or decoded fields land in the wrong place. writeToParcel and
 * CREATOR wrap that same encoding in a single Parcel byte array. equals, hashCode and display each
 * walk the same ten fields.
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

public class GetAdLuckyUserLevelTaskRsp extends JceStruct implements Cloneable, Parcelable {

    public GetAdLuckyUserLevelTaskRsp() {
    }

    public String className() {
        return "HUYA.GetAdLuckyUserLevelTaskRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdLuckyUserLevelTaskRsp";
    }

    /**
     * Object.clone copies fields one by one, so the clone and the original share the same vAward
     * list. Adding an award through one is visible through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iHasTask, "iHasTask");
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.iFinishType, "iFinishType");
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.sTaskDes, "sTaskDes");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.iTaskStat, "iTaskStat");
        jceDisplayer.display(this.sScheme, "sScheme");
        jceDisplayer.display(this.sAppPackage, "sAppPackage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares the exact class rather than using instanceof, so a subclass instance never
        // equals an instance of this class.
        if (obj != null && GetAdLuckyUserLevelTaskRsp.class == obj.getClass()) {
            GetAdLuckyUserLevelTaskRsp getAdLuckyUserLevelTaskRsp = (GetAdLuckyUserLevelTaskRsp) obj;
            return JceUtil.equals(this.sMessage, getAdLuckyUserLevelTaskRsp.sMessage) && JceUtil.equals(this.iHasTask, getAdLuckyUserLevelTaskRsp.iHasTask) && JceUtil.equals(this.iTaskId, getAdLuckyUserLevelTaskRsp.iTaskId) && JceUtil.equals(this.iFinishType, getAdLuckyUserLevelTaskRsp.iFinishType) && JceUtil.equals(this.sAppId, getAdLuckyUserLevelTaskRsp.sAppId) && JceUtil.equals(this.sTaskDes, getAdLuckyUserLevelTaskRsp.sTaskDes) && JceUtil.equals(this.vAward, getAdLuckyUserLevelTaskRsp.vAward) && JceUtil.equals(this.iTaskStat, getAdLuckyUserLevelTaskRsp.iTaskStat) && JceUtil.equals(this.sScheme, getAdLuckyUserLevelTaskRsp.sScheme) && JceUtil.equals(this.sAppPackage, getAdLuckyUserLevelTaskRsp.sAppPackage);
        }
        return false;
    }

    /**
     * The per-field hashes are combined in the order equals compares them, so equal responses hash
     * the same.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iHasTask), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iFinishType), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sTaskDes), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.iTaskStat), JceUtil.hashCode(this.sScheme), JceUtil.hashCode(this.sAppPackage)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The list passed in is stored by reference, so later changes the caller makes to it show up
     * in this response.
     */
    public GetAdLuckyUserLevelTaskRsp(String sMessage, int iHasTask, int iTaskId, int iFinishType, String sAppId, String sTaskDes, ArrayList<AdLuckyTaskAward> vAward, int iTaskStat, String sScheme, String sAppPackage) {
        this.sMessage = sMessage;
        this.iHasTask = iHasTask;
        this.iTaskId = iTaskId;
        this.iFinishType = iFinishType;
        this.sAppId = sAppId;
        this.sTaskDes = sTaskDes;
        this.vAward = vAward;
        this.iTaskStat = iTaskStat;
        this.sScheme = sScheme;
        this.sAppPackage = sAppPackage;
    }

    /**
     * All ten tags are optional, so a short stream does not throw. The int fields pass their
     * current values as defaults, so a missing tag 1, 2, 3 or 7 keeps whatever the object already
     * held.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        this.iHasTask = jceInputStream.read(this.iHasTask, 1, false);
        this.iTaskId = jceInputStream.read(this.iTaskId, 2, false);
        this.iFinishType = jceInputStream.read(this.iFinishType, 3, false);
        this.sAppId = jceInputStream.readString(4, false);
        this.sTaskDes = jceInputStream.readString(5, false);
        // cache_vAward is a static list shared by every instance. It is built once with one empty
        // AdLuckyTaskAward, which tells the stream what element type to decode for tag 6.
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new AdLuckyTaskAward());
        }
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 6, false);
        this.iTaskStat = jceInputStream.read(this.iTaskStat, 7, false);
        this.sScheme = jceInputStream.readString(8, false);
        this.sAppPackage = jceInputStream.readString(9, false);
    }

    /**
     * The four int fields are always written, even when zero. For example, iHasTask 0 still
     * produces tag 1. String and list fields are written only when non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        jceOutputStream.write(this.iHasTask, 1);
        jceOutputStream.write(this.iTaskId, 2);
        jceOutputStream.write(this.iFinishType, 3);
        String appId = this.sAppId;
        if (appId != null) {
            jceOutputStream.write(appId, 4);
        }
        String taskDes = this.sTaskDes;
        if (taskDes != null) {
            jceOutputStream.write(taskDes, 5);
        }
        // An empty list is still written under tag 6; only a null list is left out.
        ArrayList<AdLuckyTaskAward> awards = this.vAward;
        if (awards != null) {
            jceOutputStream.write(awards, 6);
        }
        jceOutputStream.write(this.iTaskStat, 7);
        String scheme = this.sScheme;
        if (scheme != null) {
            jceOutputStream.write(scheme, 8);
        }
        String appPackage = this.sAppPackage;
        if (appPackage != null) {
            jceOutputStream.write(appPackage, 9);
        }
    }

    /**
     * The flags argument is not used. The whole response goes into the parcel as one JCE byte
     * array, which createFromParcel decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Nullable
    public String sMessage = "";
    public int iHasTask = 0;
    public int iTaskId = 0;
    public int iFinishType = 0;
    @Nullable
    public String sAppId = "";
    @Nullable
    public String sTaskDes = "";
    /**
     * It is null by default, so a new response writes no tag 6 until a list is assigned.
     */
    @Nullable
    public ArrayList<AdLuckyTaskAward> vAward = null;
    public int iTaskStat = 0;
    @Nullable
    public String sScheme = "";
    @Nullable
    public String sAppPackage = "";

    public static ArrayList<AdLuckyTaskAward> cache_vAward = null;
    /**
     * The byte array is read back from the parcel, wrapped in a JceInputStream, and decoded into a
     * fresh instance by readFrom. This mirrors writeToParcel step for step.
     */
    public static final Creator<GetAdLuckyUserLevelTaskRsp> CREATOR = new Creator<GetAdLuckyUserLevelTaskRsp>() {
        public GetAdLuckyUserLevelTaskRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAdLuckyUserLevelTaskRsp getAdLuckyUserLevelTaskRsp = new GetAdLuckyUserLevelTaskRsp();
            getAdLuckyUserLevelTaskRsp.readFrom(jceInputStream);
            return getAdLuckyUserLevelTaskRsp;
        }

        public GetAdLuckyUserLevelTaskRsp[] newArray(int size) {
            return new GetAdLuckyUserLevelTaskRsp[size];
        }
    };
}
