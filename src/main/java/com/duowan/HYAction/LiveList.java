/*
 * Defines a Parcelable JCE struct of thirteen optional strings. Each field defaults to a string
 * equal to its own name, except action, which defaults to "livelist". writeTo encodes the non-null
 * fields under tags 0 to 12, and readFrom decodes the same tags in the same order. The Parcel
 * methods reuse both, carrying the JCE bytes as one byte array. equals, hashCode and display walk
 * the same thirteen fields in tag order, so a new field must be added to all of them and given a
 * tag number.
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
 * Holds values only; no method checks them, so any field may be null or hold any string.
 */
public class LiveList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written as tag 0; the only field whose default differs from its field name.
     */
    @Nullable
    public String action = "livelist";
    @Nullable
    public String section_id = "section_id";
    @Nullable
    public String tag_id = "tag_id";
    @Nullable
    public String tag_type = "tag_type";
    @Nullable
    public String game_first = "game_first";
    @Nullable
    public String labelid = "labelid";
    @Nullable
    public String tabtype = "tabtype";
    @Nullable
    public String game_id = "game_id";
    @Nullable
    public String title = "title";
    @Nullable
    public String list_type = "list_type";
    @Nullable
    public String insert_mom_id = "insert_mom_id";
    @Nullable
    public String card_list_scrolltop = "card_list_scrolltop";
    @Nullable
    public String insert_and_select = "insert_and_select";


    /**
     * Leaves every field at its default, so two instances built this way compare equal and hash
     * alike.
     */
    public LiveList() {
    }

    /**
     * Returns super.clone(), or null if that call throws CloneNotSupportedException, because the
     * exception is caught and dropped; callers must handle a null result.
     */
    @Nullable
    @Override
    public Object clone() {
        @Nullable Object o = null;

        try {
            o = super.clone();
        }
        catch (final CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void display(final StringBuilder _os, int _level) {
        // Prints each field through JceDisplayer at the given indent level, labelled with its
        // field name, in tag order.
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.section_id, "section_id");
        _ds.display(this.tag_id, "tag_id");
        _ds.display(this.tag_type, "tag_type");
        _ds.display(this.game_first, "game_first");
        _ds.display(this.labelid, "labelid");
        _ds.display(this.tabtype, "tabtype");
        _ds.display(this.game_id, "game_id");
        _ds.display(this.title, "title");
        _ds.display(this.list_type, "list_type");
        _ds.display(this.insert_mom_id, "insert_mom_id");
        _ds.display(this.card_list_scrolltop, "card_list_scrolltop");
        _ds.display(this.insert_and_select, "insert_and_select");
    }

    @Override
    public boolean equals(final @Nullable Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null) {
            // Demands the exact runtime class, so a subclass instance never equals a LiveList even
            // with identical fields.
            if (LiveList.class == _o.getClass()) {
                final LiveList other = (LiveList) _o;

                // Compares all thirteen fields with JceUtil.equals and stops at the first
                // mismatch.
                return ((JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.section_id, other.section_id)) && (JceUtil.equals(this.tag_id, other.tag_id)) && (JceUtil.equals(this.tag_type, other.tag_type)) && (JceUtil.equals(this.game_first, other.game_first)) && (JceUtil.equals(this.labelid, other.labelid)) && (JceUtil.equals(this.tabtype, other.tabtype)) && (JceUtil.equals(this.game_id, other.game_id)) && (JceUtil.equals(this.title, other.title)) && (JceUtil.equals(this.list_type, other.list_type)) && (JceUtil.equals(this.insert_mom_id, other.insert_mom_id)) && (JceUtil.equals(this.card_list_scrolltop, other.card_list_scrolltop)) && (JceUtil.equals(this.insert_and_select, other.insert_and_select)));
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil.hashCode and combines the thirteen ints with
        // Arrays.hashCode, covering the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.section_id), JceUtil.hashCode(this.tag_id), JceUtil.hashCode(this.tag_type), JceUtil.hashCode(this.game_first), JceUtil.hashCode(this.labelid), JceUtil.hashCode(this.tabtype), JceUtil.hashCode(this.game_id), JceUtil.hashCode(this.title), JceUtil.hashCode(this.list_type), JceUtil.hashCode(this.insert_mom_id), JceUtil.hashCode(this.card_list_scrolltop), JceUtil.hashCode(this.insert_and_select)});
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Overwrites every field from the stream, with false as the required flag for each tag. A
        // field that writeTo skipped as null therefore comes back as whatever readString yields
        // for an absent optional tag, not as its default string.
        this.action = _is.readString(0, false);
        this.section_id = _is.readString(1, false);
        this.tag_id = _is.readString(2, false);
        this.tag_type = _is.readString(3, false);
        this.game_first = _is.readString(4, false);
        this.labelid = _is.readString(5, false);
        this.tabtype = _is.readString(6, false);
        this.game_id = _is.readString(7, false);
        this.title = _is.readString(8, false);
        this.list_type = _is.readString(9, false);
        this.insert_mom_id = _is.readString(10, false);
        this.card_list_scrolltop = _is.readString(11, false);
        this.insert_and_select = _is.readString(12, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null field is left out of the encoding rather than written, which is why every
        // readString call in readFrom is non-required. Tag numbers here must stay in step with
        // readFrom.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.section_id) {
            _os.write(this.section_id, 1);
        }
        if (null != this.tag_id) {
            _os.write(this.tag_id, 2);
        }
        if (null != this.tag_type) {
            _os.write(this.tag_type, 3);
        }
        if (null != this.game_first) {
            _os.write(this.game_first, 4);
        }
        if (null != this.labelid) {
            _os.write(this.labelid, 5);
        }
        if (null != this.tabtype) {
            _os.write(this.tabtype, 6);
        }
        if (null != this.game_id) {
            _os.write(this.game_id, 7);
        }
        if (null != this.title) {
            _os.write(this.title, 8);
        }
        if (null != this.list_type) {
            _os.write(this.list_type, 9);
        }
        if (null != this.insert_mom_id) {
            _os.write(this.insert_mom_id, 10);
        }
        if (null != this.card_list_scrolltop) {
            _os.write(this.card_list_scrolltop, 11);
        }
        if (null != this.insert_and_select) {
            _os.write(this.insert_and_select, 12);
        }

    }

    /**
     * Stores each argument as given, nulls included; writeTo then omits the null ones.
     */
    public LiveList(final String action, final String section_id, final String tag_id, final String tag_type, final String game_first, final String labelid, final String tabtype, final String game_id, final String title, final String list_type, final String insert_mom_id, final String card_list_scrolltop, final String insert_and_select) {
        this.action = action;
        this.section_id = section_id;
        this.tag_id = tag_id;
        this.tag_type = tag_type;
        this.game_first = game_first;
        this.labelid = labelid;
        this.tabtype = tabtype;
        this.game_id = game_id;
        this.title = title;
        this.list_type = list_type;
        this.insert_mom_id = insert_mom_id;
        this.card_list_scrolltop = card_list_scrolltop;
        this.insert_and_select = insert_and_select;
    }

    /**
     * Returns the type name without the com.duowan prefix; fullClassName gives the complete one.
     */
    public String className() {
        return "HYAction.LiveList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LiveList";
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array;
        // flags are not consulted.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<LiveList> CREATOR = new Creator<LiveList>() {
        @Override
        public LiveList createFromParcel(Parcel source) {
            // createByteArray reads back the array written by writeByteArray. warp loads it into
            // the stream, and readFrom then overwrites every default of a new instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LiveList ret = new LiveList();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public LiveList[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new LiveList[size];
        }
    };
}
