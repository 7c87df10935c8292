/*
 * Holds an order-id string, two long ids, a list of strings and four more strings, with every
 * reference field marked @Nullable. It converts them to and from Jce tagged binary under tags 0 to
 * 7. writeTo skips null references, and readFrom reads every tag as optional and assigns the
 * fields directly. The Parcelable methods carry the same Jce bytes inside a parcel byte array.
 * equals, hashCode and display each walk the same eight fields in tag order.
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

@SuppressWarnings({"unchecked", "unused"})
public class ACUserComplainInfo extends JceStruct implements Cloneable, Parcelable {

    // Marked @Nullable because the full constructor can store null here despite the ""
    // initializer.
    @Nullable
    public String sOrderId = "";
    public long lMTUid = 0L;
    public long lCTUid = 0L;
    @Nullable
    public ArrayList<String> vTestimony = null;
    @Nullable
    public String sRefundReason = "";
    @Nullable
    public String sRefundReason2 = "";
    @Nullable
    public String sDes = "";
    @Nullable
    public String sPhone = "";


    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the original's vTestimony list.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so subclass instances are never equal.
        if (ACUserComplainInfo.class != o.getClass()) {
            return false;
        }
        ACUserComplainInfo bean = (ACUserComplainInfo) o;
        return (JceUtil.equals(this.sOrderId, bean.sOrderId)
                && JceUtil.equals(this.lMTUid, bean.lMTUid)
                && JceUtil.equals(this.lCTUid, bean.lCTUid)
                && JceUtil.equals(this.vTestimony, bean.vTestimony)
                && JceUtil.equals(this.sRefundReason, bean.sRefundReason)
                && JceUtil.equals(this.sRefundReason2, bean.sRefundReason2)
                && JceUtil.equals(this.sDes, bean.sDes)
                && JceUtil.equals(this.sPhone, bean.sPhone));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sOrderId),
                JceUtil.hashCode(this.lMTUid),
                JceUtil.hashCode(this.lCTUid),
                JceUtil.hashCode(this.vTestimony),
                JceUtil.hashCode(this.sRefundReason),
                JceUtil.hashCode(this.sRefundReason2),
                JceUtil.hashCode(this.sDes),
                JceUtil.hashCode(this.sPhone)});
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null reference field is left out, making its tag absent. readFrom treats every tag as
        // optional, so it still accepts such data.
        if (null != this.sOrderId) {
            out.write(this.sOrderId, 0);
        }
        out.write(this.lMTUid, 1);
        out.write(this.lCTUid, 2);
        if (null != this.vTestimony) {
            out.write(this.vTestimony, 3);
        }
        if (null != this.sRefundReason) {
            out.write(this.sRefundReason, 4);
        }
        if (null != this.sRefundReason2) {
            out.write(this.sRefundReason2, 5);
        }
        if (null != this.sDes) {
            out.write(this.sDes, 6);
        }
        if (null != this.sPhone) {
            out.write(this.sPhone, 7);
        }
    }

    // A static prototype, built lazily once and shared by all instances. Its one "" element tells
    // the reader the list holds strings.
    public static ArrayList<String> cache_vTestimony;

    @Override
    public void readFrom(JceInputStream in) {
        this.sOrderId = in.readString(0, false);
        // The current value is passed as the fallback for a missing tag; on a default instance
        // that value is 0.
        this.lMTUid = in.read(this.lMTUid, 1, false);
        this.lCTUid = in.read(this.lCTUid, 2, false);
        if (cache_vTestimony == null) {
            cache_vTestimony = new ArrayList<String>();
            cache_vTestimony.add("");
        }
        // Passes the prototype rather than the current list, so whatever list the instance held
        // before is replaced by the decoded one.
        this.vTestimony = in.read(cache_vTestimony, 3, false);
        this.sRefundReason = in.readString(4, false);
        this.sRefundReason2 = in.readString(5, false);
        this.sDes = in.readString(6, false);
        this.sPhone = in.readString(7, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole state goes into a single Jce byte array; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACUserComplainInfo> CREATOR = new Creator<ACUserComplainInfo>() {

        @Override
        public ACUserComplainInfo createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACUserComplainInfo jceStruct = new ACUserComplainInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACUserComplainInfo[] newArray(int size) {
            return new ACUserComplainInfo[size];
        }
    };

    // Leaves the field initializers in place: "" for strings, 0 for the ids and null for the list.
    public ACUserComplainInfo() {
    }

    public String className() {
        return "HUYA.ACUserComplainInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserComplainInfo";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sOrderId, "sOrderId");
        displayer.display(this.lMTUid, "lMTUid");
        displayer.display(this.lCTUid, "lCTUid");
        displayer.display(this.vTestimony, "vTestimony");
        displayer.display(this.sRefundReason, "sRefundReason");
        displayer.display(this.sRefundReason2, "sRefundReason2");
        displayer.display(this.sDes, "sDes");
        displayer.display(this.sPhone, "sPhone");
    }

    public ACUserComplainInfo(String sOrderId, long lMTUid, long lCTUid,
                              ArrayList<String> vTestimony, String sRefundReason, String sRefundReason2,
                              String sDes, String sPhone) {
        // Values are stored as passed. The list is kept by reference, so later changes the caller
        // makes to it show here.
        this.sOrderId = sOrderId;
        this.lMTUid = lMTUid;
        this.lCTUid = lCTUid;
        this.vTestimony = vTestimony;
        this.sRefundReason = sRefundReason;
        this.sRefundReason2 = sRefundReason2;
        this.sDes = sDes;
        this.sPhone = sPhone;
    }
}
