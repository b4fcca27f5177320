package com.brimetra.home.adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.brimetra.R
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.profile.activities.SignUp
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

/**
 * Handles the Enter button on a competition card, and the button's current alpha and text decide
 * what happens. A "view winners" button opens CompetitionDetails. For any other text, a user who
 * is not logged in is sent to SignUp. A logged-in user gets a permission listener installed on the
 * adapter before the adapter's permission check runs. When permission is granted, the competition
 * is saved to preferences as JSON and EnterCompetition opens.
 */
class CompetitionEnterClickListener(
        private val adapter: CompetitionAdapter,
        private val competitionHolder: CompetitionAdapter.CompetitionHolder,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An alpha of exactly 1 is the only state that counts as enabled; a dimmed button ignores
        // the tap.
        if (competitionHolder.itemView.findViewById<Button>(R.id.btnEnter).alpha==1F) {

            val mBundle = Bundle()
            // The instance is stored on the adapter and used by both logging branches below; the
            // view-winners branch logs nothing.
            adapter.mFirebaseAnalytics = FirebaseAnalytics.getInstance(adapter.getContext()!!)
            // The branch is chosen by comparing the button's visible text with the localized "view
            // winners" string.
            if (competitionHolder.itemView.findViewById<Button>(R.id.btnEnter).text == adapter.getContext()!!.getString(R.string.viewwinners)) {
                val intent = Intent(adapter.getContext(), CompetitionDetails::class.java)
                // The position goes both into the shared AppConstant.POSITION1 and into the
                // intent. SCREEN_COMES is set to 1 before the activity starts.
                AppConstant.POSITION1 = position
                intent.putExtra("Position", position)
                intent.putExtra("is_new_entry", true)
                AppConstant.SCREEN_COMES = 1
                adapter.getContext()!!.startActivity(intent)
            }else{
                if (!AppPreference(adapter.getContext()!!).getIsLogin()) {
                    //                    HomeScreen: Log off: Competition Card: Enter button Pressed:
                    mBundle.putString("Loggedoff_competition_entered", "Loggedoff_competition_entered")
                    adapter.mFirebaseAnalytics.logEvent("Loggedoff_competition_entered", mBundle)

                    val intent = Intent(adapter.getContext(), SignUp::class.java)
                    intent.putExtra("from_screen", "registration")
                    intent.putExtra("callback", true)
                    adapter.getContext()!!.startActivity(intent)
                } else {
                    //                    HomeScreen:Log in:  Competition Card: Enter button Pressed:
                    mBundle.putString("Loggedin_competition_entered", "Loggedin_competition_entered")
                    adapter.mFirebaseAnalytics.logEvent("Loggedin_competition_entered", mBundle)

                    // The listener must be assigned before checkPermission runs, because the
                    // adapter's check reports its result through this field.
                    adapter.permissionlistener = object : PermissionListener {
                        override fun onPermissionGranted() {
                            // The whole competition item at this position is serialized and
                            // stored, and only its id goes into the intent.
                            AppPreference(adapter.getContext()!!).setCompitationData(Gson().toJson(
                                HomeFragment.competitionList[position]
                            ))
                            val intent = Intent(adapter.getContext(), EnterCompetition::class.java)
                            intent.putExtra("competition_id", HomeFragment.competitionList[position].id)
                            adapter.getContext()!!.startActivity(intent)
                        }

                        override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                            Toast.makeText(adapter.getContext(), adapter.getContext()!!.getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
                        }
                    }

                    adapter.checkPermission()
                }
            }

        }
    }
}
