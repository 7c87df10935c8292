/*
 * Response carrying a header, a list of domain strings and a list of CDN domain entries, encoded
 * as JCE tags 0, 1 and 2 and moved through an Android Parcel as the same bytes. readFrom decodes
 * each tag as optional using static templates that it builds once, and writeTo emits only non-null
 * fields. equals, hashCode and display treat the three fields in tag order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoWebDomainRsp extends JceStruct implements Cloneable, Parcelable {
    
    public VideoRespHeader respHeader = null;
    
    /**
     * Null unless set; while it is null, tag 1 is left out of the encoded form.
     */
    public java.util.ArrayList<String> domains = null;
    
    /**
     * Decoded from tag 2; kept apart from domains, which holds plain strings.
     */
    public java.util.ArrayList<VideoCdnDomainInfo> videoCdnDomainInfos = null;
    
    public GetVideoWebDomainRsp() {
    }
    
    /**
     * Shallow copy: both lists and the header are shared between the clone and the original, so
     * changing a list through one shows through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer jucedisplayer=new JceDisplayer(sb, level);
        jucedisplayer.display(respHeader,"respHeader");
        jucedisplayer.display(domains,"domains");
        jucedisplayer.display(videoCdnDomainInfos,"videoCdnDomainInfos");
    }
    
    /**
     * Requires the exact same class and equal header, domains and CDN info list under JceUtil;
     * hashCode uses the same three fields in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if(GetVideoWebDomainRsp.class!=o.getClass())
        {
            return false;
        }
        
        GetVideoWebDomainRsp jce = (GetVideoWebDomainRsp) o;
        return JceUtil.equals(this.respHeader,jce.respHeader)
      &&  JceUtil.equals(this.domains,jce.domains)
      &&  JceUtil.equals(this.videoCdnDomainInfos,jce.videoCdnDomainInfos);
    }
    public int hashCode() {
        return Arrays.hashCode(new int []{JceUtil.hashCode(respHeader),JceUtil.hashCode(domains),JceUtil.hashCode(videoCdnDomainInfos)});
    }
    /**
     * Each list template is seeded with one element of the right type, an empty string for domains
     * and a new VideoCdnDomainInfo for the info list, so the decoder knows the element type. The
     * templates are built on the first call and reused afterwards.
     */
    public void readFrom(JceInputStream _is) {
        if ( cache_respHeader == null ) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader=_is.read(cache_respHeader, 0, false);
        if ( cache_domains == null ) {
            cache_domains = new java.util.ArrayList<String>();
            String jce_cache_domains ="";
            cache_domains.add(jce_cache_domains);
        }
        this.domains=_is.read(cache_domains, 1, false);
        if ( cache_videoCdnDomainInfos == null ) {
            cache_videoCdnDomainInfos = new java.util.ArrayList<VideoCdnDomainInfo>();
            VideoCdnDomainInfo jce_cache_videoCdnDomainInfos = new VideoCdnDomainInfo();
            cache_videoCdnDomainInfos.add(jce_cache_videoCdnDomainInfos);
        }
        this.videoCdnDomainInfos=_is.read(cache_videoCdnDomainInfos, 2, false);
    }
    /**
     * Shared by every instance of this class and set up lazily inside readFrom.
     */
    public static VideoRespHeader cache_respHeader;
    public static java.util.ArrayList<String> cache_domains;
    public static java.util.ArrayList<VideoCdnDomainInfo> cache_videoCdnDomainInfos;
    /**
     * Example: domains holding two strings and a null info list produce tag 0 if the header is
     * set, then tag 1 with both strings, and no tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write(this.respHeader, 0);
        }
        if (this.domains != null) {
            _os.write(this.domains, 1);
        }
        if (this.videoCdnDomainInfos != null) {
            _os.write(this.videoCdnDomainInfos, 2);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Stores the writeTo bytes in the Parcel as one array and ignores flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetVideoWebDomainRsp> CREATOR = new Creator<GetVideoWebDomainRsp>(){
        // Reads the array written by writeToParcel and decodes it into a fresh response with
        // readFrom.
        public GetVideoWebDomainRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray() ;
            JceInputStream _is  = new JceInputStream();
            _is.warp(_data);
            GetVideoWebDomainRsp _jce = new GetVideoWebDomainRsp();
            _jce.readFrom(_is);
            return _jce;
        }
        public GetVideoWebDomainRsp[] newArray(int size) {
            return new GetVideoWebDomainRsp[size];
        }
    };
    /**
     * Stores the given lists as they are, so later changes made by the caller show up in this
     * object.
     */
    public GetVideoWebDomainRsp(VideoRespHeader respHeader, java.util.ArrayList<String> domains, java.util.ArrayList<VideoCdnDomainInfo> videoCdnDomainInfos) {
        this.respHeader = respHeader;
        this.domains = domains;
        this.videoCdnDomainInfos = videoCdnDomainInfos;
    }

    public String className() {
        return "HUYAVIDEO.GetVideoWebDomainRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideoWebDomainRsp";
    }
}
