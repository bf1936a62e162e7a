/*
 * Fragment that lists enclosures. Before any view exists, the constructor wires lazy updater and
 * downloader factories, a state flow, an adapter and a permission result launcher. onCreateView
 * inflates the layout and stores the list, progress bar and toolbar in bindings, and onDestroyView
 * clears them. onViewCreated reads bindings to set up navigation, the list and its spacing, then
 * starts a background task and collects state through StateMapper in the view lifecycle scope.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.vestifeed.R;

public final class EnclosuresFragment extends BaseFragment {
  public final Lazy updater;
  public final Lazy downloader;
  public final MutableStateFlow stateFlow;
  public final StateFlow stateHolder;
  public final EnclosureAdapter adapter;
  public ViewBindings bindings;
  public final LocalNetworkPermission localNetworkPermission = new LocalNetworkPermission();
  public final ResultLauncher permissionLauncher;
  /**
   * Shared by all instances: a localized date in medium style with a short-style time.
   */
  public static final DateTimeFormatter dateTimeFormatter;

  static {
    dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT);
  }

  public EnclosuresFragment() {
    super();
    var updaterFactory = new LazyFactory(0);
    updaterFactory.target = this;
    // LazyKt.lazy defers running the factory until the value is first read.
    this.updater = LazyKt.lazy(updaterFactory);
    var downloaderFactory = new LazyFactory(1);
    downloaderFactory.target = this;
    this.downloader = LazyKt.lazy(downloaderFactory);
    this.stateFlow = StateFlowKt.MutableStateFlow(InitialState.INITIAL);
    // stateHolder exposes stateFlow read-only to observers such as the flow collected in
    // onViewCreated.
    this.stateHolder = FlowKt.asStateFlow(stateFlow);
    var callback = new FragmentCallback(21);
    callback.target = this;
    this.adapter = new EnclosureAdapter(callback);
    var permissionCallback = new ResultCallback(7);
    permissionCallback.fragment = this;
    // The launcher is registered during construction, before the fragment is created.
    this.permissionLauncher = registerForResult(new ResultContract(0), permissionCallback);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    var view = inflater.inflate(R.layout.fragment_enclosures, container, false);
    // missingId is advanced before each lookup, so on failure it names the first required view
    // that was not found.
    int missingId = R.id.list;
    var list = (RecyclerView) ViewFinder.findChild(view, R.id.list);
    if (list != null) {
      missingId = R.id.progress;
      var progress = (ProgressBar) ViewFinder.findChild(view, R.id.progress);
      if (progress != null) {
        missingId = R.id.toolbar;
        var toolbar = (MaterialToolbar) ViewFinder.findChild(view, R.id.toolbar);
        if (toolbar != null) {
          // The inflated root must itself be a ConstraintLayout, or this cast throws
          // ClassCastException.
          var binding = (ConstraintLayout) view;
          var result = new ViewBindings(0);
          result.list = list;
          result.progress = progress;
          result.toolbar = toolbar;
          bindings = result;
          return binding;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // onViewCreated reads bindings, so it relies on a prior successful onCreateView; clearing it
    // here drops the references to the destroyed views.
    bindings = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    var navigationListener = new OwnerClickListener(2);
    navigationListener.target = this;
    ((MaterialToolbar) bindings.toolbar).setNavigationOnClickListener(navigationListener);
    var list = (RecyclerView) bindings.list;
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    var decoration = new SpacingDecoration(0);
    // The spacing is the dp_8 dimension converted to whole pixels for the current resources.
    decoration.spacing = list.getResources().getDimensionPixelSize(R.dimen.dp_8);
    list.addItemDecoration(decoration);
    CoroutineUtils.launch(UiExtensions.lifecycleScope(getViewLifecycleOwner()), null, null, new BackgroundTask(this, null, 3), 3);
    // Each state emitted by stateHolder passes through StateMapper, and the flow is then launched
    // in the view lifecycle scope.
    final var flow = FlowKt.onEach(stateHolder, new StateMapper(this, null, 2));
    FlowKt.launchIn(flow, UiExtensions.lifecycleScope(getViewLifecycleOwner()));
  }
}
