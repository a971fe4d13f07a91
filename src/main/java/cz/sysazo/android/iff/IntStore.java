/*
 * Maps long ids to ints, loaded from integer preferences keyed "prefix.<digits>" and written back
 * under the same keys. AppSettings keeps several of these, one per prefix, in the same preferences
 * file.
 */
package cz.sysazo.android.iff;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntStore {

	private Map<Long, Integer> values = new HashMap<Long, Integer>();

	public IntStore(SharedPreferences storage, String prefix) {
		Pattern p = Pattern.compile("^" + prefix + "\\.(\\d+)$");
		for (Map.Entry<String, ?> entry : storage.getAll().entrySet()) {
			Matcher m = p.matcher(entry.getKey());
			if (m.matches()) {
				// The value must have been stored as an int, as save does.
				values.put(Long.valueOf(m.group(1)), (Integer) entry.getValue());
			}
		}
	}

	public boolean contains(long key) {
		return values.containsKey(key);
	}

	public Integer getValue(long key) {
		return values.get(key);
	}

	public void putValue(long key, int value) {
		values.put(key, value);
	}

	/**
	 * Returns the removed value, or null if the key was absent.
	 */
	public Integer removeValue(long key) {
		return values.remove(key);
	}

	public void save(SharedPreferences.Editor editor, String prefix) {
		for (Map.Entry<Long, Integer> entry : values.entrySet()) {
			String key = prefix + "." + entry.getKey();
			editor.putInt(key, entry.getValue());
		}
	}
}
