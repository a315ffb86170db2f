package co.brimevio.plus.utils

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Downloads files (notification images, apps) through the SDK's HTTP client.
 */
class FileDownloader(val context: Context, val httpUtils: HttpUtils)

object FileDownloaderProvider {
    @JvmStatic
    fun create(contextProvider: Provider<Context>, httpUtilsProvider: Provider<HttpUtils>): Factory<FileDownloader> =
            Factory { FileDownloader(contextProvider.get(), httpUtilsProvider.get()) }
}
