/*
 * Loads bitmaps by URL with a two-level cache: a synchronized in-memory map of soft references,
 * checked first on the caller's thread, and on a miss an ImageLoadTask queued on one shared
 * background thread, which tries a disk file, then the network, and calls the listener on the UI
 * thread. The static single-thread executor makes loads from every ImageCache instance run one at
 * a time in submission order.
 */
package cz.sysazo.android.iff.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageCache {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Soft references let the system reclaim bitmaps under memory pressure, so an earlier hit can
     * later turn into a miss and a reload.
     */
    final Map<String, SoftReference<Bitmap>> memoryCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    final Activity activity;
    boolean cacheToDisk;

    public ImageCache(Activity activity) {
        this.activity = activity;
        this.cacheToDisk = true;
    }

    public ImageCache(Activity activity, boolean cacheToDisk) {
        this.activity = activity;
        this.cacheToDisk = cacheToDisk;
    }

    /**
     * Vraci prave nacteny obrazek, nebo zadany listener je volan pri jeho nacteni.
     *
     * @param url URL obrazku ke stazeni
     * @param callback Listener ke kontaktovani pri nacteni
     */
    public Bitmap get(String url, ImageListener callback) {
        Bitmap result = getCached(url);
        if (result == null) {
            // Repeated misses queue repeated tasks; each later task finds the bitmap cached and
            // only notifies its listener.
            EXECUTOR.execute(new ImageLoadTask(this, url, false, callback));
        }
        return result;
    }

    /**
     * Both get and load key the cache by URL alone, so whichever variant, plain or circular, loads
     * first is what later calls for that URL receive.
     */
    public Bitmap load(String url, ImageListener callback, boolean circular) {
        Bitmap result = getCached(url);
        if (result != null) {
            return result;
        }
        EXECUTOR.execute(new ImageLoadTask(this, url, circular, callback));
        return null;
    }

    final Bitmap getCached(String url) {
        SoftReference<Bitmap> ref = memoryCache.get(url);
        // Null both for an unknown URL and for a reference the garbage collector has already
        // cleared.
        return (ref == null) ? null : ref.get();
    }

    public void clear() {
        memoryCache.clear();
        if (cacheToDisk) {
            File cacheDir = activity.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = activity.getCacheDir();
            }
            if (cacheDir != null) {
                // This is the same directory ResponseReader uses for cached responses, so those
                // files are deleted as well.
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Draws a filled circle centred at (50, 50) with radius 50, then SRC_IN keeps orig's pixels
     * only inside it; with the side of 100 that ImageLoadTask passes, the circle fills the square.
     * If allocation fails, null is returned.
     */
    static Bitmap makeCircle(ImageCache cache, Bitmap orig, int side) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, 200, 200);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawCircle(50, 50, 50, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(orig, rect, rect, paint);

        } catch (NullPointerException e) {

        } catch (OutOfMemoryError o) {

        }

        return result;
    }
}
