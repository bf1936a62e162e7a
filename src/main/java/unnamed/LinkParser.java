package unnamed;

import org.w3c.dom.Element;

/**
 * Reads an Atom link element (RFC 4287, 4.2.7).
 */
public final class LinkParser {

    /**
     * The element as a Link, or a failure value when href is missing or length is not a number.
     * A missing rel means "alternate"; other missing attributes stay null.
     */
    public static Object parse(Element element) {
        String href = attribute(element, "href");
        if (href == null) {
            return Messages.error("Link href is missing");
        }
        String rel = attribute(element, "rel");
        String lengthText = attribute(element, "length");
        Long length = null;
        if (lengthText != null) {
            try {
                length = Long.parseLong(lengthText);
            } catch (NumberFormatException e) {
                return Messages.error("Failed to parse link length");
            }
        }
        return new Link(null, null, null, href, LinkRel.of(rel), attribute(element, "type"),
                attribute(element, "hreflang"), attribute(element, "title"), length, null, null);
    }

    private static String attribute(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    private LinkParser() {
    }
}
