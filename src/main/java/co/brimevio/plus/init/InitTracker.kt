package co.brimevio.plus.init

/**
 * Whether the SDK's start has completed, all modules initialized.
 */
object InitTracker {
    @Volatile
    var isInitComplete = false
        private set

    fun markInitComplete() {
        isInitComplete = true
    }
}
