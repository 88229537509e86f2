package ua.com.wl.dlp.domain.exceptions.api

/** What kind of failure an API call met, for the screens' error stubs. */
enum class ApiErrorType {
    /** No connection: the request never reached a server. */
    NETWORK_CONNECTION,

    /** The server (or a gateway before it) is unavailable: 502, 503, 504. */
    SERVER_UNREACHABLE,

    /** The server failed on the request: 500. */
    INTERNAL_SERVER_ERROR,

    /** Any other failure, e.g. an error type that the request itself caused. */
    OTHER
}
