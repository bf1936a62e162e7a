// Stand-in for appcompat's ActionMenuPresenter: shows the overflow menu through its callback.
package unnamed;

public class OverflowMenuPresenter {
    public Runnable overflow;
    public boolean showing;

    public boolean showOverflowMenu() {
        if (showing || overflow == null) {
            return false;
        }
        showing = true;
        overflow.run();
        return true;
    }
}
