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
        long m = 0;
        // Repeats the underlying skip until n bytes are skipped or a call skips nothing. The
        // result can be less than n at end of stream.
        while (m < n) {
            long _m = in.skip(n-m);
            if (_m == 0) break;
            m += _m;
        }
        return m;
    }
}
