/*
 * Holds one instruction record of nine fields and converts it to and from the Jce binary encoding.
 * writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads the fields back by
 * the same tags, so the two methods must keep each field on the same tag. The Parcelable path
 * reuses them: writeToParcel stores the writeTo output as one byte array, and CREATOR wraps that
 * array in a stream and fills a new instance through readFrom. equals, hashCode and display all
 * cover the same nine fields.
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

import java.util.Arrays;

public class PushRtbInstruction extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance only from the layout writeToParcel produces, meaning one byte array
     * holding the Jce encoding, which createByteArray reads whole before readFrom decodes it.
     */
    public static final Creator<PushRtbInstruction> CREATOR = new Creator<PushRtbInstruction>() {
        public PushRtbInstruction createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            PushRtbInstruction pushRtbInstruction = new PushRtbInstruction();
            pushRtbInstruction.readFrom(jceInputStream);
            return pushRtbInstruction;
        }

        public PushRtbInstruction[] newArray(int size) {
            return new PushRtbInstruction[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom, then reused by every later read;
     * it is handed to the stream as the type template for the nested layout read at tag 1.
     */
    public static AdLayout cache_layout;
    public int closeButtonAppear = 0;
    @Nullable
    public AdLayout layout = null;
    public int maxDuration = 0;
    /**
     * Starts true, unlike the zero or empty defaults of the other fields; readFrom passes the
     * current value as the fallback for tag 6, so a missing tag leaves it as it was.
     */
    public boolean notice = true;
    public int noticeDuration = 0;
    @Nullable
    public String noticeText = "";
    public long presenterId = 0;
    public int slotCnt = 0;
    @Nullable
    public String slotCode = "";

    public PushRtbInstruction() {
    }

    public PushRtbInstruction(long presenterId, AdLayout layout, int maxDuration, String slotCode, int slotCnt, int closeButtonAppear, boolean notice, int noticeDuration, String noticeText) {
        this.presenterId = presenterId;
        this.layout = layout;
        this.maxDuration = maxDuration;
        this.slotCode = slotCode;
        this.slotCnt = slotCnt;
        this.closeButtonAppear = closeButtonAppear;
        this.notice = notice;
        this.noticeDuration = noticeDuration;
        this.noticeText = noticeText;
    }

    /**
     * Shallow copy through Object.clone, so layout and the strings are shared by reference with
     * the copy; the result is null if super.clone throws.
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
            // Requires an exact class match, so a subclass instance never equals a
            // PushRtbInstruction even when every field matches.
            if (PushRtbInstruction.class != o.getClass()) {
                return false;
            }
            PushRtbInstruction pushRtbInstruction = (PushRtbInstruction) o;
            return JceUtil.equals(this.presenterId, pushRtbInstruction.presenterId) && JceUtil.equals(this.layout, pushRtbInstruction.layout) && JceUtil.equals(this.maxDuration, pushRtbInstruction.maxDuration) && JceUtil.equals(this.slotCode, pushRtbInstruction.slotCode) && JceUtil.equals(this.slotCnt, pushRtbInstruction.slotCnt) && JceUtil.equals(this.closeButtonAppear, pushRtbInstruction.closeButtonAppear) && JceUtil.equals(this.notice, pushRtbInstruction.notice) && JceUtil.equals(this.noticeDuration, pushRtbInstruction.noticeDuration) && JceUtil.equals(this.noticeText, pushRtbInstruction.noticeText);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, in the same order, so equal objects
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.layout), JceUtil.hashCode(this.maxDuration), JceUtil.hashCode(this.slotCode), JceUtil.hashCode(this.slotCnt), JceUtil.hashCode(this.closeButtonAppear), JceUtil.hashCode(this.notice), JceUtil.hashCode(this.noticeDuration), JceUtil.hashCode(this.noticeText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback for an absent tag,
        // and false marks every tag as optional.
        this.presenterId = jceInputStream.read(this.presenterId, 0, false);
        if (cache_layout == null) {
            cache_layout = new AdLayout();
        }
        this.layout = jceInputStream.read(cache_layout, 1, false);
        this.maxDuration = jceInputStream.read(this.maxDuration, 2, false);
        this.slotCode = jceInputStream.readString(3, false);
        this.slotCnt = jceInputStream.read(this.slotCnt, 4, false);
        this.closeButtonAppear = jceInputStream.read(this.closeButtonAppear, 5, false);
        this.notice = jceInputStream.read(this.notice, 6, false);
        this.noticeDuration = jceInputStream.read(this.noticeDuration, 7, false);
        this.noticeText = jceInputStream.readString(8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.presenterId, 0);
        // Null reference fields are left out rather than written. With slotCode null, for example,
        // the output carries tags 0, 1, 2, 4, 5, 6, 7 and 8, and tag 3 is absent.
        if (this.layout != null) {
            jceOutputStream.write(this.layout, 1);
        }
        jceOutputStream.write(this.maxDuration, 2);
        if (this.slotCode != null) {
            jceOutputStream.write(this.slotCode, 3);
        }
        jceOutputStream.write(this.slotCnt, 4);
        jceOutputStream.write(this.closeButtonAppear, 5);
        jceOutputStream.write(this.notice, 6);
        jceOutputStream.write(this.noticeDuration, 7);
        if (this.noticeText != null) {
            jceOutputStream.write(this.noticeText, 8);
        }
    }

    /**
     * flags is ignored; the whole struct goes into the parcel as a single Jce-encoded byte array
     * that CREATOR later decodes.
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
        return "HUYA.PushRtbInstruction";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PushRtbInstruction";
    }

    /**
     * Appends each field under its name through JceDisplayer at the given nesting level, in tag
     * order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.presenterId, "presenterId");
        jceDisplayer.display(this.layout, "layout");
        jceDisplayer.display(this.maxDuration, "maxDuration");
        jceDisplayer.display(this.slotCode, "slotCode");
        jceDisplayer.display(this.slotCnt, "slotCnt");
        jceDisplayer.display(this.closeButtonAppear, "closeButtonAppear");
        jceDisplayer.display(this.notice, "notice");
        jceDisplayer.display(this.noticeDuration, "noticeDuration");
        jceDisplayer.display(this.noticeText, "noticeText");
    }
}
