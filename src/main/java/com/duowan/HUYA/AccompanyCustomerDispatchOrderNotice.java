/*
 * Groups ten fields into one JCE struct under tags 0 through 9: a long uid, an
 * OrderInvitationInfo, several ints, a string and a list of MasterListItem. writeTo always emits
 * the long and int fields, and emits the struct, string and list only when they are non-null.
 * readFrom decodes each tag back, using the field's current value as the default for numbers.
 * Decoding the struct and the list depends on two static templates, cache_tInvitation and
 * cache_vReactiveMaster, which readFrom creates on first use and shares across every instance.
 * Parcels carry the writeTo bytes as one byte array.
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

public class AccompanyCustomerDispatchOrderNotice extends JceStruct implements Cloneable, Parcelable {
    public AccompanyCustomerDispatchOrderNotice() {
    }

    /**
     * Read and written under tag 0; because it is a long, it is always present in the encoding.
     */
    public long lCustomerUid = 0L;

    @Nullable
    public OrderInvitationInfo tInvitation = null;

    public int iInvitedMasterCount = 0;

    public int iVersion = 0;

    public int iStop = 0;

    public int iPublishTime = 0;

    /**
     * Tag 6; writeTo skips it when null.
     */
    @Nullable
    public String sMesasage = "";

    @Nullable
    public ArrayList<MasterListItem> vReactiveMaster = null;

    public int iEscapedSeconds = 0;

    public int iStopTime = 0;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes the ten fields in tag order at the given indent level, each labelled with its field
     * name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        jceDisplayer.display(this.tInvitation, "tInvitation");
        jceDisplayer.display(this.iInvitedMasterCount, "iInvitedMasterCount");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.iStop, "iStop");
        jceDisplayer.display(this.iPublishTime, "iPublishTime");
        jceDisplayer.display(this.sMesasage, "sMesasage");
        jceDisplayer.display(this.vReactiveMaster, "vReactiveMaster");
        jceDisplayer.display(this.iEscapedSeconds, "iEscapedSeconds");
        jceDisplayer.display(this.iStopTime, "iStopTime");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (AccompanyCustomerDispatchOrderNotice.class != other.getClass()) {
            return false;
        }
        AccompanyCustomerDispatchOrderNotice obj = (AccompanyCustomerDispatchOrderNotice) other;
        // All ten fields take part in tag order, and the first mismatch ends the comparison
        // because of the short-circuit and.
        return JceUtil.equals(this.lCustomerUid, obj.lCustomerUid) && JceUtil.equals(this.tInvitation, obj.tInvitation)
                && JceUtil.equals(this.iInvitedMasterCount, obj.iInvitedMasterCount)
                && JceUtil.equals(this.iVersion, obj.iVersion) && JceUtil.equals(this.iStop, obj.iStop)
                && JceUtil.equals(this.iPublishTime, obj.iPublishTime)
                && JceUtil.equals(this.sMesasage, obj.sMesasage)
                && JceUtil.equals(this.vReactiveMaster, obj.vReactiveMaster)
                && JceUtil.equals(this.iEscapedSeconds, obj.iEscapedSeconds)
                && JceUtil.equals(this.iStopTime, obj.iStopTime);

    }

    /**
     * Hashes the same ten fields as equals, so equal notices hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.tInvitation),
                JceUtil.hashCode(this.iInvitedMasterCount), JceUtil.hashCode(this.iVersion),
                JceUtil.hashCode(this.iStop), JceUtil.hashCode(this.iPublishTime),
                JceUtil.hashCode(this.sMesasage), JceUtil.hashCode(this.vReactiveMaster),
                JceUtil.hashCode(this.iEscapedSeconds), JceUtil.hashCode(this.iStopTime)
        });
    }

    /**
     * Each numeric read passes the field's current value as the default, so a tag absent from the
     * stream leaves that field as it was; on a fresh instance iStop, for example, stays 0.
     */
    public void readFrom(JceInputStream iS) {
        this.lCustomerUid = iS.read(this.lCustomerUid, 0, false);
        // The template is created once for the whole class; the OrderInvitationInfo the stream
        // returns is what lands in tInvitation.
        if (cache_tInvitation == null) {
            cache_tInvitation = new OrderInvitationInfo();
        }
        this.tInvitation = (OrderInvitationInfo) iS.read((JceStruct) cache_tInvitation, 1, false);
        this.iInvitedMasterCount = iS.read(this.iInvitedMasterCount, 2, false);
        this.iVersion = iS.read(this.iVersion, 3, false);
        this.iStop = iS.read(this.iStop, 4, false);
        this.iPublishTime = iS.read(this.iPublishTime, 5, false);
        this.sMesasage = iS.readString(6, false);
        // The one-element list tells the decoder that tag 7 holds MasterListItem elements.
        if (cache_vReactiveMaster == null) {
            cache_vReactiveMaster = new ArrayList<>();
            MasterListItem tmp_MasterListItem = new MasterListItem();
            cache_vReactiveMaster.add(tmp_MasterListItem);
        }
        this.vReactiveMaster = iS.read(cache_vReactiveMaster, 7, false);
        this.iEscapedSeconds = iS.read(this.iEscapedSeconds, 8, false);
        this.iStopTime = iS.read(this.iStopTime, 9, false);

    }

    /**
     * The long and the ints are written even when zero, so a zero iStop is encoded as an explicit
     * tag 4 rather than left out.
     */
    public void writeTo(JceOutputStream oS) {
        oS.write(this.lCustomerUid, 0);

        // Null struct, string and list fields are left out, so readFrom then finds no tag 1, 6 or
        // 7 for them.
        if (this.tInvitation != null) {
            oS.write((JceStruct) this.tInvitation, 1);
        }

        oS.write(this.iInvitedMasterCount, 2);

        oS.write(this.iVersion, 3);

        oS.write(this.iStop, 4);

        oS.write(this.iPublishTime, 5);

        if (this.sMesasage != null) {
            oS.write(this.sMesasage, 6);
        }

        if (this.vReactiveMaster != null) {
            oS.write(this.vReactiveMaster, 7);
        }

        oS.write(this.iEscapedSeconds, 8);

        oS.write(this.iStopTime, 9);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unpacks the byte array written by writeToParcel into a JceInputStream and decodes it through
     * readFrom, so parcel reads follow the same tag rules as JCE reads.
     */
    public static final Creator<AccompanyCustomerDispatchOrderNotice> CREATOR = new Creator<AccompanyCustomerDispatchOrderNotice>() {
        @Override
        public AccompanyCustomerDispatchOrderNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AccompanyCustomerDispatchOrderNotice value = new AccompanyCustomerDispatchOrderNotice();
            value.readFrom(is);
            return value;
        }

        @Override
        public AccompanyCustomerDispatchOrderNotice[] newArray(int size) {
            return new AccompanyCustomerDispatchOrderNotice[size];
        }
    };

    /**
     * Shared, lazily built type template for tag 1, reused by readFrom on every instance.
     */
    public static OrderInvitationInfo cache_tInvitation;

    public static ArrayList<MasterListItem> cache_vReactiveMaster;

    /**
     * Assigns every field directly, keeping the caller's list and struct references rather than
     * copying them.
     */
    public AccompanyCustomerDispatchOrderNotice(long lCustomerUid, OrderInvitationInfo tInvitation,
                                                int iInvitedMasterCount, int iVersion, int iStop, int iPublishTime,
                                                String sMesasage, ArrayList<MasterListItem> vReactiveMaster,
                                                int iEscapedSeconds, int iStopTime) {
        this.lCustomerUid = lCustomerUid;
        this.tInvitation = tInvitation;
        this.iInvitedMasterCount = iInvitedMasterCount;
        this.iVersion = iVersion;
        this.iStop = iStop;
        this.iPublishTime = iPublishTime;
        this.sMesasage = sMesasage;
        this.vReactiveMaster = vReactiveMaster;
        this.iEscapedSeconds = iEscapedSeconds;
        this.iStopTime = iStopTime;
    }

    public String className() {
        return "HUYA.AccompanyCustomerDispatchOrderNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyCustomerDispatchOrderNotice";
    }
}
