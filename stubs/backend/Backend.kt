// Stand-in for the app's REST backend (the server behind network/RestInterface.kt, base URL in
// network/RestClient.kt), which cannot be reached here. It serves every call of RestInterface at the
// same paths, keeps all data in memory, and stores uploaded files in a temp dir, served back under
// /files/. Data not created through the app (countries, music, boost plans, documents) comes from
// seed.json beside this file.
package com.brimetra.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

private const val API = "/admin/api/"

// Personal fields travel Base64-encoded (AppConstant.encryptData / decryptData in the app).
private fun enc(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())
private fun dec(s: String) = String(Base64.getDecoder().decode(s))

private fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(el(it)) } }
    else -> JsonPrimitive(v.toString())
}

private fun json(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, el(v)) } }

private fun JsonObject.s(k: String): String =
    get(k)?.let { if (it.isJsonNull) "" else if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

private fun JsonObject.i(k: String) = s(k).toDoubleOrNull()?.toInt() ?: 0
private fun JsonObject.on(k: String) = s(k) == "1" || s(k).equals("true", true)

// A JSON value that may also arrive as JSON text (multipart parts, string-encoded lists).
private fun JsonObject.parsed(k: String): JsonElement? =
    get(k)?.let { if (it.isJsonPrimitive && it.asString.trim().let { t -> t.startsWith("[") || t.startsWith("{") }) JsonParser.parseString(it.asString) else it }

private fun JsonObject.arr(k: String) = parsed(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
private fun JsonObject.sub(k: String) = parsed(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
private fun JsonArray.strings() = map { if (it.isJsonPrimitive) it.asString else it.toString() }
private fun Boolean.n() = if (this) 1 else 0
private fun digits(s: String) = s.filter(Char::isDigit).trimStart('0')
private fun money(d: Double) = String.format(Locale.US, "%.2f", d)

private class Fail(val code: Int, message: String) : Exception(message)

private fun fail(message: String, code: Int = 200): Nothing = throw Fail(code, message)

private fun ok(message: String, vararg kv: Pair<String, Any?>) =
    json("status" to "success", "statuscode" to 200, "message" to message, *kv)

class Backend(seedFile: File = File("stubs/backend/seed.json")) {

    private val gson = Gson()
    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val dir: File = Files.createTempDirectory("brimetra-backend").toFile()
    private var server: HttpServer? = null
    private var host = ""
    private val db = HashMap<String, LinkedHashMap<Int, JsonObject>>()
    private val seq = HashMap<String, Int>()
    private val tokens = HashMap<String, Int>()

    private class Route(val method: String, val path: List<String>, val user: Boolean, val enc: List<String>, val run: Req.() -> JsonObject)

    private inner class Req(val p: Map<String, String>, val b: JsonObject, val files: Map<String, String>, val me: JsonObject?, val token: String, val h: Headers) {
        val uid get() = me?.i("id") ?: 0
        // A missing field fails with HTTP 422 and a body of status, statuscode and message only.
        // Laravel's validation failure also carries an errors object keyed by field, which this
        // body never has.
        fun need(vararg keys: String) =
            keys.firstOrNull { b.s(it).isBlank() && files[it] == null }?.let { fail("The ${it.replace('_', ' ')} field is required.", 422) }
    }

    private val routes = ArrayList<Route>()

    private fun on(method: String, path: String, user: Boolean, vararg enc: String, run: Req.() -> JsonObject) {
        routes += Route(method, path.split("/"), user, enc.toList(), run)
    }

    // ---- store: tables of JSON rows, and marks (who liked / followed / viewed ... what) ----

    private fun t(name: String) = db.getOrPut(name) { LinkedHashMap() }
    private fun rows(name: String) = t(name).values.toList()
    private fun row(name: String, id: Int) = t(name)[id]
    private fun insert(name: String, vararg kv: Pair<String, Any?>): JsonObject {
        val id = seq.merge(name, 1, Int::plus)!!
        return json("id" to id, *kv).also { t(name)[id] = it }
    }

    private fun isMark(r: JsonObject, kind: String, u: Int, target: Int) = r.s("kind") == kind && r.i("user_id") == u && r.i("target") == target
    private fun has(kind: String, u: Int, target: Int) = u > 0 && rows("marks").any { isMark(it, kind, u, target) }
    private fun count(kind: String, target: Int) = rows("marks").count { it.s("kind") == kind && it.i("target") == target }
    private fun mark(kind: String, u: Int, target: Int, on: Boolean) {
        t("marks").values.removeIf { isMark(it, kind, u, target) }
        if (on) insert("marks", "kind" to kind, "user_id" to u, "target" to target)
    }

    private fun now(millis: Long = System.currentTimeMillis()) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun save(name: String, bytes: ByteArray): String {
        val f = File(dir, "${seq.merge("files", 1, Int::plus)}_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_"))
        f.writeBytes(bytes)
        return "$host/files/${f.name}"
    }

    // ---- users ----

    private val social = listOf("twitter", "youtube", "instagram", "tiktok", "facebook", "telegram", "moj", "etsy")
    private val names = listOf("id", "first_name", "middle_name", "last_name", "nickname", "profile_pic")
    private val userFields = names + listOf("mobile", "email", "gender", "date_of_birth", "country", "state", "post_code", "role",
        "device_token", "platform", "country_code", "registration_type", "is_mobile_verified", "is_email_verified", "bio") + social
    private val encoded = setOf("first_name", "middle_name", "last_name", "nickname", "profile_pic", "mobile", "email", "gender",
        "date_of_birth", "country", "state", "post_code", "role", "platform", "country_code", "bio")
    private val profileFields = listOf("first_name", "middle_name", "last_name", "nickname", "gender", "country", "mobile", "email",
        "state", "post_code", "bio", "date_of_birth")

    private fun pick(u: JsonObject, keys: List<String>) =
        JsonObject().apply { keys.forEach { k -> add(k, if (k in encoded) JsonPrimitive(enc(u.s(k))) else u.get(k) ?: JsonPrimitive("")) } }

    private fun user(id: Int) = row("users", id) ?: fail("User not found")
    private fun byEmail(e: String) = rows("users").firstOrNull { e.isNotBlank() && it.s("email").equals(e, true) }
    private fun byMobile(m: String, cc: String) =
        rows("users").firstOrNull { digits(m).isNotEmpty() && digits(it.s("mobile")) == digits(m) && (cc.isBlank() || digits(it.s("country_code")) == digits(cc)) }
    private fun nickTaken(n: String, except: Int) = rows("users").any { it.s("nickname").equals(n, true) && it.i("id") != except }
    private fun answersOf(u: Int) = rows("answers").filter { it.i("user_id") == u && (it.s("video_url") + it.s("image_url")).isNotEmpty() }
    private fun likesOf(u: Int) = answersOf(u).sumOf { count("like_answer", it.i("id")) }

    private fun login(u: JsonObject, message: String, token: String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u.i("id") }) =
        json("status" to "success", "statuscode" to "200", "message" to message, "data" to pick(u, userFields),
            "token" to json("token_type" to "Bearer", "expires_in" to "31536000", "access_token" to token, "refresh_token" to token))

    private fun answerUser(u: JsonObject, v: Int) = pick(u, names + "bio" + social).apply {
        addProperty("user_follow_status", has("follow", v, u.i("id")).n())
        addProperty("blockedUser", has("block", v, u.i("id")))
    }

    private fun profile(u: JsonObject, v: Int) = pick(u, names).apply {
        addProperty("total_followers", count("follow", u.i("id")))
        addProperty("total_Likes", likesOf(u.i("id")))
        addProperty("total_Videos", answersOf(u.i("id")).size)
        addProperty("user_follow_status", has("follow", v, u.i("id")).n())
    }

    private fun profiles(ids: List<Int>, r: Req) = ok("", "profiles" to ids.distinct().drop(maxOf(0, r.b.i("page")) * 10).take(10).map { profile(user(it), r.uid) })

    // ---- competitions, questions, answers ----

    private fun ended(c: JsonObject) = SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone(c.s("timezone")) }
        .parse("${c.s("end_date")} ${c.s("end_time")}").time < System.currentTimeMillis()

    private fun status(c: JsonObject) = if (ended(c)) "finished" else "ongoing"
    private fun prizes(cid: Int) = rows("prizes").filter { it.i("competition_id") == cid }.sortedBy { it.i("rank") }

    // answer id -> (rank, prize money): once a competition has ended, the most liked entries of
    // distinct users (the poster excluded) take the prizes in rank order.
    private fun winners(c: JsonObject): Map<Int, Pair<Int, Int>> {
        if (!ended(c)) return emptyMap()
        val ranked = rows("answers").filter { it.i("competition_id") == c.i("id") && it.i("user_id") != c.i("user_id") }
            .sortedWith(compareByDescending<JsonObject> { count("like_answer", it.i("id")) }.thenBy { it.i("id") })
            .distinctBy { it.i("user_id") }.iterator()
        val out = LinkedHashMap<Int, Pair<Int, Int>>()
        prizes(c.i("id")).forEach { p ->
            repeat(p.i("number_of_prize")) {
                if (ranked.hasNext()) out[ranked.next().i("id")] = p.i("rank") to (p.s("prize_value").filter { it.isDigit() || it == '.' }.toDoubleOrNull()?.toInt() ?: 0)
            }
        }
        return out
    }

    private fun boosted(a: JsonObject) = a.s("boosted_end_datetime") > now()

    private fun answer(a: JsonObject, v: Int): JsonObject {
        val id = a.i("id")
        val c = row("competitions", a.i("competition_id"))
        val win = c?.let { winners(it)[id] }
        val liked = if (has("like_answer", v, id)) "1" else "0"
        return json("id" to "$id", "user_id" to a.s("user_id"), "question_id" to a.s("question_id"), "participate_id" to a.s("participate_id"),
            "answer_type" to a.s("answer_type"), "answer" to a.s("answer"), "answer_likes" to "${count("like_answer", id)}",
            "answer_comment" to "${rows("comments").count { it.i("answer_id") == id }}", "answer_shares" to "${count("share_answer", id)}",
            "answer_views" to "${count("view_answer", id)}", "image_url" to a.s("image_url"), "video_url" to a.s("video_url"),
            "video_thumbnail" to a.s("video_thumbnail"), "tags" to a.s("tags"), "user_like_status" to liked, "is_moderated" to "0",
            "added_date" to a.s("added_date"), "answer_user" to answerUser(user(a.i("user_id")), v), "winner_rank" to (win?.first ?: 0),
            "is_winner" to (win != null), "won_by_upvote" to (if (win != null) "${count("like_answer", id)}" else ""),
            "selected_answer" to a.arr("selected_answer"), "answer_image" to a.s("image_url"), "answer_video" to a.s("video_url"),
            "favourite_status" to has("favourite_answer", v, id).n(), "answer_like_status" to liked,
            "blockedUser" to has("block", v, a.i("user_id")), "entry_notification_on" to has("notify_answer", v, id),
            "follow_status" to has("follow", v, a.i("user_id")).n(), "video_type_id" to a.i("video_type_id"), "music_id" to a.s("music_id"),
            "competition_id" to a.i("competition_id"), "competition_title" to (c?.s("title") ?: ""),
            "competition_status" to (c?.let { status(it) } ?: ""), "competition_end_date" to (c?.s("end_date") ?: ""),
            "competition_desc" to (c?.s("description") ?: ""), "prices" to prizes(a.i("competition_id")), "is_boosted" to boosted(a).n(),
            "boosted_end_datetime" to a.s("boosted_end_datetime"), "prize_money" to (win?.second ?: 0), "website_url" to a.s("website_url"))
    }

    // A question with its answers, the element shape of the entry lists and reels feeds.
    private fun response(q: JsonObject?, answers: List<JsonObject>, type: String = ""): JsonObject {
        val choices = q?.arr("answer_choice") ?: JsonArray()
        return json("id" to (q?.i("id") ?: 0), "competition_id" to (q?.i("competition_id") ?: 0), "answer_type" to (q?.s("answer_type") ?: type),
            "question" to q?.s("question"), "answer_choice" to (if (choices.size() == 0) "" else choices.toString()), "mandatory" to q?.s("mandatory"),
            "is_public" to q?.s("is_public"), "image" to q?.s("image"), "video" to q?.s("video"), "answer" to answers, "answers" to answers)
    }

    private fun wrap(a: JsonObject, v: Int) = response(row("questions", a.i("question_id")), listOf(answer(a, v)), a.s("answer_type"))

    // Entries others may see: all answers of a public question, else only winners and one's own;
    // never those of blocked users. The poster sees everything.
    private fun visible(c: JsonObject, q: JsonObject, v: Int, win: Map<Int, Pair<Int, Int>>) =
        rows("answers").filter { a ->
            a.i("question_id") == q.i("id") && !has("block", v, a.i("user_id")) &&
                (q.on("is_public") || c.i("user_id") == v || a.i("user_id") == v || a.i("id") in win)
        }.sortedByDescending { count("like_answer", it.i("id")) }

    private fun competition(c: JsonObject, v: Int): JsonObject {
        val id = c.i("id")
        val qs = rows("questions").filter { it.i("competition_id") == id }
        val all = rows("answers").filter { it.i("competition_id") == id }
        val win = winners(c)
        val shown = qs.map { it to visible(c, it, v, win) }
        val top = shown.flatMap { it.second }.maxByOrNull { count("like_answer", it.i("id")) }
        val takers = rows("participations").filter { it.i("competition_id") == id }
        fun sum(f: (Int) -> Int) = all.sumOf { f(it.i("id")) }.toString()
        return json("id" to id, "user_id" to c.i("user_id"), "title" to c.s("title"), "title_file" to c.s("title_file"),
            "description" to c.s("description"), "personal_details" to c.get("personal_details"), "start_date" to c.s("start_date"),
            "end_date" to c.s("end_date"), "start_time" to c.s("start_time"), "end_time" to c.s("end_time"),
            "eligible_country" to c.get("eligible_country"), "eligible_state" to c.get("eligible_state"), "legal_document" to c.s("legal_document"),
            "competition_status" to status(c),
            "queustions" to qs.map { q ->
                q.deepCopy().apply {
                    add("my_response", el(all.filter { it.i("question_id") == q.i("id") && v > 0 && it.i("user_id") == v }.map { answer(it, v) }))
                }
            },
            "prices" to prizes(id), "business_detail" to rows("business").filter { it.i("competition_id") == id },
            "total_likes" to count("like_competition", id), "total_comment" to rows("comments").count { it.i("competition_id") == id && it.i("answer_id") == 0 },
            "is_favorite" to has("favourite_competition", v, id).n(), "like_status" to has("like_competition", v, id).n(),
            "total_share" to count("share_competition", id), "already_participate" to takers.any { v > 0 && it.i("user_id") == v }.n(),
            "timezone" to c.s("timezone"), "one_response_per_ac" to c.i("one_response_per_ac"),
            "turn_off_daily_notification" to c.i("turn_off_daily_notification"), "turn_off_comment" to c.i("turn_off_comment"),
            "top_voted_answer" to top?.let { a ->
                json("id" to a.i("id"), "user_id" to a.i("user_id"), "question_id" to a.i("question_id"), "answer_type" to a.s("answer_type"),
                    "answer" to a.s("answer"), "answer_likes" to count("like_answer", a.i("id")), "answer_comment" to rows("comments").count { it.i("answer_id") == a.i("id") },
                    "answer_shares" to count("share_answer", a.i("id")), "answer_views" to count("view_answer", a.i("id")),
                    "total_vote" to count("like_answer", a.i("id")), "image_url" to a.s("image_url"), "video_url" to a.s("video_url"),
                    "user_like_status" to (if (has("like_answer", v, a.i("id"))) "1" else "0"), "tags" to a.s("tags"), "user" to pick(user(a.i("user_id")), names))
            },
            "total_participate" to takers.size, "total_ans_likes" to sum { count("like_answer", it) },
            "total_ans_comment" to sum { a -> rows("comments").count { it.i("answer_id") == a } }, "total_ans_share" to sum { count("share_answer", it) },
            "question_response_type" to ((qs.firstOrNull { it.on("is_public") } ?: qs.firstOrNull())?.s("answer_type") ?: ""),
            "total_ans_views" to sum { count("view_answer", it) },
            "competitionResponce" to shown.map { (q, list) -> response(q, list.map { answer(it, v) }) },
            "is_winner_declared" to ended(c), "is_private" to qs.none { it.on("is_public") },
            "competition_notification_on" to has("notify_competition", v, id))
    }

    private fun competitionOf(r: Req, key: String = "competition_id") = row("competitions", r.b.i(key)) ?: fail("Competition not found")
    private fun answerOf(r: Req, key: String = "answer_id") = row("answers", r.b.i(key)) ?: fail("Entry not found")

    // One page in the paginator shape of CompetitionDataModel.
    private fun page(list: List<JsonObject>, r: Req): JsonObject {
        val per = r.b.i("row_per_page").takeIf { it > 0 } ?: 10
        val last = maxOf(1, (list.size + per - 1) / per)
        val cur = maxOf(1, r.b.i("current_page"))
        val url = "$host$API?page="
        val items = list.drop((cur - 1) * per).take(per)
        // Unlike Laravel's paginator, whose from and to are null when the page has no rows and
        // whose per_page is a number, this page always gives from as (cur - 1) * per + 1 and to as
        // (cur - 1) * per plus the rows taken, with per_page as a string. For example, 3 rows
        // asked for at current_page 2 with 10 per page give no items, from 11 and to 10, where
        // Laravel would give null for both.
        return json("current_page" to cur, "data" to items.map { competition(it, r.uid) }, "first_page_url" to "${url}1",
            "from" to (cur - 1) * per + 1, "last_page" to last, "last_page_url" to "$url$last", "next_page_url" to (if (cur < last) "$url${cur + 1}" else null),
            "path" to "$host$API", "per_page" to "$per", "prev_page_url" to (if (cur > 1) "$url${cur - 1}" else null),
            "to" to (cur - 1) * per + items.size, "total" to list.size)
    }

    private fun <T> paged(list: List<T>, page: Int, per: Int = 10): Pair<List<T>, JsonObject> {
        val cur = maxOf(1, page)
        return list.drop((cur - 1) * per).take(per) to
            json("current_page" to cur, "last_page" to maxOf(1, (list.size + per - 1) / per), "per_page" to per, "total" to list.size)
    }

    private fun myCompetitions(r: Req, owner: Int): JsonObject {
        val states = r.b.arr("competition_status").strings()
        val list = rows("competitions").filter { c ->
            when (r.b.s("competition_types")) {
                "favorite_competition" -> has("favourite_competition", owner, c.i("id"))
                "particpated_competition" -> rows("participations").any { it.i("competition_id") == c.i("id") && it.i("user_id") == owner }
                else -> c.i("user_id") == owner
            } && (states.isEmpty() || status(c) in states)
        }.reversed()
        return ok("", "data" to page(list, r))
    }

    // ---- comments ----

    private fun reply(x: JsonObject, v: Int) = json("id" to x.s("id"), "user_id" to x.s("user_id"), "competition_comment_id" to x.s("comment_id"),
        "comment" to x.s("comment"), "likes" to "${count("like_reply", x.i("id"))}", "status" to "1", "user" to pick(user(x.i("user_id")), names),
        "added_date" to x.s("added_date"), "like_status" to (if (has("like_reply", v, x.i("id"))) "1" else "0"))

    private fun comment(x: JsonObject, v: Int) = json("id" to x.s("id"), "user_id" to x.s("user_id"), "competition_id" to x.s("competition_id"),
        "answer_id" to x.s("answer_id"), "comment" to x.s("comment"), "comment_like" to "${count("like_comment", x.i("id"))}",
        "added_date" to x.s("added_date"), "like_status" to (if (has("like_comment", v, x.i("id"))) "1" else "0"),
        "user" to pick(user(x.i("user_id")), names), "comment_reply" to rows("replies").filter { it.i("comment_id") == x.i("id") }.map { reply(it, v) })

    private fun comments(r: Req, filter: (JsonObject) -> Boolean) = ok("", "data" to rows("comments").filter(filter).reversed().map { comment(it, r.uid) })

    private fun addComment(r: Req, competitionId: Int, answerId: Int): JsonObject {
        r.need("comment")
        if (row("competitions", competitionId)?.i("turn_off_comment") == 1) fail("Comments are turned off for this competition")
        insert("comments", "user_id" to r.uid, "competition_id" to competitionId, "answer_id" to answerId, "comment" to r.b.s("comment"), "added_date" to now())
        return ok("Comment added successfully")
    }

    private fun addReply(r: Req, key: String): JsonObject {
        r.need(key, "comment")
        row("comments", r.b.i(key)) ?: fail("Comment not found")
        val x = insert("replies", "user_id" to r.uid, "comment_id" to r.b.i(key), "comment" to r.b.s("comment"), "added_date" to now())
        return ok("Reply added successfully", "data" to reply(x, r.uid))
    }

    private fun like(r: Req, kind: String, table: String, key: String): JsonObject {
        r.need(key, "is_like")
        row(table, r.b.i(key)) ?: fail("Not found")
        mark(kind, r.uid, r.b.i(key), r.b.on("is_like"))
        return ok(if (r.b.on("is_like")) "Liked successfully" else "Like removed successfully")
    }

    private fun delete(r: Req, table: String, key: String): JsonObject {
        r.need(key)
        val x = row(table, r.b.i(key)) ?: fail("Comment not found")
        if (x.i("user_id") != r.uid) fail("You can delete only your own comments")
        t(table).remove(x.i("id"))
        if (table == "comments") t("replies").values.removeIf { it.i("comment_id") == x.i("id") }
        return ok("Comment deleted successfully")
    }

    // ---- reels ----

    // Ids of the entries the app has shown already: a list of ids or of {answer id, time} objects.
    private fun seen(b: JsonObject) = b.arr("old_answers").mapNotNull { e ->
        (if (e.isJsonObject) e.asJsonObject.entrySet().firstOrNull { it.key.contains("id", true) }?.value else e)?.asString?.toIntOrNull()
    }.toSet()

    private fun reels(r: Req, which: (JsonObject) -> Boolean): List<JsonObject> {
        val old = seen(r.b)
        // the entries the app sends as seen are the views it counted since its last call
        old.filter { row("answers", it) != null }.forEach { insert("marks", "kind" to "view_answer", "user_id" to r.uid, "target" to it) }
        return rows("answers").filter { it.s("video_url").isNotEmpty() && it.i("id") !in old && !has("block", r.uid, it.i("user_id")) && which(it) }
            .sortedWith(compareByDescending<JsonObject> { boosted(it) }.thenByDescending { it.i("id") }).take(10).map { wrap(it, r.uid) }
    }

    private fun balance(u: Int): Pair<Double, Double> {
        val earned = rows("competitions").sumOf { c -> winners(c).filterKeys { row("answers", it)?.i("user_id") == u }.values.sumOf { it.second } }.toDouble()
        return earned to rows("withdrawals").filter { it.i("user_id") == u }.sumOf { it.s("amount").toDouble() }
    }

    private fun document(page: String) = ok("", "url" to "$host/pages/$page")

    init {
        // sign-up, log-in and account
        on("POST", "email-check", false, "email") {
            need("email")
            if (rows("users").any { it.s("email").equals(b.s("email"), true) && it.i("id") != b.i("user_id") }) ok("This email is already in use") else ok("Email not found")
        }
        on("POST", "phone-check", false, "mobile", "country_code") {
            need("mobile")
            if (byMobile(b.s("mobile"), b.s("country_code")) != null) ok("This mobile number is already registered") else ok("This mobile number is not registered")
        }
        on("POST", "nickname-check", false, "nickname") {
            need("nickname")
            if (nickTaken(b.s("nickname"), b.i("user_id"))) fail("Nickname already exist") else ok("Nickname is available")
        }
        on("GET", "country-and-states", false) { json("status" to "success", "status_code" to "200", "message" to "", "data" to seed.get("countries")) }
        on("POST", "register", false, "first_name", "middle_name", "last_name", "gender", "mobile", "country_code", "nickname", "email",
            "country", "state", "post_code", "password", "c_password", "date_of_birth") {
            val phone = b.s("registration_type") != "google"
            need("nickname", "email")
            if (phone) need("mobile", "country_code", "password")
            if (b.has("c_password") && b.s("c_password") != b.s("password")) fail("The password confirmation does not match.", 422)
            if (byEmail(b.s("email")) != null) fail("This email is already in use")
            if (phone && byMobile(b.s("mobile"), b.s("country_code")) != null) fail("This mobile number is already registered")
            if (nickTaken(b.s("nickname"), 0)) fail("Nickname already exist")
            val u = insert("users", "role" to "user", "registration_type" to (if (phone) "phone" else "google"),
                "is_mobile_verified" to b.on("is_mobile_verified").n(), "is_email_verified" to b.on("is_email_verified").n(),
                "profile_pic" to (files["profile_pic"] ?: ""), "entry_notification" to true, "competition_notification" to true,
                "new_competition_notification" to true, "comment_notification" to true)
            (userFields - names.first() + "password" + "device_number").forEach { k -> if (!u.has(k)) u.addProperty(k, b.s(k)) }
            login(u, "Registered successfully")
        }
        on("POST", "login", false, "mobile", "country_code", "email", "password") {
            need("password")
            val u = (if (b.s("email").isNotBlank()) byEmail(b.s("email")) else byMobile(b.s("mobile"), b.s("country_code")))
                ?: fail(if (b.s("email").isNotBlank()) "Email not found" else "This mobile number is not registered")
            if (u.s("password") != b.s("password")) fail("Password is incorrect")
            listOf("device_token", "device_number", "platform").forEach { if (b.has(it)) u.addProperty(it, b.s(it)) }
            login(u, "Logged in successfully")
        }
        on("POST", "gmail-login", false, "email_address") {
            need("email_address")
            val u = byEmail(b.s("email_address")) ?: fail("User not found")
            if (u.i("is_email_verified") == 0) json("status" to "Email not verified", "statuscode" to "200", "message" to "Email not verified")
            else {
                listOf("device_token", "device_number", "platform").forEach { if (b.has(it)) u.addProperty(it, b.s(it)) }
                login(u, "Logged in successfully")
            }
        }
        on("GET", "user-details", true) { login(me!!, "", token) }
        on("GET", "logout", true) {
            tokens.remove(token)
            me!!.addProperty("device_token", "")
            ok("Logged out successfully")
        }
        on("POST", "forgot-password", false, "email", "mobile", "new_password", "c_new_password") {
            need("new_password", "c_new_password")
            val u = (if (b.s("email").isNotBlank()) byEmail(b.s("email")) else byMobile(b.s("mobile"), "")) ?: fail("User not found")
            if (b.s("new_password") != b.s("c_new_password")) fail("The password confirmation does not match.", 422)
            u.addProperty("password", b.s("new_password"))
            ok("Password reset successfully")
        }
        on("POST", "change-password", true, "current_password", "new_password", "c_new_password") {
            need("current_password", "new_password", "c_new_password")
            if (me!!.s("password") != b.s("current_password")) fail("Current password is incorrect")
            if (b.s("new_password") != b.s("c_new_password")) fail("The password confirmation does not match.", 422)
            me.addProperty("password", b.s("new_password"))
            ok("Password changed successfully")
        }
        on("POST", "change-mobile-number", true, "mobile_number", "country_code", "password") {
            need("mobile_number", "country_code")
            if (byMobile(b.s("mobile_number"), b.s("country_code"))?.takeIf { it !== me } != null) fail("This mobile number is already registered")
            me!!.addProperty("mobile", b.s("mobile_number"))
            me.addProperty("country_code", b.s("country_code"))
            me.addProperty("is_mobile_verified", b.on("is_mobile_verified").n())
            if (b.s("password").isNotEmpty()) me.addProperty("password", b.s("password"))
            ok("Mobile number changed successfully")
        }
        on("POST", "change-email-address", true, "email_address") {
            need("email_address")
            if (byEmail(b.s("email_address"))?.takeIf { it !== me } != null) fail("This email is already in use")
            me!!.addProperty("email", b.s("email_address"))
            me.addProperty("is_email_verified", b.on("is_email_verified").n())
            ok("Email changed successfully")
        }
        on("POST", "edit-profile", true, *profileFields.toTypedArray()) {
            need("nickname")
            if (nickTaken(b.s("nickname"), uid)) fail("Nickname already exist")
            if (b.s("email").isNotBlank() && byEmail(b.s("email"))?.takeIf { it !== me } != null) fail("This email is already in use")
            if (b.s("mobile").isNotBlank() && byMobile(b.s("mobile"), me!!.s("country_code"))?.takeIf { it !== me } != null) fail("This mobile number is already registered")
            profileFields.forEach { if (b.has(it)) me!!.addProperty(it, b.s(it)) }
            login(me!!, "Profile updated successfully", token)
        }
        on("POST", "update-social-links", true) {
            social.forEach { if (b.has(it)) me!!.addProperty(it, b.s(it)) }
            ok("Social links updated successfully")
        }
        on("POST", "change-profile-pic", true) {
            need("profile_pic")
            me!!.addProperty("profile_pic", files["profile_pic"])
            ok("Profile picture updated successfully", "profile_pic" to enc(me.s("profile_pic")))
        }
        on("GET", "get-notification-status", true) {
            ok("", "data" to json("id" to uid, *listOf("entry_notification", "competition_notification", "new_competition_notification", "comment_notification")
                .map { it to me!!.on(it) }.toTypedArray()))
        }
        on("POST", "turn-on-off-notification", true) {
            val key = listOf("entry_notification", "competition_notification", "new_competition_notification", "comment_notification")
                .firstOrNull { b.has(it) } ?: fail("The notification field is required.", 422)
            me!!.addProperty(key, b.on(key))
            ok(if (b.on(key)) "Notification turned on" else "Notification turned off")
        }

        // documents and app settings from the seed
        on("GET", "get-terms/{id}", false) { document("terms") }
        on("GET", "get-privacy-policy/{id}", false) { document("privacy") }
        on("GET", "get-participation-competition/{id}", false) { document("participation") }
        on("GET", "get-terms-compitition/{id}", false) {
            row("competitions", p["id"]!!.toInt())?.s("legal_document")?.takeIf { it.isNotEmpty() }?.let { ok("", "url" to it) } ?: document("terms")
        }
        on("GET", "get-mobile-app-version", false) { ok("", "data" to seed.get("app_version")) }
        on("GET", "get-ads-duration", false) { ok("", "data" to seed.get("ads_duration")) }
        on("GET", "list-mobile-musics", false) {
            ok("", "data" to seed.getAsJsonArray("musics").map { it.asJsonObject }.filter { !it.on("suspend") }.sortedBy { it.i("order_id") }
                .map { m -> m.deepCopy().apply { addProperty("music_path", "$host/files/${m.s("music_path")}") } })
        }

        // competitions
        on("POST", "create-competition", true) {
            need("title", "description", "questions", "start_date", "start_time", "end_date", "end_time", "default_answer_video")
            fun hms(s: String) = if (s.count { it == ':' } == 1) "$s:00" else s
            val c = insert("competitions", "user_id" to uid, "title" to b.s("title"), "title_file" to (files["title_file"] ?: ""),
                "description" to b.s("description"), "personal_details" to b.sub("personal_details").arr("personal_detail"),
                "start_date" to b.s("start_date"), "start_time" to hms(b.s("start_time")), "end_date" to b.s("end_date"),
                "end_time" to hms(b.s("end_time")), "timezone" to b.s("timezone"), "eligible_country" to b.sub("country").arr("country"),
                "eligible_state" to b.sub("state").arr("state"), "legal_document" to (files["legal_document"] ?: ""),
                "one_response_per_ac" to b.i("one_response_per_ac"), "turn_off_daily_notification" to b.i("turn_off_daily_notification"),
                "turn_off_comment" to b.i("turn_off_comment"))
            val cid = c.i("id")
            val qs = b.sub("questions").arr("questions").map { it.asJsonObject }.map { q ->
                insert("questions", "competition_id" to cid, "answer_type" to q.s("answer_type"), "question" to q.s("question"),
                    "answer_choice" to q.arr("answer_choice"), "mandatory" to q.s("mandatory"), "is_public" to q.s("is_public"),
                    "image" to (files[q.s("question_image")] ?: ""), "video" to (files[q.s("question_video")] ?: ""))
            }
            if (qs.isEmpty()) fail("The questions field is required.", 422)
            b.sub("prizes").arr("prize").map { it.asJsonObject }.forEach { p ->
                insert("prizes", "competition_id" to cid, "offer_prize" to p.s("offer_prize"), "number_of_prize" to p.i("number_of_prize"),
                    "prize_value" to p.s("prize_value"), "rank" to p.i("rank"), "created_at" to now(), "updated_at" to now())
            }
            b.sub("business_details").takeIf { it.size() > 0 }?.let { d ->
                insert("business", "competition_id" to cid, *listOf("name", "business_name", "mobile", "email", "website_link").map { it to d.s(it) }.toTypedArray(),
                    "created_at" to now(), "updated_at" to now())
            }
            // the poster's own sample entry: the default answer video, on the first video question
            val q = qs.firstOrNull { it.s("answer_type") == "Short Video" } ?: qs.first()
            insert("answers", "user_id" to uid, "competition_id" to cid, "question_id" to q.i("id"), "participate_id" to 0,
                "answer_type" to "Short Video", "video_url" to files["default_answer_video"], "image_url" to (files["default_answer_image"] ?: ""),
                "video_thumbnail" to (files["default_answer_image"] ?: ""), "added_date" to now())
            json("status" to "success", "message" to "Competition created successfully", "data" to json("competition_id" to cid))
        }
        on("GET", "convert-video-watermark/{id}", false) {
            json("status" to true, "video_url" to (rows("answers").firstOrNull { it.i("competition_id") == p["id"]!!.toInt() && it.i("participate_id") == 0 }
                ?: fail("Competition not found")).s("video_url"))
        }
        on("GET", "convert-answer-video/{id}", false) {
            json("status" to true, "video_url" to (rows("answers").firstOrNull { it.i("participate_id") == p["id"]!!.toInt() } ?: fail("Entry not found")).s("video_url"))
        }
        on("PUT", "get-competitions", false) {
            val countries = b.arr("country").strings()
            val states = b.arr("state").strings()
            ok("", "data" to page(rows("competitions").filter { c ->
                (countries.isEmpty() || c.arr("eligible_country").size() == 0 || c.arr("eligible_country").strings().any { it in countries }) &&
                    (states.isEmpty() || c.arr("eligible_state").size() == 0 || c.arr("eligible_state").strings().any { it in states }) &&
                    c.s("title").contains(b.s("search"), true) && !has("block", uid, c.i("user_id"))
            }.reversed(), this))
        }
        on("POST", "get-ongoing-competitions", false) {
            ok("", "data" to rows("competitions").filter { !ended(it) }.reversed().map { competition(it, uid) })
        }
        on("GET", "competition-details/{competition_id}/{user_id}", false) {
            ok("", "data" to competition(row("competitions", p["competition_id"]!!.toInt()) ?: fail("Competition not found"), uid))
        }
        on("POST", "search-competition-with-qrcode", false) {
            val c = rows("competitions").firstOrNull {
                (b.s("qr_code").isBlank() || it.s("id") == b.s("qr_code")) && (b.s("competition_name").isBlank() || it.s("title").equals(b.s("competition_name").trim(), true)) &&
                    (b.s("qr_code") + b.s("competition_name")).isNotBlank()
            } ?: fail("Competition not found")
            ok("", "data" to competition(c, uid))
        }
        on("PUT", "my-competition-list", true) { myCompetitions(this, uid) }
        on("PUT", "user-competition-list", true) { myCompetitions(this, b.i("user_id").takeIf { it > 0 } ?: uid) }
        on("POST", "update-setting", true) {
            val c = competitionOf(this)
            if (c.i("user_id") != uid) fail("Only the poster can change the settings")
            listOf("turn_off_daily_notification", "turn_off_comment", "one_response_per_ac").forEach { if (b.has(it)) c.addProperty(it, b.on(it).n()) }
            ok("Settings updated successfully")
        }
        on("POST", "like-competitions", true) { like(this, "like_competition", "competitions", "competition_id") }
        on("POST", "add-competition-to-favorite", true) {
            mark("favourite_competition", uid, competitionOf(this).i("id"), b.on("is_favorite"))
            ok(if (b.on("is_favorite")) "Added to favourites" else "Removed from favourites")
        }
        on("POST", "share-competition", false) {
            insert("marks", "kind" to "share_competition", "user_id" to uid, "target" to competitionOf(this).i("id"))
            ok("Competition shared")
        }
        on("POST", "turn-on-competition-notification", true) {
            mark("notify_competition", uid, competitionOf(this).i("id"), b.on("on_or_off"))
            ok(if (b.on("on_or_off")) "Notification turned on" else "Notification turned off")
        }
        on("POST", "report-on-competition", true) {
            need("report")
            insert("reports", "user_id" to uid, "competition_id" to competitionOf(this).i("id"), "report" to b.s("report"), "other_comment" to b.s("other_comment"))
            ok("Reported successfully")
        }

        // entries
        on("POST", "competition-response", true) {
            need("answers")
            val cid = b.i("competition_id")
            val c = if (cid == 0) null else competitionOf(this)
            if (c != null && ended(c)) fail("This competition has ended")
            if (c != null && c.i("one_response_per_ac") == 1 && rows("participations").any { it.i("competition_id") == cid && it.i("user_id") == uid })
                fail("You have already participated in this competition")
            val given = b.sub("answers").arr("answers").map { it.asJsonObject }
            if (given.isEmpty()) fail("The answers field is required.", 422)
            val part = insert("participations", "competition_id" to cid, "user_id" to uid, "entered_by" to b.s("entered_by"))
            val saved = given.map { a ->
                val video = files[a.s("answer_video")] ?: ""
                val image = files[a.s("answer_image")] ?: ""
                insert("answers", "user_id" to uid, "competition_id" to cid, "question_id" to a.i("question_id"), "participate_id" to part.i("id"),
                    "answer_type" to a.s("answer_type"), "answer" to a.s("answer"), "selected_answer" to a.arr("selected_answer"), "tags" to a.s("tags"),
                    "image_url" to image, "video_url" to video, "video_thumbnail" to (if (video.isEmpty()) "" else image), "added_date" to now(),
                    *listOf("music_id", "website_url", "video_type_id").map { it to b.s(it) }.toTypedArray())
            }
            ok("Your entry has been submitted", "data" to json("participated_id" to part.i("id"), "question_id" to saved.first().i("question_id"),
                "answer_id" to saved.first().i("id"), "competition_id" to cid))
        }
        on("GET", "get-competition-response/{id}/{user_id}", false) {
            val c = row("competitions", p["id"]!!.toInt()) ?: fail("Competition not found")
            val win = winners(c)
            ok("", "data" to rows("questions").filter { it.i("competition_id") == c.i("id") }.map { q -> response(q, visible(c, q, uid, win).map { answer(it, uid) }) })
        }
        on("POST", "get-shared", false) { json("status" to "success", "data" to wrap(answerOf(this), uid)) }
        on("POST", "get-random-videos", false) { ok("", "data" to reels(this) { true }) }
        on("POST", "list-following-users-videos", false) {
            val list = reels(this) { has("follow", uid, it.i("user_id")) }
            ok("", "data" to list, "profiles" to (if (list.isNotEmpty()) null
                else rows("users").filter { it.i("id") != uid && !has("follow", uid, it.i("id")) && !has("block", uid, it.i("id")) }.take(10).map { profile(it, uid) }))
        }
        on("POST", "list-winner-videos", false) {
            val win = rows("competitions").flatMap { winners(it).keys }.toSet()
            ok("", "data" to reels(this) { it.i("id") in win })
        }
        on("POST", "response-like", true) { like(this, "like_answer", "answers", "answer_id") }
        on("POST", "response-shares", false) {
            insert("marks", "kind" to "share_answer", "user_id" to uid, "target" to answerOf(this).i("id"))
            ok("Entry shared")
        }
        on("POST", "response-views", false) {
            insert("marks", "kind" to "view_answer", "user_id" to uid, "target" to answerOf(this).i("id"))
            ok("View added")
        }
        on("POST", "all-response-views", false) {
            seen(json("old_answers" to b.parsed("answer_id"))).filter { row("answers", it) != null }
                .forEach { insert("marks", "kind" to "view_answer", "user_id" to uid, "target" to it) }
            ok("Views added")
        }
        on("GET", "add-favourite-videos/{user_id}/{id}", true) {
            val a = row("answers", p["id"]!!.toInt()) ?: fail("Entry not found")
            val on = !has("favourite_answer", uid, a.i("id"))
            mark("favourite_answer", uid, a.i("id"), on)
            ok(if (on) "Added to favourites" else "Removed from favourites", "data" to json("id" to a.i("id"), "user_id" to uid,
                "answer_id" to a.i("id"), "is_favorite" to "$on", "updated_at" to now(), "created_at" to now()))
        }
        on("GET", "get-favourite-videos/{user_id}/{page}", true) {
            val (items, pg) = paged(rows("answers").filter { has("favourite_answer", p["user_id"]!!.toInt(), it.i("id")) }.reversed(), p["page"]!!.toInt())
            ok("", "data" to json("data" to items.map { wrap(it, uid) }, "pagination" to pg))
        }
        on("POST", "turn-on-entry-notification", true) {
            mark("notify_answer", uid, answerOf(this).i("id"), b.on("on_or_off"))
            ok(if (b.on("on_or_off")) "Notification turned on" else "Notification turned off")
        }
        on("POST", "report-on-competition-response", true) {
            need("report")
            insert("reports", "user_id" to uid, "answer_id" to answerOf(this).i("id"), "report" to b.s("report"), "other_comment" to b.s("other_comment"))
            ok("Reported successfully")
        }
        on("POST", "remove-answer", true) {
            val a = answerOf(this)
            if (a.i("user_id") != uid) fail("You can delete only your own entries")
            t("answers").remove(a.i("id"))
            json("status" to "success", "statuscode" to "200", "message" to "Entry deleted successfully")
        }

        // comments and replies
        on("GET", "competition-comment-list/{id}/{user_id}", false) {
            comments(this) { it.i("competition_id") == p["id"]!!.toInt() && it.i("answer_id") == 0 }
        }
        on("GET", "all-competition-comment-list/{user_id}/{pagenumber}", false) {
            ok("", "data" to rows("comments").filter { it.i("answer_id") == 0 }.reversed().drop(p["pagenumber"]!!.toInt() * 10).take(10).map { comment(it, uid) })
        }
        on("GET", "get-response-comment-list/{answer_id}/{user_id}", false) { comments(this) { it.i("answer_id") == p["answer_id"]!!.toInt() } }
        on("POST", "comment-competitions", true) { need("competition_id"); addComment(this, competitionOf(this).i("id"), 0) }
        on("POST", "response-comment", true) { need("answer_id"); answerOf(this).let { addComment(this, it.i("competition_id"), it.i("id")) } }
        on("POST", "reply-competition-comment", true) { addReply(this, "competition_comment_id") }
        on("POST", "reply-response-comment", true) { addReply(this, "answer_comment_id") }
        on("POST", "like-competition-comment", true) { like(this, "like_comment", "comments", "competition_comment_id") }
        on("POST", "like-response-comment", true) { like(this, "like_comment", "comments", "answer_comment_id") }
        on("POST", "like-reply-comment", true) { like(this, "like_reply", "replies", "reply_comment_id") }
        on("POST", "reply-response-comment-like", true) { like(this, "like_reply", "replies", "reply_comment_id") }
        on("POST", "delete-competition-comment", true) { delete(this, "comments", "comment_id") }
        on("POST", "delete-response-comment", true) { delete(this, "comments", "answer_comment_id") }
        on("POST", "delete-reply-comment", true) { delete(this, "replies", "reply_comment_id") }
        on("POST", "delete-answer-reply-comment", true) { delete(this, "replies", "reply_comment_id") }

        // profiles, follows, blocks
        val profileData: Req.(Int) -> JsonObject = { id ->
            val u = user(id)
            val (items, pg) = paged(answersOf(id).reversed(), b.i("page"))
            json("statuscode" to 200, "status" to "success", "data" to json("Followers" to count("follow", id),
                "total_win" to rows("competitions").sumOf { c -> winners(c).filterKeys { row("answers", it)?.i("user_id") == id }.values.sumOf { it.second } }.toDouble(),
                "Following" to rows("marks").count { it.s("kind") == "follow" && it.i("user_id") == id }, "Likes" to likesOf(id),
                "userprofile" to answerUser(u, uid), "Videos" to items.map { wrap(it, uid) }, "pagination" to pg))
        }
        on("POST", "get-follow-count", true) { profileData(b.i("user_id").takeIf { it > 0 } ?: uid) }
        on("POST", "visitProfile", false) { need("user_id"); profileData(b.i("user_id")) }
        on("POST", "get-searched-profiles", false) {
            profiles(rows("users").filter { it.i("id") != uid && it.s("nickname").contains(b.s("nickname"), true) }.sortedBy { it.s("nickname").lowercase() }.map { it.i("id") }, this)
        }
        on("POST", "follow-user", true) {
            val id = user(b.i("follow_id")).i("id")
            if (id == uid) fail("You cannot follow yourself")
            val on = !has("follow", uid, id)
            mark("follow", uid, id, on)
            json("status" to "success", "statuscode" to 200, "message" to (if (on) "Now you are following this user" else "You have unfollowed this user"))
        }
        on("POST", "list-users-followers", false) {
            profiles(rows("marks").filter { it.s("kind") == "follow" && it.i("target") == b.i("user_id") }.map { it.i("user_id") }, this)
        }
        on("POST", "list-users-followings", false) {
            profiles(rows("marks").filter { it.s("kind") == "follow" && it.i("user_id") == b.i("user_id") }.map { it.i("target") }, this)
        }
        on("POST", "list-users-answers-liked", false) {
            val mine = answersOf(b.i("user_id")).map { it.i("id") }.toSet()
            profiles(rows("marks").filter { it.s("kind") == "like_answer" && it.i("target") in mine }.map { it.i("user_id") }, this)
        }
        on("POST", "block-user", true) {
            val id = user(b.i("block_user_id")).i("id")
            if (id == uid) fail("You cannot block yourself")
            mark("block", uid, id, true)
            json("status" to "success", "statuscode" to "200", "message" to "User blocked successfully")
        }
        on("POST", "add-report-user", true) {
            need("report")
            insert("reports", "user_id" to uid, "reported_user_id" to user(b.i("reported_user_id")).i("id"), "report" to b.s("report"), "other_comment" to b.s("other_comment"))
            ok("Reported successfully")
        }

        // boosts, payments, balance
        on("POST", "list-boost-mobile", true) {
            if (answerOf(this).i("user_id") != uid) fail("You can boost only your own entries")
            val given = b.s("country").ifBlank { h.getFirst("current-country")?.let { runCatching { dec(it) }.getOrNull() }.orEmpty() }
            val iso = seed.getAsJsonArray("countries").map { it.asJsonObject }
                .firstOrNull { it.s("sortname").equals(given, true) || it.s("name").equals(given, true) }?.s("sortname") ?: given
            val boost = seed.getAsJsonObject("boost")
            ok("", "data" to json("boost_dialog_title" to boost.s("boost_dialog_title"), "boost_items" to boost.getAsJsonArray("boost_items")
                .map { it.asJsonObject }.filter { it.s("country").isEmpty() || it.s("country").equals(iso, true) }))
        }
        on("POST", "boost-video-api", true) {
            need("boost_type_id", "answer_id", "is_success")
            val a = answerOf(this)
            if (a.i("user_id") != uid) fail("You can boost only your own entries")
            val plan = seed.getAsJsonObject("boost").getAsJsonArray("boost_items").map { it.asJsonObject }.firstOrNull { it.i("id") == b.i("boost_type_id") }
                ?: fail("Boost plan not found")
            insert("boosts", "user_id" to uid, "answer_id" to a.i("id"), "boost_type_id" to plan.i("id"), "is_success" to b.i("is_success"),
                "description" to b.s("description"), "customer_id" to b.s("customer_id"), "created_at" to now())
            if (b.i("is_success") == 1 && plan.i("id") != 0) {
                val start = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(b.s("boosted_start_time_utc")).time }
                    .getOrDefault(System.currentTimeMillis())
                a.addProperty("boosted_end_datetime", now(start + plan.i("boost_duration_mins") * 60_000L))
            }
            json("statuscode" to 200, "status" to "success", "message" to (if (boosted(a)) "Your video is boosted" else "Your video is not boosted"),
                "data" to json("boosted_end_datetime" to a.s("boosted_end_datetime")))
        }
        on("POST", "create-stripe-customer", true) {
            need("amount", "currency")
            val pay = insert("payments", "user_id" to uid, "amount" to b.s("amount"), "currency" to b.s("currency"), "description" to b.s("description"))
            val key = UUID.randomUUID().toString().replace("-", "")
            // The payment intent secret, ephemeral key and customer are made up here in Stripe's
            // id shapes, from the local payment row's id, a random key and the user id, and no
            // request reaches Stripe. Stripe issues these values itself, so none of these strings
            // names an intent, key or customer that Stripe knows.
            json("statuscode" to 200, "status" to "success", "message" to "", "data" to json("paymentIntent" to "pi_${pay.i("id")}_secret_$key",
                "ephemeralKey" to "ek_$key", "customer" to "cus_$uid", "publishableKey" to seed.s("stripe_publishable_key")))
        }
        on("GET", "get-user-balance", true) {
            val (earned, out) = balance(uid)
            json("statuscode" to 200, "status" to "success", "data" to json("pending_balance" to money(out), "total_redeemable_earning" to money(earned),
                "remaining_balance" to money(earned - out), "updated_at" to now()))
        }
        on("POST", "withdraw", true) {
            need("email", "amount")
            val amount = b.s("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: fail("The amount must be greater than 0.", 422)
            val (earned, out) = balance(uid)
            if (amount > earned - out) fail("Insufficient balance")
            // payment_date in Laravel's JSON date form, which the transactions list parses
            insert("withdrawals", "user_id" to uid, "email" to b.s("email"), "amount" to money(amount), "paypal_transaction_id" to "", "payout_batch_id" to "",
                "paypal_transaction_status" to "PENDING", "payout_batch_status" to "PENDING", "balance_after_transaction" to money(earned - out - amount),
                "payment_date" to now().replace(' ', 'T') + ".000000Z")
            ok("Withdrawal request submitted")
        }
        on("POST", "withdrawal-hystory", true) {
            val (items, pg) = paged(rows("withdrawals").filter { it.i("user_id") == uid }.reversed(), b.i("page"))
            ok("", "data" to items, "pagination" to pg)
        }
    }

    // ---- HTTP ----

    private fun multipart(bytes: ByteArray, boundary: String, b: JsonObject, files: MutableMap<String, String>) {
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file == null) b.addProperty(name, String(content, Charsets.UTF_8)) else files[name] = save(file, content)
        }
    }

    private fun dispatch(ex: HttpExchange): Pair<ByteArray, String> {
        val path = ex.requestURI.path
        if (path.startsWith("/files/")) {
            val f = File(dir, path.substringAfterLast('/')).takeIf { it.isFile } ?: fail("Not found", 404)
            return f.readBytes() to (URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream")
        }
        if (path.startsWith("/pages/")) return seed.getAsJsonObject("pages").s(path.removePrefix("/pages/")).ifEmpty { fail("Not found", 404) }
            .toByteArray() to "text/html; charset=utf-8"
        val segs = path.removePrefix(API).split("/")
        val route = routes.firstOrNull { r -> r.method == ex.requestMethod && r.path.size == segs.size && r.path.indices.all { r.path[it].startsWith("{") || r.path[it] == segs[it] } }
            ?: fail("Not found", 404)
        val token = ex.requestHeaders.getFirst("X-Authorization").orEmpty().removePrefix("Bearer").trim()
        val me = if (token.isEmpty()) null else tokens[token]?.let { row("users", it) } ?: fail("Unauthenticated.", 401)
        if (route.user && me == null) fail("Unauthenticated.", 401)
        val b = JsonObject()
        val files = HashMap<String, String>()
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("multipart/")) multipart(bytes, type.substringAfter("boundary=").trim('"'), b, files)
        else if (bytes.isNotEmpty()) JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject.entrySet().forEach { b.add(it.key, it.value) }
        route.enc.forEach { k -> b.get(k)?.takeIf { it.isJsonPrimitive }?.let { b.addProperty(k, dec(it.asString)) } }
        val p = route.path.indices.filter { route.path[it].startsWith("{") }.associate { route.path[it].trim('{', '}') to segs[it] }
        return gson.toJson(route.run(Req(p, b, files, me, token, ex.requestHeaders))).toByteArray() to "application/json"
    }

    private fun handle(ex: HttpExchange) {
        val (code, out) = try {
            200 to dispatch(ex)
        } catch (f: Fail) {
            f.code to (gson.toJson(json("status" to "error", "statuscode" to f.code, "message" to f.message)).toByteArray() to "application/json")
        } catch (e: Exception) {
            500 to (gson.toJson(json("status" to "error", "statuscode" to 500, "message" to e.toString())).toByteArray() to "application/json")
        }
        ex.responseHeaders.add("Content-Type", out.second)
        ex.sendResponseHeaders(code, out.first.size.toLong())
        ex.responseBody.use { it.write(out.first) }
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the API base URL. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        host = "http://127.0.0.1:${s.address.port}"
        // the seeded music tracks: one second of silence each, served like uploads
        seed.getAsJsonArray("musics").forEach { m ->
            File(dir, m.asJsonObject.s("music_path")).writeBytes(wav())
        }
        return "$host$API"
    }

    fun stop() {
        server?.stop(0)
        dir.deleteRecursively()
    }

    private fun wav(rate: Int = 8000): ByteArray {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + rate).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate).putShort(1).putShort(8).put("data".toByteArray()).putInt(rate)
        return header.array() + ByteArray(rate) { 0x80.toByte() }
    }
}

fun main(args: Array<String>) {
    println("Backend running at " + Backend().start(args.firstOrNull()?.toInt() ?: 8080))
}
