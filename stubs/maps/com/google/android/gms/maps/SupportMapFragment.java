/*
 * Stand-in for the Maps SDK's SupportMapFragment: no support-library Maps SDK is served and no map
 * renderer runs here. It shows a plain panel and hands out a GoogleMap that keeps the markers and
 * camera it is given.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView panel = new TextView(inflater.getContext());
        panel.setBackgroundColor(Color.rgb(170, 210, 170));
        panel.setText("Map");
        return panel;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Any thread may call this here; the Maps SDK requires the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
