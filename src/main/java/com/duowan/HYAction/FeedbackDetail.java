/*
 * Carries the three string parameters of a feedback-detail action and converts them to and from a
 * JCE byte stream and an Android Parcel. writeTo and readFrom share fixed tags 0 to 2. The Parcel
 * path wraps that same encoding in one byte array, so both transports depend on the tags staying
 * in step. equals and hashCode cover the same three fields.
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
 * 意见反馈action
 */
public class FeedbackDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field defaults to a string equal to its own name; readFrom replaces all three.
     */
    @Nullable
    public String action = "feedbackdetail";
    @Nullable
    public String issueid = "issueid";
    @Nullable
    public String issuestate = "issuestate";

    public FeedbackDetail() {
    }

    public FeedbackDetail(String action, String issueid, String issuestate) {
        this.action = action;
        this.issueid = issueid;
        this.issuestate = issuestate;
    }

    @Override
    public Object clone() {
        // Returns a copy that shares the same string references, or null only if the superclass
        // clone throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.FeedbackDetail";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.FeedbackDetail";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields emit no tag, so readFrom reads every tag as optional instead of failing.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.issueid) {
            _os.write(this.issueid, 1);
        }
        if (null != this.issuestate) {
            _os.write(this.issuestate, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo one for one; renumbering one side alone moves values into the
        // wrong field.
        this.action = _is.readString(0, false);
        this.issueid = _is.readString(1, false);
        this.issuestate = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.issueid, "issueid");
        _ds.display(this.issuestate, "issuestate");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (FeedbackDetail.class != _o.getClass()) {
            return false;
        }
        FeedbackDetail _t = (FeedbackDetail) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.issueid, _t.issueid)) && (JceUtil.equals(this.issuestate, _t.issuestate));
    }

    @Override
    public int hashCode() {
        // Field hashes a, b and c give 31*(31*(31+a)+b)+c, the Arrays.hashCode formula.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.issueid), JceUtil.hashCode(this.issuestate)});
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

    public static final Creator<FeedbackDetail> CREATOR = new Creator<FeedbackDetail>() {

        @Override
        public FeedbackDetail createFromParcel(Parcel source) {
            // Must mirror writeToParcel: it reads one byte array and decodes it over a default
            // instance whose fields readFrom then overwrites.
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            FeedbackDetail v = new FeedbackDetail();
            v.readFrom(is);
            return v;
        }

        @Override
        public FeedbackDetail[] newArray(int size) {
            return new FeedbackDetail[size];
        }
    };
}
