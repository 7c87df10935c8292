/*
 * Holds an order-id string, two long ids, a list of strings and four more strings, and converts
 * them to and from Jce tagged binary under tags 0 to 7 in field order. writeTo and readFrom must
 * use the same numbers. The Parcelable methods only wrap the Jce bytes, so any tag change alters
 * both the wire format and the parcel format. equals, hashCode and display cover the same eight
 * fields. A static list prototype is built on the first readFrom and reused by every later read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"unchecked", "unused"})
public class ACUserComlainInfo extends JceStruct implements Cloneable, Parcelable {

    public String sOrderId = "";
    public long lMTUid = 0L;
    public long lCTUid = 0L;
    // Starts as null rather than an empty list, so writeTo leaves tag 3 out of a default instance.
    public ArrayList<String> vTestimony = null;
    public String sRefundReason = "";
    public String sRefundReason2 = "";
    public String sDes = "";
    public String sPhone = "";

    // Each setter receives the field's own initializer. The instance therefore ends with ""
    // strings, 0 ids and a null list.
    public ACUserComlainInfo() {
        this.setSOrderId(sOrderId);
        this.setLMTUid(lMTUid);
        this.setLCTUid(lCTUid);
        this.setVTestimony(vTestimony);
        this.setSRefundReason(sRefundReason);
        this.setSRefundReason2(sRefundReason2);
        this.setSDes(sDes);
        this.setSPhone(sPhone);
    }

    // Arguments are stored as given. The list is held by reference, so changes the caller makes to
    // it later also show here.
    public ACUserComlainInfo(String sOrderId, long lMTUid, long lCTUid, ArrayList<String> vTestimony, String sRefundReason, String sRefundReason2, String sDes, String sPhone) {
        this.setSOrderId(sOrderId);
        this.setLMTUid(lMTUid);
        this.setLCTUid(lCTUid);
        this.setVTestimony(vTestimony);
        this.setSRefundReason(sRefundReason);
        this.setSRefundReason2(sRefundReason2);
        this.setSDes(sDes);
        this.setSPhone(sPhone);
    }

    public String className() {
        return "HUYA.ACUserComlainInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserComlainInfo";
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone and the original share the same vTestimony list object.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getLMTUid() {
        return lMTUid;
    }

    public void setLMTUid(long lMTUid) {
        this.lMTUid = lMTUid;
    }

    public long getLCTUid() {
        return lCTUid;
    }

    public void setLCTUid(long lCTUid) {
        this.lCTUid = lCTUid;
    }

    public ArrayList<String> getVTestimony() {
        return vTestimony;
    }

    public void setVTestimony(ArrayList<String> vTestimony) {
        this.vTestimony = vTestimony;
    }

    public String getSRefundReason() {
        return sRefundReason;
    }

    public void setSRefundReason(String sRefundReason) {
        this.sRefundReason = sRefundReason;
    }

    public String getSRefundReason2() {
        return sRefundReason2;
    }

    public void setSRefundReason2(String sRefundReason2) {
        this.sRefundReason2 = sRefundReason2;
    }

    public String getSDes() {
        return sDes;
    }

    public void setSDes(String sDes) {
        this.sDes = sDes;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACUserComlainInfo.class != o.getClass()) {
            return false;
        }
        ACUserComlainInfo bean = (ACUserComlainInfo) o;
        // All eight fields take part, the same set hashCode uses, so equal instances produce equal
        // hashes.
        return JceUtil.equals(this.sOrderId, bean.sOrderId)
                && JceUtil.equals(this.lMTUid, bean.lMTUid)
                && JceUtil.equals(this.lCTUid, bean.lCTUid)
                && JceUtil.equals(this.vTestimony, bean.vTestimony)
                && JceUtil.equals(this.sRefundReason, bean.sRefundReason)
                && JceUtil.equals(this.sRefundReason2, bean.sRefundReason2)
                && JceUtil.equals(this.sDes, bean.sDes)
                && JceUtil.equals(this.sPhone, bean.sPhone);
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
        // Reference fields are written only when they are non-null, so a null field leaves its tag
        // absent from the output. The two longs are written every time.
        if (null != this.sOrderId) {
            out.write(this.sOrderId, 0);
        }
        // Tags 1 and 2 must match the numbers readFrom uses. Renumbering only one side would place
        // values in the wrong fields.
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

    // Shared by all instances and built lazily. Its single "" element lets the reader know the
    // list holds strings.
    public static ArrayList<String> cache_vTestimony;

    @Override
    public void readFrom(JceInputStream in) {
        // Strings are read with no default value. The longs, by contrast, pass their current value
        // as the fallback for a missing tag.
        this.setSOrderId(in.readString(0, false));
        this.setLMTUid(in.read(this.lMTUid, 1, false));
        this.setLCTUid(in.read(this.lCTUid, 2, false));
        // Only the first readFrom builds the prototype; every later call reuses it.
        if (cache_vTestimony == null) {
            cache_vTestimony = new ArrayList<String>();
            cache_vTestimony.add("");
        }
        this.setVTestimony((ArrayList<String>) in.read(cache_vTestimony, 3, false));
        this.setSRefundReason(in.readString(4, false));
        this.setSRefundReason2(in.readString(5, false));
        this.setSDes(in.readString(6, false));
        this.setSPhone(in.readString(7, false));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACUserComlainInfo> CREATOR = new Creator<ACUserComlainInfo>() {

        @Override
        public ACUserComlainInfo createFromParcel(Parcel in) {
            // Must read exactly one byte array, because writeToParcel writes exactly one. The
            // instance starts with default-constructor values before readFrom assigns each field.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACUserComlainInfo jceStruct = new ACUserComlainInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACUserComlainInfo[] newArray(int size) {
            return new ACUserComlainInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level, in tag order.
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

}
