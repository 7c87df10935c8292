/*
 * Holds one ad record as a JCE struct with public fields, and moves it between the JCE binary form
 * and Android parcels. writeTo emits each field under a fixed numeric tag and skips null
 * references, while readFrom reads the same tags back through the setters, so the tag numbers in
 * the two methods must stay in step. writeToParcel and CREATOR carry the whole struct as a single
 * JCE-encoded byte array, which means parcel transport goes through writeTo and readFrom rather
 * than writing fields one by one. readFrom lazily fills three static cache fields that all
 * instances share and hands them to the reader as samples of the expected types.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A mutable value object: every field is public and also reachable through a plain getter and
 * setter, none of which validates or copies its argument.
 */
public class Ad extends JceStruct implements Cloneable, Parcelable {
    /**
     * String fields start as empty strings and numeric fields as zero, so a new Ad writes all of
     * these tags; only the three reference fields below start as null.
     */
    public String id = "";
    public String sdkConf = "";
    public String imageUrl = "";
    public String iconUrl = "";
    public String title = "";
    public String description = "";
    public String traceid = "";
    public int templateId = 0;
    public String videoUrl = "";
    public int videoDuration = 0;
    public String brand = "";
    public String actionTxt = "";
    public String viewUrl = "";
    public int closeSec = 0;
    public int showSec = 0;
    public int pluginLocate = 0;
    public int pluginWidth = 0;
    public int pluginHeight = 0;
    /**
     * Null by default, so a freshly built Ad writes no tag 18 until an Element is set.
     */
    public Element element = null;
    public long ideaId = 0;
    public long unitId = 0;
    /**
     * Null by default, so tag 23 is left out of the output until a map is set.
     */
    public Map<String, String> extra = null;
    public String transferVideoUrl = "";
    public String firstFrameUrl = "";
    public String coverVideoUrl = "";
    public String coverVideoFirstFrameUrl = "";
    public long videoVid = 0;
    public String tags = "";
    public long coverVideoVid = 0;
    /**
     * Null by default, so tag 34 is left out of the output until an array is set.
     */
    public byte[] adExtCommonInfo = null;

    public Ad() {
    }

    /**
     * Stores every argument as given, without copying the map or the byte array, so the caller and
     * this Ad share those objects; null strings are accepted and writeTo then omits their tags.
     */
    public Ad(final String id, final String sdkConf, final String imageUrl, final String iconUrl, final String title, final String description, final String traceid, final int templateId, final String videoUrl, final int videoDuration, final String brand, final String actionTxt, final String viewUrl, final int closeSec, final int showSec, final int pluginLocate, final int pluginWidth, final int pluginHeight, final Element element, final long ideaId, final long unitId, final Map<String, String> extra, final String transferVideoUrl, final String firstFrameUrl, final String coverVideoUrl, final String coverVideoFirstFrameUrl, final long videoVid, final String tags, final long coverVideoVid, final byte[] adExtCommonInfo) {
        this.id = id;
        this.sdkConf = sdkConf;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.traceid = traceid;
        this.templateId = templateId;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.brand = brand;
        this.actionTxt = actionTxt;
        this.viewUrl = viewUrl;
        this.closeSec = closeSec;
        this.showSec = showSec;
        this.pluginLocate = pluginLocate;
        this.pluginWidth = pluginWidth;
        this.pluginHeight = pluginHeight;
        this.element = element;
        this.ideaId = ideaId;
        this.unitId = unitId;
        this.extra = extra;
        this.transferVideoUrl = transferVideoUrl;
        this.firstFrameUrl = firstFrameUrl;
        this.coverVideoUrl = coverVideoUrl;
        this.coverVideoFirstFrameUrl = coverVideoFirstFrameUrl;
        this.videoVid = videoVid;
        this.tags = tags;
        this.coverVideoVid = coverVideoVid;
        this.adExtCommonInfo = adExtCommonInfo;
    }

