package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import org.junit.Test;

public class HttpResponseTest {

    private static ResponseBody body(byte[] bytes, String type) {
        return new ResponseBody(okhttp3.ResponseBody.create(bytes, type == null ? null : MediaType.get(type)));
    }

    @Test
    public void stringUsesTheContentTypeCharsetElseUtf8() {
        byte[] latin1 = "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1);
        byte[] utf8 = "caf\u00e9".getBytes(StandardCharsets.UTF_8);
        assertEquals("caf\u00e9", body(latin1, "text/plain; charset=ISO-8859-1").string());
        assertEquals("caf\u00e9", body(utf8, "application/json").string());
        assertEquals("caf\u00e9", body(utf8, null).string());
        // A byte order mark wins over the declared charset
        byte[] bom = {(byte) 0xFE, (byte) 0xFF, 0, 'o', 0, 'k'};
        assertEquals("ok", body(bom, "text/plain; charset=ISO-8859-1").string());
        assertEquals("", HttpResponseBody.EMPTY.string());
        assertEquals(0, HttpResponseBody.EMPTY.contentLength());
    }

    @Test
    public void builderCopiesTheResponseAndToStringNamesIt() {
        HttpResponse response = new HttpResponse();
        response.request = new Request(new okhttp3.Request.Builder().url("http://127.0.0.1/v1/feeds").build());
        response.protocol = new Protocol(okhttp3.Protocol.HTTP_1_1);
        response.code = 404;
        response.message = "Not Found";
        response.headers = new Headers(okhttp3.Headers.of("X-A", "1"));
        response.body = new ResponseBody(okhttp3.ResponseBody.create(
                okio.Okio.buffer(okio.Okio.source(new java.io.ByteArrayInputStream(new byte[] {1}))), null, 1));
        response.sentRequestAtMillis = 5;
        ResponseBuilder builder = response.newBuilder();
        assertEquals(404, builder.code);
        assertSame(response.body, builder.body);
        assertSame(response.request, builder.request);
        assertEquals("1", builder.headers.get("X-A"));
        assertEquals(5, builder.sentRequestAtMillis);
        assertEquals("Response{protocol=http/1.1, code=404, message=Not Found, url=http://127.0.0.1/v1/feeds}", response.toString());
        response.close();
        try {
            response.body.string();
            throw new AssertionError("read after close");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("closed"));
        }
    }
}
