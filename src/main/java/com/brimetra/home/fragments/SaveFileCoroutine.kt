/*
 * A two-argument suspend lambda that, once invoked with a CoroutineScope, starts a new thread
 * running SaveFileRunnable and returns Unit at once, so the caller never waits for the download to
 * finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimetra.home.fragments

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveFileCoroutine(val fragment: VideoDetailsFragment, val fileUrl: String, val isVideo: Boolean, val fileName: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    lateinit var scope: CoroutineScope
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // The download itself runs on a plain background thread
        Thread(SaveFileRunnable(this)).start()

        return Unit
    }


    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val functionFragment = SaveFileCoroutine(fragment, fileUrl, isVideo, fileName, completion as Continuation<Any?>)
        functionFragment.scope = value as CoroutineScope
        return functionFragment as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke builds a fresh instance through create, which copies the four inputs and stores
        // the scope, then runs that instance's body once with a success result.
        return (create(p1, p2 as Continuation<*>) as SaveFileCoroutine).invokeSuspend(Result.success(Unit))
    }
}
