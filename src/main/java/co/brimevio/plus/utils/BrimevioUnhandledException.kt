package co.brimevio.plus.utils

/**
 * Wraps an error that escaped one of the SDK's tasks.
 */
class BrimevioUnhandledException(cause: Throwable) : Exception(cause)
