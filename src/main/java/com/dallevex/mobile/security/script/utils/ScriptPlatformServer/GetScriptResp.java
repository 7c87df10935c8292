/*
 * Response to a script request. It holds a return code, a message, task and script ids, a size,
 * one content string and a list of ScriptContent, encoded with Jce as tags 1 to 7 in that field
 * order. readFrom and writeTo define the mapping, and the Parcelable part reuses it by storing the
 * Jce bytes in a Parcel. equals, hashCode and display cover all seven fields.
 */
package com.dallevex.mobile.security.script.utils.ScriptPlatformServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetScriptResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults are 0 for the ints and "" for the strings; sfcontents stays null until it is set or
     * decoded.
     */
    public int ret = 0;
    public String message = "";
    public String taskid = "";
    public String sfid = "";
    public int sfsize = 0;
    public String sfcontent = "";
    public ArrayList<ScriptContent> sfcontents = null;

    /**
     * Passes each field initializer's value back through its setter, so a new object holds the
     * defaults above.
     */
    public GetScriptResp() {

        this.setRet(ret);
        this.setMessage(message);
        this.setTaskid(taskid);
        this.setSfid(sfid);
        this.setSfsize(sfsize);
        this.setSfcontent(sfcontent);
        this.setSfcontents(sfcontents);
    }

    public String className() {
        return "ScriptPlatformServer.GetScriptResp";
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
        jd.display(taskid,"taskid");
        jd.display(sfid,"sfid");
        jd.display(sfsize,"sfsize");
        jd.display(sfcontent,"sfcontent");
        jd.display(sfcontents,"sfcontents");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(null == o || GetScriptResp.class != o.getClass()){
            return false;
        }
        final GetScriptResp other = (GetScriptResp)o;
        return (
                    JceUtil.equals(ret,other.ret)
                &&  JceUtil.equals(message,other.message)
                &&  JceUtil.equals(taskid,other.taskid)
                &&  JceUtil.equals(sfid,other.sfid)
                &&  JceUtil.equals(sfsize,other.sfsize)
                &&  JceUtil.equals(sfcontent,other.sfcontent)
                &&  JceUtil.equals(sfcontents,other.sfcontents)
                );
    }

    public String getMessage(){
        return this.message;
    }

    public int getRet(){
        return this.ret;
    }

    public String getSfcontent(){
        return this.sfcontent;
    }

    public ArrayList<ScriptContent> getSfcontents(){
        return this.sfcontents;
    }

    public String getSfid(){
        return this.sfid;
    }

    public int getSfsize(){
        return this.sfsize;
    }

    public String getTaskid(){
        return this.taskid;
    }

    /**
     * This implementation uses {@code JceUtil} to generate
     * the hash code.
     **/
    @Override
    public int hashCode(){
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(ret),
                JceUtil.hashCode(message),
                JceUtil.hashCode(taskid),
                JceUtil.hashCode(sfid),
                JceUtil.hashCode(sfsize),
                JceUtil.hashCode(sfcontent),
                JceUtil.hashCode(sfcontents)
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

        // All seven tags are read as optional. For ret and sfsize, the current field value is
        // passed to read and the result is cast to int.
        this.setRet((int) is.read(ret, 1, false));
        this.setMessage(is.readString(2, false));
        this.setTaskid(is.readString(3,false));
        this.setSfid(is.readString(4,false));
        this.setSfsize((int) is.read(sfsize, 5, false));
        this.setSfcontent(is.readString(6,false));
        // cache_sfcontents is a static sample list with one ScriptContent, which tells the Jce
        // reader what element type to decode at tag 7. It is built on the first read and shared by
        // every instance.
        if(cache_sfcontents == null){
            cache_sfcontents = new ArrayList<>();
            ScriptContent tmpScriptContent = new ScriptContent();
            cache_sfcontents.add(tmpScriptContent);
        }
        // The decoded object is cast unchecked to ArrayList<ScriptContent>; the element type comes
        // from the sample list above.
        this.setSfcontents((ArrayList<ScriptContent>) is.read(cache_sfcontents, 7, false));
    }

    public void setMessage(String value){
        this.message = value;
    }

    public void setRet(int value){
        this.ret = value;
    }

    public void setSfcontent(String value){
        this.sfcontent = value;
    }

    public void setSfcontents(ArrayList<ScriptContent> value){
        this.sfcontents = value;
    }

    public void setSfid(String value){
        this.sfid = value;
    }

    public void setSfsize(int value){
        this.sfsize = value;
    }

    public void setTaskid(String value){
        this.taskid = value;
    }

    /**
     *
     * @param os
     *            The {@code JceOutputStream} to serialize this type.
     */
    @Override
    public void writeTo(JceOutputStream os){
        // ret and sfsize are always written. Each reference field is written only when it is
        // non-null, so a null field just omits its tag; for example, with sfcontents null only
        // tags 1 to 6 are emitted.
        os.write(this.ret,1);
        if(null != this.message){
            os.write(this.message,2);
        }
        if(null != this.taskid){
            os.write(this.taskid,3);
        }
        if(null != this.sfid){
            os.write(this.sfid,4);
        }
        os.write(this.sfsize,5);
        if(null != this.sfcontent){
            os.write(this.sfcontent,6);
        }
        if(null != this.sfcontents){
            os.write(this.sfcontents,7);
        }
    }

    /**
     * Stores each argument as given, null included; a null string or list then has its tag skipped
     * by writeTo.
     */
    public GetScriptResp(int ret,String message,String taskid,String sfid,int sfsize,String sfcontent,ArrayList<ScriptContent> sfcontents){
        this.setRet(ret);
        this.setMessage(message);
        this.setTaskid(taskid);
        this.setSfid(sfid);
        this.setSfsize(sfsize);
        this.setSfcontent(sfcontent);
        this.setSfcontents(sfcontents);
    }

    public int describeContents(){
        return 0;
    }

    public static ArrayList<ScriptContent> cache_sfcontents;

    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<GetScriptResp> CREATOR = new Creator<GetScriptResp>(){
        public GetScriptResp createFromParcel(Parcel _in){
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetScriptResp _jceStruct =  new GetScriptResp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }
        public GetScriptResp[] newArray(int size){
            return new GetScriptResp[size];
        }
    };

    /**
     * flags is ignored; the whole struct goes into the Parcel as one Jce-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    @Override
    public Object clone()  {
        // Returns null if super.clone refuses with CloneNotSupportedException.
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    public String fullClassName(){
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.GetScriptResp";
    }
}
