package app.chatsync

import com.google.firebase.encoders.DataEncoder
import java.net.URL

/**
 * The upload side of the datatransport CCT backend as the copy in [CallbackHandler] (kind 13)
 * uses it, in public types: the read timeout and JSON encoder of the backend, the request it
 * posts and the response it reads back.
 */
class CctTransport(val readTimeout: Int, val dataEncoder: DataEncoder) {

    /** A batch of log events ([requestBody]) to post to [url], with the API key header if set. */
    class HttpRequest(val url: URL, val requestBody: Any, val apiKey: String?)

    /** The status code, the redirect target of a 3xx and the wait before the next upload. */
    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}

/** One metadata entry (name, value) of a stored transport event. */
class EventMetadata(val key: String, val value: String)
