/*
 * Holds an action key and a report-click value as a JCE struct that Android can also carry in a
 * Parcel. writeTo and readFrom agree on tags 0 and 1. writeToParcel stores the writeTo bytes as
 * one array, and CREATOR restores an instance from it through readFrom. CREATOR is declared before
 * writeToParcel here, but the order of members has no effect on behaviour.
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

public class Aliadvertising extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Default action key; the two-argument constructor and readFrom replace it.
     */
    public String action = "aliadvertising";
    /**
     * Until assigned, it holds the text of its own field name.
     */
    public String reportclickurl = "reportclickurl";

    /**
     * Setters re-store the initializer values, so a default instance keeps the declared strings.
     */
    public Aliadvertising() {
        setAction(this.action);
        setReportclickurl(this.reportclickurl);
    }

    public Aliadvertising(String action, String reportclickurl) {
        setAction(action);
        setReportclickurl(reportclickurl);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReportclickurl() {
        return this.reportclickurl;
    }

    public void setReportclickurl(String reportclickurl) {
        this.reportclickurl = reportclickurl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an exact class match can be equal; subclasses are excluded.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Aliadvertising other = (Aliadvertising) obj;

        return (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.reportclickurl, other.reportclickurl));
    }

    @Override
    public int hashCode() {
        // Two hashes fold to 961 + 31*h0 + h1; for example, both zero give 961.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.action);
        hashes[1] = JceUtil.hashCode(this.reportclickurl);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy sharing both Strings. On the catch path, null is returned unless
            // assertions are enabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped; tags 0 and 1 must stay aligned with readFrom.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.reportclickurl != null) {
            stream.write(this.reportclickurl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags are read with the required flag off and stored through the setters.
        setAction(stream.readString(0, false));
        setReportclickurl(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.reportclickurl, "reportclickurl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Aliadvertising> CREATOR = new Parcelable.Creator() {
        @Override
        public Aliadvertising createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Aliadvertising[] newArray(int size) {
            return arrayOf(size);
        }

        public Aliadvertising fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // Default instance first, then readFrom writes the decoded values over both fields.
            Aliadvertising aliadvertising = new Aliadvertising();
            aliadvertising.readFrom(stream);
            return aliadvertising;
        }

        public Aliadvertising[] arrayOf(int size) {
            return new Aliadvertising[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the full JCE encoding as one byte array, matching createByteArray in
        // fromParcel.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String getActionName() {
        // Fixed name unrelated to the action field; the full variant prefixes com.duowan.
        return "HYAction.Aliadvertising";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.Aliadvertising";
    }
}
