/*
 * Holds eleven strings for the HYAction.OpenNoble action and moves them between objects, JCE bytes
 * and Android Parcels. The fields use snake_case names, while their accessors use camel case, for
 * example need_yy_coin through setNeedYyCoin. writeTo encodes the non-null fields under tags 0 to
 * 10 in declaration order, and readFrom decodes the same tags into the same fields through the
 * setters. writeToParcel stores the encoded bytes as one byte array. CREATOR reverses this by
 * building a default instance and running readFrom on the bytes. equals, hashCode and display
 * cover all eleven fields in that order.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenNoble extends JceStruct implements Parcelable, Cloneable {
    /**
     * action starts as "opennoble". Every other field starts as a string equal to its own name,
     * for example need_yy_coin holds "need_yy_coin".
     */
    public String action = "opennoble";
    public String need_yy_coin = "need_yy_coin";
    public String noble_level = "noble_level";
    public String noble_name = "noble_name";
    public String transmit_data = "transmit_data";
    public String type = "type";
    public String anchor_uid = "anchor_uid";
    public String channel_id = "channel_id";
    public String sub_channel_id = "sub_channel_id";
    public String presenter_name = "presenter_name";
    public String source = "source";

    /**
     * Each setter is handed its field's current initializer value, so a no-arg instance keeps the
     * eleven default strings.
     */
    public OpenNoble() {
        setAction(this.action);
        setNeedYyCoin(this.need_yy_coin);
        setNobleLevel(this.noble_level);
        setNobleName(this.noble_name);
        setTransmitData(this.transmit_data);
        setType(this.type);
        setAnchorUid(this.anchor_uid);
        setChannelId(this.channel_id);
        setSubChannelId(this.sub_channel_id);
        setPresenterName(this.presenter_name);
        setSource(this.source);
    }

    /**
     * The parameter order matches the field order, and so the tag order 0 to 10. Swapping two
     * arguments silently stores each value under the other field and tag.
     */
    public OpenNoble(String action, String need_yy_coin, String noble_level, String noble_name,
            String transmit_data, String type, String anchor_uid, String channel_id, String sub_channel_id,
            String presenter_name, String source) {
        setAction(action);
        setNeedYyCoin(need_yy_coin);
        setNobleLevel(noble_level);
        setNobleName(noble_name);
        setTransmitData(transmit_data);
        setType(type);
        setAnchorUid(anchor_uid);
        setChannelId(channel_id);
        setSubChannelId(sub_channel_id);
        setPresenterName(presenter_name);
        setSource(source);
    }

    public String getShortActionName() {
        return "HYAction.OpenNoble";
    }

    public String getFullActionName() {
        // Returns the short name prefixed with "com.duowan.".
        return "com.duowan.HYAction.OpenNoble";
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getNeedYyCoin() {
        return this.need_yy_coin;
    }

    public void setNeedYyCoin(String need_yy_coin) {
        this.need_yy_coin = need_yy_coin;
    }

    public String getNobleLevel() {
        return this.noble_level;
    }

    public void setNobleLevel(String noble_level) {
        this.noble_level = noble_level;
    }

    public String getNobleName() {
        return this.noble_name;
    }

    public void setNobleName(String noble_name) {
        this.noble_name = noble_name;
    }

    public String getTransmitData() {
        return this.transmit_data;
    }

    public void setTransmitData(String transmit_data) {
        this.transmit_data = transmit_data;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnchorUid() {
        return this.anchor_uid;
    }

    public void setAnchorUid(String anchor_uid) {
        this.anchor_uid = anchor_uid;
    }

    public String getChannelId() {
        return this.channel_id;
    }

    public void setChannelId(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getSubChannelId() {
        return this.sub_channel_id;
    }

    public void setSubChannelId(String sub_channel_id) {
        this.sub_channel_id = sub_channel_id;
    }

    public String getPresenterName() {
        return this.presenter_name;
    }

    public void setPresenterName(String presenter_name) {
        this.presenter_name = presenter_name;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // A subclass or any other type compares unequal because the classes must match exactly.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenNoble t = (OpenNoble) o;
        // All eleven fields must match, checked from action through source. The first field that
        // differs stops the remaining comparisons.
        return JceUtil.equals(this.action, t.action)
                && JceUtil.equals(this.need_yy_coin, t.need_yy_coin)
                && JceUtil.equals(this.noble_level, t.noble_level)
                && JceUtil.equals(this.noble_name, t.noble_name)
                && JceUtil.equals(this.transmit_data, t.transmit_data)
                && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.anchor_uid, t.anchor_uid)
                && JceUtil.equals(this.channel_id, t.channel_id)
                && JceUtil.equals(this.sub_channel_id, t.sub_channel_id)
                && JceUtil.equals(this.presenter_name, t.presenter_name)
                && JceUtil.equals(this.source, t.source);
    }

    public int hashCode() {
        // Arrays.hashCode folds the eleven field hashes as result = 31 * result + h, starting from
        // 1. With eleven terms, the 31^11 factor exceeds the int range, so the value wraps. Equal
        // field hashes still give equal results, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.need_yy_coin), JceUtil.hashCode(this.noble_level),
                JceUtil.hashCode(this.noble_name), JceUtil.hashCode(this.transmit_data),
                JceUtil.hashCode(this.type), JceUtil.hashCode(this.anchor_uid),
                JceUtil.hashCode(this.channel_id), JceUtil.hashCode(this.sub_channel_id),
                JceUtil.hashCode(this.presenter_name), JceUtil.hashCode(this.source)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy shares the same String references as the original. If
            // CloneNotSupportedException is caught without assertions enabled, the method returns
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, and the tag equals its position in the field
        // list. For example, if only action and source are set, the bytes hold tags 0 and 10 and
        // nothing in between.
        if (this.action != null)
            _os.write(this.action, 0);
        if (this.need_yy_coin != null)
            _os.write(this.need_yy_coin, 1);
        if (this.noble_level != null)
            _os.write(this.noble_level, 2);
        if (this.noble_name != null)
            _os.write(this.noble_name, 3);
        if (this.transmit_data != null)
            _os.write(this.transmit_data, 4);
        if (this.type != null)
            _os.write(this.type, 5);
        if (this.anchor_uid != null)
            _os.write(this.anchor_uid, 6);
        if (this.channel_id != null)
            _os.write(this.channel_id, 7);
        if (this.sub_channel_id != null)
            _os.write(this.sub_channel_id, 8);
        if (this.presenter_name != null)
            _os.write(this.presenter_name, 9);
        if (this.source != null) {
            _os.write(this.source, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Every field is assigned from readString with its tag, read as not required. A value set
        // before this call is therefore replaced for all eleven fields, not only for the tags
        // present in the stream.
        setAction(_is.readString(0, false));
        setNeedYyCoin(_is.readString(1, false));
        setNobleLevel(_is.readString(2, false));
        setNobleName(_is.readString(3, false));
        setTransmitData(_is.readString(4, false));
        setType(_is.readString(5, false));
        setAnchorUid(_is.readString(6, false));
        setChannelId(_is.readString(7, false));
        setSubChannelId(_is.readString(8, false));
        setPresenterName(_is.readString(9, false));
        setSource(_is.readString(10, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes the fields with snake_case labels matching the field names, at indentation level
        // _level, into the caller's StringBuilder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.need_yy_coin, "need_yy_coin");
        _ds.display(this.noble_level, "noble_level");
        _ds.display(this.noble_name, "noble_name");
        _ds.display(this.transmit_data, "transmit_data");
        _ds.display(this.type, "type");
        _ds.display(this.anchor_uid, "anchor_uid");
        _ds.display(this.channel_id, "channel_id");
        _ds.display(this.sub_channel_id, "sub_channel_id");
        _ds.display(this.presenter_name, "presenter_name");
        _ds.display(this.source, "source");
    }

    public static final Parcelable.Creator<OpenNoble> CREATOR = new Parcelable.Creator() {
        public OpenNoble readFromParcel(Parcel _aP) {
            // Reads back the byte array that writeToParcel wrote. The order of steps matters: ji
            // is given the bytes through warp before readFrom reads them.
            byte[] _data = _aP.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(_data);
            OpenNoble _result = new OpenNoble();
            _result.readFrom(ji);
            return _result;
        }

        public OpenNoble[] newArrayOf(int n) {
            // Returns an array of length n whose slots all start as null.
            return new OpenNoble[n];
        }

        public Object createFromParcel(Parcel parcel) {
            // Delegates to readFromParcel, so the untyped Creator method returns an OpenNoble.
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo rather than writing each string to the parcel, so adding a
        // field only needs new lines in writeTo and readFrom. flags is ignored.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }
}
