/*
 * Lists answer types, each with an integer code, a display label and an icon drawable id. The
 * codes run from 0 to 7 in declaration order, and NO_SELECTION pairs -1 with an empty label and
 * icon 0.
 */
package com.brimetra.post_competition

import com.brimetra.R

enum class QuestionTypes(val value: Int, val ansTypeName: String, val ansTypeIcon: Int) {
    NO_SELECTION(-1, "", 0),
    SHORT_ANSWER(0, "Short Answer", R.drawable.ic_short_answer),
    LONG_ANSWER(1, "Long Answer", R.drawable.ic_long_answer),
    MULTIPLE_CHOICE(2, "Multiple Choice", R.drawable.ic_multiple_choice),
    CHECKBOXES(3, "Checkboxes", R.drawable.ic_check_boxes),
    DATE(4, "Date", R.drawable.ic_date),
    TIME(5, "Time", R.drawable.ic_time),
    IMAGE_GIF(6, "Image/Gif", R.drawable.ic_image_gif),
    SHORT_VIDEO(7, "Short Video", R.drawable.ic_short_video);
}
