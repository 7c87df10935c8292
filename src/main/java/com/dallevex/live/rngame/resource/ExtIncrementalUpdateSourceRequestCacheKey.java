/*
 * Describes a patch download that turns a cached base file into a newer target file. The download
 * URI and patch MD5 come from the IncrementalUpdateSource, while the source id and MD5 that
 * identify the result come from the target EndpointSource. So the key fetches one file but stands
 * for another. The caller supplies the base file path, which is exposed through
 * getBaseFileLocation.
 */
package com.dallevex.live.rngame.resource;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.IncrementalUpdateSource;
import com.velvator.android.comet.PatchRequestCacheKey;

import java.util.Objects;

import app.core.CacheEntry;

public class ExtIncrementalUpdateSourceRequestCacheKey implements PatchRequestCacheKey<IncrementalUpdateSource> {

    public final ExtMain mExtMain;
    public final EndpointSource mEndpointSource;

    public final IncrementalUpdateSource mIncrementalUpdateSource;
    public final String mPatchUriString;
    public final String mPatchFileMd5;

    public final CacheEntry mCacheFile;
    public final String mBaseFileLocation;

    public final String mTargetSourceId;
    public final String mTargetFileMd5;
    /**
     * This holds the location of the patched target, set later through setFileLocation, and it is
     * kept out of equals and hashCode.
     */
    public String mTargetFileLocation = null;
    public String mExtraInfo;

    public ExtIncrementalUpdateSourceRequestCacheKey(ExtMain extMain, EndpointSource source, IncrementalUpdateSource updateSource,
            CacheEntry cacheEntry, String baseFilePath) {
        mExtMain = extMain;
        mEndpointSource = source;
        mIncrementalUpdateSource = updateSource;
        mCacheFile = cacheEntry;
        mBaseFileLocation = baseFilePath;
        mPatchUriString = updateSource.sourcePath;
        mPatchFileMd5 = updateSource.sourceMd5;

        mTargetSourceId = source.sourceId;
        mTargetFileMd5 = source.sourceMd5;
        try {
            // This uses the same extVersionId|extVersion format as the non-patch key, and on
            // failure mExtraInfo stays null.
            mExtraInfo = extMain.extVersionDetail.extVersionId + "|" + extMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String getFileLocation() {
        return mTargetFileLocation;
    }

    @Override
    public void setFileLocation(String fileLocation) {
        mTargetFileLocation = fileLocation;
    }

    @Override
    public String getUriString() {
        // Returns the patch URI, not the target's, while getFileMD5 and contains work with the
        // target MD5. For example, a cache entry whose fileMD5 equals the patch MD5 does not
        // match.
        return mPatchUriString;
    }

    @Override
    public String getFileMD5() {
        return mTargetFileMd5;
    }

    @Override
    public String getPatchFileMD5() {
        return mPatchFileMd5;
    }

    @Override
    public String getBaseFileLocation() {
        return mBaseFileLocation;
    }

    @Override
    public boolean contains(CacheEntry entry) {
        return mTargetFileMd5.equals(entry.fileMD5);
    }

    @Override
    public String getSourceId() {
        return mTargetSourceId;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExtIncrementalUpdateSourceRequestCacheKey.class != o.getClass()) return false;
        ExtIncrementalUpdateSourceRequestCacheKey that = (ExtIncrementalUpdateSourceRequestCacheKey) o;
        // All four strings take part and must be non-null. The base file, cache entry and ext info
        // are ignored, so the same patch aimed at a different base compares equal.
        return mPatchUriString.equals(that.mPatchUriString)
               && mPatchFileMd5.equals(that.mPatchFileMd5)
               && mTargetSourceId.equals(that.mTargetSourceId)
               && mTargetFileMd5.equals(that.mTargetFileMd5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPatchUriString, mPatchFileMd5, mTargetSourceId, mTargetFileMd5);
    }
}
