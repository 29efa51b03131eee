/*
 * Runs a passport-scanning step: a back-facing camera streams frames through a text recognition
 * processor, and this fragment acts as that processor's result listener, moving on to the NFC
 * screen in onSuccess. ModelCheck events from the default EventBus tick per-field check icons, and
 * only a "checkMRZ" event unlocks the import button. That button opens a non-cancelable dialog
 * which prefills, edits and stores father name, place of birth and issue date in SharedPreferences
 * before continuing. The camera source is created in onViewCreated, started there and in onResume,
 * stopped in onPause and released in onDestroyView.
 */
package dev.lanlanex.hamrahkargozar.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.ModelCheck
import dev.lanlanex.hamrahkargozar.databinding.CameraFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.mlkit.Camera.CameraSource
import dev.lanlanex.hamrahkargozar.utils.mlkit.Text.TextRecognitionProcessor
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [CameraFragment] scans the passport MRZ using the text recognition processor
 * and collects the remaining personal details.
 */
class CameraFragment : BaseFragment<CameraFragmentBinding>(),
    TextRecognitionProcessor.ResultListener {

    /**
     * Null before creation, after onDestroyView, and after a failed start, in which case
     * startCameraSource does nothing until a new view recreates it.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Set only by a "checkMRZ" event; gates the import button so the dialog cannot open before the
     * MRZ is scanned.
     */
    private var checkMRZ = false

    /**
     * Recreated in onCreateView for each view, so its listeners never outlive the view they
     * navigate from.
     */
    private lateinit var customDialog : Dialog
    /**
     * Held to reach the activity's navigation drawer from the back-press handler.
     */
    private lateinit var activityBinding: MainActivity
    private lateinit var sharedPreferences: SharedPreferences

    override val bindingInflater: (LayoutInflater) -> CameraFragmentBinding
        get() = CameraFragmentBinding::inflate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both lateinit fields are set before super inflates the view, so onViewCreated and the
        // click handlers can rely on them.
        sharedPreferences = SharedPreferences(requireContext())
        customDialog = Dialog(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityBinding = activity as MainActivity
        with(binding) {
            progressBarSteps.nextStep(true)

            if (cameraSourcePreview == null) {
                Log.e("CameraFragment", "Preview is null")
            }
            if (graphicsOverlay == null) {
                Log.e("CameraFragment", "Graphic Overlay is null")
            }

            createCameraSource()
            startCameraSource()

            // Stops the preview before opening the dialog so recognition stops while details are
            // entered; without a scanned MRZ it only shows a toast, English when the current
            // language is "en", otherwise the other-language text.
            binding.btnImportInformation.setOnClickListener {
                if (checkMRZ) {
                    cameraSourcePreview.stop()
                    showAlertDialogInsertInfo()
                } else {
                    if (TimeUtils.getCurrentLanguage(requireContext()) == "en")
                        Toast.makeText(requireContext(), "Please scan (MRZ).", Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(requireContext(), "لطفا (MRZ) را اسکن کنید.", Toast.LENGTH_SHORT).show()
                }
            }

            // Add the callback to the OnBackPressedDispatcher
            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            // Tied to viewLifecycleOwner, so the handler is removed with the view; an open drawer
            // is closed first, otherwise the stack pops back to homeFragment, which stays on the
            // stack.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.binding.main.closeDrawer(GravityCompat.START)
                        } else
                            findNavController().popBackStack(R.id.homeFragment, false)
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("CameraFragment", "onResume")
        // Restarts the preview that onPause stopped, reusing the existing source.
        startCameraSource()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraSourcePreview.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The source draws on this view's overlay, so it is released with it; the next view
        // creates its own.
        cameraSource?.release()
        cameraSource = null
    }

    /**
     * Also reached from the dialog's confirm button after the fields are saved; stopping the
     * preview first keeps the camera from running behind the NFC screen.
     */
    override fun onSuccess() {
        binding.cameraSourcePreview.stop()
        val nfcFragment =
            CameraFragmentDirections.actionCameraFragment2ToNFCFragment()
        findNavController().navigate(nfcFragment)
    }

    override fun onError(exp: Exception) {
        Log.e("CameraFragment", "Finish")
    }

    override fun onStart() {
        super.onStart()
        // Subscription spans onStart to onStop, so check events arriving while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Delivered on the main thread because it changes views; keys other than the four listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheck(modelCheck: ModelCheck) {
        if (modelCheck.check == "checkMRZ") {
            binding.imgCheckMRZ.setImageResource(R.drawable.icon_checked)
            checkMRZ = true
        }
        else if (modelCheck.check == "checkFatherName") {
            binding.imgCheckFather.setImageResource(R.drawable.icon_checked)
        }
        else if (modelCheck.check == "checkPlaceOfBirth") {
            binding.imgCheckPlaceOfBirth.setImageResource(R.drawable.icon_checked)
        }
        else if (modelCheck.check == "checkDateOfIssue") {
            binding.imgCheckDateOfIssue.setImageResource(R.drawable.icon_checked)
        }
    }

    /**
     * An existing source is reused, but a fresh TextRecognitionProcessor with this fragment as
     * listener is attached every call.
     */
    private fun createCameraSource() {
        // If there's no existing cameraSource, create one.
        if (cameraSource == null) {
            cameraSource = CameraSource(requireActivity(), binding.graphicsOverlay)
            cameraSource!!.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
        }
        cameraSource!!.setMachineLearningFrameProcessor(
            TextRecognitionProcessor(
                this,
                requireContext()
            )
        )
    }

    private fun startCameraSource() {
        if (cameraSource != null) {
            try {
                if (binding.cameraSourcePreview == null) {
                    Log.d("CameraFragment", "resume: Preview is null")
                }
                if (binding.graphicsOverlay == null) {
                    Log.d("CameraFragment", "resume: graphOverlay is null")
                }
                // An IOException here releases the source and clears the field, so later onResume
                // calls skip starting until the view is recreated.
                binding.cameraSourcePreview.start(cameraSource!!, binding.graphicsOverlay)
            } catch (e: IOException) {
                Log.e("CameraFragment", "Unable to start camera source.", e)
                cameraSource!!.release()
                cameraSource = null
            }
        }
    }

    private fun showAlertDialogInsertInfo(){
        // Ensure dialog is not already showing
        if (customDialog.isShowing) return

        // Content and listeners are set on each call; the isShowing guard above keeps a second tap
        // from reconfiguring a visible dialog.
        customDialog.setContentView(R.layout.dialogbox_import_info)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val edtFatherName = customDialog.findViewById<EditText>(R.id.edtImportFatherName)
        val edtDateOfIssue = customDialog.findViewById<EditText>(R.id.edtImportIssueDate)
        val edtPlaceOfBirth = customDialog.findViewById<EditText>(R.id.edtImportPlaceOfBirth)
        val btnYes = customDialog.findViewById<ImageView>(R.id.btnImportInformation)
        val btnNo = customDialog.findViewById<ImageView>(R.id.btnCancelImportInformation)

        // Prefills from the stored MRZ person values; the issue date is not prefilled and starts
        // empty.
        edtFatherName?.setText(sharedPreferences.getMRZPersonString("fatherName", "null"))
        edtPlaceOfBirth?.setText(sharedPreferences.getMRZPersonString("placeOfBirth", "null"))

        edtDateOfIssue?.apply {
            addTextChangedListener(object : TextWatcher {
                private var isEditing = false
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // An edit that inserts no characters counts as a deletion, and
                    // afterTextChanged then leaves the text as typed.
                    isDeleting = count == 0
                }

                // The isEditing guard stops the setText below from re-entering this listener and
                // formatting its own output again; a deletion is left as typed, so backspace can
                // go back past a slash.
                override fun afterTextChanged(s: Editable?) {
                    // Slashes are stripped and rebuilt from the digits: "0102202" gives
                    // "01/02/202", "012345678" gives "01/23/4567" with the extra digit dropped,
                    // and "012" gives "01/2".
                    if (isEditing || isDeleting) return

                    isEditing = true

                    // Remove existing slashes and limit input to 8 characters
                    val input = s.toString().replace("/", "")

                    // Format input to dd/mm/yyyy
                    val formatted = when {
                        input.length >= 8 -> {
                            val day = input.substring(0, 2)
                            val month = input.substring(2, 4)
                            val year = input.substring(4, 8)
                            "$day/$month/$year"
                        }
                        input.length >= 4 -> {
                            val day = input.substring(0, 2)
                            val month = input.substring(2, 4)
                            val year = input.substring(4)
                            "$day/$month/$year"
                        }
                        input.length >= 2 -> {
                            val day = input.substring(0, 2)
                            val month = input.substring(2)
                            "$day/$month"
                        }
                        else -> input
                    }

                    // Update the EditText with formatted text
                    edtDateOfIssue.setText(formatted)
                    // Because setText resets the cursor, it is moved to the end so the next digit
                    // is appended.
                    edtDateOfIssue.setSelection(formatted.length) // Move cursor to the end

                    isEditing = false
                }
            })
        }

        btnYes?.setOnClickListener {
            // The trimmed field values are stored under their keys before onSuccess navigates
            // away, so the next screen can read them.
            sharedPreferences.setMRZPersonString("fatherName", edtFatherName?.text.toString().trim())
            sharedPreferences.setMRZPersonString("placeOfBirth", edtPlaceOfBirth?.text.toString().trim())
            sharedPreferences.setMRZPersonString("dateOfIssue", edtDateOfIssue?.text.toString().trim())
            onSuccess()
            customDialog.dismiss()
        }

        // Discards the entry and returns to home without saving anything.
        btnNo?.setOnClickListener {
            // Navigate back to the home screen
            findNavController().popBackStack(R.id.homeFragment, false)
            customDialog.dismiss()
        }

        // Back press and outside taps cannot close it, so only the two buttons dismiss it.
        customDialog.setCancelable(false)

        // Show the dialog after configuring listeners
        customDialog.show()
    }
}
