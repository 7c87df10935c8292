/*
 * Holds one invitation award record (experience, points, cash, value, award time, reason, a gift
 * list, an order id and three int fields) and converts it to and from the tagged JCE binary form.
 * writeTo and readFrom use the same tags, 1 to 11, and the Parcelable path reuses them.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR reads that array back through
 * readFrom. equals, hashCode and display all cover the same eleven fields.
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

public class FissionInvitationAward extends JceStruct implements Cloneable, Parcelable {
    public static int cache_iInvedType;
    /**
     * Prototype list passed to the stream for tag 7; its single FissionGift element tells the
     * stream which element type to decode. It is built on the first readFrom call and shared by
     * every instance after that.
     */
    public static ArrayList<FissionGift> cache_vGift;
    public int iInvedType = 0;
    public int iStatus = 0;
    public int iTaskStu = 0;
    public long lAwardTime = 0;
    public long lCash = 0;
    public long lExp = 0;
    public long lPoint = 0;
    public long lValue = 0;
    /**
     * Null is allowed here and in vGift; writeTo then leaves the tag out instead of writing an
     * empty value.
     */
    @Nullable
    public String sOrderId = "";
    @Nullable
    public String sReason = "";
    @Nullable
    public ArrayList<FissionGift> vGift = null;

    public FissionInvitationAward() {
    }

    /**
     * Arguments follow tag order (lExp is tag 1, iTaskStu is tag 11), not the field declaration
     * order. The list and the strings are stored as given.
     */
    public FissionInvitationAward(long lExp, long lPoint, long lCash, long lValue, long lAwardTime, String sReason, ArrayList<FissionGift> vGift, String sOrderId, int iStatus, int iInvedType, int iTaskStu) {
        this.lExp = lExp;
        this.lPoint = lPoint;
        this.lCash = lCash;
        this.lValue = lValue;
        this.lAwardTime = lAwardTime;
        this.sReason = sReason;
        this.vGift = vGift;
        this.sOrderId = sOrderId;
        this.iStatus = iStatus;
        this.iInvedType = iInvedType;
        this.iTaskStu = iTaskStu;
    }

    public static final Parcelable.Creator<FissionInvitationAward> CREATOR = new Parcelable.Creator<FissionInvitationAward>() {
        @Override
        public FissionInvitationAward createFromParcel(Parcel _aParcel) {
            // Reads back the single byte array written by writeToParcel, so the two methods must
            // stay paired.
            byte[] _jceStrByte = _aParcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _jceIS = new com.duowan.taf.jce.JceInputStream();
            _jceIS.warp(_jceStrByte);
            FissionInvitationAward _jceRet = new FissionInvitationAward();
            _jceRet.readFrom(_jceIS);
            return _jceRet;
        }

        @Override
        public FissionInvitationAward[] newArray(int size) {
            return new FissionInvitationAward[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The object returned by super.clone is handed back as is, so reference fields such as
            // vGift point to the same list as the original unless the superclass copies them. A
            // CloneNotSupportedException is swallowed and yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Each primitive passes its current value as the default and every tag is optional (third
        // argument false), so a missing tag leaves the field unchanged, which is 0 on a fresh
        // object. This struct uses no tag 0.
        this.lExp = _os.read(this.lExp, 1, false);
        this.lPoint = _os.read(this.lPoint, 2, false);
        this.lCash = _os.read(this.lCash, 3, false);
        this.lValue = _os.read(this.lValue, 4, false);
        this.lAwardTime = _os.read(this.lAwardTime, 5, false);
        // Strings are read without the current value as a default, so for a missing tag 6 or 8 the
        // result comes from readString, not from the "" initialiser.
        this.sReason = _os.readString(6, false);
        if (cache_vGift == null) {
            cache_vGift = new ArrayList<>();
            cache_vGift.add(new FissionGift());
        }
        // The raw cast gives vGift its ArrayList<FissionGift> type; the element type itself comes
        // from the prototype above.
        this.vGift = (ArrayList) _os.read(cache_vGift, 7, false);
        this.sOrderId = _os.readString(8, false);
        this.iStatus = _os.read(this.iStatus, 9, false);
        this.iInvedType = _os.read(this.iInvedType, 10, false);
        this.iTaskStu = _os.read(this.iTaskStu, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers must match readFrom and the peer's schema. Renumbering one tag makes that
        // value unreadable under its old number.
        _os.write(this.lExp, 1);
        _os.write(this.lPoint, 2);
        _os.write(this.lCash, 3);
        _os.write(this.lValue, 4);
        _os.write(this.lAwardTime, 5);
        // References are copied to locals and written only when non-null, so a null field leaves
        // its tag out. For example, a default-constructed award has vGift null, so its stream
        // carries tags 1 to 6 and 8 to 11.
        String reason = this.sReason;
        if (reason != null) {
            _os.write(reason, 6);
        }
        ArrayList<FissionGift> gifts = this.vGift;
        if (gifts != null) {
            _os.write(gifts, 7);
        }
        String orderId = this.sOrderId;
        if (orderId != null) {
            _os.write(orderId, 8);
        }
        _os.write(this.iStatus, 9);
        _os.write(this.iInvedType, 10);
        _os.write(this.iTaskStu, 11);
    }

    @Override
    public void writeToParcel(Parcel _aParcel, int flags) {
        // The parcel carries the JCE encoding, not the individual fields, so any change to writeTo
        // also changes the parcel content. flags is not used.
        com.duowan.taf.jce.JceOutputStream _jceOS = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jceOS);
        _aParcel.writeByteArray(_jceOS.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits every field with its name, in tag order, at nesting level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lExp, "lExp");
        _ds.display(this.lPoint, "lPoint");
        _ds.display(this.lCash, "lCash");
        _ds.display(this.lValue, "lValue");
        _ds.display(this.lAwardTime, "lAwardTime");
        _ds.display(this.sReason, "sReason");
        _ds.display(this.vGift, "vGift");
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iInvedType, "iInvedType");
        _ds.display(this.iTaskStu, "iTaskStu");
    }

    @Override // java.lang.Object
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FissionInvitationAward.class != _o.getClass()) {
            return false;
        }
        FissionInvitationAward _t = (FissionInvitationAward) _o;
        // Compares all eleven serialized fields through JceUtil, with vGift compared by list
        // equality. hashCode below combines the same eleven fields, which keeps the two
        // consistent.
        return JceUtil.equals(this.lExp, _t.lExp) && JceUtil.equals(this.lPoint, _t.lPoint) && JceUtil.equals(this.lCash, _t.lCash) && JceUtil.equals(this.lValue, _t.lValue) && JceUtil.equals(this.lAwardTime, _t.lAwardTime) && JceUtil.equals(this.sReason, _t.sReason) && JceUtil.equals(this.vGift, _t.vGift) && JceUtil.equals(this.sOrderId, _t.sOrderId) && JceUtil.equals(this.iStatus, _t.iStatus) && JceUtil.equals(this.iInvedType, _t.iInvedType) && JceUtil.equals(this.iTaskStu, _t.iTaskStu);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lPoint), JceUtil.hashCode(this.lCash), JceUtil.hashCode(this.lValue), JceUtil.hashCode(this.lAwardTime), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.vGift), JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iInvedType), JceUtil.hashCode(this.iTaskStu)});
    }

    /**
     * Return the struct's name with and without the Java package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationAward";
    }

    public String className() {
        return "HUYA.FissionInvitationAward";
    }
}
