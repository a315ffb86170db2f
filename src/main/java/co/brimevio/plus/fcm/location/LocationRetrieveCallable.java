package co.brimevio.plus.fcm.location;

import co.brimevio.plus.utils.ReportInterval;

import java.util.concurrent.Callable;

public final class LocationRetrieveCallable<V> implements Callable<V> {
    public final FusedLocationManager locationClient;
    public final ReportInterval request;

    public LocationRetrieveCallable(FusedLocationManager locationClient, ReportInterval request) {
        this.locationClient = locationClient;
        this.request = request;
    }

    /**
     * Issues a location request with the given interval first, then returns the value from
     * locationRelay.firstElement(), cast to the caller's type.
     */
    @Override
    public V call() {
        this.locationClient.requestLocation(request);
        return (V) locationClient.locationRelay.firstElement();
    }
}
