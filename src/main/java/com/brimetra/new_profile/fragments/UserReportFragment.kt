/*
 * Inflates the report layout and returns its root, with no listeners, arguments or state, so the
 * tab shows only what that layout holds.
 */
package com.brimetra.new_profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimetra.databinding.FragmentUserReportBinding

/**
 * The report tab of OtherUserProfileScreen ("REPORT (coming soon)"): an empty page.
 */
class UserReportFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The last argument is false because the fragment manager adds the returned root to
        // container itself.
        return FragmentUserReportBinding.inflate(inflater, container, false).root
    }
}
