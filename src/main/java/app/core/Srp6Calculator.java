/*
 * Strategy for computing an SRP-6 secret from crypto parameters and a hash input.
 */
package app.core;

import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;

public interface Srp6Calculator {

	BigInteger computeSecret(SRP6CryptoParams config, Srp6HashInput input);
}
