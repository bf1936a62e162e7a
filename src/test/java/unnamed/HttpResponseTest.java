/*
 * Checks the ResponseBody and HttpResponse wrappers around OkHttp types: how body text is decoded,
 * and how a response prints, copies and closes itself. The body helper wraps an OkHttp body built
 * from raw bytes and an optional media type. The first test uses it to feed the same text in
 * different encodings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okio.Okio;
import org.junit.Test;

public class HttpResponseTest {

    /**
     * A null type gives a body with no media type, so string() has to fall back on its default
     * charset.
     */
    private static ResponseBody body(byte[] bytes, String type) {
        return new ResponseBody(okhttp3.ResponseBody.create(bytes, type == null ? null : MediaType.get(type)));
    }

    @Test
    public void stringUsesTheContentTypeCharsetElseUtf8() {
        // These ISO-8859-1 bytes decode back to "café" only if the charset in the content type is
        // honoured. With a media type that has no charset, or with no media type at all, UTF-8 is
        // expected.
        assertEquals("caf\u00e9", body("caf\u00e9".getBytes(StandardCharsets.ISO_8859_1), "text/plain; charset=ISO-8859-1").string());
        assertEquals("caf\u00e9", body("caf\u00e9".getBytes(StandardCharsets.UTF_8), "application/json").string());
        assertEquals("caf\u00e9", body("caf\u00e9".getBytes(StandardCharsets.UTF_8), null).string());
        // A byte order mark wins over the declared charset
        assertEquals("ok", body(new byte[] {(byte) 0xFE, (byte) 0xFF, 0, 'o', 0, 'k'}, "text/plain; charset=ISO-8859-1").string());
        assertEquals("", HttpResponseBody.EMPTY.string());
    }

    @Test
    public void toStringNamesTheResponseAndCloseClosesTheBody() {
        HttpResponse response = new HttpResponse();
        response.request = new Request(new okhttp3.Request.Builder().url("http://127.0.0.1/v1/feeds").build());
        response.protocol = okhttp3.Protocol.HTTP_1_1;
        response.code = 404;
        response.message = "Not Found";
        response.headers = okhttp3.Headers.of();
        // The body reads from a one-byte stream source. Closing the response closes that source,
        // so the later string() call is expected to throw IllegalStateException.
        response.body = new ResponseBody(okhttp3.ResponseBody.create(Okio.buffer(Okio.source(new ByteArrayInputStream(new byte[] {1}))), null, 1));
        assertEquals("Response{protocol=http/1.1, code=404, message=Not Found, url=http://127.0.0.1/v1/feeds}", response.toString());
        // newBuilder is expected to carry the status code over to the builder.
        assertEquals(404, response.newBuilder().code);
        response.close();
        assertThrows(IllegalStateException.class, response.body::string);
    }
}
