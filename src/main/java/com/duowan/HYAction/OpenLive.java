/*
 * Represents an "openlive" action with six string fields, covering a section id and name, a page,
 * a report source and a launch flag kept as text, and encodes them as tagged JCE data. writeTo
 * emits tags 0 to 5 for non-null fields and readFrom reads the same tags. The Parcelable side
 * serializes through writeTo into one byte array and restores through readFrom. equals and
 * hashCode use all six fields, so two instances are interchangeable in hashed collections only
 * when every field matches.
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

public class OpenLive extends JceStruct implements Cloneable, Parcelable {

    /**
     * action defaults to "openlive", and every other field defaults to its own field name. These
     * values last only until readFrom assigns the fields.
     */
    @Nullable
    public String action = "openlive";

    /**
     * section_id is tag 1 and section_name is tag 2; the Strings are copied through unchanged,
     * with no numeric conversion.
     */
    @Nullable
    public String section_id = "section_id";

    @Nullable
    public String section_name = "section_name";

    @Nullable
    public String page = "page";

    @Nullable
    public String report_src = "report_src";

    /**
     * Although named like a switch, this is a String tag 5 field and is never read as a boolean
     * here.
     */
    @Nullable
    public String launch_openlive_app = "launch_openlive_app";

    public OpenLive() {
    }

    /**
     * Parameters follow tag order, 0 to 5, and are stored unchecked.
     */
    public OpenLive(String action, String section_id, String section_name, String page, String report_src, String launch_openlive_app) {
        this.action = action;
        this.section_id = section_id;
        this.section_name = section_name;
        this.page = page;
        this.report_src = report_src;
        this.launch_openlive_app = launch_openlive_app;
    }

    /**
     * A shallow copy: both instances point at the same Strings. The result is null if
     * CloneNotSupportedException occurs.
     */
    @Nullable
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HYAction.OpenLive";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.section_id, "section_id");
        jceDisplayer.display(this.section_name, "section_name");
        jceDisplayer.display(this.page, "page");
        jceDisplayer.display(this.report_src, "report_src");
        jceDisplayer.display(this.launch_openlive_app, "launch_openlive_app");
    }

    /**
     * Comparing against a subclass or any other class returns false, because getClass must equal
     * OpenLive.class exactly.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (OpenLive.class != obj.getClass()) {
                return false;
            }
            OpenLive openLive = (OpenLive) obj;
            return JceUtil.equals(this.action, openLive.action) &&
                    JceUtil.equals(this.section_id, openLive.section_id) &&
                    JceUtil.equals(this.section_name, openLive.section_name) &&
                    JceUtil.equals(this.page, openLive.page) &&
                    JceUtil.equals(this.report_src, openLive.report_src) &&
                    JceUtil.equals(this.launch_openlive_app, openLive.launch_openlive_app);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenLive";
    }

    /**
     * Arrays.hashCode folds the six field hashes as result = 31 * result + h, starting at 1. Six
     * fields of hash 0 give 31^6 = 887503681, and larger hashes quickly wrap past the int range.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.section_id), JceUtil.hashCode(this.section_name), JceUtil.hashCode(this.page), JceUtil.hashCode(this.report_src), JceUtil.hashCode(this.launch_openlive_app)});
    }

    /**
     * Each tag from 0 to 5 is read into the field writeTo took it from. Swapping two lines here
     * without swapping them in writeTo would cross-assign fields such as page and report_src.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.section_id = jceInputStream.readString(1, false);
        this.section_name = jceInputStream.readString(2, false);
        this.page = jceInputStream.readString(3, false);
        this.report_src = jceInputStream.readString(4, false);
        this.launch_openlive_app = jceInputStream.readString(5, false);
    }

    /**
     * Only non-null fields are encoded. A null page therefore leaves a gap at tag 3 that readers
     * must tolerate.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        String section_id = this.section_id;
        if (section_id != null) {
            jceOutputStream.write(section_id, 1);
        }
        String section_name = this.section_name;
        if (section_name != null) {
            jceOutputStream.write(section_name, 2);
        }
        String page = this.page;
        if (page != null) {
            jceOutputStream.write(page, 3);
        }
        String report_src = this.report_src;
        if (report_src != null) {
            jceOutputStream.write(report_src, 4);
        }
        String launch_openlive_app = this.launch_openlive_app;
        if (launch_openlive_app != null) {
            jceOutputStream.write(launch_openlive_app, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are not consulted; the parcel payload is exactly the byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OpenLive> CREATOR = new Parcelable.Creator<OpenLive>() {
        @Override
        public OpenLive createFromParcel(Parcel parcel) {
            // Defaults set by field initializers are immediately replaced by readFrom's results.
            OpenLive openLive = new OpenLive();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            openLive.readFrom(jceInputStream);
            return openLive;
        }

        @Override
        public OpenLive[] newArray(int size) {
            return new OpenLive[size];
        }
    };
}
