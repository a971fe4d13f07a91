/*
 * Checked error raised by ResponseReader and parsers for network, JSON, missing-field or version
 * failures.
 */
package cz.sysazo.android.iff.data.parser;

public class ResponseException extends Exception {
    public ResponseException() {
    }

    public ResponseException(String detailMessage) {
        super(detailMessage);
    }

    public ResponseException(Throwable throwable) {
        super(throwable);
    }
}
