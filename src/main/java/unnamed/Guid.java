package unnamed;

/** An RSS item's guid: a StringGuid, or a UrlGuid when isPermaLink is "true". */
public abstract class Guid {
}
