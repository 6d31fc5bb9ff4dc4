/*
 * Creates the map view and its wrapper once per fragment instance, and returns that same view
 * every time the fragment builds its UI.
 */
package com.brirolor.sportmodule.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirolor.sportmodule.proxy.IMapWrapper;
import com.brirolor.sportmodule.proxy.MapFactory;

/**
 * 承载地图的 Fragment：由 MapFactory 按地区创建 google 或腾讯的 MapView 及其 IMapWrapper，
 * 生命周期由所在的 Activity 通过 getMapWrapper() 传给地图
 */
public class LHMapFragment extends Fragment {

    private View mapView;
    private IMapWrapper mapWrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the map survives view recreation. The
        // wrapper gets onCreate with the saved state right away.
        mapView = MapFactory.createMapView(requireContext());
        mapWrapper = MapFactory.createMapWrapper(mapView);
        mapWrapper.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Android throws IllegalStateException when adding a view that still has a parent, so a
        // view left in an old container is detached before reuse.
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        return mapView;
    }

    public IMapWrapper getMapWrapper() {
        return mapWrapper;
    }
}
