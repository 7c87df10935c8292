/*
 * Adapts a BitmapPool to BitmapMemory.Allocator: allocations come from the pool, and a released
 * bitmap is recycled when the pool refuses it.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapPoolWrapper implements BitmapMemory.Allocator {
    public final BitmapPool pool;

    public BitmapPoolWrapper(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Bitmap allocate(int width, int height, Bitmap.Config config) {
        return this.pool.get(width, height, config);
    }

    @Override
    public void release(Bitmap data) {
        if (!this.pool.offer(data)) {
            data.recycle();
        }
    }
}
