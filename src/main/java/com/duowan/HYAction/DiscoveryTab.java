/*
 * Holds four optional string fields for a discovery-tab action and converts them between three
 * forms: JCE tagged binary, an Android Parcel and readable text. writeTo and readFrom carry the
 * fields under tags 0 to 3. writeToParcel stores the writeTo output as one byte array, and CREATOR
 * reverses this by decoding that array through readFrom. equals and hashCode both cover the same
 * four fields, so the two stay consistent.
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

public class DiscoveryTab extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel put in the parcel. Because the
     * bytes pass through readFrom, every field takes the value read for its tag and not its
     * declared default.
     */
    public static final Creator<DiscoveryTab> CREATOR = new Creator<DiscoveryTab>() {
        @Override
        public DiscoveryTab createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            DiscoveryTab data = new DiscoveryTab();
            data.readFrom(is);
            return data;
        }

        @Override
        public DiscoveryTab[] newArray(int size) {
            return new DiscoveryTab[size];
        }
    };
    /**
     * Every field starts as a fixed string, so an instance built with the no-argument constructor
     * writes all four tags. Each readFrom call overwrites all four values.
     */
    @Nullable
    public String action = "discoverytab";
    @Nullable
    public String selected_tab_id = "selected_tab_id";
    @Nullable
    public String insert_mom_id = "insert_mom_id";
    @Nullable
    public String card_list_scrolltop = "card_list_scrolltop";

    public DiscoveryTab() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the four fields in tag order, each labelled with its name, into _os at indent
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.selected_tab_id, "selected_tab_id");
        _ds.display(this.insert_mom_id, "insert_mom_id");
        _ds.display(this.card_list_scrolltop, "card_list_scrolltop");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals a
        // DiscoveryTab, even when all four fields agree.
        if (DiscoveryTab.class != _o.getClass()) {
            return false;
        }
        DiscoveryTab o = (DiscoveryTab) _o;
        return JceUtil.equals(this.action, o.action) && JceUtil.equals(this.selected_tab_id, o.selected_tab_id) && JceUtil.equals(this.insert_mom_id, o.insert_mom_id) && JceUtil.equals(this.card_list_scrolltop, o.card_list_scrolltop);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.selected_tab_id), JceUtil.hashCode(this.insert_mom_id), JceUtil.hashCode(this.card_list_scrolltop)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tag numbers must match the ones in writeTo. Each field is assigned whatever
        // readString yields for its tag, which replaces the default.
        this.action = _is.readString(0, false);
        this.selected_tab_id = _is.readString(1, false);
        this.insert_mom_id = _is.readString(2, false);
        this.card_list_scrolltop = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output. On the reading side,
        // readFrom still assigns its result for that missing tag.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.selected_tab_id != null) {
            _os.write(this.selected_tab_id, 1);
        }
        if (this.insert_mom_id != null) {
            _os.write(this.insert_mom_id, 2);
        }
        if (this.card_list_scrolltop != null) {
            _os.write(this.card_list_scrolltop, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo must fill the stream before toByteArray takes its bytes. The parcel then holds a
        // single byte array, which createFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DiscoveryTab(String action, String selected_tab_id, String insert_mom_id, String card_list_scrolltop) {
        this.action = action;
        this.selected_tab_id = selected_tab_id;
        this.insert_mom_id = insert_mom_id;
        this.card_list_scrolltop = card_list_scrolltop;
    }

    public String className() {
        return "HYAction.DiscoveryTab";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.DiscoveryTab";
    }
}
