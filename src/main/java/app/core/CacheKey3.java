package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public interface CacheKey3 {

    /**
     * Throws when text fed to the digest cannot be encoded.
     */
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;

    @Override
    public boolean equals(Object o);

    @Override
    public int hashCode();
}
