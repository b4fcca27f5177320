package com.brimetra.my_posts.fragments

/**
 * Runs SaveForAbove11Runnable for this fragment on a new thread; each call starts its own, with no
 * cancellation.
 */
fun MyPostResponsesFragment.saveForAbove11InBackground(
    fileUrl: String,
    isVideo: Boolean,
    fileName: String
) =
    Thread(
        SaveForAbove11Runnable(
            this,
            fileUrl,
            isVideo,
            fileName
        )
    ).start()
