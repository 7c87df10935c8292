/*
 * Maps a pair of decoded and transcoded classes to a transcoder. Registering the same pair again
 * replaces the earlier entry. A lookup with identical classes returns f.b() without consulting the
 * map, and an unknown pair throws IllegalArgumentException.
 */
package app.core;

import com.hpplay.glide.load.resource.transcode.d;
import com.hpplay.glide.load.resource.transcode.f;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    public static final ClassPairKey tempKey = new ClassPairKey();
    public final Map<ClassPairKey, d<?, ?>> transcoders = new HashMap<>();

    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass, d<Z, R> transcoder) {
        transcoders.put(new ClassPairKey(decodedClass, transcodedClass), transcoder);
    }

    public <Z, R> d<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        if (decodedClass.equals(transcodedClass)) {
            return (d<Z, R>) f.b();
        }
        d<Z, R> result;
        // One static key is shared by every lookup, so this lock keeps concurrent lookups from
        // overwriting each other's classes before get reads them.
        synchronized (tempKey) {
            tempKey.set(decodedClass, transcodedClass);
            result = (d<Z, R>) transcoders.get(tempKey);
        }
        if (result == null) {
            throw new IllegalArgumentException("No transcoder registered for " + decodedClass + " and " + transcodedClass);
        }
        return result;
    }
}
