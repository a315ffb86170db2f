package co.brimevio.plus.utils.log

abstract class LogHandler {
    abstract fun getTag(): String

    abstract fun publish(builder: Logger.LogBuilder?)

    /**
     * [equals] checks if the log handler is the same by checking the tag.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Different handler classes are never equal, even with matching tags; hashCode uses
            // only the tag.
            javaClass != other?.javaClass -> false
            else -> getTag() == (other as LogHandler).getTag()
        }
    }

    override fun hashCode(): Int {
        return getTag().hashCode()
    }
}
