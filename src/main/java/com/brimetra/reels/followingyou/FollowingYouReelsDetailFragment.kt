package com.brimetra.reels.followingyou

/**
 * Private top-level keys are file-scoped, so other files may reuse these names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
