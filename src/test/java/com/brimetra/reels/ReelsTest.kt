package com.brimetra.reels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimetra.AppTest
import com.brimetra.postReelCompetition
import com.brimetra.reels.foryou.ForYouReelsDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reels feeds on the home screen and acting on an entry from a reel (J23, J24). */
class ReelsTest : AppTest() {

    private fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    private fun fragments(a: FragmentActivity) = all(a.supportFragmentManager.fragments)

    @Test
    fun forYouShowsTheEntryAndItsCompetition() {
        logIn("0412001301", "poster")
        postReelCompetition("Best dance")
        logIn("0412001302", "watcher")
        val screen = start() as FragmentActivity
        waitFor { fragments(screen).any { it is ForYouReelsDetailFragment && it.view != null } }
        println("Fragments: " + fragments(screen).map { it.javaClass.simpleName })
        println("Texts: " + texts(screen.window.decorView))
        assertTrue(texts(screen.window.decorView).contains("Best dance"))
    }
}
