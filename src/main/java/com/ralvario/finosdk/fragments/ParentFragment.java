package com.ralvario.finosdk.fragments;

import android.support.v4.app.Fragment;

/** Base of the SDK's fragments. */
public class ParentFragment extends Fragment {
}
