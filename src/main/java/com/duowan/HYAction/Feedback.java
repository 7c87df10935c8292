/*
 * Wraps a single action string, defaulting to "feedback", encoded as JCE tag 0 and parceled as one
 * JCE byte array that CREATOR decodes back through readFrom.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

public class Feedback extends JceStruct implements Cloneable,Parcelable {
    public Feedback()
    {
    }
    @Nullable
    public String action = "feedback";
    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignored) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.action, "action");
    }

    /**
     * Equal only to an object of exactly this class whose action matches under JceUtil.equals.
     */
    @Override
    public boolean equals(Object a) {
        if(this == a) {
            return true;
        }
        if(null == a) {
            return false;
        }
        if(Feedback.class != a.getClass()) {
            return false;
        }
        Feedback e = (Feedback)a;
        return com.duowan.taf.jce.JceUtil.equals(this.action, e.action);
    }

    /**
     * Arrays.hashCode on a one-element array gives 31 * 1 + h, so the result is JceUtil's hash of
     * action plus 31.
     */
    @Override
    public int hashCode() {
        int _c = java.util.Arrays.hashCode(new int[]{
            com.duowan.taf.jce.JceUtil.hashCode(action)
        });
        return _c;
    }

    /**
     * Replaces action with whatever the stream yields for tag 0.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.action = _is.readString(0, false);
    }

    /**
     * A null action writes no tag 0, so the parceled byte array carries no action.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if(null != this.action) {
            _os.write(this.action, 0);
        }
    }
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads the single byte array back, wraps it via warp and fills a new instance through
     * readFrom.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_b);
            Feedback t = new Feedback();
            t.readFrom(_is);
            return  t;
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    /**
     * Takes action as given, null included, replacing the "feedback" default.
     */
    public Feedback(String action) {
        this.action = action;
    }

    /**
     * Returns a fixed literal that does not follow renames or moves of the class.
     */
    public String className() {
        return "HYAction.Feedback";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Feedback";
    }

}
