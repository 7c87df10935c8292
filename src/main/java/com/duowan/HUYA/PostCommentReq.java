/*
 * Holds ten fields and converts them to and from JCE tagged binary form, with each field bound to
 * a fixed tag from 0 (tId) to 9 (mpReportMetrics). writeTo skips null object fields but always
 * writes the four long fields, while readFrom reads every tag as optional. For the nested
 * structure, list and map fields, readFrom uses static cache_ prototypes that it creates on first
 * use and shares across all instances. Parcelling stores the JCE encoding as one byte array, and
 * CREATOR decodes it back through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class PostCommentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public long lParentId = 0L;

    public long lMomId = 0L;

    @Nullable
    public String sContent = "";

    public long lReplyToUid = 0L;

    public long lReplyToComId = 0L;

    @Nullable
    public String sBelongPlate = "";

    /**
     * 评论附件
     */
    @Nullable
    public ArrayList<CommentAttach> vCommentAttach = null;

    @Nullable
    public MomentIntertactionScene tScene = null;

    @Nullable
    public Map<String, String> mpReportMetrics = null;

    /**
     * Leaves every field at its declared default: null for tId, vCommentAttach, tScene and
     * mpReportMetrics, empty strings for sContent and sBelongPlate, and 0 for the four longs.
     */
    public PostCommentReq() {
    }

    /**
     * If super.clone() throws, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lParentId, "lParentId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.lReplyToUid, "lReplyToUid");
        displayer.display(this.lReplyToComId, "lReplyToComId");
        displayer.display(this.sBelongPlate, "sBelongPlate");
        displayer.display(this.vCommentAttach, "vCommentAttach");
        displayer.display(this.tScene, "tScene");
        displayer.display(this.mpReportMetrics, "mpReportMetrics");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (PostCommentReq.class != other.getClass()) {
            return false;
        } else {
            PostCommentReq req = (PostCommentReq) other;
            // Every field goes through JceUtil.equals, which covers the nullable object fields as
            // well as the longs.
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lParentId, req.lParentId) && JceUtil.equals(this.lMomId, req.lMomId) && JceUtil.equals(this.sContent, req.sContent) && JceUtil.equals(this.lReplyToUid, req.lReplyToUid) && JceUtil.equals(this.lReplyToComId, req.lReplyToComId) && JceUtil.equals(this.sBelongPlate, req.sBelongPlate) && JceUtil.equals(this.vCommentAttach, req.vCommentAttach) && JceUtil.equals(this.tScene, req.tScene) && JceUtil.equals(this.mpReportMetrics, req.mpReportMetrics);
        }
    }

    public int hashCode() {
        // Hashes the same ten fields in the same order as equals, which keeps hashCode consistent
        // with it.
        int[] value = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lParentId),
                JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.lReplyToUid),
                JceUtil.hashCode(this.lReplyToComId),
                JceUtil.hashCode(this.sBelongPlate),
                JceUtil.hashCode(this.vCommentAttach),
                JceUtil.hashCode(this.tScene),
                JceUtil.hashCode(this.mpReportMetrics)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream is) {
        // cache_tId is static, so the prototype is created only on the first readFrom call and
        // reused by every later one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
        this.lParentId = is.read(this.lParentId, 1, false);
        this.lMomId = is.read(this.lMomId, 2, false);
        // Strings are read by tag alone, without passing the current field value in.
        this.sContent = is.readString(3, false);
        this.lReplyToUid = is.read(this.lReplyToUid, 4, false);
        this.lReplyToComId = is.read(this.lReplyToComId, 5, false);
        this.sBelongPlate = is.readString(6, false);
        // The list prototype is given one CommentAttach so the read has an element of the right
        // type to work from; it is built once and kept in the static field.
        if (cache_vCommentAttach == null) {
            cache_vCommentAttach = new ArrayList<>();
            cache_vCommentAttach.add(new CommentAttach());
        }
        this.vCommentAttach = is.read(cache_vCommentAttach, 7, false);
        if (cache_tScene == null) {
            cache_tScene = new MomentIntertactionScene();
        }
        this.tScene = is.read(cache_tScene, 8, false);
        // Likewise, the map prototype holds one String-to-String entry and is created only once.
        if (cache_mpReportMetrics == null) {
            cache_mpReportMetrics = new HashMap<>();
            cache_mpReportMetrics.put("", "");
        }
        this.mpReportMetrics = is.read(cache_mpReportMetrics, 9, false);
    }

    public void writeTo(JceOutputStream os) {
        // Null object fields are left out of the stream entirely. For example, if every object
        // field except sContent and sBelongPlate is null, only tags 1 to 6 are written.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // The long fields are written unconditionally, so tags 1, 2, 4 and 5 are always present in
        // the output.
        os.write(this.lParentId, 1);
        os.write(this.lMomId, 2);
        if (this.sContent != null) {
            os.write(this.sContent, 3);
        }
        os.write(this.lReplyToUid, 4);
        os.write(this.lReplyToComId, 5);
        if (this.sBelongPlate != null) {
            os.write(this.sBelongPlate, 6);
        }
        if (this.vCommentAttach != null) {
            os.write(this.vCommentAttach, 7);
        }
        if (this.tScene != null) {
            os.write(this.tScene, 8);
        }
        if (this.mpReportMetrics != null) {
            os.write(this.mpReportMetrics, 9);
        }
    }

    /**
     * Assigns each argument directly, so the instance holds the caller's own list and map
     * references rather than copies.
     */
    public PostCommentReq(UserId tId, long lParentId, long lMomId, String sContent, long lReplyToUid, long lReplyToComId, String sBelongPlate, ArrayList<CommentAttach> vCommentAttach, MomentIntertactionScene tScene, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lParentId = lParentId;
        this.lMomId = lMomId;
        this.sContent = sContent;
        this.lReplyToUid = lReplyToUid;
        this.lReplyToComId = lReplyToComId;
        this.sBelongPlate = sBelongPlate;
        this.vCommentAttach = vCommentAttach;
        this.tScene = tScene;
        this.mpReportMetrics = mpReportMetrics;
    }

    /**
     * These static prototypes are read and filled only by readFrom, and all instances share them.
     */
    public static UserId cache_tId;
    public static ArrayList<CommentAttach> cache_vCommentAttach;
    public static MomentIntertactionScene cache_tScene;
    public static Map<String, String> cache_mpReportMetrics;

    public static final Parcelable.Creator<PostCommentReq> CREATOR = new Parcelable.Creator<PostCommentReq>() {
        public PostCommentReq createFromParcel(Parcel in) {
            // Expects the byte array written by writeToParcel and decodes it through readFrom into
            // a new instance.
            byte[] ret = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ret);
            PostCommentReq node = new PostCommentReq();
            node.readFrom(is);
            return node;
        }

        public PostCommentReq[] newArray(int size) {
            return new PostCommentReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.PostCommentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostCommentReq";
    }
}
