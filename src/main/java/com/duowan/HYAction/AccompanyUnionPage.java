/*
 * Represents a jump to a dispatch-union home page as three strings: an action name, a union id and
 * a union name. They map to JCE tags 0, 1 and 2. Serialization always goes through JCE: writeTo
 * writes the non-null fields and readFrom reads them back as optional tags. The Parcelable side
 * wraps those same bytes, so writeToParcel and CREATOR depend on writeTo and readFrom keeping
 * identical tag numbers. equals and hashCode use the same three fields.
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

/**
 * 派单工会主页
 */
public class AccompanyUnionPage extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AccompanyUnionPage> CREATOR =  new Creator<AccompanyUnionPage>() {
        @Override
        public AccompanyUnionPage createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel stored.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            AccompanyUnionPage result = new AccompanyUnionPage();
            // Replaces the defaults with the values read for tags 0 to 2.
            result.readFrom(jis);
            return result;
        }

        @Override
        public AccompanyUnionPage[] newArray(int size) {
            return new AccompanyUnionPage[size];
        }
    };
    /**
     * 行为名称
     */
    @Nullable
    public String action = "accompanyunionpage";
    /**
     * 派单工会ID
     */
    @Nullable
    public String union_id = "union_id";
    /**
     * 派单工会名称
     */
    @Nullable
    public String union_name = "union_name";

    public AccompanyUnionPage() {
    }

    /**
     * Stores each argument as given. A null here means that field's tag is omitted on write.
     */
    public AccompanyUnionPage(String action, String union_id, String union_name) {
        this.action = action;
        this.union_id = union_id;
        this.union_name = union_name;
    }

    public String className() {
        return "HYAction.AccompanyUnionPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.AccompanyUnionPage";
    }

    @Override
    public Object clone() {
        try {
            // Defers to super.clone(). A CloneNotSupportedException makes the method return null.
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
        _ds.display(union_id, "union_id");
        _ds.display(union_name, "union_name");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Uses an exact class check instead of instanceof, so a subclass instance never matches.
        if (AccompanyUnionPage.class != _o.getClass()) return false;
            AccompanyUnionPage _t = (AccompanyUnionPage) _o;
        return JceUtil.equals(action, _t.action)
                && JceUtil.equals(union_id, _t.union_id)
                && JceUtil.equals(union_name, _t.union_name);
    }

    @Override
    public int hashCode() {
        // Built from the same three field hashes that equals depends on, so the two stay
        // consistent.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(action),
                    JceUtil.hashCode(union_id),
                    JceUtil.hashCode(union_name)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers match writeTo. The false flag allows a tag to be absent, which is what a
        // null field produces.
        action = _is.readString(0, false);
        union_id = _is.readString(1, false);
        union_name = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skips null fields. With union_name == null, only tags 0 and 1 are written.
        if (action != null) {
            _os.write(action, 0);
        }
        if (union_id != null) {
            _os.write(union_id, 1);
        }
        if (union_name != null) {
            _os.write(union_name, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the JCE encoding of this struct into one parcel byte array, which CREATOR decodes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
