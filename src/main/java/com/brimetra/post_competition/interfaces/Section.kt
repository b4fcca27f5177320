/*
 * Describes a row as HEADER (0) or ITEM (1), with header text, state data and a section position.
 */
package com.brimetra.post_competition.interfaces

import com.brimetra.model.StateData

interface Section {
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }

    fun type(): Int
    fun headerData(): String
    fun stateDataModel(): StateData?
    fun sectionPosition(): Int
}
