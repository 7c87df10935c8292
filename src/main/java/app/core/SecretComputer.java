/*
 * Single-method contract that computes a BigInteger secret from a MessageDigest, an HMAC key, a
 * hash and exchange data.
 */
package app.core;

import java.math.BigInteger;
import java.security.MessageDigest;

public interface SecretComputer {
  BigInteger computeSecret(
      MessageDigest shaDigest, byte[] hmacKey,
      byte[] hash, byte[] exchangeData);
}