    /**
     * Returns whatever super.clone produces, or null if it throws CloneNotSupportedException, so
     * callers must be ready for a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Appends each field with its name, in declaration order, to sb at the given nesting level,
     * producing readable debug text rather than a wire form.
     */
    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.sdkConf, "sdkConf");
        jceDisplayer.display(this.imageUrl, "imageUrl");
        jceDisplayer.display(this.iconUrl, "iconUrl");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.traceid, "traceid");
        jceDisplayer.display(this.templateId, "templateId");
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.videoDuration, "videoDuration");
        jceDisplayer.display(this.brand, "brand");
        jceDisplayer.display(this.actionTxt, "actionTxt");
        jceDisplayer.display(this.viewUrl, "viewUrl");
        jceDisplayer.display(this.closeSec, "closeSec");
        jceDisplayer.display(this.showSec, "showSec");
        jceDisplayer.display(this.pluginLocate, "pluginLocate");
        jceDisplayer.display(this.pluginWidth, "pluginWidth");
        jceDisplayer.display(this.pluginHeight, "pluginHeight");
        jceDisplayer.display(this.element, "element");
        jceDisplayer.display(this.ideaId, "ideaId");
        jceDisplayer.display(this.unitId, "unitId");
        jceDisplayer.display(this.extra, "extra");
        jceDisplayer.display(this.transferVideoUrl, "transferVideoUrl");
        jceDisplayer.display(this.firstFrameUrl, "firstFrameUrl");
        jceDisplayer.display(this.coverVideoUrl, "coverVideoUrl");
        jceDisplayer.display(this.coverVideoFirstFrameUrl, "coverVideoFirstFrameUrl");
        jceDisplayer.display(this.videoVid, "videoVid");
        jceDisplayer.display(this.tags, "tags");
        jceDisplayer.display(this.coverVideoVid, "coverVideoVid");
        jceDisplayer.display(this.adExtCommonInfo, "adExtCommonInfo");
    }

    /**
     * Requires the exact class Ad, so an instance of a subclass never compares equal to an Ad even
     * when every field matches.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Ad.class != obj.getClass()) {
            return false;
        }
        final Ad ad = (Ad) obj;
        // Compares all 30 fields through JceUtil.equals, which lets the same call handle strings,
        // primitives, the nested Element, the map and the byte array.
        return JceUtil.equals(this.id, ad.id) && JceUtil.equals(this.sdkConf, ad.sdkConf) && JceUtil.equals(this.imageUrl, ad.imageUrl) && JceUtil.equals(this.iconUrl, ad.iconUrl) && JceUtil.equals(this.title, ad.title) && JceUtil.equals(this.description, ad.description) && JceUtil.equals(this.traceid, ad.traceid) && JceUtil.equals(this.templateId, ad.templateId) && JceUtil.equals(this.videoUrl, ad.videoUrl) && JceUtil.equals(this.videoDuration, ad.videoDuration) && JceUtil.equals(this.brand, ad.brand) && JceUtil.equals(this.actionTxt, ad.actionTxt) && JceUtil.equals(this.viewUrl, ad.viewUrl) && JceUtil.equals(this.closeSec, ad.closeSec) && JceUtil.equals(this.showSec, ad.showSec) && JceUtil.equals(this.pluginLocate, ad.pluginLocate) && JceUtil.equals(this.pluginWidth, ad.pluginWidth) && JceUtil.equals(this.pluginHeight, ad.pluginHeight) && JceUtil.equals(this.element, ad.element) && JceUtil.equals(this.ideaId, ad.ideaId) && JceUtil.equals(this.unitId, ad.unitId) && JceUtil.equals(this.extra, ad.extra) && JceUtil.equals(this.transferVideoUrl, ad.transferVideoUrl) && JceUtil.equals(this.firstFrameUrl, ad.firstFrameUrl) && JceUtil.equals(this.coverVideoUrl, ad.coverVideoUrl) && JceUtil.equals(this.coverVideoFirstFrameUrl, ad.coverVideoFirstFrameUrl) && JceUtil.equals(this.videoVid, ad.videoVid) && JceUtil.equals(this.tags, ad.tags) && JceUtil.equals(this.coverVideoVid, ad.coverVideoVid) && JceUtil.equals(this.adExtCommonInfo, ad.adExtCommonInfo);
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns the same name
     * with the package.
     */
    public String className() {
        return "AdxServer.Ad";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.Ad";
    }

    public String getActionTxt() {
        return this.actionTxt;
    }

    public byte[] getAdExtCommonInfo() {
        return this.adExtCommonInfo;
    }

    public String getBrand() {
        return this.brand;
    }

    public int getCloseSec() {
        return this.closeSec;
    }

    public String getCoverVideoFirstFrameUrl() {
        return this.coverVideoFirstFrameUrl;
    }

    public String getCoverVideoUrl() {
        return this.coverVideoUrl;
    }

    public long getCoverVideoVid() {
        return this.coverVideoVid;
    }

    public String getDescription() {
        return this.description;
    }

    public Element getElement() {
        return this.element;
    }

    public Map<String, String> getExtra() {
        return this.extra;
    }

    public String getFirstFrameUrl() {
        return this.firstFrameUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    public long getIdeaId() {
        return this.ideaId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getPluginHeight() {
        return this.pluginHeight;
    }

    public int getPluginLocate() {
        return this.pluginLocate;
    }

    public int getPluginWidth() {
        return this.pluginWidth;
    }

    public String getSdkConf() {
        return this.sdkConf;
    }

    public int getShowSec() {
        return this.showSec;
    }

    public String getTags() {
        return this.tags;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTraceid() {
        return this.traceid;
    }

    public String getTransferVideoUrl() {
        return this.transferVideoUrl;
    }

    public long getUnitId() {
        return this.unitId;
    }

    public int getVideoDuration() {
        return this.videoDuration;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public long getVideoVid() {
        return this.videoVid;
    }

    public String getViewUrl() {
        return this.viewUrl;
    }

    /**
     * Hashes the same 30 fields that equals compares, so two equal Ads get the same hash;
     * Arrays.hashCode makes the result depend on field order as well as on the values.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.sdkConf), JceUtil.hashCode(this.imageUrl), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.title), JceUtil.hashCode(this.description), JceUtil.hashCode(this.traceid), JceUtil.hashCode(this.templateId), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.videoDuration), JceUtil.hashCode(this.brand), JceUtil.hashCode(this.actionTxt), JceUtil.hashCode(this.viewUrl), JceUtil.hashCode(this.closeSec), JceUtil.hashCode(this.showSec), JceUtil.hashCode(this.pluginLocate), JceUtil.hashCode(this.pluginWidth), JceUtil.hashCode(this.pluginHeight), JceUtil.hashCode(this.element), JceUtil.hashCode(this.ideaId), JceUtil.hashCode(this.unitId), JceUtil.hashCode(this.extra), JceUtil.hashCode(this.transferVideoUrl), JceUtil.hashCode(this.firstFrameUrl), JceUtil.hashCode(this.coverVideoUrl), JceUtil.hashCode(this.coverVideoFirstFrameUrl), JceUtil.hashCode(this.videoVid), JceUtil.hashCode(this.tags), JceUtil.hashCode(this.coverVideoVid), JceUtil.hashCode(this.adExtCommonInfo)});
    }

    /**
     * Reads fields by tag number and stores each through its setter; the tags must match writeTo,
     * including the numbers skipped there.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // String reads are given no default, unlike the numeric reads below, which pass the
        // current field value in.
        this.setId(jceInputStream.readString(0, false));
        this.setSdkConf(jceInputStream.readString(1, false));
        this.setImageUrl(jceInputStream.readString(2, false));
        this.setIconUrl(jceInputStream.readString(3, false));
        this.setTitle(jceInputStream.readString(4, false));
        this.setDescription(jceInputStream.readString(5, false));
        this.setTraceid(jceInputStream.readString(6, false));
        // The current value is passed as the fallback, so on a new Ad a stream without tag 7
        // leaves templateId at 0.
        this.setTemplateId(jceInputStream.read(this.templateId, 7, false));
        this.setVideoUrl(jceInputStream.readString(8, false));
        this.setVideoDuration(jceInputStream.read(this.videoDuration, 9, false));
        this.setBrand(jceInputStream.readString(10, false));
        this.setActionTxt(jceInputStream.readString(11, false));
        this.setViewUrl(jceInputStream.readString(12, false));
        this.setCloseSec(jceInputStream.read(this.closeSec, 13, false));
        this.setShowSec(jceInputStream.read(this.showSec, 14, false));
        this.setPluginLocate(jceInputStream.read(this.pluginLocate, 15, false));
        this.setPluginWidth(jceInputStream.read(this.pluginWidth, 16, false));
        this.setPluginHeight(jceInputStream.read(this.pluginHeight, 17, false));
        // The cached Element is created on the first read and then reused by every later call on
        // any Ad; it only tells the reader what type to decode, and the decoded result is what
        // setElement stores.
        if (Ad.cache_element == null) {
            Ad.cache_element = new Element();
        }
        this.setElement(jceInputStream.read(Ad.cache_element, 18, false));
        this.setIdeaId(jceInputStream.read(this.ideaId, 19, false));
        this.setUnitId(jceInputStream.read(this.unitId, 20, false));
        // The map is given a single String-to-String entry so that the reader has a sample of the
        // key and value types to decode; like the other caches, it is built once and then shared.
        if (Ad.cache_extra == null) {
            Ad.cache_extra = new HashMap<String, String>();
            Ad.cache_extra.put("", "");
        }
        // Tags jump from 20 to 23 here; 21 and 22 are used by neither readFrom nor writeTo.
        this.setExtra(jceInputStream.read(Ad.cache_extra, 23, false));
        this.setTransferVideoUrl(jceInputStream.readString(24, false));
        this.setFirstFrameUrl(jceInputStream.readString(25, false));
        this.setCoverVideoUrl(jceInputStream.readString(26, false));
        this.setCoverVideoFirstFrameUrl(jceInputStream.readString(27, false));
        // Tag 28 is skipped between coverVideoFirstFrameUrl and videoVid, matching writeTo.
        this.setVideoVid(jceInputStream.read(this.videoVid, 29, false));
        this.setTags(jceInputStream.readString(30, false));
        this.setCoverVideoVid(jceInputStream.read(this.coverVideoVid, 31, false));
        // A one-byte array stands as the type sample for the byte-array read at tag 34.
        if (Ad.cache_adExtCommonInfo == null) {
            (Ad.cache_adExtCommonInfo = new byte[1])[0] = 0;
        }
        // Tags 32 and 33 are unused; tag 34 is the last one this struct reads or writes.
        this.setAdExtCommonInfo(jceInputStream.read(Ad.cache_adExtCommonInfo, 34, false));
    }

    public void setActionTxt(final String actionTxt) {
        this.actionTxt = actionTxt;
    }

    public void setAdExtCommonInfo(final byte[] adExtCommonInfo) {
        this.adExtCommonInfo = adExtCommonInfo;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setCloseSec(final int closeSec) {
        this.closeSec = closeSec;
    }

    public void setCoverVideoFirstFrameUrl(final String coverVideoFirstFrameUrl) {
        this.coverVideoFirstFrameUrl = coverVideoFirstFrameUrl;
    }

    public void setCoverVideoUrl(final String coverVideoUrl) {
        this.coverVideoUrl = coverVideoUrl;
    }

    public void setCoverVideoVid(final long coverVideoVid) {
        this.coverVideoVid = coverVideoVid;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setElement(final Element element) {
        this.element = element;
    }

    public void setExtra(final Map<String, String> extra) {
        this.extra = extra;
    }

    public void setFirstFrameUrl(final String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIdeaId(final long ideaId) {
        this.ideaId = ideaId;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPluginHeight(final int pluginHeight) {
        this.pluginHeight = pluginHeight;
    }

    public void setPluginLocate(final int pluginLocate) {
        this.pluginLocate = pluginLocate;
    }

    public void setPluginWidth(final int pluginWidth) {
        this.pluginWidth = pluginWidth;
    }

    public void setSdkConf(final String sdkConf) {
        this.sdkConf = sdkConf;
    }

    public void setShowSec(final int showSec) {
        this.showSec = showSec;
    }

    public void setTags(final String tags) {
        this.tags = tags;
    }

    public void setTemplateId(final int templateId) {
        this.templateId = templateId;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTraceid(final String traceid) {
        this.traceid = traceid;
    }

    public void setTransferVideoUrl(final String transferVideoUrl) {
        this.transferVideoUrl = transferVideoUrl;
    }

    public void setUnitId(final long unitId) {
        this.unitId = unitId;
    }

    public void setVideoDuration(final int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoVid(final long videoVid) {
        this.videoVid = videoVid;
    }

    public void setViewUrl(final String viewUrl) {
        this.viewUrl = viewUrl;
    }

    /**
     * Writes fields in ascending tag order; null references are skipped, which leaves their tags
     * out of the stream, while primitive fields are always written.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.sdkConf != null) {
            jceOutputStream.write(this.sdkConf, 1);
        }
        if (this.imageUrl != null) {
            jceOutputStream.write(this.imageUrl, 2);
        }
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 3);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 4);
        }
        if (this.description != null) {
            jceOutputStream.write(this.description, 5);
        }
        if (this.traceid != null) {
            jceOutputStream.write(this.traceid, 6);
        }
        // Written even when zero, so a reader always finds tag 7 in output from this method.
        jceOutputStream.write(this.templateId, 7);
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 8);
        }
        jceOutputStream.write(this.videoDuration, 9);
        if (this.brand != null) {
            jceOutputStream.write(this.brand, 10);
        }
        if (this.actionTxt != null) {
            jceOutputStream.write(this.actionTxt, 11);
        }
        if (this.viewUrl != null) {
            jceOutputStream.write(this.viewUrl, 12);
        }
        jceOutputStream.write(this.closeSec, 13);
        jceOutputStream.write(this.showSec, 14);
        jceOutputStream.write(this.pluginLocate, 15);
        jceOutputStream.write(this.pluginWidth, 16);
        jceOutputStream.write(this.pluginHeight, 17);
        // A null Element leaves tag 18 absent instead of writing an empty nested struct.
        if (this.element != null) {
            jceOutputStream.write(this.element, 18);
        }
        jceOutputStream.write(this.ideaId, 19);
        jceOutputStream.write(this.unitId, 20);
        // The map goes out under tag 23; a null map writes nothing for that tag.
        if (this.extra != null) {
            jceOutputStream.write(this.extra, 23);
        }
        if (this.transferVideoUrl != null) {
            jceOutputStream.write(this.transferVideoUrl, 24);
        }
        if (this.firstFrameUrl != null) {
            jceOutputStream.write(this.firstFrameUrl, 25);
        }
        if (this.coverVideoUrl != null) {
            jceOutputStream.write(this.coverVideoUrl, 26);
        }
        if (this.coverVideoFirstFrameUrl != null) {
            jceOutputStream.write(this.coverVideoFirstFrameUrl, 27);
        }
        jceOutputStream.write(this.videoVid, 29);
        if (this.tags != null) {
            jceOutputStream.write(this.tags, 30);
        }
        jceOutputStream.write(this.coverVideoVid, 31);
        // The extension bytes are written as a single byte array under tag 34.
        if (this.adExtCommonInfo != null) {
            jceOutputStream.write(this.adExtCommonInfo, 34);
        }
    }

    /**
     * Rebuilds an Ad from a parcel by decoding the one byte array that writeToParcel stored.
     */
    public static final Creator<Ad> CREATOR
            = new Creator<Ad>() {

        public Ad createFromParcel(Parcel parcel) {
            // Must mirror writeByteArray in writeToParcel: exactly one byte array per Ad, read in
            // the same order as it was written.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // A fresh Ad is used so that any tag missing from the bytes keeps the field defaults
            // declared above.
            Ad jceStruct = new Ad();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and encodes the whole struct with writeTo, so anything writeTo skips, such as
     * null strings, comes back from a parcel as whatever readFrom produces for an absent tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Static and shared by all Ad instances; set only inside readFrom, where they serve as type
     * samples for the reader.
     */
    public static Element cache_element;
    public static Map<String, String> cache_extra;
    public static byte[] cache_adExtCommonInfo;
}
