/*
 * Bundles one room record, a list of seat records, a list of MultiVideoApplyInfo entries, a
 * version number and a message into one JCE struct under tags 0 to 4. writeTo hands the nested
 * room struct and both lists to the stream, and readFrom decodes them using three static templates
 * that tell the stream which element or struct type to build. Those templates are created lazily
 * on the first decode and shared by every instance. The Parcelable members move the whole encoded
 * bundle as one byte array, nested records included.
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

public class MultiVideoSyncNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that tells the stream to decode tag 0 as a MultiVideoRoomInfo. It is created once
     * and shared by every later decode.
     */
    public static MultiVideoRoomInfo cache_tRoom;
    /**
     * One-element lists: the single sample element is what lets the stream decode each list entry
     * as the right type.
     */
    public static ArrayList<MultiVideoSeatInfo> cache_vSeat;
    public static ArrayList<MultiVideoApplyInfo> cache_vApply;
    /** Creator **/
    public static final Parcelable.Creator<MultiVideoSyncNotice> CREATOR = new Parcelable.Creator<MultiVideoSyncNotice>() {
        @Override
        public MultiVideoSyncNotice createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MultiVideoSyncNotice multiVideoSyncNotice = new MultiVideoSyncNotice();
            // Tags absent from the bytes leave those fields at their constructor defaults, so
            // tRoom, vSeat and vApply stay null.
            multiVideoSyncNotice.readFrom(jceInputStream);
            return multiVideoSyncNotice;
        }

        @Override
        public MultiVideoSyncNotice[] newArray(int size) {
            return new MultiVideoSyncNotice[size];
        }
    };

    /** properties **/
    @Nullable
    public MultiVideoRoomInfo tRoom = null;
    @Nullable
    public ArrayList<MultiVideoSeatInfo> vSeat = null;
    @Nullable
    public ArrayList<MultiVideoApplyInfo> vApply = null;
    public long lVersion = 0L;
    @Nullable
    public String sMessage = "";

    public MultiVideoSyncNotice() {
    }

    /**
     * Keeps the caller's room object and list references as given; nothing is copied, and null
     * arguments remain null.
     */
    public MultiVideoSyncNotice(MultiVideoRoomInfo tRoom, ArrayList<MultiVideoSeatInfo> vSeat, ArrayList<MultiVideoApplyInfo> vApply, long lVersion, String sMessage) {
        this.tRoom = tRoom;
        this.vSeat = vSeat;
        this.vApply = vApply;
        this.lVersion = lVersion;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.MultiVideoSyncNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiVideoSyncNotice";
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // The nested room and lists are rendered through the displayer along with the scalar
        // fields, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tRoom, "tRoom");
        jceDisplayer.display(this.vSeat, "vSeat");
        jceDisplayer.display(this.vApply, "vApply");
        jceDisplayer.display(this.lVersion, "lVersion");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison; subclass instances are never equal to instances of this class.
        if (MultiVideoSyncNotice.class != o.getClass()) {
            return false;
        }
        MultiVideoSyncNotice multiVideoSyncNotice = (MultiVideoSyncNotice) o;
        // The room and both lists are compared by JceUtil.equals rather than by reference, so
        // equal content in separate objects can match.
        return JceUtil.equals(this.tRoom, multiVideoSyncNotice.tRoom) && JceUtil.equals(this.vSeat, multiVideoSyncNotice.vSeat) && JceUtil.equals(this.vApply, multiVideoSyncNotice.vApply)
                && JceUtil.equals(this.lVersion, multiVideoSyncNotice.lVersion) && JceUtil.equals(this.sMessage, multiVideoSyncNotice.sMessage);
    }
    @Override
    public int hashCode() {
        // Five per-field hashes are folded by Arrays.hashCode as h = 31*h + x from 1, matching the
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRoom), JceUtil.hashCode(this.vSeat), JceUtil.hashCode(this.vApply), JceUtil.hashCode(this.lVersion), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each template below is built only once, before the read at the tag it serves.
        if (cache_tRoom == null) {
            cache_tRoom = new MultiVideoRoomInfo();
        }
        this.tRoom = jceInputStream.read(cache_tRoom, 0, false);
        if (cache_vSeat == null) {
            cache_vSeat = new ArrayList<>();
            // The list needs exactly one sample element so the stream can learn the entry type for
            // tag 1; the same holds for the tag 2 list below.
            cache_vSeat.add(new MultiVideoSeatInfo());
        }
        this.vSeat = (ArrayList) jceInputStream.read(cache_vSeat, 1, false);
        if (cache_vApply == null) {
            cache_vApply = new ArrayList<>();
            cache_vApply.add(new MultiVideoApplyInfo());
        }
        this.vApply = (ArrayList) jceInputStream.read(cache_vApply, 2, false);
        // lVersion falls back to its current value if tag 3 is missing, while readString can leave
        // sMessage null when tag 4 is absent.
        this.lVersion = jceInputStream.read(this.lVersion, 3, false);
        this.sMessage = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The room and both lists are written only when non-null, so their tags disappear from the
        // output instead of carrying an empty value.
        if (this.tRoom != null) {
            jceOutputStream.write(this.tRoom, 0);
        }
        if (this.vSeat != null) {
            jceOutputStream.write(this.vSeat, 1);
        }
        if (this.vApply != null) {
            jceOutputStream.write(this.vApply, 2);
        }
        jceOutputStream.write(this.lVersion, 3);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 4);
        }
    }

    @Override
    public Object clone() {
        try {
            // Exceptions from cloning are caught and reported as a null return.
            return (MultiVideoSyncNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct, nested room and list entries included, through writeTo into
        // one byte array; flags plays no part.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
