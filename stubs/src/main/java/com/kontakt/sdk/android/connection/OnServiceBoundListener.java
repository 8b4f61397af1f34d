// Stands in for the Kontakt SDK's OnServiceBoundListener: called by the stand-in BeaconManager
// once connect() has "bound" to the (simulated) beacon service.
package com.kontakt.sdk.android.connection;

import android.os.RemoteException;

public interface OnServiceBoundListener {

    void onServiceBound() throws RemoteException;
}
