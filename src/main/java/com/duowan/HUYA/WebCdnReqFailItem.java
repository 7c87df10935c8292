/*
 * Holds a CDN type string and two long ids, and converts them to and from the tagged JCE binary
 * form. writeTo emits cdnType under tag 0 and tid and sid under tags 1 and 2, and readFrom reads
 * the same tags back through the setters. The Parcelable methods carry the object between Android
 * components by wrapping that same encoded byte array, so the tag numbers are the only layout
 * contract. equals and hashCode cover all three fields, and clone makes a shallow copy.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WebCdnReqFailItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults keep cdnType non-null, so a fresh instance writes all three tags.
     */
    public WebCdnReqFailItem() {
        this.cdnType = "";
        this.tid = 0L;
        this.sid = 0L;

    }

    public WebCdnReqFailItem(String cdnType, long tid, long sid) {
        this.cdnType = cdnType;
        this.tid = tid;
        this.sid = sid;

    }

    public String cdnType;
    public long tid;
    public long sid;

    public String className() {
        return "HUYA.WebCdnReqFailItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WebCdnReqFailItem";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match the ones writeTo uses. The false argument marks each tag as optional,
        // and the numeric reads pass the current field value as the fallback for an absent tag.
        this.setCdnType(_is.readString( 0, false));
        this.setTid(_is.read(tid, 1, false));

        this.setSid(_is.read(sid, 2, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null cdnType is left out of the stream entirely, so a reader finds tag 0 absent.
        if (null != cdnType) {
            _os.write(cdnType, 0);
        }
        _os.write(tid, 1);
        _os.write(sid, 2);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cdnType, "cdnType");
        _ds.display(tid, "tid");
        _ds.display(sid, "sid");

    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The parcel holds one byte array produced by writeTo, so the parcel layout changes
        // whenever the tag layout does.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WebCdnReqFailItem> CREATOR = new Parcelable.Creator<WebCdnReqFailItem>()
    {

        @Override
        public WebCdnReqFailItem createFromParcel(final Parcel parcel) {
            // Starting from the no-arg defaults means any tag missing from the bytes keeps its
            // default value.
            WebCdnReqFailItem _fb = new WebCdnReqFailItem();
            JceInputStream _is = null;
            byte[] _buf = parcel.createByteArray();
            _is = new JceInputStream();
            _is.warp(_buf);
            _fb.readFrom(_is);
            return _fb;
        }

        @Override
        public WebCdnReqFailItem[] newArray(int size) {
            return new WebCdnReqFailItem[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (null == obj){
            return false;
        }
        // Exact class match, so a subclass instance never equals this type.
        if (WebCdnReqFailItem.class != obj.getClass()){
            return false;
        }

        WebCdnReqFailItem t = (WebCdnReqFailItem) obj;
        return (
                JceUtil.equals(cdnType, t.cdnType)
                &&  JceUtil.equals(tid, t.tid)
                &&  JceUtil.equals(sid, t.sid)

        );
    }

    /**
     * Folds the three field hashes with Arrays.hashCode. For hashes a, b and c the result is
     * 31*(31*(31+a)+b)+c, and it uses the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(cdnType)
                        ,JceUtil.hashCode(tid)
                        ,JceUtil.hashCode(sid)

                });
    }

    public String getCdnType() {
        return cdnType;
    }

    public void setCdnType(String _cdnType) {
        this.cdnType = _cdnType;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long _tid) {
        this.tid = _tid;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long _sid) {
        this.sid = _sid;
    }

}
