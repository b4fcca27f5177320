package com.brimetra.home.fragments

// Downloads the file on a background thread and stores it through MediaStore
internal class SaveForAbove11Task(val fragment: CompetitionResponseFragment,val fileUrl: String, val isVideo:Boolean, val fileName: String,val id: String) {
    /**
     * Like SaveTask, each call spawns a fresh thread for one download.
     */
    fun start(){
        val runnable = SaveForAbove11Runnable(this)
        val thread  = Thread(runnable)
        thread.start()
    }
}
