/*
 * Extends RandomBase with a SecureRandom that each instance creates for itself.
 */
package app.core;

import java.security.SecureRandom;

public class RandomSource extends RandomBase {
    public SecureRandom random = new SecureRandom();
}
