/*
 * Empty Fragment subclass with no view or behaviour beyond the base Fragment.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import androidx.fragment.app.Fragment;

public class CompletedFragment extends Fragment {
}
