package co.brimevio.plus.utils

import java.security.SecureRandom

object IdGenerator {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /** A random id of [length] letters and digits. */
    fun generateId(length: Int): String =
            (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
