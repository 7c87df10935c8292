/*
 * Describes one large-consumption effect event with ten fields under JCE tags 0 to 9: the
 * presenter uid, the effect id, uid, nick and avatar strings for the customer and the recipient,
 * an item name, and a string-to-string map of effect parameters. writeTo and readFrom encode and
 * decode the fields in tag order. writeToParcel and CREATOR wrap that pair so the object can cross
 * an Android Parcel as a single byte array. The map field is decoded against a static template map
 * that is created on the first read and shared by every instance afterwards.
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
import java.util.HashMap;
import java.util.Map;

public class LiveRoomLargeConsumptionEffectNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveRoomLargeConsumptionEffectNotice> CREATOR = new Parcelable.Creator<LiveRoomLargeConsumptionEffectNotice>() {
        @Override
        public LiveRoomLargeConsumptionEffectNotice createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            LiveRoomLargeConsumptionEffectNotice o = new LiveRoomLargeConsumptionEffectNotice();
            o.readFrom(is);
            return o;
        }

        @Override
        public LiveRoomLargeConsumptionEffectNotice[] newArray(int size) {
            return new LiveRoomLargeConsumptionEffectNotice[size];
        }
    };
    /**
     * This map is created on the first readFrom call and then reused by every instance. Its single
     * ("", "") entry is the type template for decoding tag 9.
     */
    public static Map<String, String> cache_mpEffectParams;
    /**
     * Fields take JCE tags in declaration order, from lPresenterUid at tag 0 to mpEffectParams at
     * tag 9. readFrom, writeTo, equals, hashCode and display all follow this order.
     */
    public long lPresenterUid = 0L;
    public int iEffectId = 0;
    public long lCustomerUid = 0L;
    @Nullable
    public String sCustomerNick = "";
    @Nullable
    public String sCustomerAvatar = "";
    public long lRecipientUid = 0L;
    @Nullable
    public String sRecipientNick = "";
    @Nullable
    public String sRecipientAvatar = "";
    @Nullable
    public String sItemName = "";
    @Nullable
    public Map<String, String> mpEffectParams = null;

    /**
     * Leaves the field initializers in place, so the numbers start at 0, the strings start empty
     * and the map starts null.
     */
    public LiveRoomLargeConsumptionEffectNotice() {
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one mpEffectParams map, and
            // a change made to the map through either object shows in both.
            return (LiveRoomLargeConsumptionEffectNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.iEffectId, "iEffectId");
        displayer.display(this.lCustomerUid, "lCustomerUid");
        displayer.display(this.sCustomerNick, "sCustomerNick");
        displayer.display(this.sCustomerAvatar, "sCustomerAvatar");
        displayer.display(this.lRecipientUid, "lRecipientUid");
        displayer.display(this.sRecipientNick, "sRecipientNick");
        displayer.display(this.sRecipientAvatar, "sRecipientAvatar");
        displayer.display(this.sItemName, "sItemName");
        displayer.display(this.mpEffectParams, "mpEffectParams");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class comparison keeps equals symmetric, because a subclass instance is never
        // equal to an instance of this class.
        if (o == null || LiveRoomLargeConsumptionEffectNotice.class != o.getClass()) {
            return false;
        }
        LiveRoomLargeConsumptionEffectNotice other = (LiveRoomLargeConsumptionEffectNotice) o;
        if (!JceUtil.equals(this.lPresenterUid, other.lPresenterUid) || !JceUtil.equals(this.iEffectId, other.iEffectId) || !JceUtil.equals(this.lCustomerUid, other.lCustomerUid) || !JceUtil.equals(this.sCustomerNick, other.sCustomerNick) || !JceUtil.equals(this.sCustomerAvatar, other.sCustomerAvatar) || !JceUtil.equals(this.lRecipientUid, other.lRecipientUid) || !JceUtil.equals(this.sRecipientNick, other.sRecipientNick) || !JceUtil.equals(this.sRecipientAvatar, other.sRecipientAvatar) || !JceUtil.equals(this.sItemName, other.sItemName) || !JceUtil.equals(this.mpEffectParams, other.mpEffectParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all ten fields in the order equals compares them, so two equal notices always
        // produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iEffectId), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.sCustomerNick), JceUtil.hashCode(this.sCustomerAvatar), JceUtil.hashCode(this.lRecipientUid), JceUtil.hashCode(this.sRecipientNick), JceUtil.hashCode(this.sRecipientAvatar), JceUtil.hashCode(this.sItemName), JceUtil.hashCode(this.mpEffectParams)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        // The long and int reads pass the current field value as the fallback for a missing tag.
        // On a newly constructed object that fallback is 0.
        this.lPresenterUid = _ois.read(this.lPresenterUid, 0, false);
        this.iEffectId = _ois.read(this.iEffectId, 1, false);
        this.lCustomerUid = _ois.read(this.lCustomerUid, 2, false);
        this.sCustomerNick = _ois.readString(3, false);
        this.sCustomerAvatar = _ois.readString(4, false);
        this.lRecipientUid = _ois.read(this.lRecipientUid, 5, false);
        this.sRecipientNick = _ois.readString(6, false);
        this.sRecipientAvatar = _ois.readString(7, false);
        this.sItemName = _ois.readString(8, false);
        // The template is built only once, and it is shared by every instance and every later
        // decode.
        if (cache_mpEffectParams == null) {
            cache_mpEffectParams = new HashMap<>();
            cache_mpEffectParams.put("", "");
        }
        // The unchecked cast depends on the template holding String keys and String values.
        this.mpEffectParams = (Map) _ois.read(cache_mpEffectParams, 9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // The three numeric fields are always written, so tags 0, 1 and 2 appear in every encoding
        // even when their values are 0.
        _oos.write(this.lPresenterUid, 0);
        _oos.write(this.iEffectId, 1);
        _oos.write(this.lCustomerUid, 2);
        // The nullable fields are copied to locals first. Any field that is null is left out, so
        // its tag does not appear in the output.
        String sCustomerNick = this.sCustomerNick;
        if (sCustomerNick != null) {
            _oos.write(sCustomerNick, 3);
        }
        String sCustomerAvatar = this.sCustomerAvatar;
        if (sCustomerAvatar != null) {
            _oos.write(sCustomerAvatar, 4);
        }
        _oos.write(this.lRecipientUid, 5);
        String sRecipientNick = this.sRecipientNick;
        if (sRecipientNick != null) {
            _oos.write(sRecipientNick, 6);
        }
        String sRecipientAvatar = this.sRecipientAvatar;
        if (sRecipientAvatar != null) {
            _oos.write(sRecipientAvatar, 7);
        }
        String sItemName = this.sItemName;
        if (sItemName != null) {
            _oos.write(sItemName, 8);
        }
        // A null map leaves out tag 9 entirely, while an empty map is still written under that
        // tag.
        Map<String, String> mpEffectParams = this.mpEffectParams;
        if (mpEffectParams != null) {
            _oos.write(mpEffectParams, 9);
        }
    }

    /**
     * Assigns every argument directly with no checks. Null strings and a null map are accepted and
     * are only skipped later by writeTo.
     */
    public LiveRoomLargeConsumptionEffectNotice(long lPresenterUid, int iEffectId, long lCustomerUid, String sCustomerNick, String sCustomerAvatar, long lRecipientUid, String sRecipientNick, String sRecipientAvatar, String sItemName, Map<String, String> mpEffectParams) {
        this.lPresenterUid = lPresenterUid;
        this.iEffectId = iEffectId;
        this.lCustomerUid = lCustomerUid;
        this.sCustomerNick = sCustomerNick;
        this.sCustomerAvatar = sCustomerAvatar;
        this.lRecipientUid = lRecipientUid;
        this.sRecipientNick = sRecipientNick;
        this.sRecipientAvatar = sRecipientAvatar;
        this.sItemName = sItemName;
        this.mpEffectParams = mpEffectParams;
    }

    public String className() {
        return "HUYA.LiveRoomLargeConsumptionEffectNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomLargeConsumptionEffectNotice";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int _flags) {
        // Encodes with writeTo into a byte array, which CREATOR later wraps and decodes with
        // readFrom. The flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel holds only the byte array and no file descriptors.
        return 0;
    }
}
