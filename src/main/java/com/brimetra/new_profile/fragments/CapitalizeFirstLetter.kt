package com.brimetra.new_profile.fragments

// Function to capitalize the first letter of a String
internal object CapitalizeFirstLetter : (String) -> CharSequence {
    /**
     * Only the first character is upper-cased. The rest of the string is unchanged.
     */
    override fun invoke(s: String): CharSequence {
        return s.capitalize()
    }

}
