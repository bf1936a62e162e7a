package unnamed;

/** The screen whose sync SyncInvoker stores. */
public class SyncHostFragment extends HostFragment {
}
