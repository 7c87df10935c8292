/*
 * Response that wraps a single ShowPanel struct as JCE tag 0, with Parcelable support that carries
 * the JCE-encoded bytes. readFrom decodes the panel through the static cache_tShowPanel prototype,
 * which it creates on its first call and which all instances share. writeTo omits the tag when
 * tShowPanel is null. Equality and hashing depend only on that one field.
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

public class QueryShowPanelRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryShowPanelRsp> CREATOR = new Creator<QueryShowPanelRsp>() {
        @Override
        public QueryShowPanelRsp createFromParcel(Parcel source) {
            // Decodes the byte array stored by writeToParcel into a fresh instance via readFrom.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryShowPanelRsp result = new QueryShowPanelRsp();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryShowPanelRsp[] newArray(int size) {
            return new QueryShowPanelRsp[size];
        }
    };
    /**
     * Tag 0; when it is null, nothing is written for it.
     */
    @Nullable
    public ShowPanel tShowPanel = null;

    public QueryShowPanelRsp() {
    }

    public QueryShowPanelRsp(ShowPanel tShowPanel) {
        this.tShowPanel = tShowPanel;
    }

    public String className() {
        return "HUYA.QueryShowPanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryShowPanelRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() yields, or null if it throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tShowPanel, "tShowPanel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class comparison; subclasses are never equal.
        if (QueryShowPanelRsp.class != o.getClass()) {
            return false;
        }

        QueryShowPanelRsp t = (QueryShowPanelRsp) o;

        return (JceUtil.equals(this.tShowPanel, t.tShowPanel));
    }

    public int hashCode() {
        int[] ans = new int[1];
        // A single field hashes to 31+h0, so h0=9 gives 40.
        ans[0] = JceUtil.hashCode(this.tShowPanel);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tShowPanel == null) {
            // The prototype tells the stream which struct type to decode for tag 0; it is lazily
            // created and static.
            cache_tShowPanel = new ShowPanel();
        }
        this.tShowPanel = _is.read(cache_tShowPanel, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null panel means readers see no tag 0.
        if (null != this.tShowPanel) {
            _os.write(this.tShowPanel, 0);
        }
    }

    public static ShowPanel cache_tShowPanel;
}
