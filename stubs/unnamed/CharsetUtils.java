// Stand-in for okhttp3.internal.Util.readBomAsCharset: a byte order mark overrides the given charset.
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class CharsetUtils {
    public static Charset resolveCharset(ByteSource source, Charset charset) throws IOException {
        return okhttp3.internal.Util.readBomAsCharset(source.source, charset);
    }
}
