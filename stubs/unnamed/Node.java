// Stand-in for a document tree node (jsoup-like Node): its children and its text.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node {
    public final List<Node> children = new ArrayList<>();

    public List<Node> childNodes() {
        return Collections.unmodifiableList(children);
    }

    /** Whether the text of this node and all its descendants equals text. */
    public boolean matchesText(String text) {
        StringBuilder out = new StringBuilder();
        appendText(out);
        return out.toString().equals(text);
    }

    void appendText(StringBuilder out) {
        for (Node child : children) {
            child.appendText(out);
        }
    }
}
