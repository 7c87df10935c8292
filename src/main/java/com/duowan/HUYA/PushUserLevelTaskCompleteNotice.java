/*
 * Carries a task-completion notice of eight fields and converts it to and from the Jce binary
 * format. Every assignment goes through the setters, including both constructors and readFrom, so
 * anything added to a setter also applies to decoded data. Tags follow the parameter order of the
 * full constructor, with lUid at 0 and sButtonText at 7, rather than the field declaration order,
 * and readFrom and writeTo must keep each field on the same tag. The Parcelable path stores the
 * writeTo bytes as one array, and CREATOR decodes that array with readFrom.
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

public class PushUserLevelTaskCompleteNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a stream and fills a new instance through readFrom; it
     * matches only the single-array layout that writeToParcel writes.
     */
    public static final Creator<PushUserLevelTaskCompleteNotice> CREATOR = new Creator<PushUserLevelTaskCompleteNotice>() {
        public PushUserLevelTaskCompleteNotice createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            PushUserLevelTaskCompleteNotice pushUserLevelTaskCompleteNotice = new PushUserLevelTaskCompleteNotice();
            pushUserLevelTaskCompleteNotice.readFrom(jceInputStream);
            return pushUserLevelTaskCompleteNotice;
        }

        public PushUserLevelTaskCompleteNotice[] newArray(int size) {
            return new PushUserLevelTaskCompleteNotice[size];
        }
    };
    /**
     * The declaration order here differs from the tag order. Each field's tag is fixed only in
     * readFrom and writeTo: iTaskId, for example, is tag 1 even though it is declared last but
     * one.
     */
    public long lUid = 0;
    public String sButtonText = "";
    public String sActionUrl = "";
    public String sTaskName = "";
    public String sToast = "";
    public int iActionType = 0;
    public int iTaskId = 0;
    public int iTaskType = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance keeps 0 for
     * the numbers and "" for the strings.
     */
    public PushUserLevelTaskCompleteNotice() {
        setLUid(this.lUid);
        setITaskId(this.iTaskId);
        setSToast(this.sToast);
        setSActionUrl(this.sActionUrl);
        setITaskType(this.iTaskType);
        setSTaskName(this.sTaskName);
        setIActionType(this.iActionType);
        setSButtonText(this.sButtonText);
    }

    /**
     * Arguments are stored as given, null strings included; writeTo later drops a null string's
     * tag instead of writing it.
     */
    public PushUserLevelTaskCompleteNotice(long lUid, int iTaskId, String sToast, String sActionUrl, int iTaskType, String sTaskName, int iActionType, String sButtonText) {
        setLUid(lUid);
        setITaskId(iTaskId);
        setSToast(sToast);
        setSActionUrl(sActionUrl);
        setITaskType(iTaskType);
        setSTaskName(sTaskName);
        setIActionType(iActionType);
        setSButtonText(sButtonText);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setSToast(String sToast) {
        this.sToast = sToast;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public void setITaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public void setSTaskName(String sTaskName) {
        this.sTaskName = sTaskName;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public void setSButtonText(String sButtonText) {
        this.sButtonText = sButtonText;
    }

    public long getLUid() {
        return this.lUid;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public int getITaskType() {
        return this.iTaskType;
    }

    public int getIActionType() {
        return this.iActionType;
    }

    public String getSToast() {
        return this.sToast;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public String getSTaskName() {
        return this.sTaskName;
    }

    public String getSButtonText() {
        return this.sButtonText;
    }

    /**
     * Shallow copy through Object.clone, so the strings are shared by reference with the copy; the
     * result is null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires an exact class match, so a subclass instance never compares equal to this
            // class.
            if (PushUserLevelTaskCompleteNotice.class != o.getClass()) {
                return false;
            }
            PushUserLevelTaskCompleteNotice pushUserLevelTaskCompleteNotice = (PushUserLevelTaskCompleteNotice) o;
            return JceUtil.equals(this.lUid, pushUserLevelTaskCompleteNotice.lUid) && JceUtil.equals(this.iTaskId, pushUserLevelTaskCompleteNotice.iTaskId) && JceUtil.equals(this.sToast, pushUserLevelTaskCompleteNotice.sToast) && JceUtil.equals(this.sActionUrl, pushUserLevelTaskCompleteNotice.sActionUrl) && JceUtil.equals(this.iTaskType, pushUserLevelTaskCompleteNotice.iTaskType) && JceUtil.equals(this.sTaskName, pushUserLevelTaskCompleteNotice.sTaskName) && JceUtil.equals(this.iActionType, pushUserLevelTaskCompleteNotice.iActionType) && JceUtil.equals(this.sButtonText, pushUserLevelTaskCompleteNotice.sButtonText);
        }
        return false;
    }

    public int hashCode() {
        // Hashes exactly the eight fields that equals compares, in tag order, so equal notices
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iTaskType), JceUtil.hashCode(this.sTaskName), JceUtil.hashCode(this.iActionType), JceUtil.hashCode(this.sButtonText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // For the long and the ints, the current value is passed as the fallback when a tag is
        // absent. Decoding into an object whose iTaskId is 5, from bytes that lack tag 1,
        // therefore leaves iTaskId at 5. The string reads take no such fallback argument.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setITaskId(jceInputStream.read(this.iTaskId, 1, false));
        setSToast(jceInputStream.readString(2, false));
        setSActionUrl(jceInputStream.readString(3, false));
        setITaskType(jceInputStream.read(this.iTaskType, 4, false));
        setSTaskName(jceInputStream.readString(5, false));
        setIActionType(jceInputStream.read(this.iActionType, 6, false));
        setSButtonText(jceInputStream.readString(7, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iTaskId, 1);
        // Null strings are skipped, so their tags are absent from the output; the long and the
        // three ints are always written, even when they are 0.
        if (this.sToast != null) {
            jceOutputStream.write(this.sToast, 2);
        }
        if (this.sActionUrl != null) {
            jceOutputStream.write(this.sActionUrl, 3);
        }
        jceOutputStream.write(this.iTaskType, 4);
        if (this.sTaskName != null) {
            jceOutputStream.write(this.sTaskName, 5);
        }
        jceOutputStream.write(this.iActionType, 6);
        if (this.sButtonText != null) {
            jceOutputStream.write(this.sButtonText, 7);
        }
    }

    /**
     * flags is ignored; the struct is stored in the parcel as one Jce-encoded byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.PushUserLevelTaskCompleteNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PushUserLevelTaskCompleteNotice";
    }

    /**
     * Appends each field under its name at the given nesting level, in tag order rather than
     * declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.iTaskType, "iTaskType");
        jceDisplayer.display(this.sTaskName, "sTaskName");
        jceDisplayer.display(this.iActionType, "iActionType");
        jceDisplayer.display(this.sButtonText, "sButtonText");
    }
}
