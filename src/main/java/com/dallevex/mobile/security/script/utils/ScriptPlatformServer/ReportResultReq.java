/*
 * Message that reports a script result. It holds a ReqHeader and three strings (sfid, sfjson,
 * taskid), encoded with Jce as tags 1 to 4 in that order. readFrom and writeTo must keep the same
 * tag numbers, and the Parcelable methods carry the same Jce bytes inside a Parcel. equals,
 * hashCode and display cover all four fields.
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

public class ReportResultReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * header defaults to null and the strings default to ""; null values are left out when
     * encoding.
     */
    public ReqHeader header = null;
    public String sfid = "";
    public String sfjson = "";
    public String taskid = "";

    /**
     * Leaves header null and sends the default empty strings back through the setters, so the
     * result matches the field initializers.
     */
    public ReportResultReq() {

        this.setHeader(null);
        this.setSfid(sfid);
        this.setSfjson(sfjson);
        this.setTaskid(taskid);

    }

    /**
     * Stores each argument as given; null is allowed and only leads writeTo to omit that tag.
     */
    public ReportResultReq(ReqHeader header, String sfid, String sfjson, String taskid) {

        this.setHeader(header);
        this.setSfid(sfid);
        this.setSfjson(sfjson);
        this.setTaskid(taskid);

    }

    public String className() {
        return "ScriptPlatformServer.ReportResultReq";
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
        jd.display(header,"header");
        jd.display(sfid,"sfid");
        jd.display(sfjson,"sfjson");
        jd.display(taskid,"taskid");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(null == o || ReportResultReq.class != o.getClass()){
            return false;
        }
        final ReportResultReq other = (ReportResultReq)o;
        return (
                    JceUtil.equals(header,other.header)
                &&  JceUtil.equals(sfid,other.sfid)
                &&  JceUtil.equals(sfjson,other.sfjson)
                &&  JceUtil.equals(taskid,other.taskid)
                );
    }

    public ReqHeader getHeader(){
        return this.header;
    }

    public String getSfid(){
        return this.sfid;
    }

    public String getSfjson(){
        return this.sfjson;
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
                JceUtil.hashCode(header),
                JceUtil.hashCode(sfid),
                JceUtil.hashCode(sfjson),
                JceUtil.hashCode(taskid)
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
        // cache_header is this class's own static ReqHeader prototype, separate from
        // GetScriptReq.cache_header. It is created lazily and shared by all instances to decode
        // tag 1.
        if(cache_header == null){
            cache_header = new ReqHeader();
        }
        this.setHeader(is.read(cache_header, 1, false));
        // Tags 2 to 4 are read as optional strings in the same order that writeTo uses.
        this.setSfid(is.readString(2,false));
        this.setSfjson(is.readString(3,false));
        this.setTaskid(is.readString(4,false));
    }

    public void setHeader(ReqHeader value){
        this.header = value;
    }

    public void setSfid(String value){
        this.sfid = value;
    }

    public void setSfjson(String value){
        this.sfjson = value;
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
        // Each field is written only when it is non-null. The tag numbers here must match
        // readFrom; changing one side alone breaks decoding of the other.
        if(null != header){
            os.write(header,1);
        }
        if(null != sfid){
            os.write(sfid,2);
        }
        if(null != sfjson){
            os.write(sfjson,3);
        }
        if(null != taskid){
            os.write(taskid,4);
        }
    }

    public int describeContents(){
        return 0;
    }

    public static ReqHeader cache_header;

    /**
     * Rebuilds an instance by wrapping the parcelled byte array in a JceInputStream and running
     * readFrom on a new object.
     */
    public static final Creator<ReportResultReq> CREATOR = new Creator<ReportResultReq>(){
        public ReportResultReq createFromParcel(Parcel _in){
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            ReportResultReq _jceStruct =  new ReportResultReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }
        public ReportResultReq[] newArray(int size){
            return new ReportResultReq[size];
        }
    };

    /**
     * flags is ignored; the Parcel holds only the Jce encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    @Override
    public Object clone()  {
        // If super.clone throws CloneNotSupportedException, null is returned instead.
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    public String fullClassName(){
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.ReportResultReq";
    }
}
