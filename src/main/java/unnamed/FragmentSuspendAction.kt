package unnamed

import kotlinx.coroutines.CoroutineScope

/** Kind 8: shows the saved preview-images choice on the feed settings screen. */
class FragmentSuspendAction(
    private val fragment: FeedSettingsFragment,
    private val showPreviewImages: Boolean?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showPreviewImages(showPreviewImages)
    }
}
