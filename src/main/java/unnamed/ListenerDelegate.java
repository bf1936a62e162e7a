/*
 * Forwards each item-changed callback, with its item and int argument, to the Sink delegate.
 */
package unnamed;

public final class ListenerDelegate implements ItemListener {
  public Sink delegate;

  @Override
  public final void onItemChanged(Item item, int i) {
    delegate.accept(item, i);
  }
}
