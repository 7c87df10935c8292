/*
 * Holds eight strings, from action to allowRefresh, as a JCE struct that also implements Android
 * Parcelable. writeTo numbers them with tags 0 to 7 in declaration order and readFrom reads the
 * same tags into the same fields. The two lists must stay aligned, since a decoded value goes to
 * whatever field reads its tag. writeToParcel carries that JCE encoding as a byte array and
 * CREATOR decodes it into a new instance, so parcelling and plain JCE use one format. equals,
 * hashCode and display each cover all eight fields in the same order.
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

public class Http extends JceStruct implements Cloneable, Parcelable {

    /**
     * Every field defaults to a string equal to its own name, including KEY_EXTERNAL; the
     * annotation allows null.
     */
    @Nullable
    public String action = "http";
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

    public Http() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes one labelled entry per field, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
        jd.display(url, "url");
        jd.display(title_base, "title_base");
        jd.display(traceid, "traceid");
        jd.display(from_push, "from_push");
        jd.display(KEY_EXTERNAL, "KEY_EXTERNAL");
        jd.display(hideShareButton, "hideShareButton");
        jd.display(allowRefresh, "allowRefresh");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (Http.class != o.getClass()) {
            return false;
        }
        Http cc = (Http) o;
        // Fields are compared in order and evaluation stops at the first mismatch.
        return JceUtil.equals(action, cc.action) && JceUtil.equals(url, cc.url) && JceUtil.equals(title_base, cc.title_base) && JceUtil.equals(traceid, cc.traceid) && JceUtil.equals(from_push, cc.from_push) && JceUtil.equals(KEY_EXTERNAL, cc.KEY_EXTERNAL) && JceUtil.equals(hideShareButton, cc.hideShareButton) && JceUtil.equals(allowRefresh, cc.allowRefresh);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the eight hashes as h = 31 * h + e starting from h = 1, so the
        // action hash is weighted by 31 to the seventh power and allowRefresh by 1, with int
        // overflow wrapping.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(url), JceUtil.hashCode(title_base), JceUtil.hashCode(traceid), JceUtil.hashCode(from_push), JceUtil.hashCode(KEY_EXTERNAL), JceUtil.hashCode(hideShareButton), JceUtil.hashCode(allowRefresh)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        action = jis.readString(0, false);
        url = jis.readString(1, false);
        title_base = jis.readString(2, false);
        traceid = jis.readString(3, false);
        // Tags 4 to 7 follow the field order in writeTo; reordering one side alone would swap
        // values on decode.
        from_push = jis.readString(4, false);
        KEY_EXTERNAL = jis.readString(5, false);
        hideShareButton = jis.readString(6, false);
        allowRefresh = jis.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Each null field is left out of the stream rather than written as an empty value.
        if (null != action)
            jos.write(action, 0);
        if (null != url)
            jos.write(url, 1);
        if (null != title_base)
            jos.write(title_base, 2);
        if (null != traceid)
            jos.write(traceid, 3);
        if (null != from_push)
            jos.write(from_push, 4);
        if (null != KEY_EXTERNAL)
            jos.write(KEY_EXTERNAL, 5);
        if (null != hideShareButton)
            jos.write(hideShareButton, 6);
        if (null != allowRefresh)
            jos.write(allowRefresh, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<Http> CREATOR = new Creator<Http>() {
        // Decodes the byte array left by writeToParcel; every default set by the no-argument
        // constructor is replaced by the result of readFrom.
        public Http createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            Http jo = new Http();
            jo.readFrom(jis);
            return jo;
        }

        public Http[] newArray(int size) {
            return new Http[size];
        }
    };

    /**
     * Parameters follow the tag order 0 to 7.
     */
    public Http(String action, String url, String title_base, String traceid, String from_push, String KEY_EXTERNAL, String hideShareButton, String allowRefresh) {
        this.action = action;
        this.url = url;
        this.title_base = title_base;
        this.traceid = traceid;
        this.from_push = from_push;
        this.KEY_EXTERNAL = KEY_EXTERNAL;
        this.hideShareButton = hideShareButton;
        this.allowRefresh = allowRefresh;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Http";
    }

    public String className() {
        return "HYAction.Http";
    }
}
