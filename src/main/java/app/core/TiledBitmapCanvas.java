/*
 * Keeps one off-screen bitmap with a Canvas bound to it, and can copy that bitmap into a grid of
 * smaller tile bitmaps. configure creates or reuses the backing bitmap, splitWith cuts it into
 * tiles, and draw blits the tiles if present or else the whole bitmap. release and recycleTiles
 * free the bitmaps. Tiles are snapshots: later drawing on the canvas does not reach them until
 * splitWith runs again. After release, draw returns false until configure is called.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dallevex.ciku.tv.cjump.jni.NativeBitmapFactory;

public class TiledBitmapCanvas {
    public Bitmap bitmap;
    public int width, height, density;
    /*
     * How the canvas divided
     */
    public Bitmap[][] tiles;
    public Canvas canvas;

    /*
     * Configurate the canvas, if density for this canvas is
     * not positive number then it will by default, otherwise, the bitmap
     * will be created with this value.
     */
    public void configure(int w, int h, int density, boolean exactWidthHeight, int bitDepth) {
        // With exactWidthHeight, any size change forces a new bitmap. Without it, a bitmap at
        // least as large is reused. For example, an existing 100x100 bitmap asked for 80x60 is
        // kept, and width/height stay 100x100.
        boolean needRecycle = exactWidthHeight ?
                w != this.width || h != this.height :
                w > this.width || h > this.height;

        if(needRecycle || this.bitmap == null) {
            if (this.bitmap != null) this.release();

            initBitmap(w, h, density, bitDepth);
        }else {
            // On reuse, the density and bitDepth arguments are ignored. The bitmap is cleared, and
            // the old tiles are dropped because they would show stale pixels.
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas.setBitmap(bitmap);
            recycleTiles();
        }
    }

    /**
     * draw and release share this object's lock, so release cannot recycle bitmaps while draw is
     * iterating them.
     */
    public final synchronized boolean draw(Canvas c, float lx, float ty, Paint p) {
        if(this.tiles != null) {
            Bitmap bitmap;
            for (int y = 0; y < this.tiles.length; y++) {
                for (int x = 0; x < this.tiles[y].length; x++) {
                    bitmap = this.tiles[y][x];
                    if (bitmap == null) continue;

                    // A tile's offset is its grid index times its own size, which works because
                    // splitWith makes every tile the same size.
                    float dx = lx + x * bitmap.getWidth();
                    // Tiles lying fully outside the target canvas are skipped. For example, with
                    // lx=-300 and a 256-wide tile at x=0, dx+256 is -44, so that tile is not
                    // drawn.
                    if(dx > c.getWidth() || dx + bitmap.getWidth() < 0) continue;

                    float dy = ty + y * bitmap.getHeight();
                    if(dy > c.getHeight() || dy + bitmap.getHeight() < 0) continue;
                    c.drawBitmap(bitmap, dx, dy, p);
                }
            }

            return true;
        } else if(this.bitmap != null) {
            c.drawBitmap(this.bitmap, lx, ty, p);
            return true;
        } else return false;
    }

    /*
     * Erase all the bits on the canvas.
     */
    public void eraseAll() {
        // Clears pixels to transparent but keeps every bitmap allocated, unlike release.
        this.eraseBitmap(this.bitmap);
        this.eraseTiles();
    }

    public final void eraseBitmap(Bitmap bitmap) {
        if(bitmap != null){
            bitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    public final void eraseTiles() {
        if(this.tiles != null){
            for(int y = 0; y < this.tiles.length; y++)
                for(int x = 0; x < this.tiles[y].length; x++) {
                    this.eraseBitmap(this.tiles[y][x]);
                }
        }
    }


    /**
     * Release all the resources of this canvas.
     * After this method call, all later drawing will fail until <code>configure(...)</code> is called.
     */
    public synchronized void release() {
        // The field is nulled before recycling so it never points at a recycled bitmap. Zeroing
        // the size makes the next configure always allocate.
        Bitmap bitmap = this.bitmap;
        this.bitmap = null;
        width = height = 0;

        if(bitmap !=  null) {
            bitmap.recycle();
        }
        this.recycleTiles();
    }

    public final void recycleTiles() {
        // The array is detached before its bitmaps are recycled, so draw never sees a
        // half-recycled grid through the field.
        Bitmap[][] tiles = this.tiles;
        this.tiles = null;
        if (tiles != null) {
            for(int y = 0; y < tiles.length; y++) {
                for(int x = 0; x < tiles[y].length; x++) {
                    if (tiles[y][x] != null) {
                        tiles[y][x].recycle();
                        tiles[y][x] = null;
                    }
                }
            }
        }
    }

    private Bitmap initBitmap(int w, int h, int density, int bitDepth) {
        this.width = w;
        this.height = h;

        // A bitDepth of 32 gives ARGB_8888, and any other value gives ARGB_4444.
        Bitmap.Config config = bitDepth == 32 ?
                Bitmap.Config.ARGB_8888 :
                Bitmap.Config.ARGB_4444;
        Bitmap bitmap = this.bitmap = NativeBitmapFactory.createBitmap(w, h, config);

        /*
         * bitmap and canvas and tiles will be configured with
         * the same density.
         */
        if(density > 0) bitmap.setDensity(this.density = density);
        if(this.canvas == null) {
            this.canvas = new Canvas(this.bitmap);
            this.canvas.setDensity(density);
        } else {
            this.canvas.setBitmap(this.bitmap);
        }

        return bitmap;
    }

    @SuppressLint("NewApi")
    public void splitWith(int tileWidth, int tileHeight, int maxWidth, int maxHeight) {
        this.recycleTiles();

        if(this.width <= 0 || this.height <= 0 || this.bitmap == null) {
            return;
        }

        if(this.width > maxWidth || this.height > maxHeight) {
            int w = Math.min(maxWidth, tileWidth);
            int h = Math.min(maxHeight, tileHeight);

            int cols = this.width/w + (this.width % w == 0 ? 0 : 1);
            int rows = this.height/h + (this.height % h == 0 ? 0 : 1);

            int tw = this.width / cols;
            int th = this.height / rows;


            Bitmap[][] tiles = new Bitmap[rows][cols];
            if (this.canvas == null) {
                this.canvas = new Canvas();
                if( this.density > 0) {
                    this.canvas.setDensity(this.density);
                }
            }
            Canvas canvas = this.canvas;
            Rect src = new Rect();
            Rect dst = new Rect();
            int x, y;
            Bitmap t, bitmap =  this.bitmap;

            for(int i = 0; i < rows; i++) {
                for(int j = 0; j < cols; j++) {
                    // Tiles are always ARGB_8888, whatever bitDepth the main bitmap used.
                    t = tiles[i][j] = NativeBitmapFactory.createBitmap(tw, th, Bitmap.Config.ARGB_8888);
                    if(this.density > 0) t.setDensity(this.density);

                    canvas.setBitmap(t);

                    x = j*tw;
                    y = i*th;
                    // For the src, because if part of rect is out of the src,
                    // the out part will be painted transparent(ARGB=0x00000000)
                    src.set(x, y, (x+tw), (y+th));
                    dst.set(0, 0, t.getWidth(), t.getHeight());

                    canvas.drawBitmap(bitmap, src, dst, null);
                }
            }
            // After the copies, the shared canvas is pointed back at the main bitmap, so later
            // drawing through it targets that bitmap rather than the last tile.
            canvas.setBitmap(this.bitmap);
            this.tiles = tiles;
        }
    }
}
