/*
 * Guid identified by a single URL, with equality, hash and toString all taken from that URL. url
 * must be set before equals or hashCode run.
 */
package unnamed;

import java.net.URL;

public final class UrlGuid extends Guid {
  public URL url;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UrlGuid)) {
      return false;
    } else if (!url.equals(((UrlGuid) other).url)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return url.hashCode();
  }

  @Override
  public final String toString() {
    var result = new StringBuilder();
    result.append("UrlGuid(value=");
    result.append(this.url);
    result.append(')');
    return result.toString();
  }
}
