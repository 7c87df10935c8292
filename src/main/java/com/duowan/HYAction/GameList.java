/*
 * Holds the gamelist action name and a category id as strings and serializes them for JCE or an
 * Android Parcel. writeTo and readFrom both use tag 0 for action and tag 1 for category_id.
 * writeToParcel and CREATOR pack that encoding into a single byte array and decode it again.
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
 * 游戏列表
 */
public class GameList extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "gamelist";
    /**
     * Defaults to its own field name as a string.
     */
    @Nullable
    public String category_id = "category_id";

    public GameList() {
    }

    public GameList(String action, String category_id) {
        this.action = action;
        this.category_id = category_id;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.GameList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.GameList";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a null category_id produces an encoding
        // with tag 0 alone.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.category_id) {
            _os.write(this.category_id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so a stream missing either one still decodes without a
        // required-field error.
        this.action = _is.readString(0, false);
        this.category_id = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.category_id, "category_id");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class check; a subclass instance with the same fields is still unequal.
        if (GameList.class != _o.getClass()) {
            return false;
        }
        GameList _t = (GameList) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.category_id, _t.category_id));
    }

    @Override
    public int hashCode() {
        // With field hashes a and b the result is 31*(31+a)+b; for example a=1, b=2 gives 31*32+2
        // = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.category_id)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GameList> CREATOR = new Creator<GameList>() {

        @Override
        public GameList createFromParcel(Parcel source) {
            // Reads back the one array writeToParcel wrote; a fresh GameList receives the decoded
            // fields through readFrom.
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            GameList v = new GameList();
            v.readFrom(is);
            return v;
        }

        @Override
        public GameList[] newArray(int size) {
            return new GameList[size];
        }
    };
}
