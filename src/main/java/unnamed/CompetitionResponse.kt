/*
 * Holds one competition question with its answer settings and media, and can be written with Java
 * serialization.
 */
package unnamed

import com.brimetra.model.AnswerData
import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments; answer is never null while
 * answers may be.
 */
data class CompetitionResponse(
        var id:Int = 0,
        val competition_id:Int = 0,
        val answer_type:String = "",
        val question:String = "",
        val answer_choice:String = "",
        val mandatory:String = "",
        val is_public:String = "",
        val image:String = "",
        val video:String = "",
        var answer : ArrayList<AnswerData> = ArrayList(),
        var answers : ArrayList<AnswerData>? = ArrayList()
):Serializable
