/*
 * Input stream wrapper whose skip keeps calling the wrapped stream until n bytes are skipped or a
 * call skips nothing.
 */
package cz.sysazo.android.iff.images;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long step = in.skip(n-skipped);
            // A zero step ends the loop, so a short count is returned instead of spinning.
            if (step == 0) break;
            skipped += step;
        }
        return skipped;
    }
}
