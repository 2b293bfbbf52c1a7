package com.fenroza.inshort

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.fenroza.inshort.model.AppVersionData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private lateinit var activity: DashboardActivity

    @Before
    fun openDashboard() {
        Portal.start()
        activity = launch(DashboardActivity::class.java)
        Portal.await("update dialog") { ShadowDialog.getShownDialogs().size == 1 }
    }

    private fun updateDialog() = ShadowDialog.getLatestDialog()

    @Test
    fun newerVersionDownloadsAndStartsTheInstaller() {
        val dialog = updateDialog()
        assertEquals("Faster search and a new Audio category.",
            dialog.findViewById<TextView>(R.id.updateMessageTextView).text.toString())
        dialog.findViewById<Button>(R.id.updateButton).performClick()

        Portal.await("installer") { shadowOf(activity).peekNextStartedActivity() != null }
        val installer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("content", installer.data!!.scheme)
        assertEquals("com.fenroza.inshort.provider", installer.data!!.authority)
        val served = Files.readAllBytes(Paths.get("stubs/portal/files/AIResult-1.0.2.apk"))
        assertArrayEquals(served, activity.contentResolver.openInputStream(installer.data!!)!!.readBytes())
    }

    @Test
    fun onlyPriorityThreeCanBeCancelledAndNoDialogForTheSameVersion() {
        assertEquals(View.VISIBLE, updateDialog().findViewById<View>(R.id.cancelButton).visibility)

        @Suppress("UNCHECKED_CAST")
        val versions = activity.viewModel.versionDetails as MutableLiveData<AppVersionData?>
        versions.value = AppVersionData("10002", "Urgent fix", 1, null)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(View.GONE, updateDialog().findViewById<View>(R.id.cancelButton).visibility)

        versions.value = AppVersionData("10001", "Same version", 3, null)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
