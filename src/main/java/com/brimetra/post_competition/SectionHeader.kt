/*
 * A Section of type HEADER that carries a section position and header text. It has no StateData,
 * so stateDataModel returns null.
 */
package com.brimetra.post_competition

import com.brimetra.model.StateData
import com.brimetra.post_competition.interfaces.Section

class SectionHeader(
    private val section : Int,
    private val headerData : String
): Section {
    override fun stateDataModel(): StateData? {
        return null
    }

    override fun type(): Int = Section.HEADER

    override fun headerData(): String
            = headerData

    override fun sectionPosition(): Int
            = section
}
