package com.brimetra.my_posts.fragments

/**
 * Runs SaveRunnable for this fragment on a new, uncancellable thread per call.
 */
fun MyPostResponsesFragment.saveInBackground(
    fileUrl: String,
    isVideo: Boolean,
    fileName: String
) = Thread(
SaveRunnable(
this,
fileUrl,
isVideo,
fileName
)
).start()
