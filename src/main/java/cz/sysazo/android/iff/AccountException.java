package cz.sysazo.android.iff;

/**
 * The identity of this installation could not be had.
 */
public class AccountException extends Exception {

    public AccountException(String message) {
        super(message);
    }
}
