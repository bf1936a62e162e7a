/*
 * Dialog state for the feed settings dialog showing one feed. Equality, hash and text form all
 * come from that feed alone.
 */
package unnamed;

public final class ShowingFeedSettings extends FeedsDialogState {
   public Feed feed;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShowingFeedSettings) {
            ShowingFeedSettings that = (ShowingFeedSettings)other;
            // feed must be non-null on this side; equality is whatever Feed.equals decides.
            if (this.feed.equals(that.feed)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the feed's own hash, which keeps it consistent with equals comparing only the
      // feed.
      return this.feed.hashCode();
   }

   @Override
   public final String toString() {
      Feed feed = this.feed;
      StringBuilder builder = new StringBuilder();
      builder.append("ShowingFeedSettings(feed=");
      builder.append(feed);
      builder.append(")");
      return builder.toString();
   }
}
