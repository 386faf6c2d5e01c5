/*
 * Runs a one-argument suspend block with a fixed receiver as a hand-written two-state coroutine.
 * `invoke` builds a fresh copy bound to the caller's continuation and starts it. `invokeSuspend`
 * enters the block with that copy as its continuation. If the block suspends, the later resume
 * re-enters at state 1 and hands back the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendBlock(
    private val receiver: Any?,
    completion: Continuation<Any?>?,
    private val block: suspend (Any?) -> Any?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // `create` ignores `p1` and copies only `receiver` and `block`, so each call gets its own
        // `label` starting at 0.
        return (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendBlock(receiver, completion as Continuation<Any?>, block)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                // The label is advanced before the call, so a resume after suspension takes branch
                // 1 instead of rerunning the block.
                label = 1
                // Runs the block with this object as its continuation
                val res1 = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                if (res1 === coroutineSuspended) {
                    return coroutineSuspended
                } else {
                    res1
                }
            }
            // `getOrThrow` returns the resumed value or rethrows the block's failure.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
