package co.brimevio.plus.messaging

class MessageRestoreException(message: String, cause: Throwable) : Exception(message, cause)

/** The server refuses a parcel this big; sending it again can't help. */
class ParcelTooBigException(message: String) : Exception(message)
