/*
 * Runs the app's home screen. When the view is created, it builds an ApiViewModel from an
 * ApiRepository and asks it to check for updates. After the view exists, it reports a device
 * identifier, shows a disclaimer dialog until the user accepts it, and wires the buttons. Results
 * come back through the view model's flows, which are collected only while the view is at least
 * STARTED. The update outcome is stored under "isUpdate" and published on the EventBus as
 * "UpdateApp". The fragment moves to the camera screen from the scan button or from a
 * "GoToPageCamera" event. A back press closes the drawer first; after that, two presses within 3.5
 * seconds finish the activity.
 */
package dev.lanlanex.hamrahkargozar.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dev.lanlanex.hamrahkargozar.ApiViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.data.model.BodyUserInstaller
import dev.lanlanex.hamrahkargozar.data.repository.ApiRepository
import dev.lanlanex.hamrahkargozar.utils.ApiViewModelFactory
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.view.learn.LearnDialogFragment
import dev.lanlanex.hamrahkargozar.databinding.HomeFragmentBinding
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<HomeFragmentBinding>() {
    /**
     * True only between a first back press and the 3500 ms reset posted in the back handler.
     */
    private var isExit = false
    private var activityResultLauncher: ActivityResultLauncher<String>? = null
    /**
     * Holds the hosting MainActivity, which is used for the permission request and for the
     * navigation drawer.
     */
    private lateinit var activityBinding: MainActivity
    lateinit var sharedPreferences: SharedPreferences
    lateinit var viewModel: ApiViewModel
    /**
     * Must be initialized before showAlertDialogDisclaimer reads isShowing, and is dismissed in
     * onDestroyView.
     */
    private lateinit var customDialog: Dialog
    /**
     * Holds a copy of the stored "isAcceptDisclaimer" flag, read once per view creation.
     */
    private var isAcceptDeclaimer = false

    override val bindingInflater: (LayoutInflater) -> HomeFragmentBinding
        get() = HomeFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created here because onViewCreated, which runs after this method returns, reads from it.
        sharedPreferences = SharedPreferences(requireContext())

        val repository = ApiRepository()
        val factory = ApiViewModelFactory(repository)
        // The factory is needed because ApiViewModel takes the repository. Scoping the provider to
        // this fragment keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(this, factory)[ApiViewModel::class.java]

        checkForUpdates()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activityBinding = activity as MainActivity
        // A first Dialog so the isShowing guard in showAlertDialogDisclaimer has an object to
        // check.
        customDialog = Dialog(requireContext())
        isAcceptDeclaimer = sharedPreferences.getDetailBoolean("isAcceptDisclaimer" , false)

        // Joins manufacturer, model and build ID with no separator, so any devices sharing all
        // three values report the same ID.
        val uniqueID = Build.MANUFACTURER + Build.MODEL + Build.ID
        callPostNumberInstaller(requireContext(), uniqueID)


        // Shown on every view creation until OK stores true under "isAcceptDisclaimer".
        if (!isAcceptDeclaimer)
            showAlertDialogDisclaimer()

        // Go to the camera page when requested through the event bus
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so the subscription is cancelled when the view is
            // destroyed.
            EventBus.subscribe<Events.SendString> { event ->
                if (event.key == "GoToPageCamera") {
                    // Advances the step bar and marks it done before navigating, the same sequence
                    // the scan button uses.
                    binding.progressBarSteps.nextStep(true)
                    binding.progressBarSteps.markCurrentAsDone()
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToCameraFragment2())
                }
            }
        }


        binding.btnStartScan.setOnClickListener {
            // Navigation happens only when requestPermission returns true; when it returns false,
            // this click does nothing.
            if (activityBinding.requestPermission()) {
                binding.progressBarSteps.nextStep(true)
                binding.progressBarSteps.markCurrentAsDone()
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToCameraFragment2())
            }
        }

        binding.btnHowToUse.setOnClickListener {
            val learnDialog = LearnDialogFragment()
            // Shown through the parent fragment manager under the tag "LearnDialog".
            learnDialog.show(parentFragmentManager, "LearnDialog")
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view. Because it is
        // enabled, it receives every back press while registered.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.binding.main.closeDrawer(GravityCompat.START)
                    } else {
                        // isExit is set back to false when the prompt's toast is gone, so only a
                        // back press while it shows finishes the activity.
                        if (isExit) {
                            requireActivity().finish()
                        } else {
                            // isExit is false on this branch, so this sets it to true.
                            isExit = !isExit
                            // 3500 ms matches the length of a LENGTH_LONG toast, so the window
                            // closes about when the prompt disappears.
                            requireView().postDelayed({ isExit = false }, 3500)
                            // The language code "fa" selects the Persian prompt; any other value
                            // selects English.
                            if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
                                Toast.makeText(
                                    requireContext(),
                                    "آیا می خواهید از برنامه خارج شوید ؟",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Do you want to exit the program ?",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the disclaimer with the view so the dialog window does not outlive it.
        customDialog.dismiss()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun callPostNumberInstaller(context: Context, uniqueId: String) {
        // Sends the request once per view creation; the result arrives through postNumberInstaller
        // below.
        viewModel.callPostNumberInstaller(requireContext(), BodyUserInstaller(uniqueId))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.postNumberInstaller.collect { installerResult ->
                    if (installerResult != null) {
                        if (installerResult.isSuccess) {

                            Log.i(
                                "56560",
                                installerResult.getOrNull().toString()
                            )
                        } else if (installerResult.isFailure)
                            Log.i(
                                "56560",
                                installerResult.exceptionOrNull()?.message.toString()
                            )
                    }
                }
            }
        }
    }

    private fun showAlertDialogDisclaimer() {
        // Check if the dialog is already showing
        if (customDialog.isShowing) {
            // Prevents a second disclaimer from stacking on one already visible.
            return
        }

        // Initialize the custom dialog
        customDialog = Dialog(requireContext())
        customDialog.setContentView(R.layout.dialogbox_desclimer)
        customDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Initialize views
        val btnOk: Button? = customDialog.findViewById(R.id.btnOk)
        val btnCancel: Button? = customDialog.findViewById(R.id.btnCancel)

        // Set click listener for OK button
        btnOk?.setOnClickListener {
            // Persisting true keeps the disclaimer from appearing on later views.
            sharedPreferences.setDetailBoolean("isAcceptDisclaimer" , true)
            customDialog.dismiss()
        }


        // Set click listener for Cancel button
        btnCancel?.setOnClickListener {
            // Declining closes the whole activity. Because the dialog is not cancelable, the user
            // must choose OK or Cancel.
            requireActivity().finish()
        }


        // Set cancelable property
        customDialog.setCancelable(false)
        // Show the custom dialog
        customDialog.show()
    }

    private fun checkForUpdates(){
        // Requests the update check, whose result is collected below.
        viewModel.callGetCheckUpdate(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkUpdateState.collect { checkUpdateResult ->
                    if (checkUpdateResult != null) {
                        if (checkUpdateResult.isSuccess) {
                            // Any appVersion other than exactly "V1.4.0" sets "isUpdate" to true,
                            // including a null version. For example, "V1.5.0" gives true, "V1.4.0"
                            // gives false, and null gives true because null.equals returns false.
                            if (!checkUpdateResult.getOrNull()?.appVersion.equals("V1.4.0")){
                                sharedPreferences.setDetailBoolean("isUpdate" , true)
                            } else {
                                sharedPreferences.setDetailBoolean("isUpdate" , false)
                            }
                            // Published on every success whatever the comparison result; a missing
                            // version is sent as the text "null".
                            EventBus.publish(Events.SendString("UpdateApp", checkUpdateResult.getOrNull()?.appVersion.toString()))
                        } else if (checkUpdateResult.isFailure) {
                            checkUpdateResult.exceptionOrNull()
                        }
                    }
                }
            }
        }
    }
}
