package com.brimetra.new_profile.fragments

/**
 * Argument keys for this file's fragment bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
