/*
 * Pairs an InputStream with a ParcelFileDescriptor, both set once by the constructor and exposed
 * through getters and public final fields; this class closes neither.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamDescriptor {
    public final ParcelFileDescriptor descriptor;
    public final InputStream stream;

    public StreamDescriptor(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        this.stream = inputStream;
        this.descriptor = parcelFileDescriptor;
    }

    public InputStream getStream() {
        return this.stream;
    }

    public ParcelFileDescriptor getDescriptor() {
        return this.descriptor;
    }
}
