/*
 * A single Function whose behavior is picked by conversionType. Value 0 extracts a node's text, 1
 * wraps a list read-only, and 2 returns a node's child nodes. Value 3 finishes a text builder, and
 * 4 or any other value creates a new empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class ConvertingFunction implements Function {
  public final int conversionType;

  public ConvertingFunction(int conversionType) {
    this.conversionType = conversionType;
  }

  @Override
  public final Object apply(Object param) {
    return switch (conversionType) {
      case 0 -> {
        Node node = (Node) param;
        yield node instanceof TextNode textNode ? textNode.getWholeText() : node.matchesText("") ? "\n" : "";
      }
      case 1 -> Collections.unmodifiableList((List) param);
      case 2 -> ((Node) param).childNodes();
      case 3 -> {
        TextBuilderState state = (TextBuilderState) param;
        String text = TextBuilders.build(state.builder);
        // The builder is dropped from the state once its text is taken, so the state no longer
        // holds it after this call.
        state.builder = null;
        yield text;
      }
      case 4 -> {
        Node node = (Node) param;
        yield new WeakHashMap();
      }
      default -> {
        String param2 = (String) param;
        yield new HashMap();
      }
    };
  }
}
