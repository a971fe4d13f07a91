/*
 * Serializable value pairing a match's title and link with its date, read through three getters.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class MatchEntry implements Serializable {

	String title;
	String link;
	AppDate date;
	
	public String getLink() {
		return link;
	}

	public AppDate getDate() {
		return date;
	}

	public String getTitle() {
		return title;
	}

}
