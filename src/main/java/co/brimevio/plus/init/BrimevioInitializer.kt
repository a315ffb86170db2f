package co.brimevio.plus.init

import android.content.Context

/**
 * The initializer of one of the SDK's modules ([ModuleDescriptor.initializerClass]); it needs a
 * constructor without arguments. [ModuleInitializer] calls [preInit] of every module first, at
 * once, then [postInit] of each in turn in the background.
 */
abstract class BrimevioInitializer {
    open fun preInit(context: Context) {}

    open fun postInit(context: Context) {}
}
