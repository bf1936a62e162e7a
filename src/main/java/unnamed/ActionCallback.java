/*
 * Callback interface that receives an ActionEvent together with its ActionData in a single call.
 */
package unnamed;

public interface ActionCallback {
     void onAction(ActionEvent event, ActionData data);
}
