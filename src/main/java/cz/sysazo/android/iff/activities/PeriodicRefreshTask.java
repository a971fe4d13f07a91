package cz.sysazo.android.iff.activities;

class PeriodicRefreshTask implements Runnable {
  final BaseActivityWithData activity;
  
  PeriodicRefreshTask(BaseActivityWithData activity) {
    this.activity = activity;
  }

  // reloads the data and reschedules itself every minute while refreshing is on
  @Override
  public void run() {
    // Once refreshing is false the chain stops. It is not rescheduled and must be posted again to
    // restart.
    if (activity.refreshing) {
      activity.fetchData(true);
      activity.handler.postDelayed(this, 60000L);
    }
  }
}
