package app.core;

import java.math.BigInteger;

/**
 * Checks the public client value 'A' and the client evidence message 'M1' handed over by the client.
 */
public final class KeyExchangeParams {


    /**
     * Creates the container after checking both values.
     * 
     * @param clientKey the public client value 'A', not null.
     * @param clientMsg the client evidence message 'M1', not null. 
     */
    public KeyExchangeParams(
    	final BigInteger clientKey,
    	final BigInteger clientMsg) {

    	// Only null is rejected here; neither value is stored, so the object carries nothing once
    	// built and its sole effect is the check.
    	if ( clientKey==null)
    		throw new IllegalArgumentException("The public client value 'A' must not be null");

        if ( clientMsg==null)
        	throw new IllegalArgumentException("The client evidence message 'M1' must not be null");

    }

}
