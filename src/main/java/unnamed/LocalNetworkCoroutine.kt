/*
 * Runs a delete or a download of one enclosure Link for an EnclosuresFragment as a resumable
 * suspend lambda. The case is chosen by which constructor is used: fragment first gives case 0
 * (delete), link first gives case 1 (download). create rebuilds the instance with the same
 * constructor and keeps the scope in capturedScope. Before downloading, the download case asks
 * fragment.localNetworkPermission to approve the link's URL, and a refusal shows a toast and
 * stops. Both cases use the fragment's downloader and report failures with toastError.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.vestifeed.R

class LocalNetworkCoroutine : KotlinSuspendLambda, (Any?, Any?) -> Any? {
    var label = 0
    var capturedScope: Any? = null
    val request: Link
    val fragment: EnclosuresFragment
    val caseIndex: Int

    constructor(fragment: EnclosuresFragment, link: Link, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 0
        request = link
        this.fragment = fragment
    }

    constructor(link: Link, fragment: EnclosuresFragment, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 1
        request = link
        this.fragment = fragment
    }

    override fun invoke(value: Any?, completion: Any?): Any? = if (caseIndex == 0) {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as LocalNetworkCoroutine).invokeBody(Unit)
    } else {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as LocalNetworkCoroutine).invokeBody(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = if (caseIndex == 0) {
        LocalNetworkCoroutine(fragment, request, completion).also {
            it.capturedScope = value
        }
    } else {
        LocalNetworkCoroutine(request, fragment, completion).also {
            it.capturedScope = value
        }
    }

    /**
     * Neither case reloads the enclosures or shows a success toast; when the work finishes, both
     * simply return Unit.
     */
    override fun invokeBody(result: Any?): Any? {
        if (caseIndex == 0) {
            if (label != 0 && label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                if (label == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    val value = fragment.downloader.value as EnclosureDownloader
                    capturedScope = null
                    label = 1
                    if (value.delete(request, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    CoroutineUtils.throwOnFailure(result)
                }
            } catch (e: Throwable) {
                toastError(fragment, e)
            }
            return Unit
        }
        val launchScope = capturedScope as CoroutineScope?
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // A link URL that OkHttp cannot parse skips the permission check and goes straight
                // to the download below.
                val url = try {
                    request.url.toHttpUrl()
                } catch (e: IllegalArgumentException) {
                    null
                }
                // Only a parseable URL needs the local network permission check
                if (url != null) {
                    val list = listOf(url)
                    capturedScope = launchScope
                    label = 1
                    // If ensureGranted suspends, its Boolean arrives later as result under label
                    // 1; if it returns at once, the same check runs inline here.
                    val granted = fragment.localNetworkPermission.ensureGranted(fragment.requireContext(), list, fragment.permissionLauncher, this)
                    if (granted == COROUTINE_SUSPENDED) return granted
                    if (!(granted as Boolean)) {
                        toastMessage(R.string.local_network_permission_required, fragment)
                        return Unit
                    }
                }
            }
            1 -> {
                CoroutineUtils.throwOnFailure(result)
                // This throwOnFailure sits outside any try, so a failed permission request
                // propagates out of invokeBody instead of being toasted.
                if (!(result as Boolean)) {
                    toastMessage(R.string.local_network_permission_required, fragment)
                    return Unit
                }
            }
            // Resumption after the download: a failed result is toasted, and otherwise nothing
            // more happens.
            2 -> {
                try {
                    CoroutineUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    toastError(fragment, e)
                }
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        try {
            val value = fragment.downloader.value as EnclosureDownloader
            capturedScope = null
            // label 2 is set before the call, so a suspended download resumes into the branch that
            // only checks the result.
            label = 2
            if (value.download(request, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } catch (e: Throwable) {
            toastError(fragment, e)
        }
        return Unit
    }
}
