/*
 * Describes a request for a contribution ranking. It holds a user ID at tag 0, a ranking type at
 * tag 1, a key at tag 2 and a top-N count at tag 3. writeTo and readFrom use the same tags, and
 * only the user ID may be left out when writing. readFrom decodes the user ID through a static
 * UserId template shared by all instances. The Parcel path reuses the JCE bytes, and display,
 * equals and hashCode cover all four fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取主播贡献榜列表
 *
 */
public class GetContributeListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Leaves tId null and the three numbers at 0. The setter calls only store the same values
     * again.
     */
    public GetContributeListReq() {
        this.tId = null;
        this.iContributeType = 0;
        this.lKey = 0L;
        this.iTopNum = 0;
        setTId(this.tId);
        setIContributeType(this.iContributeType);
        setLKey(this.lKey);
        setITopNum(this.iTopNum);
    }
    /**
     * 用户信息
     */
    public UserId tId         = null;

    /**
     * 贡献榜类型
     */
    public int iContributeType    = 0;

    /**
     * 主播Channel
     */
    public long lKey              = 0L;

    /**
     * TOP N
     */
    public int iTopNum            = 0;

    /**
     * Delegates to super.clone() and returns null when CloneNotSupportedException is thrown.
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
        _ds.display(tId ,"tId");
        _ds.display(iContributeType   ,"iContributeType");
        _ds.display(lKey  ,"lKey");
        _ds.display(iTopNum   ,"iTopNum");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (null == _o) {
            return false;
        }

        // Requires the exact class, so a subclass instance is never equal.
        if (GetContributeListReq.class != _o.getClass()) {
            return false;
        }

        GetContributeListReq that = (GetContributeListReq) _o;
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.iContributeType  , that.iContributeType  )
                && JceUtil.equals(this.lKey , that.lKey )
                && JceUtil.equals(this.iTopNum  , that.iTopNum  );
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the four compared fields, so the result stays consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId ), JceUtil.hashCode(iContributeType  ), JceUtil.hashCode(lKey ), JceUtil.hashCode(iTopNum  )});
    }

    /**
     * Created on the first readFrom and shared by every instance afterwards.
     */
    public static  UserId cache_tId = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tId==null){
            cache_tId = new UserId() ;
        }
        // Reads go through the setters, and every tag is optional. For the three numbers the
        // current value is passed in, which is 0 on an object fresh from CREATOR.
        this.setTId (_is.read(cache_tId , 0,false));
        this.setIContributeType  (_is.read(this.iContributeType  , 1,false));
        this.setLKey (_is.read(this.lKey  , 2,false));
        this.setITopNum  (_is.read(this.iTopNum  , 3,false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only a null tId is omitted. A default request therefore writes tags 1 to 3, each as
        // zero.
        if (null != this.tId ) {
            _os.write(this.tId , 0);
        }
        _os.write(this.iContributeType  , 1);
        _os.write(this.lKey , 2);
        _os.write(this.iTopNum  , 3);
    }

    //--   get set
    public UserId getTId() {
        return this.tId  ;
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public int getIContributeType() {
        return this.iContributeType   ;
    }

    public void setIContributeType(int value) {
        this.iContributeType = value;
    }

    public long getLKey() {
        return this.lKey  ;
    }

    public void setLKey(long value) {
        this.lKey = value;
    }

    public int getITopNum() {
        return this.iTopNum   ;
    }

    public void setITopNum(int value) {
        this.iTopNum = value;
    }

    /**
     * Assigns each field, then stores it again through its setter. No range is checked, so a
     * negative iTopNum is encoded as given.
     */
    public GetContributeListReq(UserId tId, int iContributeType, long lKey, int iTopNum) { 
        this.tId = tId ;
        setTId (this.tId );
        this.iContributeType = iContributeType ;
        setIContributeType (this.iContributeType );
        this.lKey = lKey ;
        setLKey (this.lKey );
        this.iTopNum = iTopNum ;
        setITopNum (this.iTopNum );
    }

    public String className() {
        return "MLIVE.GetContributeListReq";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.GetContributeListReq";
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

    public static final Creator<GetContributeListReq> CREATOR = new Creator<GetContributeListReq>() {
        @Override
        public GetContributeListReq createFromParcel(Parcel source) {
            // Wraps the bytes in a JCE stream and fills a default request from it with readFrom.
            byte [] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream () ;
            jis .warp(bytes) ;
            GetContributeListReq req = new GetContributeListReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public GetContributeListReq[] newArray(int size) {
            return new GetContributeListReq[size];
        }
    };
}
