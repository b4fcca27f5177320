/*
 * Lets the user withdraw a balance by entering an amount and an email address or phone number,
 * then posting both through RestInterface.withdraw. The host passes in the available balance with
 * setRemainingAmount. Text watchers on both fields rerun the shared check isValidEmail(), which
 * sets field errors and either greys out or enables the submit button. A button click runs the
 * same check before withdrawMoney shows a loader, sends the request and, on success, clears the
 * fields and navigates back. Most view lookups go through requireView(), so these methods only
 * work while the fragment's view exists.
 */
package com.brimetra.new_profile.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import java.util.HashMap

class PaypalFragment : Fragment() {
    /**
     * Balance the entered amount is checked against; it stays 0.0 until setRemainingAmount is
     * called, so until then any positive amount fails the over-balance check.
     */
    private var remaining_Amount = 0.0
    /**
     * Created in onViewCreated; withdrawMoney dereferences it with !!, so it must not run before
     * the view is set up.
     */
    private var restInterface: RestInterface? = null
    private lateinit var loading: BrimetraLoaderDialog
    /**
     * Lower bound for a withdrawal amount, and also the threshold above which setRemainingAmount
     * prefills the amount field.
     */
    private var max_withdraw_Amount=30.0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_paypal, container, false)
    }

    /**
     * A null argument is ignored and keeps the previous balance; requireView() throws
     * IllegalStateException if this is called before the view is created.
     */
    fun setRemainingAmount(remainingAmount: Double?) {
        if (remainingAmount != null) {
            remaining_Amount = remainingAmount
            Log.e("TAGGG","okhttp remaining_Amount $remaining_Amount candy ${remaining_Amount > max_withdraw_Amount}")
            // Example: a balance of 45.5 exceeds 30, so the amount field is filled with "45.5" and
            // the hint is cleared; a balance of 20 leaves the field untouched.
            if(remaining_Amount > max_withdraw_Amount)
            {
                requireView().findViewById<TextInputEditText>(R.id.tietProfileName).apply{
                    isFocusable= true
                    isFocusableInTouchMode=false
                    // setText fires the amount field's TextWatcher, so the prefilled balance is
                    // validated immediately and the button state is updated.
                    requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setText(remaining_Amount.toString())
                }
                requireView().findViewById<TextInputLayout>(R.id.tilProfileName).apply {
                    hint = ""
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loader and REST interface are built here, before any listener can call withdrawMoney.
        loading = BrimetraLoaderDialog(requireActivity())
        restInterface = RestClient.getClient(requireActivity()).create(RestInterface::class.java)
        (view.findViewById<View>(R.id.tietPhoneNumber) as TextInputEditText).addTextChangedListener(      object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Any edit to the contact field reruns the full check, so the button reflects both
            // fields together.
            override fun afterTextChanged(editable: Editable?) {
                editable.toString().trim()
                isValidEmail()
            }
        })
        (requireView().findViewById<View>(R.id.tietProfileName) as TextInputEditText).addTextChangedListener(      object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val amount = editable.toString().trim()
                // Empty or non-numeric input is skipped here; in those cases the button state is
                // left to the next full check.
                if (amount.isNotEmpty()) {
                    val amount_mainThread = amount.toDoubleOrNull()
                    if (amount_mainThread != null) {
                       // Order matters: zero is reported first, then over-balance, then
                       // below-minimum, and only an amount that passes all three goes on to the
                       // contact check. When the balance is below 30, every positive amount fails
                       // either the over-balance or the below-minimum test.
                       if(amount_mainThread == 0.0) {
                           requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.err_invalid_amount))
                           enableFalseBtn()
                       }
                       else if(amount_mainThread > remaining_Amount)
                       {
                           requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.field_balance_issue))
                           enableFalseBtn()
                       }
                       else if(amount_mainThread < max_withdraw_Amount)
                       {
                           requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.field_balance_another_issue))
                           enableFalseBtn()
                       }
                        else{
                           isValidEmail()
                       }
                    }
                }
            }
        })

        // Runs after the view exists because it writes into txtDetails through requireView().
        setFormattedText()

        requireView().findViewById<MaterialButton>(R.id.btnStartWinning).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Validation is repeated on click, so a stale enabled state cannot bypass the
                // checks.
                if (isValidEmail()) {
                    withdrawMoney()
                }
            }
        })

    }

    private fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Accepts an optional 1 to 3 digit prefix with an optional plus sign, then 3, 3 and 4
        // digits with optional separators; for example, "+61 412 345 678" and "4123456789" both
        // match.
        val phoneNumberPattern = "^(\\+?\\d{1,3})?[-. (]?\\d{3}[-. )]?\\d{3}[-. ]?\\d{4}$".toRegex()
        return phoneNumberPattern.matches(phoneNumber)

    }


    // Checks the amount and the email/phone fields and enables or disables the withdraw button
    private fun isValidEmail(): Boolean {
        val amt= requireView().findViewById<TextInputEditText>(R.id.tietProfileName).text.toString()
        val amount_mainThread = amt.toDoubleOrNull()
        // A blank amount sets an error but does not return, so execution continues to the
        // contact-field checks, which still decide the result.
        if(requireView().findViewById<TextInputEditText>(R.id.tietProfileName)==null || requireView().findViewById<TextInputEditText>(R.id.tietProfileName).text.toString().trim().isEmpty())
        {
            requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.field_can_not_blank))
            enableFalseBtn()
        }
        // If the contact view is not found, run is skipped and the method falls through to the
        // final blank-field error and returns false.
        requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber)?.run{
            val phoneNumber= requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).text.toString().trim()
            if(phoneNumber.isNotEmpty()){
                // Both bounds are tested before zero, so 0.0 (which is below 30) reports the
                // minimum-amount message here rather than the invalid-amount one.
                if(amount_mainThread!=null && amount_mainThread > remaining_Amount)
                {
                    requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.field_balance_issue))
                    enableFalseBtn()
                    return false
                }

                else if(amount_mainThread!=null && amount_mainThread < max_withdraw_Amount)
                {
                    requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.field_balance_another_issue))
                    enableFalseBtn()
                    return false
                }
                else if(amount_mainThread==null || amount_mainThread == 0.0)
                {
                    requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setError(getString(R.string.err_invalid_amount))
                    enableFalseBtn()
                    return false
                }
                else if(isValidEmail(requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).text.toString()))
                {
                    requireView().findViewById<MaterialButton>(R.id.btnStartWinning).backgroundTintList=resources.getColorStateList(R.color._007FFF)
                    requireView().findViewById<MaterialButton>(R.id.btnStartWinning).isEnabled=true
                    return true
                }
                else if(isValidPhoneNumber(requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).text.toString()))
                {
                    requireView().findViewById<MaterialButton>(R.id.btnStartWinning).backgroundTintList=resources.getColorStateList(R.color._007FFF)
                    requireView().findViewById<MaterialButton>(R.id.btnStartWinning).isEnabled=true
                    return true
                }
                else{
                    requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).setError("Invalid email or phone number")
                    enableFalseBtn()
                    return false
                }
            }
            else{
                requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).setError(getString(R.string.field_can_not_blank))
                enableFalseBtn()
                return false
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).setError(getString(R.string.field_can_not_blank))
        enableFalseBtn()
        return false
    }

    /**
     * Greys out and disables the submit button; every failing path calls this, so the button is
     * only enabled by a passing check.
     */
    fun enableFalseBtn() {
        requireView().findViewById<MaterialButton>(R.id.btnStartWinning).backgroundTintList=resources.getColorStateList(R.color.light_grey)
        requireView().findViewById<MaterialButton>(R.id.btnStartWinning).isEnabled=false
    }

    /**
     * Each listed line is bolded only if it appears verbatim in the notesdetail string; indexOf
     * marks only the first occurrence, and lines that are not found are skipped without error.
     */
    fun setFormattedText() {
        val htmlText = getString(R.string.notesdetail)

        val formattedText = SpannableString(htmlText)
        val texts = listOf(
            "1. All amounts are in Australian dollar.",
            "2. The minimum withdrawal amount is AUD$30.",
            "3. PayPal will charge a transaction fee from their end (Not from Sampleco). Generally this fee is about 4.4%+0.30 cents of your withdrawal amount.",
            "4. After submission, the withdrawal amount will arrive in your account within 2-7 business days.",
            "5. Any remaining balance generated older than 365, which is not withdrawn, is forfeited automatically and cannot be withdrawn any longer.",
            "6. Sampleco reserves the right to refuse the withdrawal, at any time, if you have not complied with the terms and conditions or privacy policy or any other reasons.",
            "7. Sampleco reserves the rights to change the conditions of withdrawal or the way the income is calculated at any time without any notice. In such circumstances, any new or old income is calculated and/or can be withdrawan as per new conditions.",
            "8. If you have any questions, please send a message to support@sampleco.example.",
            "9. Sampleco Pty Ltd reserves the final interpretation right.",
            "10.Sampleco reserves the rights to change the conditions of withdrawal or the way the income is calculated at any time without any notice. In such circumstances, any new or old income is calculated and/or can be withdrawan as per new conditions."
        )



        for (text in texts) {
            val start = htmlText.indexOf(text)
            if (start != -1) {
                val end = start + text.length
                formattedText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        requireView().findViewById<TextView>(R.id.txtDetails).text = formattedText
    }

    private fun withdrawMoney() {
        // The guard stops a second show() call while the dialog is already visible.
        if (!loading.isShowing) {
            loading.show()
        }
        val params: HashMap<String, Any> = HashMap()
        // The contact field is sent under the "email" key even when it holds a phone number; the
        // amount is sent as the raw text, not as a number.
        params["email"] = requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).text.toString()
        params["amount"] = requireView().findViewById<TextInputEditText>(R.id.tietProfileName).text.toString()


        var chooseDreamCall = restInterface!!.withdraw(params)
        chooseDreamCall.enqueue(RestCallback(requireActivity(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                // The loader is dismissed before the view check, so it closes even if the user has
                // left the screen; the return then prevents requireView() from throwing on a
                // destroyed view.
                loading.dismiss()
                if (this@PaypalFragment.view == null) return
                // Status is compared case-insensitively; any value other than "success" shows the
                // server's message in a Snackbar.
                if (body.status.equals("success", ignoreCase = true)) {
                    requireView().findViewById<TextInputEditText>(R.id.tietPhoneNumber).setText("")
                    requireView().findViewById<TextInputEditText>(R.id.tietProfileName).setText("")
                    Toast.makeText(activity, getString(R.string.payment_succesfully), Toast.LENGTH_SHORT).show();

                    activity?.onBackPressed()

                } else {
                    Snackbar.make(requireView().findViewById<LinearLayout>(R.id.rlMain), body.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                // Errors and unauthorized responses are handled the same way, by showing the given
                // text in a Snackbar anchored to rlMain.
                loading.dismiss()
                if (this@PaypalFragment.view == null) return
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.rlMain), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                if (this@PaypalFragment.view == null) return
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.rlMain), error, Snackbar.LENGTH_SHORT).show()
            }

        }))
    }

}
