/*
 * Fetches JSON from the server's mobile path and exposes its responses object through typed,
 * null-aware getters. open derives a cache file name from the resource, reads any cached text,
 * goes online unless the shared offline flag says the last request already failed, rewrites the
 * cache after a successful download, and checks that the root version is "1.0". Each getter treats
 * a missing or JSON-null key as null, or throws ResponseException when mandatory is true; nested
 * objects and array items get a new reader carrying the same fromCache flag, which is how
 * ItemParser implementations read their fields.
 */
package cz.sysazo.android.iff.data.parser;

import android.content.Context;
import android.util.Log;

import cz.sysazo.android.iff.data.AppDate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.ui.widget.text.font.style.helper.TextFormatter;

public class ResponseReader {

    /**
     * Priznak, ze v poslednim getu bylo pripojeni k internetu nedostupne
     * a cache byla pouzita. Pokud dalsi get znovu pripojeni neumozni,
     * nyni se uz nebude nacitat online ale rovnou z cache.
     */
    public static boolean offline;

    /**
     * The top-level responses object for the first reader, or the current item or nested object
     * for child readers.
     */
    private JSONObject responses;

    /**
     * True when the text came from cache because the online attempt failed or was skipped; copied
     * into every child reader.
     */
    private boolean fromCache;

    /**
     * context may be null, in which case no cache file is used: the text must come from the
     * network and a network failure throws.
     */
    public static ResponseReader open(Context context, String resource) throws ResponseException {
        Log.d("Parser", resource);
        File cacheFile = null;
        if (context != null) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir != null) {
                // Jmeno souboru je SHA-1 hash nazvu resource.
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    byte[] hash = digest.digest(resource.getBytes("utf-8"));
                    StringBuilder buffer = new StringBuilder(40);
                    // Each digest byte becomes two uppercase hex digits, so the 20-byte SHA-1
                    // yields a 40-character file name, matching the builder capacity.
                    for (byte b : hash) {
                        buffer.append(String.format("%02X", b & 0xff));
                    }
                    cacheFile = new File(cacheDir, buffer.toString());
                } catch (Exception e) {
                    // Pokud selze SHA pro jmeno cache, cache nebude.
                }
            }
        }

        boolean fromCache = false;
        String jsonText = null;
        // The server base can be replaced through the iff.server system property; resource is
        // appended after /app/mobile/.
        String baseUrl = System.getProperty("iff.server", "https://stats.example") + "/app/mobile/";

        if (cacheFile != null) {
            // Pokusi se nacist z cache.
            try {
                FileInputStream cacheIs = new FileInputStream(cacheFile);
                jsonText = TextFormatter.readText(cacheIs);
                cacheIs.close();
            } catch (IOException e) {
                // Pokud nelze nacist z cache, zkusi se online.
            }
        }
        // With cached text and offline set, the network is skipped; otherwise it is tried even
        // when cached text exists, so fresh online data replaces the cached copy.
        if (jsonText == null || !offline) {
            // Pokud se cache nepovedla, nebo je mozne byt online, zkusi se online.

            try {
                URLConnection con = new URL(baseUrl + resource).openConnection();
                jsonText = TextFormatter.readText(con.getInputStream());
                // A success clears the flag, so later calls go online first again.
                offline = false;
            } catch (IOException e) {
                // Pokud online selze, reakce se bude brat z cache.
                fromCache = true;
                if (jsonText == null) {
                    // Pokud online selze a nebyla cache, je chyba.
                    throw new ResponseException(e);
                }
                // Reached only with cached text in hand, which is then used, and the next open
                // will read cache first.
                offline = true;
            }
        } else {
            // Offline a cache je k dispozici, pouzije se rovnou cache.
            fromCache = true;
        }

        // Only fresh network text is written, so text taken from cache is not written back.
        if (cacheFile != null && !fromCache) {
            // Pokud je receno ze cache muze existovat, a vysledek nebyl z cache,
            // ulozi zpet do cache.
            try {
                FileOutputStream cacheOs = new FileOutputStream(cacheFile);
                cacheOs.write(jsonText.getBytes("utf-8"));
                cacheOs.close();
            } catch (IOException e) {
                // Chyba zapisu do cache se ignoruje.
            }
        }

        try {
            JSONObject root = new JSONObject(jsonText);

            try {
                // UnsupportedVersionException is a ResponseException, not a JSONException, so it
                // passes both catch blocks unchanged.
                String version = root.getString("version");
                if (!"1.0".equals(version)) {
                    throw new UnsupportedVersionException();
                }
                return new ResponseReader(root.getJSONObject("responses"), fromCache);

            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        } catch (JSONException e) {
            throw new ResponseException(e);
        }
    }

    private ResponseReader(JSONObject responses, boolean fromCache) {
        this.responses = responses;
        this.fromCache = fromCache;
    }

    /**
     * Plain network fetch of a whole JSON object with no cache, no change to offline and no
     * version check; IO and JSON errors become ResponseException.
     */
    public static JSONObject fetchJson(String resource) throws ResponseException {
        try {
            URLConnection httpGet = new URL(System.getProperty("iff.server", "https://stats.example") + "/app/mobile/" + resource).openConnection();
            return new JSONObject(TextFormatter.readText(httpGet.getInputStream()));

        } catch (IOException e) {
            throw new ResponseException(e);
        } catch (JSONException e) {
            throw new ResponseException(e);
        }
    }

    /**
     * The array comes from valueParser.createArray, so callers can cast it to the concrete type,
     * as TipsterList does with Tipster[]. An empty JSON array gives a zero-length array, not null;
     * a value that is not an array, or an element that is not an object, throws ResponseException.
     */
    public Object[] parseArray(String key, boolean mandatory, ItemParser valueParser) throws ResponseException {
        Object[] result;

        // isNull is true both for an absent key and for an explicit JSON null.
        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                JSONArray child = this.responses.getJSONArray(key);
                int length = child.length();
                result = valueParser.createArray(length);
                for (int i = 0; i < length; i++) {
                    result[i] = valueParser.parse(new ResponseReader(child.getJSONObject(i), fromCache));
                }
            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    public Integer getInt(String key, boolean mandatory) throws ResponseException {
        Integer result;

        // Same null handling as parseArray; a value org.json cannot turn into an int, such as a
        // non-numeric string, throws ResponseException.
        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                result = this.responses.getInt(key);
            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    public Long getLong(String key, boolean mandatory) throws ResponseException {
        Long result;

        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                result = this.responses.getLong(key);
            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    /**
     * Hands valueParser a child reader over the nested object stored under key.
     */
    public Object parseObject(String key, boolean mandatory, ItemParser valueParser) throws ResponseException {
        Object result;

        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                result = valueParser.parse(new ResponseReader(this.responses.getJSONObject(key), fromCache));
            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    public String getString(String key, boolean mandatory) throws ResponseException {
        String result;

        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                result = this.responses.getString(key);
            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    public AppDate getTime(String key, boolean mandatory) throws ResponseException {
        AppDate result;

        if (this.responses.isNull(key)) {
            if (mandatory) {
                throw new ResponseException("Required field " + key + " is null");
            } else {
                result = null;
            }

        } else {
            try {
                // The stored long is multiplied by 1000 before building the AppDate, e.g. 1500
                // becomes 1500000.
                result = new AppDate(this.responses.getLong(key) * 1000);

            } catch (JSONException e) {
                throw new ResponseException(e);
            }
        }

        return result;
    }

    /**
     * True for every reader built from cached text, child readers included.
     */
    public boolean getFromCache() {
        return this.fromCache;
    }
}
