@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 以失败结果恢复这个 continuation，然后重新抛出 [exception]。
 */
internal fun Continuation<*>.resumeWithException(exception: Throwable) {
	// The failure goes to this continuation first so whoever waits on it sees the error, and the
	// rethrow then reaches the caller as well.
	resumeWith(Result.failure(exception))
	throw exception
}
/**
 * 用于启动协程
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
	try {
		// If interception or dispatch throws, the error is sent to fatalCompletion instead of this
		// continuation, then rethrown.
		val coroutine = intercepted()
		coroutine.resumeCancellableWith(Result.success(Unit))
	} catch (e: Throwable) {
		fatalCompletion.resumeWithException(e)
	}
/**
 * 以可取消的方式启动这个 suspend 函数。
 *
 * @param completion 协程的回调。
 */
fun <T> (suspend () -> T).startCoroutine(
	completion: Continuation<T>
) {
	try {
		// 用 resume 方法，启动这个 coroutine 函数。
		createCoroutineUnintercepted(completion).intercepted()
			.resumeCancellableWith(Result.success(Unit))
	} catch (e: Throwable) {

		// Creation or dispatch errors fail completion and then propagate to the caller, because
		// resumeWithException rethrows.
		completion.resumeWithException(e)
	}
}
/**
 * 以可取消的方式启动这个带接收者的 suspend 函数。
 *
 * @param receiver 将 coroutine 中的接受者传给 block 方法。
 * @param completion 协程的回调。
 * @param onCancellation 取消时的回调。
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
	receiver: R,
	completion: Continuation<T>,
	onCancellation: ((cause: Throwable) -> Unit)? = null
) {
	try {
		// onCancellation is passed through to resumeCancellableWith.
		createCoroutineUnintercepted(receiver, completion).intercepted()
			.resumeCancellableWith(Result.success(Unit), onCancellation)
	} catch (e: Throwable) {
		completion.resumeWithException(e)
	}
}
