package unnamed;

/** What a result launcher asks for; kind 0, the only one the screens use, asks for permissions. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
