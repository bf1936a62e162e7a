/*
 * Immutable text layout setting made of newline characters, an indent string and a trailing flag,
 * with both strings checked in the constructor.
 */
package unnamed;

public final class LineFormat {
   public static final LineFormat EMPTY = new LineFormat("", "", false);
   public final String newlines;
   public final String indent;
   public final boolean trailing;

   static {
      new LineFormat("\n", "  ", true);
   }

   public LineFormat(String newlines, String indent, boolean trailing) {
      // Each check rejects the whole string if it contains any other character; for example, a
      // newline value of "\n\t" fails the first check.
      if (!newlines.matches("[\r\n]*")) {
         ArgumentChecks.fail("Only combinations of \\n and \\r are allowed in newline.");
         throw null;
      }
      if (!indent.matches("[ \t]*")) {
         ArgumentChecks.fail("Only combinations of spaces and tabs are allowed in indent.");
         throw null;
      }
      this.newlines = newlines;
      this.indent = indent;
      this.trailing = trailing;
   }
}
