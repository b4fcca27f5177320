/*
 * The ITEM counterpart of SectionHeader: it carries a section position and a non-null StateData,
 * and headerData always returns an empty string.
 */
package com.brimetra.post_competition

import com.brimetra.model.StateData
import com.brimetra.post_competition.interfaces.Section

class SectionItem(
    private val section : Int,
    private val dataModel: StateData
): Section {
    override fun type(): Int
            = Section.ITEM

    override fun stateDataModel(): StateData
            = dataModel

    override fun headerData()
            = ""

    override fun sectionPosition(): Int
            = section
}
