// Stand-in for emoji2's MetadataRepo: mMetadataList is its metadata list.
package androidx.emoji2.text;

public final class MetadataRepo {
    public Object mMetadataList;
}
