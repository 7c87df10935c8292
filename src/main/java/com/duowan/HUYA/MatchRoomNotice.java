/*
 * Carries a display message with its related ids and a display duration, encoded as Jce tags 0 to
 * 4 in declaration order. readFrom and writeTo must keep the same tag per field. writeToParcel and
 * CREATOR pass the object through the Jce byte form, so any change to tags also changes the parcel
 * contents. Only the message can be null, and writeTo leaves tag 0 out in that case.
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

public class MatchRoomNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MatchRoomNotice> CREATOR = new Creator<MatchRoomNotice>() {
        public MatchRoomNotice createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bArray);
            MatchRoomNotice _obj = new MatchRoomNotice();
            _obj.readFrom(_is);
            return _obj;
        }

        public MatchRoomNotice[] newArray(int size) {
            return new MatchRoomNotice[size];
        }
    };
    /**
     * Starts as an empty string, but the constructor can set it to null, which writeTo handles by
     * omitting tag 0.
     */
    @Nullable
    public String sMessage = "";
    /**
     * A long field, so the reader uses the long overload of read for tag 1.
     */
    public long lPid = 0;
    public int iTopicId = 0;
    public long lMomId = 0;
    /**
     * Encoded under tag 4 after the other four fields.
     */
    public int iShowSeconds = 0;

    public MatchRoomNotice() {
    }

    public MatchRoomNotice(String sMessage, long lPid, int iTopicId, long lMomId, int iShowSeconds) {
        this.sMessage = sMessage;
        this.lPid = lPid;
        this.iTopicId = iTopicId;
        this.lMomId = lMomId;
        this.iShowSeconds = iShowSeconds;
    }

    public String className() {
        return "HUYA.MatchRoomNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRoomNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy is shallow, but every field is a primitive or an immutable String, so the clone
     * shares no state that can change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iTopicId, "iTopicId");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.iShowSeconds, "iShowSeconds");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MatchRoomNotice.class != obj.getClass()) {
            return false;
        }
        MatchRoomNotice matchRoomNotice = (MatchRoomNotice) obj;
        return JceUtil.equals(this.sMessage, matchRoomNotice.sMessage) && JceUtil.equals(this.lPid, matchRoomNotice.lPid) && JceUtil.equals(this.iTopicId, matchRoomNotice.iTopicId) && JceUtil.equals(this.lMomId, matchRoomNotice.lMomId) && JceUtil.equals(this.iShowSeconds, matchRoomNotice.iShowSeconds);
    }

    public int hashCode() {
        // Hashes all five fields that equals compares, so two notices that are equal always have
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iTopicId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iShowSeconds)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the numeric reads below, readString takes no default value, so the current
        // sMessage is not used as a fallback.
        this.sMessage = jceInputStream.readString(0, false);
        // The numeric reads pass the field's current value as the default for a missing tag.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iTopicId = jceInputStream.read(this.iTopicId, 2, false);
        this.lMomId = jceInputStream.read(this.lMomId, 3, false);
        this.iShowSeconds = jceInputStream.read(this.iShowSeconds, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // A null message is not written, and tag 0 is optional in readFrom, so the stream still
        // decodes.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iTopicId, 2);
        jceOutputStream.write(this.lMomId, 3);
        jceOutputStream.write(this.iShowSeconds, 4);
    }

    /**
     * Serializes through writeTo, so the parcel holds all five fields in tag order, or four when
     * sMessage is null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
