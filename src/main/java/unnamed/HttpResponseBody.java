/*
 * Base for an HTTP response body whose subclasses supply the media type, the length and the byte
 * source. string() reads the whole source as text and closes it afterwards. It takes the charset
 * from a byte order mark if there is one, otherwise from the content type, otherwise it uses
 * UTF-8. EMPTY is a shared body built over the empty byte data.
 */
package unnamed;

import java.io.Closeable;
import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;
import okhttp3.internal.Util;
import okio.BufferedSource;

import kotlin.ExceptionsKt;
import kotlin.text.Charsets;

public abstract class HttpResponseBody implements Closeable {
    public static final BufferedBody EMPTY;

    public abstract ContentMediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close() {
        // Closes the source and ignores any error from closing.
        Util.closeQuietly(this.source());
    }

    public final String string() {
        try {
            BufferedSource source = this.source();
            String text;
            try {
                ContentMediaType contentType = this.contentType();
                Charset charset = null;
                if (contentType != null) {
                    charset = ContentMediaType.charsetOf(contentType);
                }

                if (charset == null) {
                    charset = Charsets.UTF_8;
                }

                // okhttp's BOM check consumes a byte order mark and uses its charset, which
                // overrides the one chosen from the content type.
                text = source.readString(Util.readBomAsCharset(source, charset));
            } catch (Throwable failure) {
                // Closing must not hide the original failure
                if (source != null) {
                    try {
                        source.close();
                    } catch (Throwable closeFailure) {
                        ExceptionsKt.addSuppressed(failure, closeFailure);
                    }
                }
                throw failure;
            }

            source.close();
            return text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    static {
        // Builds the shared empty body: a buffer holding the empty byte data, with its length
        // taken from that data's byte array.
        ByteData data = ByteData.EMPTY;

        WriteBuffer buffer = new WriteBuffer();
        buffer.write(data);
        long length = data.bytes.length;

        BufferedBody body = new BufferedBody();
        body.length = length;
        body.buffer = buffer;
        // Orders the body's field writes before it is published through the static field.
        VarHandle.storeStoreFence();

        EMPTY = body;
    }

    /**
     * The cast to the type variable is unchecked, so the throwable escapes as it is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
