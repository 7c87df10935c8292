/*
 * Carries a user identity plus a list of actions under JCE tags 0 and 1, and moves it between
 * Android components by wrapping that same JCE encoding in a Parcel. writeTo and readFrom must use
 * the same tag numbers. writeToParcel calls writeTo, and CREATOR calls readFrom on a fresh
 * instance, so the Parcel form is exactly the JCE bytes. The static cache fields are shared by
 * every instance and serve only as decode templates.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 主播相关行为日志上报
 */
public class ReportPresenterActionReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<PresenterAction> vAction = null;
    /**
     * Static templates, created lazily by the first readFrom and then reused by every instance;
     * they are handed to the stream as type samples and are never assigned to the instance fields
     * here.
     */
    public static UserId cache_tId;
    public static ArrayList<PresenterAction> cache_vAction;

    public ReportPresenterActionReq() {
    }

    public ReportPresenterActionReq(UserId tId, ArrayList<PresenterAction> vAction) {
        this.tId = tId;
        this.vAction = vAction;
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same tId object and vAction list;
     * the result is null if super.clone throws.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.ReportPresenterActionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportPresenterActionReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.vAction, "vAction");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportPresenterActionReq.class == o.getClass()) {
            ReportPresenterActionReq other = (ReportPresenterActionReq) o;
            // Fields are compared with JceUtil.equals in tag order, and a tId mismatch returns
            // false before vAction is looked at.
            return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.vAction, other.vAction);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vAction)};
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for example h0=1 and h1=2
        // give 31*32+2=994. It uses the same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The template list holds one PresenterAction so the stream has a concrete element type to
        // decode into, since the generic element type is erased at runtime.
        if (null == cache_vAction) {
            cache_vAction = new ArrayList();
            PresenterAction action = new PresenterAction();
            cache_vAction.add(action);
        }

        // Passing false makes tag 1 optional, so input that lacks the list does not throw.
        this.vAction = (ArrayList) stream.read(cache_vAction, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null field is skipped, so its tag is simply absent from the bytes; readFrom accepts
        // that because it reads both tags as optional.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        if (null != this.vAction) {
            stream.write(this.vAction, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored, and the whole struct travels as one length-prefixed byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportPresenterActionReq> CREATOR = new Creator<ReportPresenterActionReq>() {
        public ReportPresenterActionReq createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: read the byte array back, wrap it in a stream, then
            // decode into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportPresenterActionReq req = new ReportPresenterActionReq();
            req.readFrom(stream);
            return req;
        }

        public ReportPresenterActionReq[] newArray(int size) {
            return new ReportPresenterActionReq[size];
        }
    };
}
