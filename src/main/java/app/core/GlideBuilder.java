/*
 * Assembles a Glide instance from optional, caller-set parts, and build() fills each field left
 * null with a default. Executors are created first. Then one CacheSizeCalculator sizes both the
 * bitmap pool and the memory cache. The Engine is built last from the memory cache, the disk cache
 * factory and both executors. A caller-supplied engine therefore does not use those defaults,
 * though the pool, memory cache and format still go to Glide.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import com.hpplay.glide.Glide;
import com.hpplay.glide.load.DecodeFormat;

import java.util.concurrent.ExecutorService;

public class GlideBuilder {
    public final Context context;
    public com.hpplay.glide.load.engine.Engine engine;
    public ExecutorService sourceExecutor;
    public ExecutorService diskCacheExecutor;
    public FileCache.Factory diskCacheFactory;
    public BitmapPool bitmapPool;
    public MemoryCache memoryCache;
    public DecodeFormat decodeFormat;

    public GlideBuilder(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not retained by the builder or by Glide.
        this.context = context.getApplicationContext();
    }

    @Deprecated
    public GlideBuilder setDiskCache(final FileCache fileCache) {
        return setDiskCacheFactory(new FileCache.Factory() {
            @Override
            public FileCache create() {
                return fileCache;
            }
        });
    }

    public GlideBuilder setDiskCacheFactory(FileCache.Factory diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
        return this;
    }

    public Glide build(){
        if(sourceExecutor == null){
            // One source thread per available processor, floored at 1 in case the runtime reports
            // zero; for example, 4 cores give 4 threads.
            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            sourceExecutor = new com.hpplay.glide.load.engine.executor.FifoPriorityThreadPoolExecutor(cores);
        }

        if(diskCacheExecutor == null){
            // A single thread serialises all disk cache work.
            diskCacheExecutor = new com.hpplay.glide.load.engine.executor.FifoPriorityThreadPoolExecutor(1);
        }

        CacheSizeCalculator sizes = new CacheSizeCalculator(context);

        if(bitmapPool == null){
            // Devices before Honeycomb get a NoOpBitmapPool, while later ones get a pool sized by
            // the calculator.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                int bitmapPoolSize = sizes.getBitmapPoolSize();
                bitmapPool = new SizedBitmapPool(bitmapPoolSize);
            }else{
                bitmapPool = new NoOpBitmapPool();
            }
        }

        if (memoryCache == null) {
            memoryCache = new com.hpplay.glide.load.engine.cache.LruResourceCache(sizes.getMemoryCacheSize());
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new ImageDiskCache(context);
        }

        // Comes after the other defaults because it needs the memory cache, disk cache factory and
        // both executors to be set already.
        if (engine == null) {
            engine = new com.hpplay.glide.load.engine.Engine(memoryCache, diskCacheFactory,diskCacheExecutor,sourceExecutor);
        }

        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.DEFAULT;
        }

        return new Glide(engine, memoryCache, bitmapPool,context, decodeFormat);
    }
}
