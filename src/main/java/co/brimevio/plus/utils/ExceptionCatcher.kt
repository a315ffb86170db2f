package co.brimevio.plus.utils

/**
 * The catcher of errors that escape the SDK's tasks (see init.ErrorHandlingRunnable).
 */
object ExceptionCatcher
