/*
 * Holds a collection request as a JCE struct: a user id, two integer codes, an optional list of
 * integer group ids and a content id string, under tags 0 to 4. Every constructor and readFrom set
 * the fields through setters, and the getters return the fields. writeTo leaves out the nullable
 * fields when they are null but always writes both ints. readFrom decodes the user id and the list
 * through static templates that all instances share. Parceling wraps the JCE bytes in a byte
 * array, and CREATOR rebuilds a new instance through readFrom.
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

public class OperateCollectionReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Uses tag 1 and is always written.
     */
    public int iOperateType = 0;
    /**
     * Uses tag 2 and is always written.
     */
    public int iContentType = 0;
    @Nullable
    public ArrayList<Integer> vGroupId = null;
    @Nullable
    public String sContentId = "";

    /**
     * Passes each field's initialized value to its own setter, so the defaults stay as they are:
     * tId null, both ints 0, vGroupId null and sContentId empty.
     */
    public OperateCollectionReq() {
        this.setTId(tId);
        this.setIOperateType(iOperateType);
        this.setIContentType(iContentType);
        this.setVGroupId(vGroupId);
        this.setSContentId(sContentId);
    }

    /**
     * The setters store the references as given, so the caller's list and UserId become this
     * request's fields.
     */
    public OperateCollectionReq(UserId tId, int iOperateType, int iContentType, ArrayList<Integer> vGroupId, String sContentId) {
        this.setTId(tId);
        this.setIOperateType(iOperateType);
        this.setIContentType(iContentType);
        this.setVGroupId(vGroupId);
        this.setSContentId(sContentId);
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

    public String className() {
        return "HUYA.OperateCollectionReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.tId, "tId");
        _os.display(this.iOperateType, "iOperateType");
        _os.display(this.iContentType, "iContentType");
        _os.display(this.vGroupId, "vGroupId");
        _os.display(this.sContentId, "sContentId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || OperateCollectionReq.class != o.getClass()) return false;

        OperateCollectionReq that = (OperateCollectionReq) o;

        // Compares all five fields in tag order. The group id lists are compared through
        // JceUtil.equals.
        return JceUtil.equals(this.tId, that.tId) &&
            JceUtil.equals(this.iOperateType, that.iOperateType) &&
            JceUtil.equals(this.iContentType, that.iContentType) &&
            JceUtil.equals(this.vGroupId, that.vGroupId) &&
            JceUtil.equals(this.sContentId, that.sContentId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OperateCollectionReq";
    }

    @Nullable
    public UserId getTId() {
        return this.tId;
    }

    public int getIOperateType() {
        return this.iOperateType;
    }

    public int getIContentType() {
        return this.iContentType;
    }

    @Nullable
    public ArrayList<Integer> getVGroupId() {
        return this.vGroupId;
    }

    @Nullable
    public String getSContentId() {
        return this.sContentId;
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes in the same order that equals uses.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId),JceUtil.hashCode(this.iOperateType),JceUtil.hashCode(this.iContentType),JceUtil.hashCode(this.vGroupId),JceUtil.hashCode(this.sContentId)});
    }

    public void readFrom(JceInputStream _is) {
        // The UserId template is created on the first decode and shared by every instance through
        // a static field.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast narrows the value read back to UserId before it goes through the setter.
        this.setTId((UserId)_is.read(cache_tId, 0, false));
        this.setIOperateType(_is.read(this.iOperateType, 1, false));
        this.setIContentType(_is.read(this.iContentType, 2, false));
        // The one-element list holding 0 is the template passed to read for the Integer list under
        // tag 3.
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList<Integer>();
            cache_vGroupId.add(0);
        }
        // An unchecked cast back to the list type that the setter takes.
        this.setVGroupId((ArrayList<Integer>)_is.read(cache_vGroupId, 3, false));
        // Reads the content id last, so every tag from 0 to 4 is read in the same order writeTo
        // writes them.
        this.setSContentId(_is.readString(4, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIOperateType(int iOperateType) {
        this.iOperateType = iOperateType;
    }

    public void setIContentType(int iContentType) {
        this.iContentType = iContentType;
    }

    public void setVGroupId(ArrayList<Integer> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public void setSContentId(String sContentId) {
        this.sContentId = sContentId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out. A request with default values writes only tags 1, 2 and 4.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The ints are written without a null check, so operate type 0 and content type 0 are
        // still sent.
        _os.write(this.iOperateType, 1);
        _os.write(this.iContentType, 2);
        if (null != this.vGroupId) {
            _os.write(this.vGroupId, 3);
        }
        if (null != this.sContentId) {
            _os.write(this.sContentId, 4);
        }
    }

    public static final Creator<OperateCollectionReq> CREATOR = new Creator<OperateCollectionReq>() {
        public OperateCollectionReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // The no-argument constructor sets the defaults, and readFrom then replaces each field
            // through its setter.
            OperateCollectionReq temp = new OperateCollectionReq();
            temp.readFrom(_is);
            return temp;
        }

        public OperateCollectionReq[] newArray(int size) {
            return new OperateCollectionReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Static templates that readFrom fills on the first decode. They are shared by all instances
     * and are not serialized.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vGroupId;
}
