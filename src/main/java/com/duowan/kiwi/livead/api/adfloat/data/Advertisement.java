/*
 * Holds one float advertisement as a data object. The constructor sets the fixed identity and
 * content fields; the loaded images, display flags and one-shot reporting markers stay mutable and
 * are set by callers as the ad is shown. Equality and hashing look only at id, title, image,
 * action and orientation, so two instances that differ in trace id, ad type, URLs or flags still
 * compare equal. The report markers move only from false to true through their setters, so a
 * caller can check one once and then mark it.
 */
package com.duowan.kiwi.livead.api.adfloat.data;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.data.LocalAdInfo;

import java.util.ArrayList;

public class Advertisement {

    public final int adType;
    public final int orientation;
    public final String id;
    public final String title;
    public final String image;
    public final String action;
    public final String traceId;
    public final String sequence;
    public final String adSdkConfig;
    /**
     * The click and exposure URL lists are stored as the references passed in and are not final,
     * so they can be replaced later.
     */
    public ArrayList<String> clickUrlList;
    public ArrayList<String> exposureUrlList;
    public LocalAdInfo localAdInfo;
    /**
     * Loaded image content starts as null; isInvisible treats an ad with neither a drawable nor a
     * gif uri as invisible.
     */
    public Drawable adDrawable = null;
    public Uri adGifUri = null;
    public boolean closable = false;
    public boolean isBlink;
    public final boolean isElementType;
    public final String elementImage;
    public boolean isElementShowReported;
    public Drawable elementDrawable = null;
    public Uri elementGifUri = null;

    /**
     * These are one-way markers: each setter below only sets its marker to true, and nothing in
     * this class clears them.
     */
    public boolean mProgramExposed;
    public boolean mPortraitReported;
    public boolean mLandScapeReported;

    public Advertisement(String id, String title, String image, String action, String traceId, String adSdkConfig, int orientation, int adType, ArrayList<String> clickUrlList, ArrayList<String> exposureUrlList, LocalAdInfo localAdInfo, String sequence, boolean isElementType,String elementImage) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.action = action;
        this.traceId = traceId;
        this.adSdkConfig = adSdkConfig;
        this.orientation = orientation;
        this.adType = adType;
        this.clickUrlList = clickUrlList;
        this.exposureUrlList = exposureUrlList;
        this.localAdInfo = localAdInfo;
        this.sequence = sequence;
        this.isElementType = isElementType;
        this.elementImage = elementImage;
    }

    /**
     * round transparency adView
     */
    public boolean isInvisible(){
        // Returns true when no image has been loaded or when adType is 5, whatever images are
        // present; for example, adType 5 with a drawable set still counts as invisible.
        return (adDrawable==null&&adGifUri==null)||(adType == 5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class check rather than instanceof, so an instance of a subclass never
        // equals an Advertisement.
        if (o == null || Advertisement.class != o.getClass()) {
            return false;
        }

        Advertisement that = (Advertisement) o;

        if (orientation != that.orientation) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        return action != null ? action.equals(that.action) : that.action == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // Combines the same five fields as equals with the usual multiplier of 31, so equal ads
        // hash equally; a null string counts as 0.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + orientation;
        return result;
    }

    @Override
    public String toString() {
        return "(" + id + '-' + title + ')';
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public void setAdDrawable(@NonNull Drawable adDrawable) {
        this.adDrawable = adDrawable;
    }

    public boolean isBlink() {
        return isBlink;
    }

    public void setBlink(boolean blink) {
        isBlink = blink;
    }

    public boolean needShowAdTitle() {
        // Reads templateId through localAdInfo, which must be set along with its ad info; only
        // template 155 qualifies here.
        return localAdInfo.getAdInfo().templateId == 155;
    }

    public boolean isNavigationAd() {
        // Logs the template id on every call; templates 154 and 155 both qualify, so every ad that
        // passes needShowAdTitle also passes here.
        KLog.info("Advertisement", "adInfo.templateId:" + localAdInfo.getAdInfo().templateId);
        return localAdInfo.getAdInfo().templateId == 154 || localAdInfo.getAdInfo().templateId == 155;
    }

    public boolean isElementShowReported() {
        return isElementShowReported;
    }

    public void setElementShowReported(boolean elementShowReported) {
        this.isElementShowReported = elementShowReported;
    }

    public boolean isProgramUnexposed() {
        // Only adType 6 can be unexposed, and once setProgramExposed has run this stays false.
        return adType == 6 && !mProgramExposed;
    }
    public void setProgramExposed() {
        this.mProgramExposed = true;
    }

    public boolean isPortraitReported() {
        return mPortraitReported;
    }

    public void setPortraitReported() {
        mPortraitReported = true;
    }

    public boolean isLandScapeReported() {
        return mLandScapeReported;
    }

    public void setLandScapeReported() {
        mLandScapeReported = true;
    }
}
