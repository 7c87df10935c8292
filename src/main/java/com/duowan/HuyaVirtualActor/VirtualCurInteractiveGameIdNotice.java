/*
 * Holds an interactive game id and a task id string, and converts them to and from the tagged JCE
 * binary form: writeTo emits the id as tag 0 and the task id as tag 1, and readFrom reads them
 * back by the same tags. For Android, writeToParcel wraps the JCE bytes in a single byte array and
 * CREATOR unwraps and decodes that array. The two directions stay in step only while writeTo and
 * readFrom use matching tags.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualCurInteractiveGameIdNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VirtualCurInteractiveGameIdNotice> CREATOR = new Parcelable.Creator<VirtualCurInteractiveGameIdNotice>() {
        public VirtualCurInteractiveGameIdNotice createFromParcel(Parcel parcel) {
            // Reads back the one array that writeToParcel wrote; the Parcel carries nothing else
            // for this type.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            VirtualCurInteractiveGameIdNotice virtualCurInteractiveGameIdNotice = new VirtualCurInteractiveGameIdNotice();
            virtualCurInteractiveGameIdNotice.readFrom(jceInputStream);
            return virtualCurInteractiveGameIdNotice;
        }

        public VirtualCurInteractiveGameIdNotice[] newArray(int size) {
            return new VirtualCurInteractiveGameIdNotice[size];
        }
    };
    public int iInteractiveGameId = 0;
    public String sInteractiveGameTaskId = "";

    public VirtualCurInteractiveGameIdNotice() {
    }

    /**
     * Object.clone makes a shallow field copy; the class implements Cloneable, so the ignored
     * exception is not thrown and null is not returned in practice.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iInteractiveGameId, "iInteractiveGameId");
        jceDisplayer.display(this.sInteractiveGameTaskId, "sInteractiveGameTaskId");
    }

    /**
     * Uses exact class comparison, so a subclass instance never equals this one; it checks the
     * same two fields that hashCode mixes, which keeps equal objects' hashes equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualCurInteractiveGameIdNotice.class != obj.getClass()) {
            return false;
        }
        VirtualCurInteractiveGameIdNotice virtualCurInteractiveGameIdNotice = (VirtualCurInteractiveGameIdNotice) obj;
        if (!JceUtil.equals(this.iInteractiveGameId, virtualCurInteractiveGameIdNotice.iInteractiveGameId) || !JceUtil.equals(this.sInteractiveGameTaskId, virtualCurInteractiveGameIdNotice.sInteractiveGameTaskId)) {
            return false;
        }
        return true;
    }

    public int getIInteractiveGameId() {
        return this.iInteractiveGameId;
    }

    public String getSInteractiveGameTaskId() {
        return this.sInteractiveGameTaskId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iInteractiveGameId), JceUtil.hashCode(this.sInteractiveGameTaskId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current id is passed in as the default for tag 0, so a fresh object offers 0.
        setIInteractiveGameId(jceInputStream.read(this.iInteractiveGameId, 0, false));
        // readString is given no current value, so the stored task id is replaced by whatever the
        // stream yields for tag 1 rather than kept.
        setSInteractiveGameTaskId(jceInputStream.readString(1, false));
    }

    public void setIInteractiveGameId(int iInteractiveGameId) {
        this.iInteractiveGameId = iInteractiveGameId;
    }

    public void setSInteractiveGameTaskId(String sInteractiveGameTaskId) {
        this.sInteractiveGameTaskId = sInteractiveGameTaskId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iInteractiveGameId, 0);
        String taskId = this.sInteractiveGameTaskId;
        // A null task id is left out of the stream instead of written, so tag 1 is absent when
        // these bytes are decoded again.
        if (taskId != null) {
            jceOutputStream.write(taskId, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the string reference as given; nothing here checks for null, and a null task id is
     * later skipped by writeTo.
     */
    public VirtualCurInteractiveGameIdNotice(int iInteractiveGameId, String sInteractiveGameTaskId) {
        this.iInteractiveGameId = iInteractiveGameId;
        this.sInteractiveGameTaskId = sInteractiveGameTaskId;
    }

    public String className() {
        return "HuyaVirtualActor.VirtualCurInteractiveGameIdNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.VirtualCurInteractiveGameIdNotice";
    }
}
