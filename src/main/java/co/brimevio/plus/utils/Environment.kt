/*
 * Release environments that print as locale-independent lowercase names, so BETA prints as "beta".
 */
package co.brimevio.plus.utils

import java.util.Locale

enum class Environment {
    DEVELOPMENT, ALPHA, BETA, STABLE;

    override fun toString(): String = name.lowercase(Locale.ROOT)
}
