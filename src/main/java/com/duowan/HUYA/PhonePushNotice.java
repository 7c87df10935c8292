/*
 * Holds one phone push notice as eight tagged fields and moves it between three forms: the tagged
 * JCE binary stream through writeTo and readFrom, an Android Parcel that carries that same binary
 * form as a single byte array, and a readable dump through display. writeToParcel encodes with
 * writeTo and CREATOR decodes with readFrom, so the two methods must keep the same tag numbers 0
 * to 7 for each field. equals and hashCode compare and combine the same eight fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PhonePushNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written at tag 0 on every call to writeTo, because primitives get no null check; 0 is also
     * what the default constructor sets.
     */
    public int iNoticeType = 0;
    /**
     * The four String fields start as empty strings. writeTo skips any that a setter has made
     * null, so a null field produces no tag at all rather than an empty value.
     */
    public String sAlert = "";
    public String sTitle = "";
    public String sImageUrl = "";
    public String sAction = "";
    /**
     * lFlag and lPushId, like iNoticeType, are always written, at tags 5 and 6, even when they are
     * 0.
     */
    public long lFlag = 0L;
    public long lPushId = 0L;
    public String sTraceId = "";

    /**
     * Field initializers run before this body, so each setter here passes the field's own initial
     * value back in. The defaults stay as they are: 0, empty strings and 0L.
     */
    public PhonePushNotice() {
        this.setINoticeType(0);
        this.setSAlert(sAlert);
        this.setSTitle(sTitle);
        this.setSImageUrl(sImageUrl);
        this.setSAction(sAction);
        this.setLFlag(lFlag);
        this.setLPushId(lPushId);
        this.setSTraceId(sTraceId);
    }

    /**
     * Stores each argument through its setter with no checks, so null strings are kept here and
     * later left out by writeTo.
     */
    public PhonePushNotice(int iNoticeType,String sAlert,String sTitle,String sImageUrl,String sAction,long lFlag,long lPushId,String sTraceId) {
        this.setINoticeType(iNoticeType);
        this.setSAlert(sAlert);
        this.setSTitle(sTitle);
        this.setSImageUrl(sImageUrl);
        this.setSAction(sAction);
        this.setLFlag(lFlag);
        this.setLPushId(lPushId);
        this.setSTraceId(sTraceId);
    }

    /**
     * Writes fields in ascending tag order from 0 to 7, and readFrom reads them back by the same
     * tag numbers. Changing a tag here without changing it there breaks round trips and breaks
     * reading bytes that were already encoded.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iNoticeType, 0);
        if(null != sAlert) {
            _os.write(sAlert, 1);
        }
        if(null != sTitle) {
            _os.write(sTitle, 2);
        }
        if(null != sImageUrl) {
            _os.write(sImageUrl, 3);
        }
        if(null != sAction) {
            _os.write(sAction, 4);
        }
        _os.write(lFlag, 5);
        _os.write(lPushId, 6);
        if(null != sTraceId) {
            _os.write(sTraceId, 7);
        }
    }

    /**
     * Rebuilds a notice from a Parcel by reading back the single byte array that writeToParcel
     * wrote. It wraps that array in a JceInputStream and decodes it into a fresh default instance
     * through readFrom.
     */
    static public final Parcelable.Creator<PhonePushNotice> CREATOR = new Parcelable.Creator<PhonePushNotice>() {

        @Override
        public PhonePushNotice createFromParcel(Parcel _oIn) {
            byte[] _vData = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_vData);

            PhonePushNotice _ret = new PhonePushNotice();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PhonePushNotice[] newArray(int _oSize) {
            return new PhonePushNotice[_oSize];
        }

    };

    /**
     * Ignores the flags. The whole struct travels as one length-prefixed byte array, which
     * createFromParcel must read with createByteArray at the same position in the parcel.
     */
    @Override
    public void writeToParcel(Parcel _oOut, int _oFlags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field, labelled with its name, to the builder at the given nesting level; this
     * has no effect on encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iNoticeType,"iNoticeType");
        _ds.display(sAlert,"sAlert");
        _ds.display(sTitle,"sTitle");
        _ds.display(sImageUrl,"sImageUrl");
        _ds.display(sAction,"sAction");
        _ds.display(lFlag,"lFlag");
        _ds.display(lPushId,"lPushId");
        _ds.display(sTraceId,"sTraceId");
    }

    /**
     * Uses an exact class match rather than instanceof, so a subclass instance never equals a
     * PhonePushNotice. All eight fields must match.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PhonePushNotice.class != _o.getClass()) {
            return false;
        }
        PhonePushNotice _t = (PhonePushNotice) _o;
        return JceUtil.equals(iNoticeType, _t.iNoticeType)
                && JceUtil.equals(sAlert, _t.sAlert)
                && JceUtil.equals(sTitle, _t.sTitle)
                && JceUtil.equals(sImageUrl, _t.sImageUrl)
                && JceUtil.equals(sAction, _t.sAction)
                && JceUtil.equals(lFlag, _t.lFlag)
                && JceUtil.equals(lPushId, _t.lPushId)
                && JceUtil.equals(sTraceId, _t.sTraceId);
    }

    /**
     * Combines the same eight fields as equals with the usual multiplier of 31, so equal notices
     * give equal hashes; int overflow simply wraps.
     */
    public int hashCode() {
        int _ret = 1;
        _ret = 31 * _ret + JceUtil.hashCode(iNoticeType);
        _ret = 31 * _ret + JceUtil.hashCode(sAlert);
        _ret = 31 * _ret + JceUtil.hashCode(sTitle);
        _ret = 31 * _ret + JceUtil.hashCode(sImageUrl);
        _ret = 31 * _ret + JceUtil.hashCode(sAction);
        _ret = 31 * _ret + JceUtil.hashCode(lFlag);
        _ret = 31 * _ret + JceUtil.hashCode(lPushId);
        _ret = 31 * _ret + JceUtil.hashCode(sTraceId);
        return _ret;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers must cast the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public int getINoticeType() {
        return this.iNoticeType;
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
        return ;
    }

    public String getSAlert() {
        return this.sAlert;
    }

    public void setSAlert(String sAlert) {
        this.sAlert = sAlert;
        return ;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
        return ;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
        return ;
    }

    public String getSAction() {
        return this.sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
        return ;
    }

    public long getLFlag() {
        return this.lFlag;
    }

    public void setLFlag(long lFlag) {
        this.lFlag = lFlag;
        return ;
    }

    public long getLPushId() {
        return this.lPushId;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
        return ;
    }

    public String getSTraceId() {
        return this.sTraceId;
    }

    public void setSTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
        return ;
    }

    /**
     * Every read passes false, which makes the tag optional; the primitive reads also pass the
     * current field value as the default argument. The tags must match writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setINoticeType(_is.read(this.iNoticeType, 0, false));
        this.setSAlert(_is.readString(1, false));
        this.setSTitle(_is.readString(2, false));
        this.setSImageUrl(_is.readString(3, false));
        this.setSAction(_is.readString(4, false));
        this.setLFlag(_is.read(this.lFlag, 5, false));
        this.setLPushId(_is.read(this.lPushId, 6, false));
        this.setSTraceId(_is.readString(7, false));
    }

    /**
     * className gives the module-qualified struct name and fullClassName gives the Java name; both
     * are fixed strings.
     */
    public String className() {
        return "HUYA.PhonePushNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PhonePushNotice";
    }

}
