/*
 * Lets a caller decide, one Match at a time, whether that match is kept.
 */
package cz.sysazo.android.iff.adapters;

import cz.sysazo.android.iff.data.Match;

public interface MatchFilter
{
	public boolean accept(Match match);
	}
