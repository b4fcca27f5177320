/*
 * Lets the user choose how to enter: with an ongoing competition picked from a spinner, or as one
 * of three other video types, and then opens the video upload screen. On create it fetches the
 * ongoing competitions for the stored user and fills the spinner. It preselects the competition
 * whose id came in the intent, or else the first one, and checks radio1; an empty list checks
 * radio2 instead. Each radio button writes the companion field video_type_id, and Next saves
 * competitionData as Gson JSON in AppPreference before starting NewAddVideosScreen. A failed or
 * non-success response dims Next to alpha 0.24, which the click handler treats as disabled.
 */
package com.brimetra.enter_competition

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.CompetitionData
import com.brimetra.model.GetOnGoingCompetitions
import com.brimetra.model.QuestionData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_videoupload.activity.NewAddVideosScreen
import com.brimetra.utils.AppPreference

import kotlinx.android.synthetic.main.activity_enter_competition.*
import kotlinx.android.synthetic.main.item_spinnerview.view.*

import java.util.HashMap

class EnterCompetition : AppCompatActivity() {

    /**
     * Holds the item chosen in the spinner; it stays an empty CompetitionData until a selection
     * callback fires.
     */
    var competitionData = CompetitionData()
    /**
     * 0 means no id was passed; on load it is replaced by the first competition's id.
     */
    var competition_id = 0

    lateinit var loading: BrimetraLoaderDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_competition)

        loading = BrimetraLoaderDialog(this)

        competition_id = intent.getIntExtra("competition_id",0)

        callGetOnGoingComp()

        // Only a newly checked button writes video_type_id, so the value follows whichever radio
        // was checked last. Unlike the others, radio1 does not dismiss the spinner, because
        // opening the spinner checks radio1 itself.
        radio1.setOnCheckedChangeListener { compoundButton, b ->
            Log.e("EnterComp", "==radio1called")
            if(b){
                video_type_id = 1
            }
        }

        radio2.setOnCheckedChangeListener { compoundButton, b ->
            Log.e("EnterComp", "==radio2called")
            if(b){
                spinner.dismiss()
                video_type_id = 4
            }
        }

        radio3.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                spinner.dismiss()
                video_type_id = 5
            }
        }

        radio4.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                spinner.dismiss()
                video_type_id = 6
            }
        }

        ivbtnBack.setOnClickListener {
            finish()
        }

        btnNext.setOnClickListener {
            // Alpha 0.24 is the disabled marker; the exact float comparison matches because the
            // same literal is assigned on failure.
            if(it.alpha != 0.24f) {
                onNextClick()
            }
        }

    }

    private fun callGetOnGoingComp(){
        loading.show()
        val params = HashMap<String,Any>()
        // The !! throws if no user is stored in preferences.
        params["user_id"] = AppPreference(this).getUserData()!!.id
        var call= RestClient.getClient(this).create(RestInterface::class.java)
            .getOnGoingCompetition(params)
        call.enqueue(RestCallback(this,object : RestCallback.OnResponseListener<GetOnGoingCompetitions>{

            override fun onSuccess(body: GetOnGoingCompetitions) {
                loading.dismiss()
                if(body.status.equals("success",true)){
                    var competition_list = body.data!!
                    // With no competitions, type 4 is chosen, and Next then sends a blank
                    // competition.
                    if(competition_list.size <= 0){
                        radio2.isChecked = true
                    }else{
                        radio1.isChecked = true
                        // For example, with no intent extra and a first item of id 17,
                        // competition_id becomes 17 and setData selects index 0.
                        if(competition_id == 0){
                            competition_id = body.data!![0].id
                        }
                        setData(body.data!!)
                    }
                }
                else{
                    btnNext.alpha = 0.24f
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                btnNext.alpha = 0.24f
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                btnNext.alpha = 0.24f
            }

        }))
    }


    private fun setData(list: List<CompetitionData>) {
        val adapter = MySpinnerAdapter(spinner)
        spinner.setSpinnerAdapter(adapter)
        spinner.setItems(list)
        // Called from the adapter's notifyItemSelected; it updates the shown title and the
        // competitionData that Next saves.
        spinner.setOnSpinnerItemSelectedListener<CompetitionData> { oldIndex, oldItem, newIndex, newItem ->
            spinner.text = newItem.title
            competitionData = newItem
            spinner.dismiss()
        }
        spinner.setOnClickListener {
            spinner.show()
            // Opening the list switches the entry type to 1, competition.
            radio1.isChecked = true
        }
        spinner.setOnSpinnerOutsideTouchListener { view, motionEvent ->
            spinner.dismiss()
        }

        // If no item has competition_id, index stays -1, the adapter's no-selection value, so
        // competitionData remains empty.
        var index = 0
        val hasIndex = list.withIndex().find { it.value.id == competition_id }?.index

        if (hasIndex != null) {
            index = hasIndex
        } else {
            index = -1
        }

        spinner.selectItemByIndex(index)
    }

    fun onNextClick(){
        // Types 4 and 6 replace any selection with a blank competition carrying one empty
        // question; type 5 keeps whatever competition was selected.
        if(video_type_id == 4 || video_type_id == 6){
            competitionData = CompetitionData()
            competitionData.queustions.add(QuestionData())
        }
        // The choice reaches the next screen through AppPreference as JSON, not as intent extras.
        AppPreference(this).setCompitationData(Gson().toJson(competitionData))
        val intent = Intent(this, NewAddVideosScreen::class.java)
        intent.putExtra("no_use","")
        startActivity(intent)
    }

    //  spinner adapter
    class MySpinnerAdapter(powerSpinnerView: PowerSpinnerView) : RecyclerView.Adapter<MySpinnerAdapter.MySpinnerViewHolder>(), PowerSpinnerInterface<CompetitionData>{

        /**
         * Starts from the view's selected index at construction and is updated on every tap.
         */
        override var index = powerSpinnerView.selectedIndex
        override val spinnerView = powerSpinnerView

        var list: List<CompetitionData> = ArrayList()
        override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<CompetitionData>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySpinnerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinnerview, parent, false)
            return MySpinnerViewHolder(view)
        }

        override fun onBindViewHolder(holder: MySpinnerViewHolder, position: Int) {
            val item = list[position]
            holder.itemView.tvName.text = item.title
            holder.itemView.setOnClickListener {
                // A tap reports the row's position, which drives the activity's selection
                // listener.
                notifyItemSelected(position)
            }
        }

        override fun getItemCount(): Int = list.size

        override fun setItems(itemList: List<CompetitionData>) {
            this.list = itemList
            notifyDataSetChanged()
        }

        override fun notifyItemSelected(index: Int) {
            // -1 means nothing is selected; returning here avoids reading list[-1].
            if (index == -1) {
                return
            }

            val oldIndex = this.index
            this.index = index
            onSpinnerItemSelectedListener?.onItemSelected(
                oldIndex = oldIndex,
                oldItem = if (oldIndex != -1) list[oldIndex] else null,
                newIndex = index,
                newItem = list[index]
            )

        }

        class MySpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object{
        /**
         * Shared by every instance and never reset in onCreate, so a value from an earlier visit
         * remains until a radio button is checked.
         */
        var video_type_id = 0
    }
}
