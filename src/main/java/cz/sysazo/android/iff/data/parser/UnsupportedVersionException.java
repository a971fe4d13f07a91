/*
 * Thrown by ResponseReader.open when the root version is not "1.0".
 */
package cz.sysazo.android.iff.data.parser;

public class UnsupportedVersionException extends ResponseException {
}
