/*
 * Value holder for one entry row, with equality, hashing and a readable string over all thirteen
 * fields. equals compares the fields one by one, booleans and ints by value and objects with
 * equals, and returns false at the first difference. hashCode folds the same fields in the same
 * order with multiplier 31, so equal rows also hash equally.
 */
package unnamed;

import java.time.OffsetDateTime;

public final class EntriesAdapterRow {
  public String id;
  public String feedId;
  public boolean extBookmarked;
  public boolean extShowPreviewImages;
  public String extOpenGraphImageUrl;
  public int extOpenGraphImageWidth;
  public int extOpenGraphImageHeight;
  public String title;
  public String feedTitle;
  public OffsetDateTime published;
  public String summary;
  public boolean extSummaryHtml;
  public boolean extOpenEntriesInBrowser;

  /**
   * Reference fields are dereferenced on this row without null checks, so id, feedId,
   * extOpenGraphImageUrl, title, feedTitle, published and summary must be non-null here. The other
   * row may hold nulls, which just compare unequal.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof EntriesAdapterRow row)) {
      return false;
    } else if (!id.equals(row.id)) {
      return false;
    } else if (!feedId.equals(row.feedId)) {
      return false;
    } else if (extBookmarked != row.extBookmarked) {
      return false;
    } else if (extShowPreviewImages != row.extShowPreviewImages) {
      return false;
    } else if (!extOpenGraphImageUrl.equals(row.extOpenGraphImageUrl)) {
      return false;
    } else if (extOpenGraphImageWidth != row.extOpenGraphImageWidth) {
      return false;
    } else if (extOpenGraphImageHeight != row.extOpenGraphImageHeight) {
      return false;
    } else if (!title.equals(row.title)) {
      return false;
    } else if (!feedTitle.equals(row.feedTitle)) {
      return false;
    } else if (!published.equals(row.published)) {
      return false;
    } else if (!summary.equals(row.summary)) {
      return false;
    } else if (extSummaryHtml != row.extSummaryHtml) {
      return false;
    } else if (extOpenEntriesInBrowser != row.extOpenEntriesInBrowser) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // This starts from id's hash times 31. Each inline step adds the next field's hash and
    // multiplies by 31 again, and the final boolean is added without a multiply.
    int resultState = id.hashCode() * 31;
    resultState = Hashing.hashBoolean(Hashing.hashBoolean(Hashing.hashString(feedId, resultState, 31), 31, extBookmarked), 31, extShowPreviewImages);
    resultState = Hashing.hashString(extOpenGraphImageUrl, resultState, 31);
    // For example, with resultState r and width 100, Integer.hashCode gives 100 and this step
    // yields (100 + r) * 31.
    resultState = (Integer.hashCode(extOpenGraphImageWidth) + resultState) * 31;
    resultState = (Integer.hashCode(extOpenGraphImageHeight) + resultState) * 31;
    resultState = Hashing.hashString(title, resultState, 31);
    resultState = Hashing.hashString(feedTitle, resultState, 31);
    // published.hashCode is called directly, so a null published throws here as well.
    resultState = (published.hashCode() + resultState) * 31;
    resultState = Hashing.hashBoolean(Hashing.hashString(summary, resultState, 31), 31, extSummaryHtml);
    return Boolean.hashCode(extOpenEntriesInBrowser) + resultState;
  }

  @Override
  public final String toString() {
    var result = new StringBuilder();
    result.append("EntriesAdapterRow(id=");
    result.append(id);
    result.append(", feedId=");
    result.append(feedId);
    result.append(", extBookmarked=");
    result.append(extBookmarked);
    result.append(", extShowPreviewImages=");
    result.append(extShowPreviewImages);
    result.append(", extOpenGraphImageUrl=");
    result.append(extOpenGraphImageUrl);
    result.append(", extOpenGraphImageWidth=");
    result.append(extOpenGraphImageWidth);
    result.append(", extOpenGraphImageHeight=");
    result.append(extOpenGraphImageHeight);
    result.append(", title=");
    result.append(title);
    result.append(", feedTitle=");
    result.append(feedTitle);
    result.append(", published=");
    result.append(published);
    result.append(", summary=");
    result.append(summary);
    result.append(", extSummaryHtml=");
    result.append(extSummaryHtml);
    result.append(", extOpenEntriesInBrowser=");
    result.append(extOpenEntriesInBrowser);
    result.append(')');
    return result.toString();
  }
}
