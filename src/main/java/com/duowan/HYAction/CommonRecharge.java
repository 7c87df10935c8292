/*
 * Holds ten nullable string fields and converts them to and from the JCE tagged binary format, and
 * through that format to and from an Android Parcel. writeTo emits each non-null field under its
 * own tag, 0 to 9 in declaration order, and readFrom reads the same tags back in the same order.
 * writeToParcel and CREATOR wrap that pair so that a parcel carries one JCE byte array. equals,
 * hashCode and display walk the same ten fields, so a new field must be added to each of them and
 * given an unused tag in both writeTo and readFrom.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Every field is public and mutable, with no checks. A new instance starts with action holding its
 * own default and each other field holding text equal to its name. Those values are written out
 * unless a caller replaces them or sets them to null.
 */
public class CommonRecharge extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public String action = "commonrecharge";

    @Nullable
    public String template_id = "template_id";

    @Nullable
    public String products_id = "products_id";

    @Nullable
    public String amount = "amount";

    @Nullable
    public String auto_pay = "auto_pay";

    @Nullable
    public String extend_json = "extend_json";

    @Nullable
    public String src_type = "src_type";

    @Nullable
    public String ac_src_type = "ac_src_type";

    @Nullable
    public String status = "status";

    @Nullable
    public String price = "price";

    public CommonRecharge() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String objects, which cannot
     * change. Because the class implements Cloneable, the catch is not reached here.
     */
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
        _ds.display(this.action, "action");
        _ds.display(this.template_id, "template_id");
        _ds.display(this.products_id, "products_id");
        _ds.display(this.amount, "amount");
        _ds.display(this.auto_pay, "auto_pay");
        _ds.display(this.extend_json, "extend_json");
        _ds.display(this.src_type, "src_type");
        _ds.display(this.ac_src_type, "ac_src_type");
        _ds.display(this.status, "status");
        _ds.display(this.price, "price");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal to one
     * of these. The ten fields are then compared pairwise in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || CommonRecharge.class != o.getClass()) return false;
        CommonRecharge that = (CommonRecharge) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.template_id, that.template_id) && JceUtil.equals(this.products_id, that.products_id) && JceUtil.equals(this.amount, that.amount) && JceUtil.equals(this.auto_pay, that.auto_pay) && JceUtil.equals(this.extend_json, that.extend_json) && JceUtil.equals(this.src_type, that.src_type) && JceUtil.equals(this.ac_src_type, that.ac_src_type) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.price, that.price) ;
    }

    /**
     * Puts one hash per field in tag order into an array and folds them with Arrays.hashCode. That
     * starts from 1 and computes 31 * result + element for each entry, so the position of a field
     * matters as well as its value.
     */
    public int hashCode() {
        int[] iArr = new int[10];
        iArr[0] = JceUtil.hashCode(this.action);
        iArr[1] = JceUtil.hashCode(this.template_id);
        iArr[2] = JceUtil.hashCode(this.products_id);
        iArr[3] = JceUtil.hashCode(this.amount);
        iArr[4] = JceUtil.hashCode(this.auto_pay);
        iArr[5] = JceUtil.hashCode(this.extend_json);
        iArr[6] = JceUtil.hashCode(this.src_type);
        iArr[7] = JceUtil.hashCode(this.ac_src_type);
        iArr[8] = JceUtil.hashCode(this.status);
        iArr[9] = JceUtil.hashCode(this.price);
        return Arrays.hashCode(iArr);
    }

    /**
     * Every field is overwritten from the tag with the same index, and no tag is required, so the
     * constructor defaults never survive a read. The tags here must match writeTo one for one, or
     * values land in the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.template_id = _is.readString(1, false);
        this.products_id = _is.readString(2, false);
        this.amount = _is.readString(3, false);
        this.auto_pay = _is.readString(4, false);
        this.extend_json = _is.readString(5, false);
        this.src_type = _is.readString(6, false);
        this.ac_src_type = _is.readString(7, false);
        this.status = _is.readString(8, false);
        this.price = _is.readString(9, false);
    }

    /**
     * A null field is left out of the stream instead of being written as empty. This matches
     * readFrom, which does not require any tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.template_id) {
            _os.write(this.template_id, 1);
        }
        if (null != this.products_id) {
            _os.write(this.products_id, 2);
        }
        if (null != this.amount) {
            _os.write(this.amount, 3);
        }
        if (null != this.auto_pay) {
            _os.write(this.auto_pay, 4);
        }
        if (null != this.extend_json) {
            _os.write(this.extend_json, 5);
        }
        if (null != this.src_type) {
            _os.write(this.src_type, 6);
        }
        if (null != this.ac_src_type) {
            _os.write(this.ac_src_type, 7);
        }
        if (null != this.status) {
            _os.write(this.status, 8);
        }
        if (null != this.price) {
            _os.write(this.price, 9);
        }

    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JCE stream and stores the whole result as one byte
     * array, so the parcel layout follows the JCE tags alone. The flags are not read.
     */
    public void writeToParcel(@NonNull Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @NonNull
    public static final Parcelable.Creator<CommonRecharge> CREATOR = new Parcelable.Creator<CommonRecharge>() {
        @NonNull
        public CommonRecharge createFromParcel(@NonNull Parcel _in) {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            CommonRecharge _model = new CommonRecharge();
            _model.readFrom(_is);
            return _model;
        }

        @NonNull
        public CommonRecharge[] newArray(int size) {
            return new CommonRecharge[size];
        }
    };

    /**
     * Stores all ten arguments as given, nulls included. Any null field is later skipped by
     * writeTo.
     */
    public CommonRecharge(@Nullable String action, @Nullable String template_id, @Nullable String products_id, @Nullable String amount, @Nullable String auto_pay, @Nullable String extend_json, @Nullable String src_type, @Nullable String ac_src_type, @Nullable String status, @Nullable String price) {
        this.action = action;
        this.template_id = template_id;
        this.products_id = products_id;
        this.amount = amount;
        this.auto_pay = auto_pay;
        this.extend_json = extend_json;
        this.src_type = src_type;
        this.ac_src_type = ac_src_type;
        this.status = status;
        this.price = price;
    }

    /**
     * Returns a fixed name made of the last package segment plus the class name. fullClassName
     * below returns the full package path.
     */
    public String className() {
        return "HYAction.CommonRecharge";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.CommonRecharge";
    }

}
