package com.bralevia.strigusha.Fragments.Info;

import androidx.fragment.app.Fragment;

import com.bralevia.strigusha.R;

/**
 * Info tab: the app's name and what it holds.
 */
public class Info extends Fragment {

    public Info() {
        super(R.layout.fragment_info);
    }
}
