package com.brimetra.home.fragments

// Downloads the file on a background thread into the app folder on external storage
internal class SaveTask(val fragment: CompetitionResponseFragment, val fileUrl: String,val isVideo: Boolean,
                        val fileName: String,val id: String) {
    /**
     * Each call starts a new thread, so two calls run two downloads at once.
     */
    fun start() {
        val saveRunnable = SaveRunnable(this)
        val thread = Thread(saveRunnable)
        thread.start()
    }
}
