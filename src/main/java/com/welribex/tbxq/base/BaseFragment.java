/*
 * onCreateView hands straight to the abstract initView, passing the container before the inflater,
 * and returns whatever view the subclass builds. getLifecycleActivity simply returns
 * getActivity(), so it is null while the fragment is not attached.
 */
package com.welribex.tbxq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragments build their view in initView; getLifecycleActivity is the hosting activity.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(container, inflater, savedInstanceState);
    }

    public abstract View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState);

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
