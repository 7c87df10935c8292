package app.core;

import com.hpplay.component.protocol.srp6.SRP6CryptoParams;

import java.math.BigInteger;

public interface SrpKeyExchange {

    /**
     * Computes a value from the SRP-6 crypto params and the given pair.
     *
     * @param cryptoParams the SRP-6 crypto params
     * @param pair         the input pair
     * @return the computed value
     */
    BigInteger computeSecret(SRP6CryptoParams cryptoParams, BigIntegerPair pair);

}
