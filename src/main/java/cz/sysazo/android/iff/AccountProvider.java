package cz.sysazo.android.iff;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The identity (md_id) of this installation, which the web service knows its guesses and push
 * subscriptions by. It is made once and kept in the app's settings ("account", apart from the
 * "settings" that AppSettings rewrites whole).
 */
public class AccountProvider {

    private static AccountProvider instance;

    public static synchronized AccountProvider getInstance() {
        if (instance == null)
            instance = new AccountProvider();
        return instance;
    }

    public synchronized String getUserId(Context context) throws AccountException {
        SharedPreferences storage = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        String userId = storage.getString("md_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            if (!storage.edit().putString("md_id", userId).commit())
                throw new AccountException("The identity of this installation could not be stored");
        }
        return userId;
    }
}
