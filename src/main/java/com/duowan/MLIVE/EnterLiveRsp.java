/*
 * Holds the answer to entering a live room: a message, a comment list, a user list, a viewer count
 * and a screen type, at JCE tags 0 to 4. readFrom fills the fields from a tagged stream and uses
 * static one-element lists as element templates. writeTo emits the same tags but drops the string
 * and the lists when they are null. The Parcel methods reuse this encoding, and equals and
 * hashCode cover all five fields.
 */
package com.duowan.MLIVE;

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

public class EnterLiveRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The body is empty, so the field initializers set the defaults: an empty message, null lists,
     * and a count and screen type of 0.
     */
    public EnterLiveRsp() {
    }
    /**
     * 消息
     */
    @Nullable
    public String sMessage    = "" ;

    /**
     * 弹幕，用户评论消息队列
     */
    @Nullable
    public ArrayList<LiveComment>  vComment = null;

    /**
     * 用户消息队列
     */
    @Nullable
    public ArrayList<UserInfo>  vUserInfo = null;

    /**
     * 人数
     */
    public long iViewerCount  = 0L;

    /**
     * 屏幕类型
     */
    public int  iScreenType   = 0;

    /**
     * Delegates to super.clone() and returns null if CloneNotSupportedException is thrown.
     */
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage  ,"sMessage");
        _ds.display(vComment ,"vComment");
        _ds.display(vUserInfo ,"vUserInfo");
        _ds.display(iViewerCount ,"iViewerCount");
        _ds.display(iScreenType  ,"iScreenType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (null == _o) {
            return false;
        }

        // Only an object of exactly this class can be equal. A subclass never is.
        if (EnterLiveRsp.class != _o.getClass()) {
            return false;
        }

        EnterLiveRsp that = (EnterLiveRsp) _o;
        return JceUtil.equals(this.sMessage  , that.sMessage  )
                && JceUtil.equals(this.vComment , that.vComment )
                && JceUtil.equals(this.vUserInfo , that.vUserInfo )
                && JceUtil.equals(this.iViewerCount , that.iViewerCount )
                && JceUtil.equals(this.iScreenType  , that.iScreenType  );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage  ), JceUtil.hashCode(vComment ), JceUtil.hashCode(vUserInfo ), JceUtil.hashCode(iViewerCount ), JceUtil.hashCode(iScreenType  )});
    }

    /**
     * Static template lists shared by every instance. Each is built once with a single default
     * element, because generic types are erased at run time and the stream needs an element object
     * to decode list items by.
     */
    public static ArrayList<LiveComment> cache_vComment = null; 
    public static ArrayList<UserInfo> cache_vUserInfo = null; 

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are assigned directly because this class has no setters. Every tag is read as
        // optional.
        this.sMessage    = _is.readString(0,false);
        if(cache_vComment==null){
            cache_vComment = new ArrayList<LiveComment>();
            {
                LiveComment temp = new LiveComment();
                cache_vComment.add(temp);
            }
        }
        // Reads the comment list at tag 1 through its template. Tag 2 does the same with the user
        // list.
        this.vComment    = _is.read(cache_vComment, 1,false);
        if(cache_vUserInfo==null){
            cache_vUserInfo = new ArrayList<UserInfo>();
            {
                UserInfo temp = new UserInfo();
                cache_vUserInfo.add(temp);
            }
        }
        this.vUserInfo    = _is.read(cache_vUserInfo, 2,false);
        // Passes the current count and screen type into the read. Both are 0 on an object fresh
        // from CREATOR.
        this.iViewerCount = _is.read(this.iViewerCount , 3,false);
        this.iScreenType  = _is.read(this.iScreenType  , 4,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message or list is skipped, but tags 3 and 4 are always written. A default object
        // therefore writes tag 0 with an empty string, plus tags 3 and 4 as zero.
        if (null != this.sMessage  ) {
            _os.write(this.sMessage  , 0);
        }

        if (null != this.vComment ) {
            _os.write(this.vComment , 1);
        }
        if (null != this.vUserInfo ) {
            _os.write(this.vUserInfo , 2);
        }
        _os.write(this.iViewerCount , 3);
        _os.write(this.iScreenType  , 4);
    }

    /**
     * Stores the given references as they are, null lists included. No value is checked.
     */
    public EnterLiveRsp(String sMessage, ArrayList<LiveComment> vComment, ArrayList<UserInfo> vUserInfo, long iViewerCount, int iScreenType) { 
        this.sMessage = sMessage ;
        this.vComment = vComment ;
        this.vUserInfo = vUserInfo ;
        this.iViewerCount = iViewerCount ;
        this.iScreenType = iScreenType ;
    }

    public String className() {
        return "MLIVE.EnterLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.EnterLiveRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte [] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }

    public static final Creator<EnterLiveRsp> CREATOR = new Creator<EnterLiveRsp>() {
        @Override
        public EnterLiveRsp createFromParcel(Parcel source) {
            // Decodes the parcelled bytes into a default-constructed response via readFrom.
            byte [] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream () ;
            jis .warp(bytes) ;
            EnterLiveRsp rsp = new EnterLiveRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public EnterLiveRsp[] newArray(int size) {
            return new EnterLiveRsp[size];
        }
    };
}
