/*
 * Carries a request made of a user identity, a numeric uid and a list of integer skill ids,
 * encoded under JCE tags 0, 1 and 2. writeTo and readFrom must use the same tag numbers for each
 * field. writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an
 * instance by passing those bytes to readFrom. readFrom lazily fills static template fields that
 * every instance shares and uses them to tell the stream which types to decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetACGameIdInfoCardSettingOptionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; null is allowed, and then writeTo emits nothing for this tag.
     */
    public UserId tId = null;
    public long lUid = 0;
    /**
     * Tag 2; a null list is skipped on write, and a missing tag is tolerated on read because that
     * read is marked not required.
     */
    public ArrayList<Integer> vSkillId = null;

    public GetACGameIdInfoCardSettingOptionReq() {
    }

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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vSkillId, "vSkillId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if (GetACGameIdInfoCardSettingOptionReq.class != obj.getClass()) {
            return false;
        }
        GetACGameIdInfoCardSettingOptionReq getACGameIdInfoCardSettingOptionReq = (GetACGameIdInfoCardSettingOptionReq) obj;
        if (!JceUtil.equals(this.tId, getACGameIdInfoCardSettingOptionReq.tId) || !JceUtil.equals(this.lUid, getACGameIdInfoCardSettingOptionReq.lUid) || !JceUtil.equals(this.vSkillId, getACGameIdInfoCardSettingOptionReq.vSkillId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.vSkillId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId serves only as a type template for decoding tag 0; false marks the
        // field optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Passing the current lUid as the default means that when tag 1 is missing the field keeps
        // its value, which is 0 on a fresh instance.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        if (cache_vSkillId == null) {
            cache_vSkillId = new ArrayList<>();
            // The single 0 element lets the stream see the list's element type; only its type
            // matters for decoding.
            cache_vSkillId.add(0);
        }
        this.vSkillId = (ArrayList) jceInputStream.read(cache_vSkillId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // lUid is a primitive, so it is written unconditionally, unlike the two reference fields.
        jceOutputStream.write(this.lUid, 1);
        if (this.vSkillId != null) {
            jceOutputStream.write(this.vSkillId, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds exactly one JCE byte array, and the flags argument has no effect.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetACGameIdInfoCardSettingOptionReq> CREATOR = new Creator<GetACGameIdInfoCardSettingOptionReq>() {

        @Override
        public GetACGameIdInfoCardSettingOptionReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the byte array that writeToParcel stored, so reading mirrors the single write.
            jceInputStream.warp(parcel.createByteArray());
            GetACGameIdInfoCardSettingOptionReq getACGameIdInfoCardSettingOptionReq = new GetACGameIdInfoCardSettingOptionReq();
            getACGameIdInfoCardSettingOptionReq.readFrom(jceInputStream);
            return getACGameIdInfoCardSettingOptionReq;
        }

        @Override
        public GetACGameIdInfoCardSettingOptionReq[] newArray(int size) {
            return new GetACGameIdInfoCardSettingOptionReq[size];
        }
    };
    /**
     * These static templates are shared by all instances; the first readFrom call builds them and
     * nothing resets them.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vSkillId;

    public GetACGameIdInfoCardSettingOptionReq(UserId userId, long lUid, ArrayList<Integer> vSkillId) {
        this.tId = userId;
        this.lUid = lUid;
        this.vSkillId = vSkillId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGameIdInfoCardSettingOptionReq";
    }

    public String className() {
        return "HUYA.GetACGameIdInfoCardSettingOptionReq";
    }
}
