package unnamed;

/**
 * What FeedParser.parse gives for one body: Success, or one of the ErrorResult kinds.
 */
public abstract class ParseResult {
}
