package core

import app.data.source.Transformable
import io.reactivex.Single

/**
 * Turns the response object of a backend call into the value it transforms to. The declared
 * type may be nullable, but an RxJava stream never emits null, so every emitted item is present.
 */
fun <T> mapResponse(response: Single<out Transformable<T>?>): Single<T> =
    response.map { it!!.transform() }
