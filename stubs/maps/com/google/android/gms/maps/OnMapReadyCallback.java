/* Stand-in for the Maps SDK (see SupportMapFragment). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
