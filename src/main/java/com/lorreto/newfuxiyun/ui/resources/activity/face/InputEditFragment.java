package com.lorreto.newfuxiyun.ui.resources.activity.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorreto.newfuxiyun.R;

/**
 * The real-name form that FaceHomeActivity shows: name, ID number, phone, personal or organisation,
 * and the business licence; BaseFragment binds it and runs the face check.
 */
public class InputEditFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_edit, container, false);
    }
}
