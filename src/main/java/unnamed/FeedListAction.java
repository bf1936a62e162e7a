/*
 * Executes a view-model action with the string held in its arguments, chosen by kind. Kinds 0 and
 * 1 wrap the value in a one-item list and launch an ItemsUpdateLambda in the lifecycle scope of
 * the view model's lifecycle owner. All other kinds call updateSetting directly. Both fields must
 * be set before execute runs, and every branch returns Unit.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

// Runs one of several feed actions, selected by kind.
public final class FeedListAction implements Executable {
     public FeedViewModel viewModel;
     public SyncArguments arguments;
     /**
      * Fixes the flag passed along. Kind 0 passes true and kind 1 passes false to the item update.
      * Kinds 2 and 5, and any kind outside 0 to 6, pass true to updateSetting; kinds 3, 4 and 6
      * pass false.
      */
     public final int kind;

     public FeedListAction(int kind) {
          this.kind = kind;
     }

     @Override
     public final Object execute() {
          Unit unit = Unit.INSTANCE;
          switch (kind) {
               case 0: {
                    FeedViewModel viewModel = this.viewModel;
                    List list = CollectionsKt.listOf(this.arguments.value);
                    // The update is launched rather than run inline, so execute returns before it
                    // finishes. The lifecycle scope cancels the work when the owner's lifecycle is
                    // destroyed.
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewModel.getLifecycleOwner()), null, null, new ItemsUpdateLambda(viewModel, list, true, null, 2), 3);
                    return unit;
               }
               case 1: {
                    FeedViewModel viewModel = this.viewModel;
                    List list = CollectionsKt.listOf(this.arguments.value);
                    // Identical to kind 0 except that the ItemsUpdateLambda flag is false.
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewModel.getLifecycleOwner()), null, null, new ItemsUpdateLambda(viewModel, list, false, null, 2), 3);
                    return unit;
               }
               case 2: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    // Called directly here instead of being launched in a coroutine scope.
                    viewModel.updateSetting(value, true);
                    return unit;
               }
               case 3: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    viewModel.updateSetting(value, false);
                    return unit;
               }
               case 4: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    viewModel.updateSetting(value, false);
                    return unit;
               }
               case 5: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    viewModel.updateSetting(value, true);
                    return unit;
               }
               case 6: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    viewModel.updateSetting(value, false);
                    return unit;
               }
               default: {
                    FeedViewModel viewModel = this.viewModel;
                    String value = this.arguments.value;
                    viewModel.updateSetting(value, true);
                    return unit;
               }
          }
     }
}
