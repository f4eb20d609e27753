/*
 * An empty Fragment subclass that adds no views, state or behaviour.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import androidx.fragment.app.Fragment;

public class WaitFragment extends Fragment {

}
