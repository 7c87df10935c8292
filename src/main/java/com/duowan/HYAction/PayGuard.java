/*
 * Packs thirteen string fields into one JCE struct that can also be passed in an Android Parcel.
 * writeTo emits each non-null field under tags 0 to 12 in declaration order, from action through
 * sub_channel_id, and readFrom reads those same tags back into the same fields. writeToParcel
 * stores the writeTo output as a single byte array, and CREATOR turns that array back into an
 * object by wrapping it in a JceInputStream and running readFrom on a new default instance.
 * equals, hashCode and display all walk the same thirteen fields in the same order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayGuard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field starts non-null: action as "payGuard" and each other field as a literal equal to
     * its own name, so a default instance writes all thirteen tags.
     */
    @Nullable
    public String action = "payGuard";
    @Nullable
    public String type = "type";
    @Nullable
    public String needYYCoin = "needYYCoin";
    @Nullable
    public String guardLevel = "guardLevel";
    @Nullable
    public String month = "month";
    @Nullable
    public String transmitData = "transmitData";
    @Nullable
    public String needBackRefresh = "needBackRefresh";
    @Nullable
    public String guardLevelBefore = "guardLevelBefore";
    @Nullable
    public String presenterUid = "presenterUid";
    @Nullable
    public String presenterNick = "presenterNick";
    @Nullable
    public String presenterYYId = "presenterYYId";
    @Nullable
    public String channel_id = "channel_id";
    @Nullable
    public String sub_channel_id = "sub_channel_id";

    public PayGuard() {
    }

    public String className() {
        return "HYAction.PayGuard";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.PayGuard";
    }

    /**
     * Assigns the thirteen arguments in declaration order with no checks; a null argument clears
     * that field, so writeTo drops its tag.
     */
    public PayGuard(@Nullable String action, @Nullable String type, @Nullable String needYYCoin, @Nullable String guardLevel, @Nullable String month, @Nullable String transmitData, @Nullable String needBackRefresh, @Nullable String guardLevelBefore, @Nullable String presenterUid, @Nullable String presenterNick, @Nullable String presenterYYId, @Nullable String channel_id, @Nullable String sub_channel_id) {
        this.action = action;
        this.type = type;
        this.needYYCoin = needYYCoin;
        this.guardLevel = guardLevel;
        this.month = month;
        this.transmitData = transmitData;
        this.needBackRefresh = needBackRefresh;
        this.guardLevelBefore = guardLevelBefore;
        this.presenterUid = presenterUid;
        this.presenterNick = presenterNick;
        this.presenterYYId = presenterYYId;
        this.channel_id = channel_id;
        this.sub_channel_id = sub_channel_id;
    }


    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException is caught and ignored, leaving null as the result.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each field is handed to JceDisplayer with its label, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.action, "action");
        _ds.display(this.type, "type");
        _ds.display(this.needYYCoin, "needYYCoin");
        _ds.display(this.guardLevel, "guardLevel");
        _ds.display(this.month, "month");
        _ds.display(this.transmitData, "transmitData");
        _ds.display(this.needBackRefresh, "needBackRefresh");
        _ds.display(this.guardLevelBefore, "guardLevelBefore");
        _ds.display(this.presenterUid, "presenterUid");
        _ds.display(this.presenterNick, "presenterNick");
        _ds.display(this.presenterYYId, "presenterYYId");
        _ds.display(this.channel_id, "channel_id");
        _ds.display(this.sub_channel_id, "sub_channel_id");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && PayGuard.class == obj.getClass()) {
            PayGuard o = (PayGuard) obj;
            // Fields are compared in tag order, and the && chain stops at the first mismatch.
            return JceUtil.equals(this.action, o.action) && JceUtil.equals(this.type, o.type) && JceUtil.equals(this.needYYCoin, o.needYYCoin) && JceUtil.equals(this.guardLevel, o.guardLevel) && JceUtil.equals(this.month, o.month) && JceUtil.equals(this.transmitData, o.transmitData) && JceUtil.equals(this.needBackRefresh, o.needBackRefresh) && JceUtil.equals(this.guardLevelBefore, o.guardLevelBefore)
                    && JceUtil.equals(this.presenterUid, o.presenterUid) && JceUtil.equals(this.presenterNick, o.presenterNick) && JceUtil.equals(this.presenterYYId, o.presenterYYId) && JceUtil.equals(this.channel_id, o.channel_id) && JceUtil.equals(this.sub_channel_id, o.sub_channel_id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The thirteen field hashes go into the array in tag order so Arrays.hashCode can fold
        // them as 31*result+h from a start of 1; reordering the array would change the hash of
        // almost every object.
        int[] o = new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type), JceUtil.hashCode(this.needYYCoin), JceUtil.hashCode(this.guardLevel), JceUtil.hashCode(this.month), JceUtil.hashCode(this.transmitData), JceUtil.hashCode(this.needBackRefresh), JceUtil.hashCode(this.guardLevelBefore), JceUtil.hashCode(this.presenterUid), JceUtil.hashCode(this.presenterNick), JceUtil.hashCode(this.presenterYYId), JceUtil.hashCode(this.channel_id), JceUtil.hashCode(this.sub_channel_id)};
        result = Arrays.hashCode(o);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag read here mirrors the write in writeTo, for example tag 10 for presenterYYId
        // and 12 for sub_channel_id; false is the required flag for all thirteen.
        this.action = _is.readString(0, false);
        this.type = _is.readString(1, false);
        this.needYYCoin = _is.readString(2, false);
        this.guardLevel = _is.readString(3, false);
        this.month = _is.readString(4, false);
        this.transmitData = _is.readString(5, false);
        this.needBackRefresh = _is.readString(6, false);
        this.guardLevelBefore = _is.readString(7, false);
        this.presenterUid = _is.readString(8, false);
        this.presenterNick = _is.readString(9, false);
        this.presenterYYId = _is.readString(10, false);
        this.channel_id = _is.readString(11, false);
        this.sub_channel_id = _is.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so the encoding can hold fewer than thirteen tags.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.type) {
            _os.write(this.type, 1);
        }

        if (null != this.needYYCoin) {
            _os.write(this.needYYCoin, 2);
        }

        if (null != this.guardLevel) {
            _os.write(this.guardLevel, 3);
        }

        if (null != this.month) {
            _os.write(this.month, 4);
        }

        if (null != this.transmitData) {
            _os.write(this.transmitData, 5);
        }

        if (null != this.needBackRefresh) {
            _os.write(this.needBackRefresh, 6);
        }

        if (null != this.guardLevelBefore) {
            _os.write(this.guardLevelBefore, 7);
        }

        if (null != this.presenterUid) {
            _os.write(this.presenterUid, 8);
        }

        if (null != this.presenterNick) {
            _os.write(this.presenterNick, 9);
        }

        if (null != this.presenterYYId) {
            _os.write(this.presenterYYId, 10);
        }

        if (null != this.channel_id) {
            _os.write(this.channel_id, 11);
        }

        if (null != this.sub_channel_id) {
            _os.write(this.sub_channel_id, 12);
        }

    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Builds the complete JCE encoding with writeTo before writing it, so the parcel holds one
        // byte array rather than thirteen separate values.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PayGuard> CREATOR = new Creator<PayGuard>() {
        public PayGuard createFromParcel(Parcel source) {
            byte[] temp_bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp_bytes);
            // The new instance's defaults are replaced by readFrom, which assigns every one of the
            // thirteen fields.
            PayGuard temp_PayGuard = new PayGuard();
            temp_PayGuard.readFrom(jis);
            return temp_PayGuard;
        }

        public PayGuard[] newArray(int size) {
            return new PayGuard[size];
        }
    };
}
