/*
 * Holds five strings, action, commentid, momentid, momentuid and momenttype, as a JCE struct that
 * implements Parcelable. writeTo and readFrom map them to tags 0 through 4 in declaration order.
 * writeToParcel stores the encoded bytes as one array, and CREATOR decodes them back through a
 * default instance and readFrom. equals, hashCode and display each cover the same five fields, so
 * a new field must be added to all of them, to the encoding and to both constructors.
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

public class RealComment
        extends JceStruct
        implements Parcelable, Cloneable
{

    public static final Parcelable.Creator<RealComment> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel) {
            return createRealComment(parcel);
        }

        public Object[] newArray(int size) {
            return newRealCommentArray(size);
        }

        // The defaults of the fresh instance do not survive, because readFrom calls all five
        // setters with the values read for tags 0 to 4.
        public RealComment createRealComment(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            RealComment realcomment = new RealComment();
            realcomment.readFrom(jceinputstream);
            return realcomment;
        }

        public RealComment[] newRealCommentArray(int size) {
            return new RealComment[size];
        }
    };
    /**
     * Tag numbers are action 0, commentid 1, momentid 2, momentuid 3 and momenttype 4, and writeTo
     * and readFrom must agree on them.
     */
    public String action;
    public String commentid;
    public String momentid;
    public String momentuid;
    public String momenttype;

    /**
     * action defaults to "realcomment", and the other four fields default to strings equal to
     * their own names; for example, momentid becomes "momentid".
     */
    public RealComment() {

        action = "realcomment";
        commentid = "commentid";
        momentid = "momentid";
        momentuid = "momentuid";
        momenttype = "momenttype";
        setAction(action);
        setCommentid(commentid);
        setMomentid(momentid);
        setMomentuid(momentuid);
        setMomenttype(momenttype);
    }

    /**
     * Stores all five arguments unchanged, and any null one produces no tag when written.
     */
    public RealComment(String action, String commentid, String momentid, String momentuid, String momenttype)
    {
        setAction(action);
        setCommentid(commentid);
        setMomentid(momentid);
        setMomentuid(momentuid);
        setMomenttype(momenttype);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getMomentid() {
        return momentid;
    }

    public void setMomentid(String momentid) {
        this.momentid = momentid;
    }

    public String getMomentuid() {
        return momentuid;
    }

    public void setMomentuid(String momentuid) {
        this.momentuid = momentuid;
    }

    public String getMomenttype() {
        return momenttype;
    }

    public void setMomenttype(String momenttype) {
        this.momenttype = momenttype;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() keeps a subclass instance from ever equalling a plain RealComment.
        if(other ==null || getClass()!= other.getClass()) {
            return false;
        }
        RealComment realComment = (RealComment) other;
        // Compares all five fields through JceUtil.equals, in the same order hashCode uses, and
        // stops at the first mismatch.
        return JceUtil.equals(action, realComment.action)
                && JceUtil.equals(commentid, realComment.commentid)
                && JceUtil.equals(momentid, realComment.momentid)
                && JceUtil.equals(momentuid, realComment.momentuid)
                && JceUtil.equals(momenttype, realComment.momenttype);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five hashes as h = 31*h + x, starting from h = 1, so the same
        // values placed in different fields usually hash differently. Large values wrap on int
        // overflow.
        return Arrays.hashCode(new int[] {
                // 先对每个成员变量调用 JceUtil.hashCode() 方法
                JceUtil.hashCode(action),
                JceUtil.hashCode(commentid),
                JceUtil.hashCode(momentid),
                JceUtil.hashCode(momentuid),
                JceUtil.hashCode(momenttype)
        });
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // result stays null only if this call throws CloneNotSupportedException, and the
            // assert reports that only when assertions are enabled.
            result = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return result;
    }

    /**
     * Each field is written only when it is non-null, so a null field leaves its tag out of the
     * bytes entirely.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (action != null) {
            jceoutputstream.write(action, 0);
        }
        if (commentid != null) {
            jceoutputstream.write(commentid, 1);
        }
        if (momentid != null) {
            jceoutputstream.write(momentid, 2);
        }
        if (momentuid != null) {
            jceoutputstream.write(momentuid, 3);
        }
        if (momenttype != null) {
            jceoutputstream.write(momenttype, 4);
        }
    }

    /**
     * Assigns every field from tags 0 to 4, so any value set before the call is replaced.
     */
    public void readFrom(JceInputStream jceinputstream) {
            setAction(jceinputstream.readString(0, false));
            setCommentid(jceinputstream.readString(1, false));
            setMomentid(jceinputstream.readString(2, false));
            setMomentuid(jceinputstream.readString(3, false));
            setMomenttype(jceinputstream.readString(4, false));
    }

    /**
     * Appends the five fields with their name labels at the given indent level, in tag order.
     */
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(commentid, "commentid");
        jceDisplayer.display(momentid, "momentid");
        jceDisplayer.display(momentuid, "momentuid");
        jceDisplayer.display(momenttype, "momenttype");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as a single array, which
     * createRealComment reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * getQualifiedName returns this short name with the com.duowan prefix.
     */
    public String getShortName()
    {
        return "HYAction.RealComment";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.RealComment";
    }

}
