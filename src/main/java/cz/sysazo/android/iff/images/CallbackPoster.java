/*
 * Runnable posted to the UI thread that calls the load task's listener.
 */
package cz.sysazo.android.iff.images;

class CallbackPoster implements Runnable {
    final ImageLoadTask loader;

    CallbackPoster(ImageLoadTask loader) {
        this.loader  = loader;
    }

    @Override
    public void run() {
        loader.listener.onImageLoaded();
    }
}
