/*
 * Runs one delete or one download of an enclosure Link for a BookmarkedEntryFragment as a
 * resumable suspend lambda taking a CoroutineScope. invoke builds a fresh instance through create
 * and runs invokeBody, which uses label to record whether the EnclosureDownloader call has been
 * started (0) or is being resumed (1). After the call completes, a download shows a toast, and
 * either case reloads the fragment's enclosures; any Exception is reported with toastError instead
 * of propagating.
 */
package unnamed

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DownloadCoroutine(val fragment: BookmarkedEntryFragment, val request: Link, continuation: Continuation<Any?>?, val caseIndex: Int) : KotlinSuspendLambda(if (caseIndex == 0) 2 else 2, continuation), (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? = if (caseIndex == 0) {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as DownloadCoroutine).invokeBody(Unit)
    } else {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as DownloadCoroutine).invokeBody(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = if (caseIndex == 0) {
        DownloadCoroutine(fragment, request, completion, 0)
    } else {
        DownloadCoroutine(fragment, request, completion, 1)
    }

    /**
     * If the downloader returns COROUTINE_SUSPENDED, that value is passed straight up and the
     * method is later re-entered with label 1 and the call's result; throwOnFailure rethrows a
     * failed result so the catch below reports it.
     */
    override fun invokeBody(result: Any?): Any? {
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                CoroutineUtils.throwOnFailure(result)
                val downloader = EnclosureDownloader(fragment.requireContext(), sharedHttpClient(fragment.requireContext()))
                // label is set before the call, so a resumption lands in the else branch instead
                // of starting a second delete or download.
                label = 1
                // Case 0 deletes the enclosure, case 1 downloads it
                val outcome = if (caseIndex == 0) downloader.delete(request, this) else downloader.download(request, this)
                if (outcome == COROUTINE_SUSPENDED) return outcome
            } else {
                CoroutineUtils.throwOnFailure(result)
            }
            // Only a download shows a toast; both cases refresh the enclosures afterwards.
            if (caseIndex == 1) Toast.makeText(fragment.requireContext(), "Downloaded", Toast.LENGTH_LONG).show()
            fragment.loadEnclosures()
            return Unit
        } catch (e: Exception) {
            toastError(fragment, e)
            return Unit
        }
    }
}
