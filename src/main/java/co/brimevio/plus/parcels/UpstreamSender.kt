package co.brimevio.plus.parcels

typealias UpstreamSender = co.brimevio.plus.messaging.parcels.UpstreamSender
