package com.velvovik.internal.services

import org.json.JSONObject

/** An HTTP answer: status code, the body as json when it is json, and the error if it failed. */
class HttpResponse(
    private val statusCode: Int,
    private val body: String?,
    private val error: Throwable?
) {
    fun getStatusCode(): Int = statusCode

    fun getError(): Throwable? = error

    /**
     * A missing body and a body that is not json both read null; the body is parsed again on each
     * call.
     */
    fun getJsonBody(): JSONObject? = try {
        body?.let { JSONObject(it) }
    } catch (e: Throwable) {
        null
    }
}
