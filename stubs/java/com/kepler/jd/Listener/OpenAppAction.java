// Stand-in for JD Kepler's status listener (com.kepler.jd.Listener.OpenAppAction), which no
// registry serves. Own code written from the app's callers: OpenUtils shows its loading dialog on
// status 1 and closes it on any other status.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    /** The page is being opened. */
    int STATUS_LOADING = 1;
    /** Opening is over (handed to a viewer, or failed). */
    int STATUS_FINISHED = 2;

    void onStatus(int status);
}
