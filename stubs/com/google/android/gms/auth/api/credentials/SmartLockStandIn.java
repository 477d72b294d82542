/*
 * Stand-in (not Google's code): Smart Lock for Passwords' credential picker. Play services' own library (the real
 * one, from the registry) shows the user's saved credentials from Google's servers, which are not here. This gives the
 * answer the picker hands back to the app's screen once the user has picked a saved e-mail (or phone) and password.
 */
package com.google.android.gms.auth.api.credentials;

import android.content.Intent;

public final class SmartLockStandIn {

    /** The picker's result for a saved credential of this id and password. */
    public static Intent picked(String id, String password) {
        return new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder(id).setPassword(password).build());
    }

    private SmartLockStandIn() {
    }
}
