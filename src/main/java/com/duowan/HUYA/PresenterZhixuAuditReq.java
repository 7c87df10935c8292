/*
 * Builds a request made of an optional UserId under tag 0 and an optional list of strings under
 * tag 1, encoded as a JCE struct. writeTo skips any null field. readFrom decodes both fields
 * through static templates that are created on first use and shared by all instances. The
 * Parcelable methods move the same JCE encoding through a parcel as one byte array. equals,
 * hashCode and display cover both fields.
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

public class PresenterZhixuAuditReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vContent = null;
    /**
     * Read template for tag 0, created lazily in readFrom and shared across instances.
     */
    public static UserId cache_tId;
    /**
     * Read template for tag 1. It is filled with a single sample element once, on first use, and
     * is never cleared.
     */
    public static ArrayList<String> cache_vContent;
    public static final Parcelable.Creator<PresenterZhixuAuditReq> CREATOR = new Parcelable.Creator<PresenterZhixuAuditReq>() {
        @Override // android.os.Parcelable.Creator
        public PresenterZhixuAuditReq createFromParcel(Parcel parcel) {
            // Reads the one byte array produced by writeToParcel, and readFrom then decodes the
            // whole request from it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PresenterZhixuAuditReq presenterZhixuAuditReq = new PresenterZhixuAuditReq();
            presenterZhixuAuditReq.readFrom(jceInputStream);
            return presenterZhixuAuditReq;
        }

        @Override // android.os.Parcelable.Creator
        public PresenterZhixuAuditReq[] newArray(int size) {
            return new PresenterZhixuAuditReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PresenterZhixuAuditReq() {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up the next time this
     * request is encoded.
     */
    public PresenterZhixuAuditReq(UserId tId, ArrayList<String> vContent) {
        this.tId = tId;
        this.vContent = vContent;
    }

    @Override
    public Object clone() {
        try {
            // A refused clone yields null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PresenterZhixuAuditReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterZhixuAuditReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vContent, "vContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterZhixuAuditReq.class != obj.getClass()) {
            return false;
        }
        PresenterZhixuAuditReq presenterZhixuAuditReq = (PresenterZhixuAuditReq) obj;
        // Both the id and the list must match, with the list compared through JceUtil.
        return JceUtil.equals(this.tId, presenterZhixuAuditReq.tId) && JceUtil.equals(this.vContent, presenterZhixuAuditReq.vContent);
    }

    @Override
    public int hashCode() {
        // For two field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b = 961 + 31a + b.
        // If both were 0, that would be 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vContent)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, and the template only conveys the type to decode.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vContent == null) {
            // a sample element tells the stream the list's element type
            cache_vContent = new ArrayList<>();
            cache_vContent.add("");
        }
        // The raw cast narrows the stream's result back to ArrayList<String> without checking its
        // elements at runtime.
        this.vContent = (ArrayList) jceInputStream.read(cache_vContent, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // An empty but non-null list is still written. Only null suppresses tag 1.
        ArrayList<String> content = this.vContent;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new output stream, so the parcel carries only this request's
        // encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
