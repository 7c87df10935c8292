/*
 * A single shared cache key that adds no bytes to a MessageDigest, so hashing it changes nothing.
 */
package app.core;

import java.security.MessageDigest;

public final class EmptyKey implements CacheKey3 {
   public static final EmptyKey INSTANCE = new EmptyKey();

   public static EmptyKey getInstance() {
      return INSTANCE;
   }

   @Override
   public void updateDigest(MessageDigest messageDigest) {
      // Nothing is added to the digest.
   }
}
