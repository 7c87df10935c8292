/*
 * Holds a user id, a receptionist uid, a star count, text content, a show type and a list of
 * ACEvaluateTag, and converts them to and from the JCE tagged format and Android parcels. readFrom
 * reads tags 0 through 5 and writeTo writes them in the same field order. The parcel methods carry
 * only those writeTo bytes and rebuild an instance through readFrom. Two static templates,
 * cache_tId and cache_vTags, are built on the first readFrom and shared by all instances.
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

public class AddReceptionEvaluateReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * 被评价接待Uid
     */
    public long lReceptionistUid = 0L;

    /**
     * 星级
     */
    public int iStar = 0;

    /**
     * 文本评论内容
     */
    @Nullable
    public String sContent = "";

    /**
     * Travels as tag 4. readFrom and writeTo handle it like iStar, as a plain int that is always
     * written.
     */
    public int iShowType = 0;

    /**
     * 标签数组
     */
    @Nullable
    public ArrayList<ACEvaluateTag> vTags = null;

    public AddReceptionEvaluateReq() {
    }

    // Cloneable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lReceptionistUid, "lReceptionistUid");
        jd.display(this.iStar, "iStar");
        jd.display(this.sContent, "sContent");
        jd.display(this.iShowType, "iShowType");
        jd.display(this.vTags, "vTags");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (AddReceptionEvaluateReq.class != obj.getClass()) return false;
        AddReceptionEvaluateReq other = (AddReceptionEvaluateReq) obj;
        // Compares all six fields through JceUtil after the exact class check. hashCode folds
        // these same six fields, which keeps the two consistent.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lReceptionistUid, other.lReceptionistUid)) && (JceUtil.equals(this.iStar, other.iStar)) && (JceUtil.equals(this.sContent, other.sContent)) && (JceUtil.equals(this.iShowType, other.iShowType)) && (JceUtil.equals(this.vTags, other.vTags));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lReceptionistUid), JceUtil.hashCode(this.iStar), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.vTags)});
    }

    public static UserId cache_tId;
    /**
     * Template for tag 5. Generic type arguments are erased at runtime, so the one ACEvaluateTag
     * placed in it below is the only element-type information this list carries into the read.
     */
    public static ArrayList<ACEvaluateTag> cache_vTags;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.lReceptionistUid = (_is.read(this.lReceptionistUid, 1, false));

        this.iStar = (_is.read(this.iStar, 2, false));

        this.sContent = (_is.readString(3, false));

        this.iShowType = (_is.read(this.iShowType, 4, false));

        // The placeholder element is added only when the list is first built, so later reads reuse
        // the list without adding more elements.
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<ACEvaluateTag>();
            ACEvaluateTag tmp = new ACEvaluateTag();
            cache_vTags.add(tmp);
        }
        // The raw ArrayList cast is unchecked, so the element types of the returned list are not
        // verified at this line.
        this.vTags = ((ArrayList) _is.read(cache_vTags, 5, false));
    }

    /**
     * sContent and vTags, like tId, are skipped when null. The uid, the star count and the show
     * type are written every time, zero included.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lReceptionistUid, 1);
        _os.write(this.iStar, 2);
        if (this.sContent != null) {
            _os.write(this.sContent, 3);
        }
        _os.write(this.iShowType, 4);
        if (this.vTags != null) {
            _os.write(this.vTags, 5);
        }
    }

    public static final Creator<AddReceptionEvaluateReq> CREATOR = new Creator<AddReceptionEvaluateReq>() {
        @Override
        public AddReceptionEvaluateReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddReceptionEvaluateReq jceStruct = new AddReceptionEvaluateReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddReceptionEvaluateReq[] newArray(int size) {
            return new AddReceptionEvaluateReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddReceptionEvaluateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddReceptionEvaluateReq";
    }

    /**
     * Stores each argument as given. vTags keeps the caller's list, so later changes to that list
     * show up in this request and in what writeTo encodes.
     */
    public AddReceptionEvaluateReq(UserId tId, long lReceptionistUid, int iStar, String sContent, int iShowType, ArrayList<ACEvaluateTag> vTags) {
        this.tId = tId;
        this.lReceptionistUid = lReceptionistUid;
        this.iStar = iStar;
        this.sContent = sContent;
        this.iShowType = iShowType;
        this.vTags = vTags;
    }

}
