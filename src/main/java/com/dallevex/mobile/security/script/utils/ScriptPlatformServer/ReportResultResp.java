/*
 * Reply to a result report: an int return code and a message string, encoded with Jce as tags 1
 * and 2. readFrom and writeTo define that encoding, and writeToParcel with CREATOR wraps the same
 * bytes in an Android Parcel. equals, hashCode and display compare and print both fields.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportResultResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * ret defaults to 0 and message to ""; the no-arg constructor passes these values back through
     * the setters.
     */
    public int ret = 0;
    public String message = "";

    public ReportResultResp() {

        this.setRet(ret);
        this.setMessage(message);
    }

    public String className() {
        return "ScriptPlatformServer.ReportResultResp";
    }


    /**
     * This implementation uses instances of {@code JceDisplayer} to write the
     * entries.
     *
     * @param sb stringbuilder
     * @param level level
     */
    @Override
    public void display(StringBuilder sb,int level){
        JceDisplayer jd = new JceDisplayer( sb, level);
        jd.display(ret,"ret");
        jd.display(message,"message");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(null == o || ReportResultResp.class != o.getClass()){
            return false;
        }
        final ReportResultResp other = (ReportResultResp)o;
        return (
                    JceUtil.equals(ret,other.ret)
                &&  JceUtil.equals(message,other.message)
                );
    }

    public String getMessage(){
        return this.message;
    }

    public int getRet(){
        return this.ret;
    }

    /**
     * This implementation uses {@code JceUtil} to generate
     * the hash code.
     **/
    @Override
    public int hashCode(){
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(ret),
                JceUtil.hashCode(message)
        });
    }

    /**
     * This method is called by the system to unserialize the type.
     *
     * @param is
     *            the {@code JceInputStream} to read from
     */
    @Override
    public void readFrom(JceInputStream is){

        // Both tags are read as optional. The current ret is passed to read and the result is cast
        // to int.
        this.setRet((int) is.read(ret, 1, false));
        this.setMessage(is.readString(2, false));
    }

    public void setMessage(String value){
        this.message = value;
    }

    public void setRet(int value){
        this.ret = value;
    }

    /**
     *
     * @param os
     *            The {@code JceOutputStream} to serialize this type.
     */
    @Override
    public void writeTo(JceOutputStream os){
        // ret is always written as tag 1; message is written as tag 2 only when it is non-null.
        os.write(this.ret,1);
        if(null != this.message){
            os.write(this.message,2);
        }
    }

    /**
     * Stores both arguments as given; a null message only causes tag 2 to be omitted on write.
     */
    public ReportResultResp(int ret,String message){
        this.setRet(ret);
        this.setMessage(message);
    }

    public int describeContents(){
        return 0;
    }

    /**
     * Both fields decode directly, so unlike the other messages no static prototype is needed; the
     * parcelled bytes go straight into readFrom on a new instance.
     */
    public static final Creator<ReportResultResp> CREATOR = new Creator<ReportResultResp>(){
        public ReportResultResp createFromParcel(Parcel _in){
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            ReportResultResp _jceStruct =  new ReportResultResp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }
        public ReportResultResp[] newArray(int size){
            return new ReportResultResp[size];
        }
    };

    /**
     * flags is ignored; the object is written as one Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    @Override
    public Object clone()  {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    public String fullClassName(){
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ReportResultResp";
    }
}
