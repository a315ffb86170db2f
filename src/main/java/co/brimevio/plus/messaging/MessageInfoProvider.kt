package co.brimevio.plus.messaging

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences

/**
 * The data added to every upstream message.
 */
class MessageInfoProvider(val moshi: ConfigPreferences, val config: BrimevioConfig, val context: Context)
