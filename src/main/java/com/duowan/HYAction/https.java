/*
 * Holds eight nullable strings and moves them between memory, a Jce byte stream and an Android
 * Parcel. writeTo emits each non-null field under tags 0 to 7 in declaration order, and readFrom
 * reads the same tags back into the same fields. writeToParcel stores the output of writeTo as one
 * byte array, and CREATOR decodes that array with readFrom into a new instance. equals, hashCode
 * and display visit the fields in that same order, so adding a field means updating all of these
 * methods and both constructors together.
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

public class https extends JceStruct implements Cloneable, Parcelable {

    /**
     * Every field starts as a fixed string, but readFrom or the eight-argument constructor can set
     * any of them to null, hence the annotations.
     */
    @Nullable
    public String action = "https";

    @Nullable
    public String url = "url";

    @Nullable
    public String title_base = "title_base";

    @Nullable
    public String traceid = "traceid";

    @Nullable
    public String from_push = "from_push";

    @Nullable
    public String KEY_EXTERNAL = "KEY_EXTERNAL";

    @Nullable
    public String hideShareButton = "hideShareButton";

    @Nullable
    public String allowRefresh = "allowRefresh";

    public https() {
    }

    /**
     * Shallow copy through super.clone; a CloneNotSupportedException is swallowed and null is
     * returned instead.
     */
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.action, "action");
        _jd.display(this.url, "url");
        _jd.display(this.title_base, "title_base");
        _jd.display(this.traceid, "traceid");
        _jd.display(this.from_push, "from_push");
        _jd.display(this.KEY_EXTERNAL, "KEY_EXTERNAL");
        _jd.display(this.hideShareButton, "hideShareButton");
        _jd.display(this.allowRefresh, "allowRefresh");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so a subclass instance never compares equal to an https object.
        if (https.class != o.getClass()) {
            return false;
        }

        https t = (https) o;
        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.url, t.url))
                && (JceUtil.equals(this.title_base, t.title_base))
                && (JceUtil.equals(this.traceid, t.traceid))
                && (JceUtil.equals(this.from_push, t.from_push))
                && (JceUtil.equals(this.KEY_EXTERNAL, t.KEY_EXTERNAL))
                && (JceUtil.equals(this.hideShareButton, t.hideShareButton))
                && (JceUtil.equals(this.allowRefresh, t.allowRefresh));
    }

    /**
     * Polynomial in 31 over the eight field hashes, starting from 1: after action and url the
     * value is 961 + 31*h(action) + h(url), and six more multiply-and-add steps follow, with int
     * overflow wrapping.
     */
    public int hashCode() {
        int __result = 1;
        __result = __result * 31 + JceUtil.hashCode(this.action);
        __result = __result * 31 + JceUtil.hashCode(this.url);
        __result = __result * 31 + JceUtil.hashCode(this.title_base);
        __result = __result * 31 + JceUtil.hashCode(this.traceid);
        __result = __result * 31 + JceUtil.hashCode(this.from_push);
        __result = __result * 31 + JceUtil.hashCode(this.KEY_EXTERNAL);
        __result = __result * 31 + JceUtil.hashCode(this.hideShareButton);
        __result = __result * 31 + JceUtil.hashCode(this.allowRefresh);
        return __result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here must match the ones in writeTo one for one; each read replaces the field
        // outright, with no fallback to its initial string.
        this.action = _is.readString(0, false);
        this.url = _is.readString(1, false);
        this.title_base = _is.readString(2, false);
        this.traceid = _is.readString(3, false);
        this.from_push = _is.readString(4, false);
        this.KEY_EXTERNAL = _is.readString(5, false);
        this.hideShareButton = _is.readString(6, false);
        this.allowRefresh = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely, so its tag is absent rather than
        // written empty.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.url) {
            _os.write(this.url, 1);
        }
        if (null != this.title_base) {
            _os.write(this.title_base, 2);
        }
        if (null != this.traceid) {
            _os.write(this.traceid, 3);
        }
        if (null != this.from_push) {
            _os.write(this.from_push, 4);
        }
        if (null != this.KEY_EXTERNAL) {
            _os.write(this.KEY_EXTERNAL, 5);
        }
        if (null != this.hideShareButton) {
            _os.write(this.hideShareButton, 6);
        }
        if (null != this.allowRefresh) {
            _os.write(this.allowRefresh, 7);
        }
    }

    public static final Creator<https> CREATOR = new Creator<https>() {
        @Override
        public https createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the stored byte array, wraps it in a Jce input stream
            // and fills a new instance via readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            https _t = new https();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public https[] newArray(int size) {
            return new https[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole object travels as a single Jce-encoded byte array rather than as separate
        // parcel fields.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Arguments are stored as given, null included; null ones are then skipped by writeTo.
     */
    public https(String action, String url, String title_base, String traceid, String from_push, String KEY_EXTERNAL, String hideShareButton, String allowRefresh) {
        this.action = action;
        this.url = url;
        this.title_base = title_base;
        this.traceid = traceid;
        this.from_push = from_push;
        this.KEY_EXTERNAL = KEY_EXTERNAL;
        this.hideShareButton = hideShareButton;
        this.allowRefresh = allowRefresh;
    }

    public String className() {
        return "HYAction.https";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.https";
    }

}
