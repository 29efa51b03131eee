/*
 * Runs the NFC scanning step. While resumed, it asks the system to send IsoDep tag discoveries
 * back to the hosting activity. If NFC is missing or off, it prompts the user to turn it on
 * instead. Scan progress comes in as IsLoadingString events on the shared EventBus, which move one
 * reused dialog from a loading state to a success or failure state; a timed dismissal then
 * navigates to the result screen or back home. The receiver is registered in onStart and
 * unregistered in onStop, and any open dialog is closed in onStop.
 */
package dev.lanlanex.hamrahkargozar.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.databinding.NfcFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.NFCStateChangeReceiver
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class NFCFragment : BaseFragment<NfcFragmentBinding>() {
    private lateinit var activityBinding: MainActivity

    /**
     * Shared by the loading/result dialog and the NFC prompt. The show methods return early while
     * one is still showing, so only one exists on screen, and setting this to null after dismissal
     * lets the next call build a fresh dialog.
     */
    private var customDialog: Dialog? = null
    private lateinit var nfcReceiver: NFCStateChangeReceiver
    private lateinit var sharedPreferences: SharedPreferences

    override val bindingInflater: (LayoutInflater) -> NfcFragmentBinding
        get() = NfcFragmentBinding::inflate

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        // Must stay paired with the unregister in onStop; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        requireActivity().registerReceiver(nfcReceiver, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the lateinit field is set before onStart registers it.
        nfcReceiver = NFCStateChangeReceiver()
        NfcAdapter.getDefaultAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = SharedPreferences(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityBinding = activity as MainActivity
        binding.run {
            progressBarSteps.nextStep(true)
            progressBarSteps.nextStep(true)
        }

        // Collection is tied to the view lifecycle, so events after the view is destroyed are not
        // handled by this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.event.filterIsInstance<Events.IsLoadingString>().collectLatest { result ->
                if (result.isLoading) {
                    showLoadingDialog()
                } else {

                    // Success is shown after a 3000 ms delay, and the result dialog then waits
                    // 2000 ms more: "Finish" at t=0 shows "Complete." at 3 s and navigates at
                    // about 5 s.
                    if (result.result == "Finish") {
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.e("ReadTask", result.result.toString())
                            updateDialogToResult(true)
                        }, 3000)

                    }

                    // Failure is shown at once. A non-loading event whose result is neither
                    // "Finish" nor "Error" changes nothing.
                    if (result.result == "Error") {

                        updateDialogToResult(false)
                        Toast.makeText(
                            requireContext(),
                            "Error Read NFC",
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first closes an open drawer; only a second press leaves, popping to
                    // homeFragment while keeping homeFragment itself on the stack.
                    if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.binding.main.closeDrawer(GravityCompat.START)
                    } else {
                        findNavController().popBackStack(R.id.homeFragment, false)
                    }
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onResume() {
        super.onResume()
        val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(requireActivity())
        // Dispatch is enabled on every resume and disabled in onPause, as Android requires
        // foreground dispatch to be active only while the activity is in the foreground.
        if (adapter != null && adapter.isEnabled) {
            try {
                // Targets the hosting activity's own class with SINGLE_TOP, so a discovered tag is
                // delivered to the running instance instead of starting a new one.
                val intent = Intent(requireActivity(), requireActivity().javaClass).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // Mutable because the system adds the tag extras to this intent when it fires.
                val pendingIntent = PendingIntent.getActivity(
                    requireActivity(), 0, intent, PendingIntent.FLAG_MUTABLE
                )

                // Each inner array lists technologies a tag must all support, and the outer array
                // holds alternatives; here the single entry requires IsoDep.
                val techList = arrayOf(arrayOf(IsoDep::class.java.name))

                adapter.enableForegroundDispatch(
                    requireActivity(),
                    pendingIntent,
                    null,
                    techList
                )
            } catch (e: Exception) {
                Toast.makeText(
                    requireActivity(),
                    "eNFC" + e.message + " ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Returning from the NFC settings screen resumes the fragment again, so the prompt
            // reappears if NFC is still off.
            checkNFC()
        }
    }

    override fun onPause() {
        super.onPause()
        val adapter = NfcAdapter.getDefaultAdapter(requireContext())
        // getDefaultAdapter returns null on devices without NFC, hence the safe call.
        adapter?.disableForegroundDispatch(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the dialog from outliving the fragment's visible state; clearing
        // the field also means a late result event finds no showing dialog.
        requireContext().unregisterReceiver(nfcReceiver)
        customDialog?.dismiss()
        customDialog = null
    }

    private fun checkNFC() {
        val nfcManager = requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        // A null adapter, meaning no NFC hardware, leads to the same prompt as NFC being switched
        // off.
        if (nfcAdapter == null || !nfcAdapter.isEnabled)
            showAlertDialogCheckedNFC()
    }

    fun showLoadingDialog() {
        // Repeated loading events reuse the open dialog instead of stacking new ones. If the NFC
        // prompt is showing, no loading dialog appears.
        if (customDialog?.isShowing == true)
            return
        customDialog = Dialog(requireContext())
        customDialog?.setContentView(R.layout.dialogbox_loading)
        customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val animIsLoading = customDialog?.findViewById<LottieAnimationView>(R.id.animIsLoading)
        val animResultTrue = customDialog?.findViewById<LottieAnimationView>(R.id.animResultTrue)
        val txtIsLoading = customDialog?.findViewById<TextView>(R.id.txtIsLoading)

        animIsLoading?.visibility = View.VISIBLE
        animResultTrue?.visibility = View.GONE

        // Any language other than "en" gets the Persian text.
        if (TimeUtils.getCurrentLanguage(requireContext()) == "en")
            txtIsLoading?.text = "Scanning .... "
        else
            txtIsLoading?.text = "در حال اسکن .... "
        // Not cancelable, so it closes only through the delayed dismissal in updateDialogToResult
        // or through onStop.
        customDialog?.setCancelable(false)
        customDialog?.show()
    }

    private fun showAlertDialogCheckedNFC() {
        if (customDialog?.isShowing == true)
            return
        customDialog = Dialog(requireContext())
        customDialog?.setContentView(R.layout.dialogbox_check_nfc)
        customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val okButton = customDialog?.findViewById<Button>(R.id.btnOk)
        val cancelButton = customDialog?.findViewById<Button>(R.id.btnCancel)

        okButton?.setOnClickListener {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            // After the settings screen closes, onResume checks the adapter again.
            startActivityForResult(intent, 1)
            customDialog?.dismiss()
        }

        cancelButton?.setOnClickListener {
            // Declining NFC returns to homeFragment, because this step cannot run without it.
            findNavController().popBackStack(R.id.homeFragment, false)
            customDialog?.dismiss()
        }
        customDialog?.setCancelable(false)
        customDialog?.show()
    }

    fun updateDialogToResult(result: Boolean) {

        // If no dialog is showing, for example after onStop cleared it, the result is ignored and
        // no navigation happens.
        if (customDialog?.isShowing == true) {
            val animIsLoading = customDialog?.findViewById<LottieAnimationView>(R.id.animIsLoading)
            val animResultTrue = customDialog?.findViewById<LottieAnimationView>(R.id.animResultTrue)
            val animResultFail = customDialog?.findViewById<LottieAnimationView>(R.id.animResultFail)
            val txtIsLoading = customDialog?.findViewById<TextView>(R.id.txtIsLoading)

            // The same layout is reused: the loading animation is hidden and either the success or
            // the failure animation is shown in its place.
            if (result) {

                animIsLoading?.visibility = View.GONE
                animResultTrue?.visibility = View.VISIBLE
                animResultFail?.visibility = View.GONE

                if (TimeUtils.getCurrentLanguage(requireContext()) == "en")
                    txtIsLoading?.text = "Complete."
                else
                    txtIsLoading?.text = "انجام شد."

                // Set up the dialog to be automatically dismissed after 2 seconds
                customDialog?.window?.decorView?.postDelayed({
                    customDialog?.dismiss()
                    customDialog = null
                    // The destination check skips navigation if the user already left this screen
                    // during the 2000 ms wait, since navigating by an action id from another
                    // destination throws.
                    if (findNavController().currentDestination?.id == R.id.NFCFragment)
                        findNavController().navigate(R.id.action_NFCFragment_to_resultFragment3)
                }, 2000)

            } else {
                animIsLoading?.visibility = View.GONE
                animResultTrue?.visibility = View.GONE
                animResultFail?.visibility = View.VISIBLE

                // The failure text asks the user to scan again, but the dialog closes on its own
                // and the fragment returns home.
                if (TimeUtils.getCurrentLanguage(requireContext()) == "en")
                    txtIsLoading?.text = "Error reading information, search again."
                else
                    txtIsLoading?.text = "خطا در خواندن اطلاعات، دوباره تلاش کنید."

                // Set up the dialog to be automatically dismissed after 2 seconds
                customDialog?.window?.decorView?.postDelayed({
                    customDialog?.dismiss()
                    customDialog = null

                    // Same guard as on success, so a user who already moved elsewhere is not
                    // pulled back to home.
                    if (findNavController().currentDestination?.id == R.id.NFCFragment)
                        findNavController().popBackStack(R.id.homeFragment, false)

                }, 2000)
            }


        }
    }

}
