package unnamed;

/** After an interval is chosen: schedules background sync anew and shows the settings again. */
public final class IntervalAction implements Runnable {
    public SettingsFragment fragment;

    @Override
    public void run() {
        ((SecondaryAction) fragment.syncSchedulerHolder.getValue()).run();
        fragment.dispatchLogOutAction();
    }
}
