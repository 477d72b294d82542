/*
 * Shows a dialog that fills the screen with no title bar and a transparent window, so only the
 * inflated search-experience layout is visible. onCreateDialog removes the title before any
 * content is set. onStart then sizes and clears the window once it exists. newInstance takes no
 * arguments, so nothing is passed through a bundle.
 */
package olx.com.delorean.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.letgo.ar.R

class SearchExperienceDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_search_experience, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window gets content, which is why it happens here
        // and not in onStart.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then this block is
        // skipped.
        dialog?.run {
            val size = ViewGroup.LayoutParams.MATCH_PARENT
            window?.setLayout(size, size)
            // Clears the default window background so that the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchExperienceDialog {
            return SearchExperienceDialog()
        }
    }
}
