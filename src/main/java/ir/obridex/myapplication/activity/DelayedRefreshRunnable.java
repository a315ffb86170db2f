package ir.obridex.myapplication.activity;

/**
 * When run, refreshes the updater held by the callback's owner.
 */
class DelayedRefreshRunnable implements Runnable {
    final UpdateDialogCallback2 owner;

    DelayedRefreshRunnable(UpdateDialogCallback2 updateDialogCallback2) {
        owner = updateDialogCallback2;
    }

    @Override
    public void run() {
        owner.owner.updater.refresh();
    }
}
