/*
 * Handles the two outcomes of editing a profile. close() reports a cancel straight to the
 * listener. save() starts a ProfileApiCall with the provider, guest and image, and that call's
 * ProfileApiCallback carries the result back to the same listener.
 */
package nl.cyrator.logic.screens.profile.receivers;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.profile.api.ProfileApiCall;
import nl.cyrator.logic.screens.profile.api.ProfileApiCallback;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;

public class ProfileChangeReceiver {
    private final GuestProvider provider;
    private final OnProfileStatusChangeListener listener;


    public ProfileChangeReceiver(GuestProvider provider, OnProfileStatusChangeListener listener){
        this.provider = provider;
        this.listener = listener;
    }

    public void close(){
        listener.onChangeCancel();
    }

    /**
     * A new call object is built and started on each save. The outcome reaches the listener only
     * through the callback, never through a return value.
     */
    public void save(Guest guest, Image image){
        new ProfileApiCall(provider, guest, image, new ProfileApiCallback(listener)).start();
    }

}
