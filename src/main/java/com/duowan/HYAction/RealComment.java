/*
 * Carries a comment action plus comment and moment identifiers as five strings under JCE tags 0 to
 * 4. writeToParcel encodes them through writeTo into one byte array in an Android Parcel, and
 * CREATOR reverses that by wrapping the array in a JceInputStream and calling readFrom on a new
 * instance. equals and hashCode use the same five fields.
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

public class RealComment extends JceStruct implements Cloneable, Parcelable {
    /**
     * action defaults to the lower-cased class name, while the remaining fields default to their
     * own names, so a default instance writes all five tags.
     */
    @Nullable
    public String action = "realcomment";
    @Nullable
    public String commentid = "commentid";
    @Nullable
    public String momentid = "momentid";
    @Nullable
    public String momentuid = "momentuid";
    @Nullable
    public String momenttype = "momenttype";

    public RealComment() {
    }

    /**
     * Arguments map to tags 0 to 4 in order; null is allowed and removes that tag from the writeTo
     * output.
     */
    public RealComment(String action, String commentid, String momentid, String momentuid, String momenttype) {
        this.action = action;
        this.commentid = commentid;
        this.momentid = momentid;
        this.momentuid = momentuid;
        this.momenttype = momenttype;
    }

    public String className() {
        return "HYAction.RealComment";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.commentid, "commentid");
        _ds.display(this.momentid, "momentid");
        _ds.display(this.momentuid, "momentuid");
        _ds.display(this.momenttype, "momenttype");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RealComment.class != o.getClass()) {
            return false;
        }
        RealComment que = (RealComment) o;
        // Compares the five fields pairwise through JceUtil.equals after the exact getClass check.
        if (!JceUtil.equals(this.action, que.action) || !JceUtil.equals(this.commentid, que.commentid) || !JceUtil.equals(this.momentid, que.momentid) || !JceUtil.equals(this.momentuid, que.momentuid) || !JceUtil.equals(this.momenttype, que.momenttype)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if every field hash were 0, Arrays.hashCode would return 31^5 = 28629151,
        // starting from 1 and multiplying by 31 for each of the five entries.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.commentid), JceUtil.hashCode(this.momentid), JceUtil.hashCode(this.momentuid), JceUtil.hashCode(this.momenttype)});
    }


    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 4 must match writeTo; false marks each one as not required, because null
        // fields are never written.
        this.action = _is.readString(0, false);
        this.commentid = _is.readString(1, false);
        this.momentid = _is.readString(2, false);
        this.momentuid = _is.readString(3, false);
        this.momenttype = _is.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Null fields produce no tag, so a fully null instance encodes to an empty stream.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.commentid != null) {
            _os.write(this.commentid, 1);
        }
        if (this.momentid != null) {
            _os.write(this.momentid, 2);
        }
        if (this.momentuid != null) {
            _os.write(this.momentuid, 3);
        }
        if (this.momenttype != null) {
            _os.write(this.momenttype, 4);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only this JCE byte array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Parcelable.Creator<RealComment> CREATOR = new Parcelable.Creator<RealComment>() {
        @Override
        public RealComment createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // Points the stream at the array from writeToParcel before readFrom overwrites the new
            // instance's defaults.
            is.warp(data);
            RealComment result = new RealComment();
            result.readFrom(is);
            return result;
        }

        @Override
        public RealComment[] newArray(int size) {
            // Returns a null-filled array of the given size for the Parcel framework.
            return new RealComment[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.RealComment";
    }
}
