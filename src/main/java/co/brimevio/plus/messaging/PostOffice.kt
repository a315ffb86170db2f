package co.brimevio.plus.messaging

/** The post office, as the modules name it. */
typealias PostOffice = co.brimevio.plus.PostOffice
