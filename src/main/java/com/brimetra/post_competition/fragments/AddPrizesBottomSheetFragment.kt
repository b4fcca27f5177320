/*
 * A bottom sheet for entering one prize tier: a description, a number of winners and a value per
 * winner, with a running total shown beneath. The constructor sets the rank label, add or edit
 * mode, optional fields to prefill and the callback that receives the result. After the view
 * exists, init fills the form and wires the listeners; any change to the count or value field
 * recalculates the total. Submitting builds a new PrizeModel, passes it to onPrizeAdded and closes
 * the sheet, while removing calls onRemovePrize instead.
 */
package com.brimetra.post_competition.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.brimetra.R
import com.brimetra.ui.post_competition.detailandpricing.PrizeModel

/**
 * The default callback ignores both events, so a sheet built without one still validates and
 * closes but reports nothing to its caller.
 */
class AddPrizesBottomSheetFragment(
    private var prizeNo: Int = 0,
    private var isEdit: Boolean = false,
    private var prizeModel: PrizeModel? = null,
    private var onConfirm: OnPrizeAddCallback = object : OnPrizeAddCallback {
        override fun onPrizeAdded(prizeModel: PrizeModel, isEdit: Boolean) {}
        override fun onRemovePrize() {}
    }
) : BottomSheetDialogFragment()  {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, so that the sheet uses the
        // custom theme.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogThemeNew)
        // A sheet the system re-creates has lost its prize and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The root is not attached here because the dialog fragment places the inflated view into
        // its own window.
        return inflater.inflate(
            R.layout.bottom_sheet_fragment_add_prizes,
            container,
            false
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init is called only once the view exists, because every step in it goes through
        // requireView, which throws before then.
        init()
    }

    private fun init() {
        // The total starts at zero and is replaced as soon as the count or value changes, or right
        // away when a prize is prefilled.
        requireView().findViewById<TextView>(R.id.tvTotalValueOfPrize)
            .text = "${getString(R.string.total_value_of_prize)} : $0"

        // Edit mode changes the title and swaps the single Confirm button for the llButtons row;
        // add mode does the reverse.
        if (isEdit) {
            requireView().findViewById<TextView>(R.id.tvAddPrizes)
                .text = getString(R.string.edit_prizes)
            requireView().findViewById<Button>(R.id.btnConfirm)
                .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llButtons)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvAddPrizes)
                .text = getString(R.string.add_prizes)
            requireView().findViewById<Button>(R.id.btnConfirm)
                .visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llButtons)
                .visibility = View.GONE
        }

        // The watchers on the count and value fields are only added at the end of init, so these
        // setText calls do not fire them and the total must be calculated explicitly. For example,
        // 3 winners at 50 shows a total of $150.
        prizeModel?.let {
            requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes)
                .setText(it.offerPrize)
            requireView().findViewById<EditText>(R.id.etNoOfPrize)
                .setText(it.noOfWinner.toString())
            requireView().findViewById<EditText>(R.id.etValueOfPrize)
                .setText(it.valueOfPrize.toString())

            calculateTotalValueOfPrice()
        }


        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btnRemovePrize)
            .setOnClickListener {
                // The sheet is dismissed first, then the caller is told to remove the prize; no
                // new PrizeModel is built on this path.
                dismiss()
                onConfirm.onRemovePrize()
            }

        // Checks run in order: the description must be non-blank after trimming, then the value
        // must be non-blank and not zero. Each failure puts an error on that field and keeps the
        // sheet open. The winner count is not checked, and a blank or non-numeric count is sent as
        // 0.
        requireView().findViewById<Button>(R.id.btnSave)
            .setOnClickListener  {
                if(requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes) != null) {
                    if ("${requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).text}".trim().isNotEmpty()) {
                        requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes)
                            .error = null

                        if (requireView().findViewById<EditText>(R.id.etValueOfPrize) != null) {
                            if (requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString().trim().isNotEmpty()) {
                                // A value that parses to 0 gets the enter_valid_prize message
                                // instead of the blank-field message.
                                if (Integer.parseInt(requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString()) == 0) {
                                    requireView().findViewById<EditText>(R.id.etValueOfPrize)
                                        .error = getString(R.string.enter_valid_prize)
                                } else {
                                    requireView().findViewById<EditText>(R.id.etValueOfPrize)
                                        .error = null
                                    // A fresh PrizeModel is built from the current field text
                                    // rather than by changing prizeModel, and isEdit is passed
                                    // along so the receiver can tell the two modes apart.
                                    onConfirm.onPrizeAdded(
                                        PrizeModel(
                                            "${requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).text}",
                                            requireView().findViewById<EditText>(R.id.etNoOfPrize).text.toString().toIntOrNull() ?: 0,
                                            Integer.parseInt(requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString())
                                        ),
                                            isEdit
                                        ,
                                    )

                                    // Dismissal happens only after a successful submission.
                                    dismiss()
                                }
                            } else {
                                requireView().findViewById<EditText>(R.id.etValueOfPrize).error =
                                    getString(R.string.field_can_not_blank)
                            }
                        } else {
                            requireView().findViewById<EditText>(R.id.etValueOfPrize).error =
                                getString(R.string.field_can_not_blank)
                        }
                    } else {
                        requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).error =
                            getString(R.string.field_can_not_blank)
                    }
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).error =
                        getString(R.string.field_can_not_blank)
                }
            }

        requireView().findViewById<ImageButton>(R.id.ibtnPlus)
            .setOnClickListener {
                // A blank or non-numeric count is treated as 0, so the first tap on an empty field
                // sets it to 1.
                val prize = (requireView().findViewById<EditText>(R.id.etNoOfPrize).text.toString().toIntOrNull() ?: 0) + 1
                // setText also fires the count watcher added below, which recalculates the total
                // as well.
                requireView().findViewById<EditText>(R.id.etNoOfPrize).setText((prize).toString())

                calculateTotalValueOfPrice()
            }

        requireView().findViewById<ImageButton>(R.id.ibtnMinus)
            .setOnClickListener {
                val prize = requireView().findViewById<EditText>(R.id.etNoOfPrize).text.toString().toIntOrNull() ?: 0
                // The count never drops below 1 from this button. At 1 or less, the tap does nothing and
                // the total is not recomputed.
                if (prize > 1) {
                    requireView().findViewById<EditText>(R.id.etNoOfPrize)
                        .setText((prize - 1).toString())

                    calculateTotalValueOfPrice()
                }
            }

        // Ranks 1 to 3 get their own label, icon and count caption; any other value, including the
        // default 0, uses the generic winner texts.
        when (prizeNo) {
            1 -> {
               setStartDrawableCompat(R.drawable.ic_first_winner)
                requireView().findViewById<TextView>(R.id.tvPrizeRank)
                    .text = getString(R.string.first_prize)

                requireView().findViewById<TextView>(R.id.tvNoOfPrize)
                    .text = getString(R.string.no_of_first_prizes)

            }

            2 -> {
                requireView().findViewById<TextView>(R.id.tvPrizeRank)
                    .text = getString(R.string.second_prize)
                setStartDrawableCompat(R.drawable.ic_second_winner)

                requireView().findViewById<TextView>(R.id.tvNoOfPrize)
                    .text = getString(R.string.no_of_second_prizes)
            }

            3 -> {
                requireView().findViewById<TextView>(R.id.tvPrizeRank)
                    .text = getString(R.string.third_prize)
                setStartDrawableCompat(R.drawable.ic_third_winner)

                requireView().findViewById<TextView>(R.id.tvNoOfPrize)
                    .text = getString(R.string.no_of_third_prizes)
            }

            else -> {
                requireView().findViewById<TextView>(R.id.tvPrizeRank)
                    .text = getString(R.string.winner_prize)
                setStartDrawableCompat(R.drawable.ic_winner_start)

                requireView().findViewById<TextView>(R.id.tvNoOfPrize)
                    .text = getString(R.string.no_of_winner_prizes)
            }

        }

        // Confirm is visible only in add mode and applies the same checks and submission as Save.
        requireView().findViewById<Button>(R.id.btnConfirm)
            .setOnClickListener {
                if(requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes) != null) {
                    if ("${requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).text}".trim().isNotEmpty()) {
                        requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes)
                            .error = null

                        if (requireView().findViewById<EditText>(R.id.etValueOfPrize) != null) {
                            if (requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString().trim().isNotEmpty()) {
                                if (Integer.parseInt(requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString()) == 0) {
                                    requireView().findViewById<EditText>(R.id.etValueOfPrize)
                                        .error = getString(R.string.enter_valid_prize)
                                } else {
                                    requireView().findViewById<EditText>(R.id.etValueOfPrize)
                                        .error = null

                                    onConfirm.onPrizeAdded(
                                        PrizeModel(
                                            "${requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).text}",
                                            requireView().findViewById<EditText>(R.id.etNoOfPrize).text.toString().toIntOrNull() ?: 0,
                                            Integer.parseInt(requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString())
                                        ),
                                        isEdit
                                    )

                                    dismiss()
                                }
                            } else {
                                requireView().findViewById<EditText>(R.id.etValueOfPrize).error =
                                    getString(R.string.field_can_not_blank)
                            }
                        } else {
                            requireView().findViewById<EditText>(R.id.etValueOfPrize).error =
                                getString(R.string.field_can_not_blank)
                        }
                    } else {
                        requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).error =
                            getString(R.string.field_can_not_blank)
                    }
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.tietOfferPrizes).error =
                        getString(R.string.field_can_not_blank)
                }
            }

        // afterTextChanged fires on every edit, whether typed or set by the plus and minus
        // buttons, so the total always reflects the current field contents.
        requireView().findViewById<EditText>(R.id.etValueOfPrize).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateTotalValueOfPrice()
            }
        })

        requireView().findViewById<EditText>(R.id.etNoOfPrize)
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    calculateTotalValueOfPrice()
                }
            })
    }

    // Empty fields count as 0 when computing the total.
    private fun calculateTotalValueOfPrice() {
        // The non-empty check is on the raw text, so the field's content must parse as an integer
        // once it has any characters.
        val noOfPrize = if (requireView().findViewById<EditText>(R.id.etNoOfPrize) != null
            && requireView().findViewById<EditText>(R.id.etNoOfPrize).text.isNotEmpty()) {
            Integer.parseInt(
                requireView().findViewById<EditText>(R.id.etNoOfPrize).text.toString()
            )
        } else {
            0
        }

        val valueOfPrize = if (requireView().findViewById<EditText>(R.id.etValueOfPrize) != null
            && requireView().findViewById<EditText>(R.id.etValueOfPrize).text.isNotEmpty()) {
            Integer.parseInt(
                requireView().findViewById<EditText>(R.id.etValueOfPrize).text.toString()
            )
        } else {
            0
        }

        // In the template the first dollar sign is literal and the second starts the expression,
        // so 2 winners at 25 displays the label followed by ": $50".
        requireView().findViewById<TextView>(R.id.tvTotalValueOfPrize).text =
            "${getString(R.string.total_value_of_prize)} : $${noOfPrize * valueOfPrize}"
    }

    // The icon goes into the left compound-drawable slot of the rank label at its intrinsic size.
    // AppCompatResources loads it, and requireActivity means the fragment must still be attached.
    private fun setStartDrawableCompat(drawable: Int) {
        requireView().findViewById<TextView>(R.id.tvPrizeRank)
            .setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(requireActivity(), drawable),
                null, null, null
            )
    }

    // Whoever opens the sheet implements this to receive the submitted prize together with the
    // edit flag, or the removal request.
    interface  OnPrizeAddCallback {
        fun onPrizeAdded(prizeModel: PrizeModel, isEdit: Boolean)
        fun onRemovePrize()
    }

}
