package unnamed;

import org.vestifeed.navigation.Activity;

public final class ResultCallback implements ResultListener, ValueListener {
    public Activity activity;
    public BaseFragment fragment;
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object obj) {
        // Resumes the waiting call once with the delivered result
        // Kind 7 (a screen's launcher) resumes the call waiting in its fragment's Activity.
        Activity owner = kind == 7 ? (Activity) fragment.getActivity() : this.activity;
        Boolean result = (Boolean) obj;
        PendingResult pendingResult = owner.pendingResult;
        result.getClass();
        SuspendedCall continuation = pendingResult.continuation;
        // The continuation is cleared before resuming, so a second result is dropped. It resumes
        // only while still active.
        if (continuation != null) {
            pendingResult.continuation = null;
            if (continuation.state() instanceof ActiveState) {
                continuation.resume(result);
            }
        }
    }
}
