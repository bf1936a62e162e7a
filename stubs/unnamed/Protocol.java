// Stand-in for okhttp3.Protocol: the response's protocol, printed as OkHttp names it.
package unnamed;

public final class Protocol {
    public final okhttp3.Protocol value;

    public Protocol(okhttp3.Protocol value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
