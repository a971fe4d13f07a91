package cz.sysazo.android.iff.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads one image from the disk cache or the network and stores it in the memory cache. It runs on
 * the ImageCache executor thread.
 */
class ImageLoadTask implements Runnable {

    final ImageCache cache;
    final String url;
    final boolean circular;
    final ImageListener listener;

    ImageLoadTask(ImageCache cache, String url, boolean circular, ImageListener listener) {
        this.cache = cache;
        this.url = url;
        this.circular = circular;
        this.listener = listener;
    }

    @Override
    public void run() {
        // An earlier queued task may already have loaded this URL. In that case the task only
        // calls its listener.
        if (cache.getCached(url) != null) {
            if (this.listener != null) {
                cache.activity.runOnUiThread(new CallbackPoster(this));
            }
            return;
        }
        try {
            File file = null;
            if (cache.cacheToDisk) {
                File cacheDir = cache.activity.getExternalCacheDir();
                if (cacheDir == null) {
                    cacheDir = cache.activity.getCacheDir();
                }
                // It uses the same directory as the response cache, so ImageCache.clear removes
                // those files too.
                if (cacheDir != null) {
                    // Jmeno souboru je hash URL obrazku.
                    file = new File(cacheDir, String.valueOf(url.hashCode()));
                }
            }
            // Mozna je v cache.
            Bitmap bitmap = null;
            if (file != null) {
                // Returns null when the file is missing or cannot be decoded, and then the image
                // is downloaded.
                bitmap = BitmapFactory.decodeFile(file.getPath());
            }
            // Pokud v cache neni, zkusi jej stahnout.
            if (bitmap == null) {
                URLConnection con = new URL(url).openConnection();
                InputStream is = new SkippingInputStream(con.getInputStream());
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
                // Pripadne transformuje.
                if (circular && bitmap != null) {
                    // The image is scaled to 100x100 before masking. makeCircle draws its circle
                    // for that size.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                    bitmap = ImageCache.makeCircle(cache, bitmap, 100);
                }
                // Pokud byl obrazek uspesne stazen, ulozi jej do cache.
                if (bitmap != null && file != null) {
                    FileOutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 80 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, os);

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (Exception ee) {
                                // Uz neni mozne udelat nic.
                            }
                        }
                    }
                }
            }
            // Obrazek je pripraven, ulozi jej do interni cache
            // a informuje volajici metodu/poddol, pokud je listener zadan.
            if (bitmap != null) {
                // A soft reference lets the garbage collector drop the bitmap under memory
                // pressure. getCached then returns null and the image is loaded again.
                cache.memoryCache.put(this.url, new SoftReference<Bitmap>(bitmap));
                if (this.listener != null) {
                    // Listeners are only called on success, and always on the UI thread. A failed
                    // load gives no callback.
                    cache.activity.runOnUiThread(new CallbackPoster(this));
                }
            }

        } catch (IOException e) {
            // Chyba stahovani se ignoruje, obrazek se nezobrazi.
        }
    }
}
