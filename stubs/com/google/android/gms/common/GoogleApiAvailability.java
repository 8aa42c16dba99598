package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services, a program on the phone that this host lacks: it reports the
 * services available.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
