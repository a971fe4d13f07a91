/*
 * Calls LeaderboardActivity.onDataLoaded when run, so that refresh can be handed to anything that
 * runs a Runnable.
 */
package cz.sysazo.android.iff.activities;

class LeaderboardRefreshRunnable implements Runnable
{
    final LeaderboardActivity activity;

    @Override
    public void run()
    {
        this.activity.onDataLoaded();
    }


    LeaderboardRefreshRunnable(LeaderboardActivity activity)
    {
        this.activity = activity;
    }
}
