/*
 * Inflates the fragment_ai layout as its whole view and adds no behaviour of its own.
 */
package com.lorreto.newfuxiyun.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorreto.newfuxiyun.R;

/**
 * 功能：AI首页的碎片
 *
 */
public class AIHomeFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as parent means the layout root gets no layout params from the container.
        return inflater.inflate(R.layout.fragment_ai,null);
    }
}
