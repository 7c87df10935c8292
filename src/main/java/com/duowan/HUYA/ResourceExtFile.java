/*
 * Holds four strings, sId, sFileName, sFileIcon and sFileUrl, and encodes them as JCE tags 0 to 3.
 * Every field is optional in both directions: writeTo skips any null string, and readFrom reads
 * every tag as not required. The Parcelable methods store the JCE bytes in one byte array, so
 * parceling and the JCE encoding share a single format.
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

import java.util.Arrays;

public class ResourceExtFile extends JceStruct implements Cloneable, Parcelable {

   /**
    * Starts as an empty string rather than null, so a fresh object writes all four tags.
    */
   @Nullable 
   public String sId = "";

   @Nullable 
   public String sFileName = "";

   @Nullable 
   public String sFileIcon = "";

   @Nullable 
   public String sFileUrl = "";

    public ResourceExtFile(){
    }
    /**
     * Performs no null checks; a null argument is kept as is, and writeTo later omits that field's
     * tag.
     */
    public ResourceExtFile(String sId,String sFileName,String sFileIcon,String sFileUrl){
        this.sId = sId;
        this.sFileName = sFileName;
        this.sFileIcon = sFileIcon;
        this.sFileUrl = sFileUrl;
    }

    
    /**
     * Swallows CloneNotSupportedException from super.clone() and returns null in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.sFileName, "sFileName");
        _ds.display(this.sFileIcon, "sFileIcon");
        _ds.display(this.sFileUrl, "sFileUrl");
    }

    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to this type.
        if (null == o || ResourceExtFile.class != o.getClass()) {
            return false;
        }

        ResourceExtFile t = (ResourceExtFile) o;
        return (
            JceUtil.equals(this.sId, t.sId) && 
            JceUtil.equals(this.sFileName, t.sFileName) && 
            JceUtil.equals(this.sFileIcon, t.sFileIcon) && 
            JceUtil.equals(this.sFileUrl, t.sFileUrl));
    }

    
    /**
     * Combines the four field hashes in tag order through Arrays.hashCode, matching the fields
     * that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sId),
            JceUtil.hashCode(this.sFileName),
            JceUtil.hashCode(this.sFileIcon),
            JceUtil.hashCode(this.sFileUrl)});
    }

    
    /**
     * These tags, 0 to 3, must line up with writeTo; each string read passes false, so no tag is
     * required.
     */
    public void readFrom(JceInputStream _is) {
        this.sId = _is.readString(0, false);
        this.sFileName = _is.readString(1, false);
        this.sFileIcon = _is.readString(2, false);
        this.sFileUrl = _is.readString(3, false);
    }

    
    /**
     * Each string is written only when non-null. For example, with sFileIcon null, the stream
     * holds tags 0, 1 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sId) {
            _os.write(this.sId, 0);
        }
        if (null != this.sFileName) {
            _os.write(this.sFileName, 1);
        }
        if (null != this.sFileIcon) {
            _os.write(this.sFileIcon, 2);
        }
        if (null != this.sFileUrl) {
            _os.write(this.sFileUrl, 3);
        }
    }

    
    public String className() {
        return "HUYA.ResourceExtFile";
    }

    
    public String fullClassName() {
        return "com.duowan.HUYA.ResourceExtFile";
    }

    
    public static final Creator<ResourceExtFile> CREATOR = new Creator<ResourceExtFile>() {
        @Override
        public ResourceExtFile createFromParcel(Parcel source) {
            // Takes the byte array written by writeToParcel and decodes it through readFrom into a
            // new object.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ResourceExtFile r = new ResourceExtFile();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public ResourceExtFile[] newArray(int size) {
            return new ResourceExtFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
