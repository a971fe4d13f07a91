/*
 * Called on the UI thread after an image enters the memory cache.
 */
package cz.sysazo.android.iff.images;

public interface ImageListener {
    void onImageLoaded();
}
