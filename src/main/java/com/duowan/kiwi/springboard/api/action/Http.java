/*
 * Describes an http action as eight strings (action, url, title_base, traceid, from_push,
 * KEY_EXTERNAL, hideShareButton and allowRefresh), encoded as a Jce struct and passed through
 * Android Parcels. writeTo and readFrom share one tag layout, tags 0 to 7 in constructor-argument
 * order. writeToParcel and CREATOR wrap that encoding; CREATOR decodes into a no-arg instance
 * whose fields readFrom then overwrites. equals and hashCode walk the fields in the same order.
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

public class Http extends JceStruct implements Parcelable, Cloneable {
    public String action = "http";
    /**
     * Despite its constant-style name, this is a mutable instance field. The constructors start it
     * at "external" rather than at its own name as they do for the other fields, and it is encoded
     * under tag 5.
     */
    public String KEY_EXTERNAL;
    public String allowRefresh;
    public String from_push;
    public String hideShareButton;
    public String title_base;
    public String traceid;
    public String url;

    /**
     * Gives each field a string default: KEY_EXTERNAL gets "external", and every other field gets
     * a string equal to its own name. The setter calls after the assignments only store the same
     * values again.
     */
    public Http() {
        this.KEY_EXTERNAL = "external";
        this.url = "url";
        this.title_base = "title_base";
        this.traceid = "traceid";
        this.from_push = "from_push";
        this.hideShareButton = "hideShareButton";
        this.allowRefresh = "allowRefresh";
        setAction(action);
        setUrl(this.url);
        setTitleBase(this.title_base);
        setTraceid(this.traceid);
        setFromPush(this.from_push);
        setKeyExternal(this.KEY_EXTERNAL);
        setHideShareButton(this.hideShareButton);
        setAllowRefresh(this.allowRefresh);
    }

    /**
     * Argument order matches the tag order of writeTo, so the k-th argument lands on tag k-1. The
     * literal assignments above the setters are always replaced by the arguments, nulls included.
     * For example, passing null as url leaves url null, so writeTo skips tag 1.
     */
    public Http(String action, String url, String titleBase, String traceid, String fromPush, String keyExternal, String hideShareButton, String allowRefresh) {
        this.KEY_EXTERNAL = "external";
        this.url = "url";
        this.title_base = "title_base";
        this.traceid = "traceid";
        this.from_push = "from_push";
        this.hideShareButton = "hideShareButton";
        this.allowRefresh = "allowRefresh";
        setAction(action);
        setUrl(url);
        setTitleBase(titleBase);
        setTraceid(traceid);
        setFromPush(fromPush);
        setKeyExternal(keyExternal);
        setHideShareButton(hideShareButton);
        setAllowRefresh(allowRefresh);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public String getAllowRefresh() {
        return this.allowRefresh;
    }

    public String getFromPush() {
        return this.from_push;
    }

    public String getFullName() {
        return "com.duowan.HYAction.Http";
    }

    public String getHideShareButton() {
        return this.hideShareButton;
    }

    public String getKeyExternal() {
        return this.KEY_EXTERNAL;
    }

    public String getShortName() {
        return "HYAction.Http";
    }

    public String getTitleBase() {
        return this.title_base;
    }

    public String getTraceid() {
        return this.traceid;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAllowRefresh(String allowRefresh) {
        this.allowRefresh = allowRefresh;
    }

    public void setFromPush(String fromPush) {
        this.from_push = fromPush;
    }

    public void setHideShareButton(String hideShareButton) {
        this.hideShareButton = hideShareButton;
    }

    public void setKeyExternal(String keyExternal) {
        this.KEY_EXTERNAL = keyExternal;
    }

    public void setTitleBase(String titleBase) {
        this.title_base = titleBase;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Http http = (Http) other;
        // All eight fields must match under JceUtil.equals, and the getClass check keeps subclass
        // instances unequal.
        return JceUtil.equals(action, http.action) && JceUtil.equals(this.url, http.url) && JceUtil.equals(this.title_base, http.title_base) && JceUtil.equals(this.traceid, http.traceid) && JceUtil.equals(this.from_push, http.from_push) && JceUtil.equals(this.KEY_EXTERNAL, http.KEY_EXTERNAL) && JceUtil.equals(this.hideShareButton, http.hideShareButton) && JceUtil.equals(this.allowRefresh, http.allowRefresh);
    }

    public int hashCode() {
        // Hashes the fields in the order equals compares them, so objects that are equal there
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(this.url), JceUtil.hashCode(this.title_base), JceUtil.hashCode(this.traceid), JceUtil.hashCode(this.from_push), JceUtil.hashCode(this.KEY_EXTERNAL), JceUtil.hashCode(this.hideShareButton), JceUtil.hashCode(this.allowRefresh)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Null fields are skipped, so a null url gives a stream holding only tags 0 and 2 to 7. These
     * tags must stay aligned with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.url != null) {
            _os.write(this.url, 1);
        }
        if (this.title_base != null) {
            _os.write(this.title_base, 2);
        }
        if (this.traceid != null) {
            _os.write(this.traceid, 3);
        }
        if (this.from_push != null) {
            _os.write(this.from_push, 4);
        }
        if (this.KEY_EXTERNAL != null) {
            _os.write(this.KEY_EXTERNAL, 5);
        }
        if (this.hideShareButton != null) {
            _os.write(this.hideShareButton, 6);
        }
        if (this.allowRefresh != null) {
            _os.write(this.allowRefresh, 7);
        }
    }

    /**
     * Reads tags 0 to 7 back into the same fields that writeTo used; false marks each tag as
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        setAction(_is.readString(0, false));
        setUrl(_is.readString(1, false));
        setTitleBase(_is.readString(2, false));
        setTraceid(_is.readString(3, false));
        setFromPush(_is.readString(4, false));
        setKeyExternal(_is.readString(5, false));
        setHideShareButton(_is.readString(6, false));
        setAllowRefresh(_is.readString(7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.url, "url");
        _ds.display(this.title_base, "title_base");
        _ds.display(this.traceid, "traceid");
        _ds.display(this.from_push, "from_push");
        // The label is the field name KEY_EXTERNAL, while the field's default value is "external",
        // so debug output can show both spellings.
        _ds.display(this.KEY_EXTERNAL, "KEY_EXTERNAL");
        _ds.display(this.hideShareButton, "hideShareButton");
        _ds.display(this.allowRefresh, "allowRefresh");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // Flags are ignored; only the Jce bytes go into the parcel.
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<Http> CREATOR = new Creator<Http>() {
        public Http createFromParcel(Parcel _parcel) {
            // Reverses writeToParcel by decoding the byte array into a no-arg instance through
            // readFrom.
            byte[] buf = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            Http result = new Http();
            result.readFrom(_jis);
            return result;
        }

        public Http[] newArray(int size) {
            return new Http[size];
        }
    };
}
