/*
 * Carries a recharge action and five string parameters, encoded as JCE tags 0 to 5. The same
 * encoding rides inside an Android Parcel: writeToParcel serializes the fields through writeTo
 * into one byte array, and CREATOR rebuilds an instance by unwrapping that array and calling
 * readFrom. equals and hashCode cover the same six fields.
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

public class ReCharge extends JceStruct implements Cloneable, Parcelable {
    /**
     * action defaults to the lower-cased class name; every other field defaults to its own name,
     * so a default instance writes all six tags.
     */
    @Nullable
    public String action = "recharge";
    @Nullable
    public String product_type = "product_type";
    @Nullable
    public String src_type = "src_type";
    @Nullable
    public String ac_src_type = "ac_src_type";
    /**
     * ac_need_amount is held and serialized as a string, not a number, so any numeric handling
     * happens outside this class.
     */
    @Nullable
    public String ac_need_amount = "ac_need_amount";
    @Nullable
    public String from = "from";

    public ReCharge() {
    }

    /**
     * Arguments follow tag order 0 to 5; null is accepted and makes writeTo skip that tag.
     */
    public ReCharge(String action, String product_type, String src_type, String ac_src_type, String ac_need_amount, String from) {
        this.action = action;
        this.product_type = product_type;
        this.src_type = src_type;
        this.ac_src_type = ac_src_type;
        this.ac_need_amount = ac_need_amount;
        this.from = from;
    }

    public String className() {
        return "HYAction.ReCharge";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.product_type, "product_type");
        _ds.display(this.src_type, "src_type");
        _ds.display(this.ac_src_type, "ac_src_type");
        _ds.display(this.ac_need_amount, "ac_need_amount");
        _ds.display(this.from, "from");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ReCharge.class != o.getClass()) {
            return false;
        }
        ReCharge que = (ReCharge) o;
        // Compares all six fields through JceUtil.equals and returns false at the first mismatch;
        // the getClass check before it means subclasses never match.
        if (!JceUtil.equals(this.action, que.action) || !JceUtil.equals(this.product_type, que.product_type) || !JceUtil.equals(this.src_type, que.src_type) || !JceUtil.equals(this.ac_src_type, que.ac_src_type) || !JceUtil.equals(this.ac_need_amount, que.ac_need_amount) || !JceUtil.equals(this.from, que.from)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if each of the six field hashes were 0, Arrays.hashCode would give 31^6 =
        // 887503681, because it starts at 1 and multiplies by 31 per element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.product_type), JceUtil.hashCode(this.src_type), JceUtil.hashCode(this.ac_src_type), JceUtil.hashCode(this.ac_need_amount), JceUtil.hashCode(this.from)});
    }


    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo; false marks each one as not required, so tags dropped for null
        // fields may be missing.
        this.action = _is.readString(0, false);
        this.product_type = _is.readString(1, false);
        this.src_type = _is.readString(2, false);
        this.ac_src_type = _is.readString(3, false);
        this.ac_need_amount = _is.readString(4, false);
        this.from = _is.readString(5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Skips null fields, so the stream can hold anywhere from zero to six tags.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.product_type != null) {
            _os.write(this.product_type, 1);
        }
        if (this.src_type != null) {
            _os.write(this.src_type, 2);
        }
        if (this.ac_src_type != null) {
            _os.write(this.ac_src_type, 3);
        }
        if (this.ac_need_amount != null) {
            _os.write(this.ac_need_amount, 4);
        }
        if (this.from != null) {
            _os.write(this.from, 5);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo output as a single byte array in the parcel; flags is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy sharing the same String references; returns null if
            // CloneNotSupportedException is raised.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Parcelable.Creator<ReCharge> CREATOR = new Parcelable.Creator<ReCharge>() {
        @Override
        public ReCharge createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // warp points the stream at the bytes from writeToParcel, and readFrom then replaces
            // the defaults of a fresh instance.
            is.warp(data);
            ReCharge result = new ReCharge();
            result.readFrom(is);
            return result;
        }

        @Override
        public ReCharge[] newArray(int size) {
            // Returns an array of the requested size with null in every slot.
            return new ReCharge[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ReCharge";
    }
}
