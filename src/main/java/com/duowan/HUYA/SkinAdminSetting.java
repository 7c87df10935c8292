/*
 * Holds a record of thirteen strings, a list of strings and one int, and converts it to and from
 * the Jce binary format using fixed tags 0 to 14. writeTo and readFrom must use the same tag for
 * each field, and the Parcelable path simply wraps that same Jce encoding in one byte array.
 * writeToParcel and CREATOR are therefore a matched pair: the parcel holds exactly the bytes
 * writeTo produces. equals, hashCode and display all cover the same fifteen fields in tag order.
 * The static cache_vFileNames is shared by every instance and is built on the first readFrom call.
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

public class SkinAdminSetting extends JceStruct implements Cloneable, Parcelable {
    // Prototype list telling the Jce reader the element type of vFileNames.
    public static ArrayList<String> cache_vFileNames;
    /**
     * Does the reverse of writeToParcel: it takes the single byte array, wraps it in a
     * JceInputStream, and fills a fresh default instance through readFrom, so parcel decoding
     * depends on the same tags as Jce decoding.
     */
    public static final Parcelable.Creator<SkinAdminSetting> CREATOR = new Parcelable.Creator<SkinAdminSetting>() {
        @Override
        public SkinAdminSetting[] newArray(int size) {
            return new SkinAdminSetting[size];
        }

        @Override
        public SkinAdminSetting createFromParcel(Parcel _in) {
            // createByteArray reads the length-prefixed array that writeByteArray stored in
            // writeToParcel, so nothing else may be written to the parcel between them.
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SkinAdminSetting _object = new SkinAdminSetting();
            _object.readFrom(_is);
            return _object;
        }
    };
    /**
     * Each string field starts as "" but is marked nullable, because the all-args constructor and
     * readFrom can both store whatever value they are given.
     */
    @Nullable
    public String sDeepBottonIconTitleColorSelect = "";
    @Nullable
    public String sDeepBottonIconTitleColorUnselect = "";
    @Nullable
    public String sDeepCoverUrl = "";
    @Nullable
    public String sDeepIndexGameIndicatorColor = "";
    @Nullable
    public String sDeepIndexGameTitleColorSelect = "";
    @Nullable
    public String sDeepIndexGameTitleColorUnselect = "";
    @Nullable
    public String sDeepIndexSearchColorSelect = "";
    @Nullable
    public String sDeepIndexSearchColorUnselect = "";
    @Nullable
    public String sDeepIndexSearchTitleIconSelect = "";
    @Nullable
    public String sDeepIndexSearchTitleIconUnselect = "";
    @Nullable
    public String sDeepMyPageTopTitleColor = "";
    @Nullable
    public String sDeepPreviewqUrl = "";
    @Nullable
    public String sDeepPreviewsUrl = "";
    /**
     * Unlike the other fields, this int has no null state, so writeTo always emits it under tag
     * 14.
     */
    public int iIsSupportDark = 0;
    /**
     * Starts as null, so writeTo leaves out tag 13 until a list is assigned.
     */
    @Nullable
    public ArrayList<String> vFileNames = null;

    public SkinAdminSetting() {
    }

    /**
     * Parameters follow tag order (0 to 14), not field declaration order. The list is stored by
     * reference, so later changes the caller makes to it show up in this object and in its
     * serialized form.
     */
    public SkinAdminSetting(String sDeepCoverUrl, String sDeepPreviewqUrl, String sDeepPreviewsUrl, String sDeepIndexSearchColorUnselect, String sDeepIndexSearchColorSelect, String sDeepIndexSearchTitleIconUnselect, String sDeepIndexSearchTitleIconSelect, String sDeepIndexGameTitleColorUnselect, String sDeepIndexGameTitleColorSelect, String sDeepIndexGameIndicatorColor, String sDeepBottonIconTitleColorUnselect, String sDeepBottonIconTitleColorSelect, String sDeepMyPageTopTitleColor, ArrayList<String> vFileNames, int iIsSupportDark) {
        this.sDeepCoverUrl = sDeepCoverUrl;
        this.sDeepPreviewqUrl = sDeepPreviewqUrl;
        this.sDeepPreviewsUrl = sDeepPreviewsUrl;
        this.sDeepIndexSearchColorUnselect = sDeepIndexSearchColorUnselect;
        this.sDeepIndexSearchColorSelect = sDeepIndexSearchColorSelect;
        this.sDeepIndexSearchTitleIconUnselect = sDeepIndexSearchTitleIconUnselect;
        this.sDeepIndexSearchTitleIconSelect = sDeepIndexSearchTitleIconSelect;
        this.sDeepIndexGameTitleColorUnselect = sDeepIndexGameTitleColorUnselect;
        this.sDeepIndexGameTitleColorSelect = sDeepIndexGameTitleColorSelect;
        this.sDeepIndexGameIndicatorColor = sDeepIndexGameIndicatorColor;
        this.sDeepBottonIconTitleColorUnselect = sDeepBottonIconTitleColorUnselect;
        this.sDeepBottonIconTitleColorSelect = sDeepBottonIconTitleColorSelect;
        this.sDeepMyPageTopTitleColor = sDeepMyPageTopTitleColor;
        this.vFileNames = vFileNames;
        this.iIsSupportDark = iIsSupportDark;
    }

    /**
     * Gives the short Jce type name without the Java package prefix; fullClassName below adds the
     * package.
     */
    public String className() {
        return "HUYA.SkinAdminSetting";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SkinAdminSetting";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo first, then stores the result as one byte array,
        // so the parcel format is the Jce encoding and not one parcel entry per field.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Fields are printed in tag order, and each is labelled with its own field name.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sDeepCoverUrl, "sDeepCoverUrl");
        _ds.display(this.sDeepPreviewqUrl, "sDeepPreviewqUrl");
        _ds.display(this.sDeepPreviewsUrl, "sDeepPreviewsUrl");
        _ds.display(this.sDeepIndexSearchColorUnselect, "sDeepIndexSearchColorUnselect");
        _ds.display(this.sDeepIndexSearchColorSelect, "sDeepIndexSearchColorSelect");
        _ds.display(this.sDeepIndexSearchTitleIconUnselect, "sDeepIndexSearchTitleIconUnselect");
        _ds.display(this.sDeepIndexSearchTitleIconSelect, "sDeepIndexSearchTitleIconSelect");
        _ds.display(this.sDeepIndexGameTitleColorUnselect, "sDeepIndexGameTitleColorUnselect");
        _ds.display(this.sDeepIndexGameTitleColorSelect, "sDeepIndexGameTitleColorSelect");
        _ds.display(this.sDeepIndexGameIndicatorColor, "sDeepIndexGameIndicatorColor");
        _ds.display(this.sDeepBottonIconTitleColorUnselect, "sDeepBottonIconTitleColorUnselect");
        _ds.display(this.sDeepBottonIconTitleColorSelect, "sDeepBottonIconTitleColorSelect");
        _ds.display(this.sDeepMyPageTopTitleColor, "sDeepMyPageTopTitleColor");
        _ds.display(this.vFileNames, "vFileNames");
        _ds.display(this.iIsSupportDark, "iIsSupportDark");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to a
        // SkinAdminSetting, even with identical fields.
        if (o == null || SkinAdminSetting.class != o.getClass()) {
            return false;
        }
        SkinAdminSetting t = (SkinAdminSetting) o;
        // All fifteen fields must match through JceUtil.equals. hashCode reads the same fields, so
        // objects that are equal here also get equal hashes.
        if (JceUtil.equals(this.sDeepCoverUrl, t.sDeepCoverUrl) && JceUtil.equals(this.sDeepPreviewqUrl, t.sDeepPreviewqUrl) && JceUtil.equals(this.sDeepPreviewsUrl, t.sDeepPreviewsUrl) && JceUtil.equals(this.sDeepIndexSearchColorUnselect, t.sDeepIndexSearchColorUnselect) && JceUtil.equals(this.sDeepIndexSearchColorSelect, t.sDeepIndexSearchColorSelect) && JceUtil.equals(this.sDeepIndexSearchTitleIconUnselect, t.sDeepIndexSearchTitleIconUnselect) && JceUtil.equals(this.sDeepIndexSearchTitleIconSelect, t.sDeepIndexSearchTitleIconSelect) && JceUtil.equals(this.sDeepIndexGameTitleColorUnselect, t.sDeepIndexGameTitleColorUnselect) && JceUtil.equals(this.sDeepIndexGameTitleColorSelect, t.sDeepIndexGameTitleColorSelect) && JceUtil.equals(this.sDeepIndexGameIndicatorColor, t.sDeepIndexGameIndicatorColor) && JceUtil.equals(this.sDeepBottonIconTitleColorUnselect, t.sDeepBottonIconTitleColorUnselect) && JceUtil.equals(this.sDeepBottonIconTitleColorSelect, t.sDeepBottonIconTitleColorSelect) && JceUtil.equals(this.sDeepMyPageTopTitleColor, t.sDeepMyPageTopTitleColor) && JceUtil.equals(this.vFileNames, t.vFileNames) && JceUtil.equals(this.iIsSupportDark, t.iIsSupportDark)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One slot per field, in tag order. Arrays.hashCode folds the slots as 31*h + value, so
        // reordering the slots changes every hash even when the field values stay the same.
        int[] hashes = new int[15];
        hashes[0] = JceUtil.hashCode(this.sDeepCoverUrl);
        hashes[1] = JceUtil.hashCode(this.sDeepPreviewqUrl);
        hashes[2] = JceUtil.hashCode(this.sDeepPreviewsUrl);
        hashes[3] = JceUtil.hashCode(this.sDeepIndexSearchColorUnselect);
        hashes[4] = JceUtil.hashCode(this.sDeepIndexSearchColorSelect);
        hashes[5] = JceUtil.hashCode(this.sDeepIndexSearchTitleIconUnselect);
        hashes[6] = JceUtil.hashCode(this.sDeepIndexSearchTitleIconSelect);
        hashes[7] = JceUtil.hashCode(this.sDeepIndexGameTitleColorUnselect);
        hashes[8] = JceUtil.hashCode(this.sDeepIndexGameTitleColorSelect);
        hashes[9] = JceUtil.hashCode(this.sDeepIndexGameIndicatorColor);
        hashes[10] = JceUtil.hashCode(this.sDeepBottonIconTitleColorUnselect);
        hashes[11] = JceUtil.hashCode(this.sDeepBottonIconTitleColorSelect);
        hashes[12] = JceUtil.hashCode(this.sDeepMyPageTopTitleColor);
        hashes[13] = JceUtil.hashCode(this.vFileNames);
        hashes[14] = JceUtil.hashCode(this.iIsSupportDark);
        return Arrays.hashCode(hashes);
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same vFileNames
     * list and any change to its contents shows in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 12 are read in ascending order, matching writeTo. The false argument marks
        // each field as optional, which matches writeTo skipping null strings.
        this.sDeepCoverUrl = _is.readString(0, false);
        this.sDeepPreviewqUrl = _is.readString(1, false);
        this.sDeepPreviewsUrl = _is.readString(2, false);
        this.sDeepIndexSearchColorUnselect = _is.readString(3, false);
        this.sDeepIndexSearchColorSelect = _is.readString(4, false);
        this.sDeepIndexSearchTitleIconUnselect = _is.readString(5, false);
        this.sDeepIndexSearchTitleIconSelect = _is.readString(6, false);
        this.sDeepIndexGameTitleColorUnselect = _is.readString(7, false);
        this.sDeepIndexGameTitleColorSelect = _is.readString(8, false);
        this.sDeepIndexGameIndicatorColor = _is.readString(9, false);
        this.sDeepBottonIconTitleColorUnselect = _is.readString(10, false);
        this.sDeepBottonIconTitleColorSelect = _is.readString(11, false);
        this.sDeepMyPageTopTitleColor = _is.readString(12, false);
        // The prototype is built only once, with one "" element to mark the element type, and is
        // then reused by every later readFrom call on any instance.
        if (cache_vFileNames == null) {
            cache_vFileNames = new ArrayList<>();
            cache_vFileNames.add("");
        }
        // The read result comes back as a raw ArrayList and is cast to the field's
        // ArrayList<String> type.
        this.vFileNames = (ArrayList) _is.read(cache_vFileNames, 13, false);
        // The current iIsSupportDark value is passed in as the first argument. For an instance
        // just made by CREATOR, that value is 0.
        this.iIsSupportDark = _is.read(this.iIsSupportDark, 14, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each field is copied to a local and written only when it is non-null. A null field
        // therefore produces no tag at all, and readFrom treats that tag as optional.
        String sDeepCoverUrl = this.sDeepCoverUrl;
        if (sDeepCoverUrl != null) {
            _os.write(sDeepCoverUrl, 0);
        }
        String sDeepPreviewqUrl = this.sDeepPreviewqUrl;
        if (sDeepPreviewqUrl != null) {
            _os.write(sDeepPreviewqUrl, 1);
        }
        String sDeepPreviewsUrl = this.sDeepPreviewsUrl;
        if (sDeepPreviewsUrl != null) {
            _os.write(sDeepPreviewsUrl, 2);
        }
        String sDeepIndexSearchColorUnselect = this.sDeepIndexSearchColorUnselect;
        if (sDeepIndexSearchColorUnselect != null) {
            _os.write(sDeepIndexSearchColorUnselect, 3);
        }
        String sDeepIndexSearchColorSelect = this.sDeepIndexSearchColorSelect;
        if (sDeepIndexSearchColorSelect != null) {
            _os.write(sDeepIndexSearchColorSelect, 4);
        }
        String sDeepIndexSearchTitleIconUnselect = this.sDeepIndexSearchTitleIconUnselect;
        if (sDeepIndexSearchTitleIconUnselect != null) {
            _os.write(sDeepIndexSearchTitleIconUnselect, 5);
        }
        String sDeepIndexSearchTitleIconSelect = this.sDeepIndexSearchTitleIconSelect;
        if (sDeepIndexSearchTitleIconSelect != null) {
            _os.write(sDeepIndexSearchTitleIconSelect, 6);
        }
        String sDeepIndexGameTitleColorUnselect = this.sDeepIndexGameTitleColorUnselect;
        if (sDeepIndexGameTitleColorUnselect != null) {
            _os.write(sDeepIndexGameTitleColorUnselect, 7);
        }
        String sDeepIndexGameTitleColorSelect = this.sDeepIndexGameTitleColorSelect;
        if (sDeepIndexGameTitleColorSelect != null) {
            _os.write(sDeepIndexGameTitleColorSelect, 8);
        }
        String sDeepIndexGameIndicatorColor = this.sDeepIndexGameIndicatorColor;
        if (sDeepIndexGameIndicatorColor != null) {
            _os.write(sDeepIndexGameIndicatorColor, 9);
        }
        String sDeepBottonIconTitleColorUnselect = this.sDeepBottonIconTitleColorUnselect;
        if (sDeepBottonIconTitleColorUnselect != null) {
            _os.write(sDeepBottonIconTitleColorUnselect, 10);
        }
        String sDeepBottonIconTitleColorSelect = this.sDeepBottonIconTitleColorSelect;
        if (sDeepBottonIconTitleColorSelect != null) {
            _os.write(sDeepBottonIconTitleColorSelect, 11);
        }
        String sDeepMyPageTopTitleColor = this.sDeepMyPageTopTitleColor;
        if (sDeepMyPageTopTitleColor != null) {
            _os.write(sDeepMyPageTopTitleColor, 12);
        }
        // The list is written under tag 13 only when present, which matches the optional read that
        // uses cache_vFileNames as its prototype.
        ArrayList<String> vFileNames = this.vFileNames;
        if (vFileNames != null) {
            _os.write(vFileNames, 13);
        }
        // The int is written unconditionally, so an instance left at its default still emits tag
        // 14 with value 0.
        _os.write(this.iIsSupportDark, 14);
    }
}
