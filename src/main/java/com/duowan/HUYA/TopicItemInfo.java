/*
 * Holds a topic entry made of four strings and an int id as a Jce struct, and moves it in two
 * forms: the Jce tagged binary form through writeTo and readFrom, and an Android Parcel that just
 * wraps those same Jce bytes. writeToParcel serializes into a fresh byte array, and CREATOR
 * rebuilds an instance by reading that array back. Both directions rely on tags 0 to 4 staying
 * identical in writeTo and readFrom. equals, hashCode and display all walk the same five fields in
 * the same order.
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

public class TopicItemInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each string defaults to empty but can become null through the constructor or by assignment,
     * and writeTo then leaves its tag out.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sText = "";
    @Nullable
    public String sTraceId = "";
    @Nullable
    public String sAction = "";
    public int iTopicId = 0;

    public TopicItemInfo() {
    }

    public TopicItemInfo(String sTitle, String sText, String sTraceId, String sAction, int iTopicId) {
        this.sTitle = sTitle;
        this.sText = sText;
        this.sTraceId = sTraceId;
        this.sAction = sAction;
        this.iTopicId = iTopicId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The struct is flattened to Jce bytes first and stored as one length-prefixed byte array,
        // which createFromParcel reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public final static Parcelable.Creator<TopicItemInfo> CREATOR = new Parcelable.Creator<TopicItemInfo>() {
        @Override
        public TopicItemInfo createFromParcel(Parcel source) {
            byte[] _bs = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            TopicItemInfo _r = new TopicItemInfo();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public TopicItemInfo[] newArray(int size) {
            return new TopicItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read with the required flag false, so a stream lacking a field still
        // decodes; the tag numbers must match those in writeTo.
        this.sTitle = _is.readString(0, false);
        this.sText = _is.readString(1, false);
        this.sTraceId = _is.readString(2, false);
        this.sAction = _is.readString(3, false);
        // The current value goes in as the fallback for the int read, so a missing tag 4 leaves a
        // fresh instance's 0 in place.
        this.iTopicId = _is.read(this.iTopicId, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only non-null strings get a tag, while the int at tag 4 is always written.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sText) {
            _os.write(this.sText, 1);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 2);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }
        _os.write(this.iTopicId, 4);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException it is swallowed and null is returned,
        // so callers get null rather than an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sText, "sText");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iTopicId, "iTopicId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // The exact class is compared, so a subclass instance never equals a TopicItemInfo even
        // when its fields match.
        if (TopicItemInfo.class != _o.getClass()) {
            return false;
        }

        TopicItemInfo t = (TopicItemInfo) _o;

        return JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sText, t.sText)
                && JceUtil.equals(this.sTraceId, t.sTraceId)
                && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.iTopicId, t.iTopicId);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals so that equal objects hash alike; Arrays.hashCode
        // folds them as 31 times the running value plus each element, starting from 1.
        int[] res = new int[]{
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sText),
                JceUtil.hashCode(this.sTraceId),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.iTopicId)
        };
        return Arrays.hashCode(res);
    }

    public String className() {
        return "HUYA.TopicItemInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TopicItemInfo";
    }
}
