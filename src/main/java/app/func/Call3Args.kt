/*
 * Declares a function type taking three arguments and returning R.
 */
package app.func

interface Call3Args<P1, P2, P3, R> : Function<R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3) : R
}
