// Stand-in for kotlin's ContinuationImpl under its own name: the same frame as ContinuationBase.
package unnamed;

public abstract class ContinuationImpl extends ContinuationBase {
    public ContinuationImpl(ContinuationImpl completion) {
        super(completion);
    }
}
