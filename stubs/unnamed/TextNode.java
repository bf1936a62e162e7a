// Stand-in for a document tree text node (jsoup-like TextNode).
package unnamed;

public class TextNode extends Node {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getWholeText() {
        return text;
    }

    @Override
    void appendText(StringBuilder out) {
        out.append(text);
    }
}
