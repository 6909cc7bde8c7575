package remote

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the task completes; returns its result or throws its exception. */
suspend fun <T> awaitTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
    task.addOnCompleteListener { done ->
        val exception = done.exception
        if (exception == null) continuation.resume(done.result) else continuation.resumeWithException(exception)
    }
}
