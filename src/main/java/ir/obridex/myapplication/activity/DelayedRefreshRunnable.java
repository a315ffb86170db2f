package ir.obridex.myapplication.activity;

/**
 * When run, refreshes the dashboard of the listener that owns the callback.
 */
class DelayedRefreshRunnable implements Runnable {
    final UpdateDialogCallback2 owner;

    DelayedRefreshRunnable(UpdateDialogCallback2 updateDialogCallback2) {
        owner = updateDialogCallback2;
    }

    @Override
    public void run() {
        owner.owner.owner.refreshUi();
    }
}
