/*
 * Inflates activity_login through DataBindingUtil in a themed context, attaches LoginViewModel
 * instances with setVariable, and checks two-way binding in both directions. Values set on the
 * view model reach the views only after the main looper runs the pending binding pass, so each set
 * is followed by idle(). Edits made in the views are written into the observable fields at once,
 * without idling.
 */
package com.solvenia.ct.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.solvenia.ct.R
import com.solvenia.ct.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login form's two-way fields through the binding DataBindingUtil makes for activity_login. */
@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Main)
    /**
     * Inflated without a parent, so the views are never laid out. The tests only set and read
     * their values.
     */
    private val binding: ActivityLoginBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_login, null, false)

    /** The variable id of viewModel, as BaseActivity sets it. */
    private val viewModelId = 5

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun editsReachTheViewModelAndItsValuesReachTheForm() {
        val viewModel = LoginViewModel()
        viewModel.phone.set("13800000000")
        binding.setVariable(viewModelId, viewModel)
        // The form shows the phone only after the scheduled binding pass has run.
        idle()
        assertEquals("13800000000", binding.phoneEditText.text.toString())
        assertFalse(binding.checkBox.isChecked)

        binding.phoneEditText.setText("13900000001")
        binding.codeEditText.setText("1234")
        // Clicking toggles the unchecked box, which writes true into isChecked.
        binding.checkBox.performClick()
        assertEquals("13900000001", viewModel.phone.get())
        assertEquals("1234", viewModel.code.get())
        assertEquals(true, viewModel.isChecked.get())

        viewModel.code.set("")
        viewModel.isChecked.set(false)
        idle()
        assertEquals("", binding.codeEditText.text.toString())
        assertFalse(binding.checkBox.isChecked)
        // Phone was not touched by these sets, so it keeps the value typed earlier.
        assertEquals("13900000001", binding.phoneEditText.text.toString())
    }

    @Test
    fun anotherViewModelTakesTheFormOver() {
        val first = LoginViewModel()
        binding.setVariable(viewModelId, first)
        idle()
        val second = LoginViewModel().apply { phone.set("13700000002"); isChecked.set(true) }
        // Replacing the variable moves the form's listeners and values over to the second model.
        binding.setVariable(viewModelId, second)
        idle()
        assertEquals("13700000002", binding.phoneEditText.text.toString())
        assertTrue(binding.checkBox.isChecked)
        binding.codeEditText.setText("5678")
        assertEquals("5678", second.code.get())
        // The first model no longer gets edits, so its code keeps its initial empty value.
        assertEquals("", first.code.get())
    }
}
