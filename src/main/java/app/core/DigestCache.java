/*
 * Computes a hex string of the SHA-256 digest of a CacheKey3 and keeps results in the cache field,
 * whose c and b calls are always made while holding that field's lock.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A class for generating and caching a String "key" for the given {@link CacheKey3}.
 */
public class DigestCache {
    public final com.hpplay.glide.h.f<CacheKey3, String> cache = new com.hpplay.glide.h.f<CacheKey3, String>(1000);

    public String computeDigest(CacheKey3 cacheKey) {
        String result;
        synchronized (cache) {
            result = cache.c(cacheKey);
        }
        // The digest runs outside the lock, so two threads that miss on the same key at once may
        // both compute it and both store the same string.
        if (result == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                cacheKey.updateDigest(messageDigest);
                result = CollectionUtils.bytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (cache) {
                cache.b(cacheKey, result);
            }
        }
        return result;
    }
}
