package com.example.example

/**
 * A reel seen in this session, sent in old_answers so the server leaves it out of the next page.
 * timestamp is the UTC time of the view as "yyyy-MM-dd HH:mm:ss".
 */
data class OldAnswers(val answer_id: Int, val timestamp: String)
