package ir.obridex.myapplication.activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Receives the storage permission result for the ticket chat; on grant the image picker opens.
 */
class StoragePermissionListener implements PermissionListener {
    final StoragePermissionClickListener listener;

    StoragePermissionListener(StoragePermissionClickListener storagePermissionClickListener) {
        listener = storagePermissionClickListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        new PickImageClickListener(listener.activity).onClick(null);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A denial leaves the picker closed; the next tap asks again.
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                   PermissionToken token) {
        token.continuePermissionRequest();
    }
}
