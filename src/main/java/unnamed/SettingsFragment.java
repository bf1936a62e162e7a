/*
 * Settings screen. It binds the settings layout by looking up every required view, creates its
 * view model and sync scheduler lazily, and keeps a state flow that starts in the loading state.
 * After the view is created it wires the toolbar insets and navigation click, computes the log-out
 * title and subtitle from the current account, and collects the state in a scope taken from the
 * view lifecycle owner. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.lang.invoke.VarHandle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsFragment extends BaseFragment {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView; outside that window it is null,
     * and onViewCreated's getClass check would then throw.
     */
    public FragmentSettingsBinding binding;

    /**
     * viewModelHolder backs getViewModel. Neither Lazy builds its value until getValue is first
     * called.
     */
    public final Lazy viewModelHolder;
    public final Lazy syncSchedulerHolder;

    /**
     * stateFlow is the writable source; stateHolder is its read-only view, which onViewCreated
     * collects.
     */
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;

    public final ResultLauncher permissionLauncher;

    {
        // Each fence publishes the initializer's fragment field before the Lazy can hand it
        // to another thread.
        FragmentInitializer viewModelInit = new FragmentInitializer(0);
        viewModelInit.fragment = this;
        VarHandle.storeStoreFence();
        viewModelHolder = LazyKt.lazy(viewModelInit);
        FragmentInitializer syncSchedulerInit = new FragmentInitializer(1);
        syncSchedulerInit.fragment = this;
        VarHandle.storeStoreFence();
        syncSchedulerHolder = LazyKt.lazy(syncSchedulerInit);
    }

    {
        // Starts at LoadingState, so collectors see the loading state until dispatchLogOutAction
        // replaces it.
        this.stateFlow = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.stateHolder = FlowKt.asStateFlow(stateFlow);
    }

    {
        // The permission launcher is registered while the fragment is constructed, with callback
        // kind 7 bound to this fragment.
        ResultContract registrar = new ResultContract(0);
        ResultCallback callback = new ResultCallback(7);
        callback.fragment = this;
        VarHandle.storeStoreFence();
        permissionLauncher = registerForResult(registrar, callback);
    }

    public final SettingsModel getViewModel() {
        return (SettingsModel) viewModelHolder.getValue();
    }


    public final void dispatchLogOutAction() {
        Account account = getViewModel().repository.currentAccount();
        AccountType provider = account.type;
        String summary = null;

        MutableStateFlow flow;
        Object snapshot;
        AccountState nextState;
        String domain;

        do {
            flow = stateFlow;
            snapshot = flow.getValue();

            // caseByOrdinal maps the enum ordinal to a switch case; -1 stands for a null type.
            switch (provider == null ? -1 : AccountTypeSwitch.caseByOrdinal[provider.ordinal()]) {
                case -1:
                    throw new IllegalStateException();
                case 1:
                    summary = getString(org.vestifeed.R.string.delete_all_data);
                    summary.getClass();
                    domain = "";
                    break;
                case 2:
                    summary = getString(org.vestifeed.R.string.log_out);
                    summary.getClass();
                    switch (provider == null ? -1 : AccountTypeSwitch.caseByOrdinal[provider.ordinal()]) {
                        case 1:
                            domain = "";
                            break;
                        case 2:
                            String base = account.serverUrl;
                            base.getClass();
                            domain = base.replace("https://", "")
                                    .replace("http://", "");
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                    break;
                default:
                    Failures.unreachable();
                    return;
            }

            nextState = new AccountState();
            nextState.account = account;
            nextState.title = summary;
            nextState.subtitle = domain;
            // The fence publishes the new state's fields before compareAndSet makes it visible to
            // collectors.
            VarHandle.storeStoreFence();
        } while (!flow.compareAndSet(snapshot, nextState));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(org.vestifeed.R.layout.fragment_settings, container, false);

        int i = org.vestifeed.R.id.backgroundSyncInterval;
        TextView backgroundSyncInterval = (TextView) ViewFinder.findChild(view, org.vestifeed.R.id.backgroundSyncInterval);
        if (backgroundSyncInterval != null) {
            i = org.vestifeed.R.id.backgroundSyncIntervalButton;
            LinearLayout backgroundSyncIntervalButton = (LinearLayout) ViewFinder.findChild(view, org.vestifeed.R.id.backgroundSyncIntervalButton);
            if (backgroundSyncIntervalButton != null) {
                i = org.vestifeed.R.id.cropPreviewImages;
                MaterialSwitch cropPreviewImages = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.cropPreviewImages);
                if (cropPreviewImages != null) {
                    i = org.vestifeed.R.id.exportDatabase;
                    LinearLayout exportDatabase = (LinearLayout) ViewFinder.findChild(view, org.vestifeed.R.id.exportDatabase);
                    if (exportDatabase != null) {
                        i = org.vestifeed.R.id.logOut;
                        LinearLayout logOut = (LinearLayout) ViewFinder.findChild(view, org.vestifeed.R.id.logOut);
                        if (logOut != null) {
                            i = org.vestifeed.R.id.logOutSubtitle;
                            TextView logOutSubtitle = (TextView) ViewFinder.findChild(view, org.vestifeed.R.id.logOutSubtitle);
                            if (logOutSubtitle != null) {
                                i = org.vestifeed.R.id.logOutTitle;
                                TextView logOutTitle = (TextView) ViewFinder.findChild(view, org.vestifeed.R.id.logOutTitle);
                                if (logOutTitle != null) {
                                    i = org.vestifeed.R.id.manageEnclosures;
                                    LinearLayout manageEnclosures = (LinearLayout) ViewFinder.findChild(view, org.vestifeed.R.id.manageEnclosures);
                                    if (manageEnclosures != null) {
                                        i = org.vestifeed.R.id.progress;
                                        ProgressBar progress = (ProgressBar) ViewFinder.findChild(view, org.vestifeed.R.id.progress);
                                        if (progress != null) {
                                            i = org.vestifeed.R.id.settings;
                                            ScrollView settings = (ScrollView) ViewFinder.findChild(view, org.vestifeed.R.id.settings);
                                            if (settings != null) {
                                                i = org.vestifeed.R.id.showPreviewImages;
                                                MaterialSwitch showPreviewImages = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.showPreviewImages);
                                                if (showPreviewImages != null) {
                                                    i = org.vestifeed.R.id.showPreviewText;
                                                    MaterialSwitch showPreviewText = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.showPreviewText);
                                                    if (showPreviewText != null) {
                                                        i = org.vestifeed.R.id.syncInBackground;
                                                        MaterialSwitch syncInBackground = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.syncInBackground);
                                                        if (syncInBackground != null) {
                                                            i = org.vestifeed.R.id.syncOnStartup;
                                                            MaterialSwitch syncOnStartup = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.syncOnStartup);
                                                            if (syncOnStartup != null) {
                                                                i = org.vestifeed.R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChild(view, org.vestifeed.R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = org.vestifeed.R.id.useBuiltInBrowser;
                                                                    MaterialSwitch useBuiltInBrowser = (MaterialSwitch) ViewFinder.findChild(view, org.vestifeed.R.id.useBuiltInBrowser);
                                                                    if (useBuiltInBrowser != null) {
                                                                        i = org.vestifeed.R.id.viewLogs;
                                                                        LinearLayout viewLogs = (LinearLayout) ViewFinder.findChild(view, org.vestifeed.R.id.viewLogs);
                                                                        if (viewLogs != null) {
                                                                            FragmentSettingsBinding temp = new FragmentSettingsBinding();
                                                                            temp.backgroundSyncInterval = backgroundSyncInterval;
                                                                            temp.backgroundSyncIntervalButton = backgroundSyncIntervalButton;
                                                                            temp.cropPreviewImages = cropPreviewImages;
                                                                            temp.exportDatabase = exportDatabase;
                                                                            temp.logOut = logOut;
                                                                            temp.logOutSubtitle = logOutSubtitle;
                                                                            temp.logOutTitle = logOutTitle;
                                                                            temp.manageEnclosures = manageEnclosures;
                                                                            temp.progress = progress;
                                                                            temp.settings = settings;
                                                                            temp.showPreviewImages = showPreviewImages;
                                                                            temp.showPreviewText = showPreviewText;
                                                                            temp.syncInBackground = syncInBackground;
                                                                            temp.syncOnStartup = syncOnStartup;
                                                                            temp.toolbar = toolbar;
                                                                            temp.useBuiltInBrowser = useBuiltInBrowser;
                                                                            temp.viewLogs = viewLogs;
                                                                            // The fence publishes the fully filled binding
                                                                            // before the field makes it reachable.
                                                                            VarHandle.storeStoreFence();
                                                                            binding = temp;
                                                                            ConstraintLayout result = (ConstraintLayout) view;
                                                                            result.getClass();
                                                                            return result;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that returned null.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(msg);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after super drops the references to the destroyed view tree.
        binding = null;
    }


    /**
     * Order matters here. dispatchLogOutAction runs before collection starts, and a StateFlow
     * hands new collectors only its current value, so the first value collected is the account
     * state rather than LoadingState.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        FragmentSettingsBinding binding = this.binding;
        binding.getClass();

        MaterialToolbar toolbar = binding.toolbar;
        InsetsListener listener = new InsetsListener(27);
        ViewCompatApi.setInsetsListener(toolbar, listener);

        // The binding is read and null-checked again before the navigation listener is wired.
        binding = this.binding;
        binding.getClass();

        Toolbar toolbar2 = binding.toolbar;
        OwnerClickListener listener2 = new OwnerClickListener(3);
        listener2.target = this;
        VarHandle.storeStoreFence();
        toolbar2.setNavigationOnClickListener(listener2);

        dispatchLogOutAction();

        CoroutineBlock consumer;
        consumer = new CoroutineBlock(this, null, 20);

        // Collects through the scope obtained from getViewLifecycleOwner() rather than from the
        // fragment itself.
        FlowKt.launchIn(FlowKt.onEach(stateHolder, consumer), UiExtensions.lifecycleScope(getViewLifecycleOwner()));
    }
}
