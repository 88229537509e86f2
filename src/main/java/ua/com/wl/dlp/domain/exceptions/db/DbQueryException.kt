package ua.com.wl.dlp.domain.exceptions.db

/** A database query that changed or found nothing where it had to; [errorMessage] names which. */
class DbQueryException(errorMessage: String) : SqLiteQueryException(errorMessage)
