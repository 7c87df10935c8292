/*
 * Carries two strings, action and gift_id, and converts them to and from the JCE tagged format
 * under tags 0 and 1, and from there to and from an Android Parcel as one byte array. Unlike the
 * field-based structs, every method goes through the getters and setters instead of the fields. An
 * override of those accessors therefore changes what is displayed, compared, hashed and
 * serialized.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The public fields can be changed directly, bypassing the setters. gift_id starts with a default
 * that is not the same text as its display label "gift_id".
 */
public class DIYGiftPanel extends JceStruct implements Cloneable,Parcelable {
    public String action = "diygift";

    public String gift_id = "giftid";

    /**
     * Field initializers run before this body, so each setter receives the value just assigned by
     * its initializer, and the declared defaults remain unchanged.
     */
    public DIYGiftPanel() {
        this.setAction(action);
        this.setGift_id(gift_id);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.getAction(), "action");
        _ds.display(this.getGift_id(), "gift_id");
    }

    /**
     * Only an object of exactly this class can be equal. Both values are fetched through the
     * getters on each side.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || DIYGiftPanel.class != o.getClass()) return false;
        DIYGiftPanel that = (DIYGiftPanel) o;
        return JceUtil.equals(this.getAction(), that.getAction()) && JceUtil.equals(this.getGift_id(), that.getGift_id()) ;
    }

    /**
     * Combines the two getter hashes with Arrays.hashCode. With action hash a and gift_id hash g,
     * the result is 31 * (31 + a) + g.
     */
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.getAction());
        iArr[1] = JceUtil.hashCode(this.getGift_id());
        return Arrays.hashCode(iArr);
    }

    /**
     * Both tags are optional, and each setter is called with whatever readString returns, so the
     * defaults are always replaced.
     */
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
        this.setGift_id(_is.readString(1, false));
    }

    /**
     * Values that are null are skipped, so a stream can hold neither, one or both of tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.getAction()) {
            _os.write(this.getAction(), 0);
        }
        if (null != this.getGift_id()) {
            _os.write(this.getGift_id(), 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE bytes from writeTo in a single byte array. CREATOR reads the same array back
     * and decodes it through readFrom.
     */
    public void writeToParcel(@NonNull Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @NonNull
    public static final Parcelable.Creator<DIYGiftPanel> CREATOR = new Parcelable.Creator<DIYGiftPanel>() {
        @NonNull
        public DIYGiftPanel createFromParcel(@NonNull Parcel _in) {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            DIYGiftPanel _model = new DIYGiftPanel();
            _model.readFrom(_is);
            return _model;
        }

        @NonNull
        public DIYGiftPanel[] newArray(int size) {
            return new DIYGiftPanel[size];
        }
    };

    /**
     * Accepts null for either argument. A null value is later left out by writeTo.
     */
    public DIYGiftPanel(String action, String gift_id) {
        this.setAction(action);
        this.setGift_id(gift_id);
    }

    public String className() {
        return "HYAction.DIYGiftPanel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.DIYGiftPanel";
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

}
