package co.brimevio.plus.di

import android.content.Context

/**
 * Holds the Context; BrimevioComponent passes this module to its context-based providers.
 */
class ContextModule(@JvmField val context: Context)
