package co.brimevio.plus

import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.utils.BrimevioStorage
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Where the SDK's upstream messages are posted: its message sender and storage.
 */
class PostOffice(val messageSender: MessageSender2, val storage: BrimevioStorage)

class PostOfficeImpl(
        private val messageSenderProvider: Provider<MessageSender2>,
        private val storageProvider: Provider<BrimevioStorage>
) : Factory<PostOffice> {
    override fun get() = PostOffice(messageSenderProvider.get(), storageProvider.get())
}
