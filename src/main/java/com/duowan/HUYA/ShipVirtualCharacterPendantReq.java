/*
 * Carries a request made of a user identity, a list of integer pendant ids, an order id string and
 * a long timestamp, converted to and from the JCE tagged format. Tags 0 to 3 map to tId,
 * vPendantId, sOrderId and lTimestamp, in both readFrom and writeTo. Two static templates, one for
 * the UserId and one for the Integer list, are created lazily by readFrom and shared across
 * instances. Parceling stores the writeTo bytes in one byte array, and CREATOR decodes it into a
 * default instance with readFrom.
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

public class ShipVirtualCharacterPendantReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding the tag 0 struct. It is created by the first readFrom on any instance.
     */
    public static UserId cache_tId;
    /**
     * Template for decoding the tag 1 list. Its single Integer element gives the reader the
     * element type.
     */
    public static ArrayList<Integer> cache_vPendantId;
    public long lTimestamp;
    public String sOrderId;
    public UserId tId;
    public ArrayList<Integer> vPendantId;

    /**
     * Defaults are tId null, vPendantId null, sOrderId the empty string and lTimestamp 0. CREATOR
     * builds on these before readFrom.
     */
    public ShipVirtualCharacterPendantReq() {
        this.tId = null;
        this.vPendantId = null;
        this.sOrderId = "";
        this.lTimestamp = 0;
        setTId(this.tId);
        setVPendantId(this.vPendantId);
        setSOrderId(this.sOrderId);
        setLTimestamp(this.lTimestamp);
    }

    /**
     * The arguments are stored through the setters after the defaults, so the list reference
     * passed in is kept as the field.
     */
    public ShipVirtualCharacterPendantReq(UserId tId, ArrayList<Integer> vPendantId, String sOrderId, long lTimestamp) {
        this.tId = null;
        this.vPendantId = null;
        this.sOrderId = "";
        this.lTimestamp = 0;
        setTId(tId);
        setVPendantId(vPendantId);
        setSOrderId(sOrderId);
        setLTimestamp(lTimestamp);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns the field itself, so changes made through the returned list also change this
     * request.
     */
    public ArrayList<Integer> getVPendantId() {
        return this.vPendantId;
    }

    public void setVPendantId(ArrayList<Integer> vPendantId) {
        this.vPendantId = vPendantId;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public String className() {
        return "HUYA.ShipVirtualCharacterPendantReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.vPendantId, "vPendantId");
        _os.display(this.sOrderId, "sOrderId");
        _os.display(this.lTimestamp, "lTimestamp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality needs the exact class and equal values in all four fields. The list is compared
        // with JceUtil.equals rather than by reference.
        if (o == null || ShipVirtualCharacterPendantReq.class != o.getClass()) {
            return false;
        }
        ShipVirtualCharacterPendantReq t = (ShipVirtualCharacterPendantReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.vPendantId, t.vPendantId) || !JceUtil.equals(this.sOrderId, t.sOrderId) || !JceUtil.equals(this.lTimestamp, t.lTimestamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vPendantId), JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.lTimestamp)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // The list template is built only once. Adding to it later would change the template that
        // every instance decodes with.
        if (cache_vPendantId == null) {
            cache_vPendantId = new ArrayList<>();
            cache_vPendantId.add(Integer.valueOf(0));
        }
        // The raw cast is needed because the stream returns an untyped list. All four tags are
        // read as optional.
        setVPendantId((ArrayList) _is.read(cache_vPendantId, 1, false));
        setSOrderId(_is.readString(2, false));
        setLTimestamp(_is.read(this.lTimestamp, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Each reference field is skipped when null, but lTimestamp is always written. For
        // example, tId null, vPendantId [3, 8], sOrderId null and lTimestamp 0 emits only tags 1
        // and 3.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.vPendantId != null) {
            _os.write(this.vPendantId, 1);
        }
        if (this.sOrderId != null) {
            _os.write(this.sOrderId, 2);
        }
        _os.write(this.lTimestamp, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole request crosses the parcel as this single byte array, and createFromParcel
        // must read exactly one byte array back.
        dest.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShipVirtualCharacterPendantReq";
    }

    public static final Creator<ShipVirtualCharacterPendantReq> CREATOR = new Creator<ShipVirtualCharacterPendantReq>() {
        public ShipVirtualCharacterPendantReq createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the bytes are wrapped in a JceInputStream and decoded into a
            // fresh instance, so every field absent from the stream keeps its constructor default
            // or read default.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ShipVirtualCharacterPendantReq _result = new ShipVirtualCharacterPendantReq();
            _result.readFrom(_is);
            return _result;
        }

        public ShipVirtualCharacterPendantReq[] newArray(int size) {
            return new ShipVirtualCharacterPendantReq[size];
        }
    };
}
