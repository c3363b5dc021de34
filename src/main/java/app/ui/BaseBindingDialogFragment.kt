/*
 * Base dialog fragment that builds a titleless, full-width, transparent Dialog. Its subclass's
 * ViewBinding is inflated in onCreateView, and setupViews runs once the view exists. show retries
 * with a state-loss commit when the normal show throws. safeContext prefers the live context, then
 * the activity, then the context captured at attach.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    lateinit var binding: VB
    /**
     * Last fallback for safeContext; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myContext: Context

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no host activity when the dialog is built.
        val context = activity as FragmentActivity

        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Placeholder content sized to full width and wrapped height.
            setContentView(RelativeLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            })
            setCanceledOnTouchOutside(true)
            window?.apply {
                // A transparent window background lets the binding's own layout draw the dialog's
                // shape.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Set dialog width as per screen width
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    abstract fun setupViews()
    abstract fun inflateBinding(inflater: LayoutInflater): VB


    fun showDialog(fm: FragmentManager) {
        // The class's canonical name is the tag; it is null for anonymous or local subclasses.
        show(fm, javaClass.canonicalName)
    }


    /**
     * Falls back to a commit that allows state loss when the regular show fails
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            // Container id 0 adds the fragment without a parent view, the same way a dialog show
            // adds it.
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    val safeContext: Context
        get() = context ?: activity ?: myContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists, so back press and outside touch dismiss the dialog.
        isCancelable = true

        // Runs after binding is assigned in onCreateView, so subclasses can use it here.
        setupViews()


    }


}
