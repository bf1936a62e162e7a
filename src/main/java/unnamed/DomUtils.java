/*
 * Copies a DOM NodeList into an ArrayList, presized to the node count, so callers get a regular
 * Java list of its nodes.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DomUtils {

    /** The nodes of a NodeList, in order. */
    public static ArrayList<Node> toList(NodeList nodes) {
        int count = nodes.getLength();
        ArrayList<Node> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(nodes.item(i));
        }
        return list;
    }

    private DomUtils() {
    }
}
