package co.brimevio.plus.fcm.di

/**
 * Dagger module of the location component
 */
class LocationModule
