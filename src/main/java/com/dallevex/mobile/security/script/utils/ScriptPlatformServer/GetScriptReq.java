/*
 * Request message that carries only a ReqHeader, encoded with the Jce library as tag 1. writeTo
 * and readFrom define the wire form. writeToParcel and CREATOR wrap those same Jce bytes in an
 * Android Parcel, so a parcelled object round-trips through Jce encoding. equals, hashCode and
 * display consider only the header.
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

public class GetScriptReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * The header may stay null; writeTo then emits no field, and the encoded message is empty.
     */
    public ReqHeader header = null;

    public GetScriptReq() {

        this.setHeader(header);
    }

    public String className() {
        return "ScriptPlatformServer.GetScriptReq";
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
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(null == o || GetScriptReq.class != o.getClass()){
            return false;
        }
        final GetScriptReq other = (GetScriptReq)o;
        return (
                    JceUtil.equals(header,other.header)
                );
    }

    public ReqHeader getHeader(){
        return this.header;
    }

    /**
     * This implementation uses {@code JceUtil} to generate
     * the hash code.
     **/
    @Override
    public int hashCode(){
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(header)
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
        // cache_header is a static prototype shared by every instance. It tells the Jce reader
        // which struct to decode at tag 1, and it is created lazily on the first read. Tag 1 is
        // read as optional.
        if(cache_header == null){
            cache_header = new ReqHeader();
        }
        this.setHeader(is.read(cache_header, 1, false));
    }

    public void setHeader(ReqHeader value){
        this.header = value;
    }

    /**
     *
     * @param os
     *            The {@code JceOutputStream} to serialize this type.
     */
    @Override
    public void writeTo(JceOutputStream os){
        // A null header is left out rather than written, which matches the optional read of tag 1.
        if(null != header){
            os.write(header,1);
        }
    }

    public GetScriptReq(ReqHeader header){
        this.setHeader(header);
    }

    public int describeContents(){
        return 0;
    }

    public static ReqHeader cache_header;

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stores: the bytes are
     * wrapped in a JceInputStream and decoded by readFrom into a new object.
     */
    public static final Creator<GetScriptReq> CREATOR = new Creator<GetScriptReq>(){
        public GetScriptReq createFromParcel(Parcel _in){
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetScriptReq _jceStruct =  new GetScriptReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }
        public GetScriptReq[] newArray(int size){
            return new GetScriptReq[size];
        }
    };

    /**
     * flags is not used; the Parcel holds one byte array with the Jce encoding.
     */
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    @Override
    public Object clone()  {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException e){
        }
        return o;
    }

    public String fullClassName(){
        return "com.dallevex.mobile.security.script.utils.ScriptPlatformServer.GetScriptReq";
    }
}
