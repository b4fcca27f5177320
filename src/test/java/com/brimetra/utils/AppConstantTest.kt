/*
 * Pins down the exact outputs of AppConstant's helpers. These are Base64 encoding of accented text
 * and its reverse, counts shortened with k and M, and dates moved between patterns and zones. They
 * also include day counts that include the starting day, share link shapes, and mapping a value
 * from one range onto another.
 */
package com.brimetra.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class AppConstantTest {

    @Test
    fun encodingIsPlainBase64AndRoundTrips() {
        assertEquals("Sm8zw4kyXIOoh3jylxCb", AppConstant.encryptData("José Password1"))
        assertEquals("José Password1", AppConstant.decryptData(AppConstant.encryptData("José Password1")))
        assertEquals("", AppConstant.decryptData(""))
    }

    @Test
    fun countsAreShortened() {
        assertEquals("999", AppConstant.withSuffix(999))
        assertEquals("1.2k", AppConstant.withSuffix(1200L))
        assertEquals("100k", AppConstant.withSuffix(100000L))
        assertEquals("2.5M", AppConstant.withSuffix(2500000.0))
    }

    @Test
    fun datesAreReformattedInTheGivenZone() {
        assertEquals("07 March, 1990", AppConstant.toCustomDate("1990-03-07", "yyyy-MM-dd", "dd MMMM, yyyy", ""))
        // 10:00 becomes 03:30 PM, five and a half hours later, which matches reading the input as
        // UTC and printing it in Asia/Kolkata.
        assertEquals(
            "2024-01-01 03:30:00 PM",
            AppConstant.toCustomDate("2024-01-01 10:00:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "Asia/Kolkata")
        )
        assertNull(AppConstant.toCustomDate("not a date", "yyyy-MM-dd", "dd MMM yyyy", ""))
        // 32700000 ms is 9 × 3600000 + 5 × 60000, that is, 09:05 counted from midnight.
        assertEquals(32700000L, AppConstant.getTimeINMilisecond("09:05"))
        // 2024-01-01 00:00 UTC is 1704067200000; adding 10 hours (36000000 ms) gives
        // 1704103200000, so the input is read as UTC.
        assertEquals(1704103200000L, AppConstant.getUTCMilisFromDate("2024-01-01 10:00:00"))
    }

    @Test
    fun daysCountTodayAsOne() {
        val now = Date()
        assertEquals(1L, AppConstant.getDaysBetween(now, now))
        // The same instant counts as one day, and one day later counts as two.
        assertEquals(2L, AppConstant.getDaysBetween(now, Date(now.time + 24 * 3600 * 1000L)))
    }

    @Test
    fun shareLinksHaveTheFormSplashReads() {
        assertEquals("https://api.app.example?cId=12&sId=34", AppConstant.getSharingUrl("12", "34"))
        assertEquals("https://api.app.example?cId=12&sId=", AppConstant.getSharingUrl("12"))
        assertEquals("https://api.app.example/app_redirection.html?uId=7", AppConstant.shareProfileURL + "7")
    }

    @Test
    fun volumesAreMappedOntoTheTargetRange() {
        // 5 is halfway through 0..10, so it maps to 0.5 in 0..1.
        assertEquals(0.5f, AppConstant.changeRange(5, IntRange(0, 10), IntRange(0, 1)), 0.0001f)
        assertEquals(arrayListOf("c", "d"), AppConstant.takeElementsFromPosition(arrayListOf("a", "b", "c", "d"), 2))
    }
}
