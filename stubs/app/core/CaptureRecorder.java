// Stand-in for the media engine's capture recorder (not rebuilt): nothing is recorded; release
// only marks it released.
package app.core;

public class CaptureRecorder {
    public boolean released;

    public void release() {
        released = true;
    }
}
