/*
 * Contract for computing an SRP-6 client evidence value from crypto parameters and credentials.
 */
package app.core;

import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;

public interface ClientEvidenceComputer {

    BigInteger computeClientEvidence(SRP6CryptoParams config, SrpCredentials credentials);

}
