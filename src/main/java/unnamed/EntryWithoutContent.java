/*
 * Holds a feed entry's metadata without its content, plus extra flags for read and bookmark state
 * and their sync status, a comments link, and an Open Graph preview image with its size. Equality
 * compares every field. The hash folds the fields in declaration order with multiplier 31, and
 * toString lists them all as name=value pairs, in the style of a Kotlin data class. A field added
 * to equals must also be added to hashCode, or equal objects could hash differently.
 */
package unnamed;

import java.time.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class EntryWithoutContent {
    /**
     * equals and hashCode check this field for null; equals dereferences this object's other
     * object fields directly, so they are expected to be non-null.
     */
    public String summary;
    public String id;
    public String feedId;
    public String title;
    public OffsetDateTime published;
    public OffsetDateTime updated;
    public String authorName;
    public boolean extRead;
    public boolean extReadSynced;
    public boolean extBookmarked;
    public boolean extBookmarkedSynced;
    public String extCommentsUrl;
    public boolean extOpenGraphImageChecked;
    public String extOpenGraphImageUrl;
    public int extOpenGraphImageWidth;
    public int extOpenGraphImageHeight;

    @Override
    public final boolean equals(Object other) {
        // The same reference gives true at once; null or any other type fails the instanceof test
        // and gives false.
        if (this != other) {
            if (other instanceof EntryWithoutContent) {
                EntryWithoutContent that = (EntryWithoutContent) other;
                // Fields are compared in declaration order, and the && chain stops at the first
                // mismatch. Primitives use ==, and summary uses a null-tolerant compare, so two
                // null summaries count as equal.
                if (Intrinsics.areEqual(this.summary, that.summary) && this.id.equals(that.id) && this.feedId.equals(that.feedId) && this.title.equals(that.title) && this.published.equals(that.published) && this.updated.equals(that.updated) && this.authorName.equals(that.authorName) && this.extRead == that.extRead && this.extReadSynced == that.extReadSynced && this.extBookmarked == that.extBookmarked && this.extBookmarkedSynced == that.extBookmarkedSynced && this.extCommentsUrl.equals(that.extCommentsUrl) && this.extOpenGraphImageChecked == that.extOpenGraphImageChecked && this.extOpenGraphImageUrl.equals(that.extOpenGraphImageUrl) && this.extOpenGraphImageWidth == that.extOpenGraphImageWidth && this.extOpenGraphImageHeight == that.extOpenGraphImageHeight) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String summary = this.summary;
        // Starts the running hash with the summary's hash times 31, or with 0 when summary is
        // null.
        int summaryHash = (summary == null ? 0 : summary.hashCode()) * 31;
        int idHash = DataClassHelpers.hashString(this.id, summaryHash, 31);
        int feedIdHash = DataClassHelpers.hashString(this.feedId, idHash, 31);
        int titleHash = DataClassHelpers.hashString(this.title, feedIdHash, 31);
        // Each step adds a field's hash to the running value and multiplies by 31. For example, a
        // running value of 2 and a published hash of 5 give (5 + 2) * 31 = 217. Overflow wraps
        // around as normal int arithmetic.
        int publishedHash = (this.published.hashCode() + titleHash) * 31;
        int updatedHash = (this.updated.hashCode() + publishedHash) * 31;
        // Folds in the author name and then the four read and bookmark flags, each through the
        // same running-hash helpers with multiplier 31, nested so the innermost call runs first.
        int flagsHash = DataClassHelpers.hashFlag(DataClassHelpers.hashFlag(DataClassHelpers.hashFlag(DataClassHelpers.hashFlag(DataClassHelpers.hashString(this.authorName, updatedHash, 31), 31, this.extRead), 31, this.extReadSynced), 31, this.extBookmarked), 31, this.extBookmarkedSynced);
        int commentsHash = DataClassHelpers.hashFlag(DataClassHelpers.hashString(this.extCommentsUrl, flagsHash, 31), 31, this.extOpenGraphImageChecked);
        int imageUrlHash = DataClassHelpers.hashString(this.extOpenGraphImageUrl, commentsHash, 31);
        int widthHash = (Integer.hashCode(this.extOpenGraphImageWidth) + imageUrlHash) * 31;
        // The last field is added without a final multiply by 31, which ends the chain.
        return Integer.hashCode(this.extOpenGraphImageHeight) + widthHash;
    }

    @Override
    public final String toString() {
        // Reads every field into a local first, then appends name=value pairs in declaration
        // order; summary is appended directly, so an unset summary prints as null.
        String summary = this.summary;
        String id = this.id;
        String feedId = this.feedId;
        String title = this.title;
        OffsetDateTime published = this.published;
        OffsetDateTime updated = this.updated;
        String authorName = this.authorName;
        boolean extRead = this.extRead;
        boolean extReadSynced = this.extReadSynced;
        boolean extBookmarked = this.extBookmarked;
        boolean extBookmarkedSynced = this.extBookmarkedSynced;
        String extCommentsUrl = this.extCommentsUrl;
        boolean extOpenGraphImageChecked = this.extOpenGraphImageChecked;
        String extOpenGraphImageUrl = this.extOpenGraphImageUrl;
        int extOpenGraphImageWidth = this.extOpenGraphImageWidth;
        int extOpenGraphImageHeight = this.extOpenGraphImageHeight;
        StringBuilder builder = new StringBuilder();
        builder.append("EntryWithoutContent(summary=");
        builder.append(summary);
        builder.append(", id=");
        builder.append(id);
        builder.append(", feedId=");
        // One helper call appends the feedId value, the title label, the title and the published
        // label, keeping the same name=value order as the other fields.
        DataClassHelpers.appendParts(builder, feedId, ", title=", title, ", published=");
        builder.append(published);
        builder.append(", updated=");
        builder.append(updated);
        builder.append(", authorName=");
        builder.append(authorName);
        builder.append(", extRead=");
        builder.append(extRead);
        builder.append(", extReadSynced=");
        builder.append(extReadSynced);
        builder.append(", extBookmarked=");
        builder.append(extBookmarked);
        builder.append(", extBookmarkedSynced=");
        builder.append(extBookmarkedSynced);
        builder.append(", extCommentsUrl=");
        builder.append(extCommentsUrl);
        builder.append(", extOpenGraphImageChecked=");
        builder.append(extOpenGraphImageChecked);
        builder.append(", extOpenGraphImageUrl=");
        builder.append(extOpenGraphImageUrl);
        builder.append(", extOpenGraphImageWidth=");
        builder.append(extOpenGraphImageWidth);
        builder.append(", extOpenGraphImageHeight=");
        builder.append(extOpenGraphImageHeight);
        builder.append(")");
        return builder.toString();
    }
}
