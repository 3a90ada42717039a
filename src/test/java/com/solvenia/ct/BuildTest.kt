package com.solvenia.ct

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun libraryResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.solvenia.ct", app.packageName)
        app.getString(androidx.appcompat.R.string.abc_action_bar_home_description)
    }
}
