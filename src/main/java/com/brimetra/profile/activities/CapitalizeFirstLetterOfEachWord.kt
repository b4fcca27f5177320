package com.brimetra.profile.activities

import android.annotation.SuppressLint

//capitalize every first letter of word

internal object CapitalizeFirstLetterOfEachWord : (String) -> CharSequence {
    @SuppressLint("DefaultLocale")
    override fun invoke(word: String): CharSequence {
        // Only the string's first character is uppercased; later words stay unchanged.
        return word.capitalize()
    }
}
