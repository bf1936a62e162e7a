/*
 * Checks what the LineFormat constructor accepts. The newline string may contain only \r and \n,
 * and the indent only spaces and tabs. Anything else throws IllegalArgumentException with a fixed
 * message, while valid values are stored as given. EMPTY has an empty newline string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LineFormatTest {

    @Test
    public void newlinesAndIndentAreChecked() {
        LineFormat ok = new LineFormat("\r\n", " \t", true);
        assertEquals("\r\n", ok.newlines);
        assertEquals("", LineFormat.EMPTY.newlines);
        try {
            new LineFormat(" ", "", false);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Only combinations of \\n and \\r are allowed in newline.", expected.getMessage());
        }
        try {
            new LineFormat("\n", "x", false);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Only combinations of spaces and tabs are allowed in indent.", expected.getMessage());
        }
    }
}
