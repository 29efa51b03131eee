/*
 * Builds the side drawer's settings screen, which offers language switching, a Persian date picker
 * that stores the chosen date, outside links, a disclaimer dialog and an update check.
 * onCreateView prepares preferences, a dialog and the ApiViewModel before the base class inflates
 * the binding. onViewCreated then wires each row's click listener in setupDrawerButtons. The
 * update check asks the view model to fetch, then collects its checkUpdateState flow, which is
 * tied to the view lifecycle, and reacts to a null, success or failure value. Preferences carry
 * state both ways: "isUpdate" is read to show a badge, and "dateNow" is written by the picker.
 */
package dev.lanlanex.hamrahkargozar.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dev.lanlanex.hamrahkargozar.ApiViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserCheckUpdate
import dev.lanlanex.hamrahkargozar.data.repository.ApiRepository
import dev.lanlanex.hamrahkargozar.databinding.DrawerFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.ApiViewModelFactory
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class DrawerFragment : BaseFragment<DrawerFragmentBinding>() {
    /**
     * True while the two language rows are expanded. It starts false to match setupDrawerButtons,
     * which hides both rows each time the view is built, and each tap on the language header flips
     * it.
     */
    private var isStateSelectedLanguage: Boolean = false
    /**
     * Read from preferences only in onCreateView, so a change to "isUpdate" made while this
     * fragment lives shows up only after the fragment is created again.
     */
    private var isUpdate: Boolean = false
    private lateinit var rightDrawer: View

    /**
     * Index 0 is English and index 1 is Persian; the click listeners below choose by index, so
     * reordering this list swaps what each row applies.
     */
    private val localeOptions = listOf("en", "fa")

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Created in onCreateView so that showAlertDialogDisclaimer can check isShowing on its first
     * call without touching an uninitialized lateinit.
     */
    private lateinit var customDialog: Dialog
    lateinit var viewModel: ApiViewModel


    override val bindingInflater: (LayoutInflater) -> DrawerFragmentBinding
        get() = DrawerFragmentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Everything here is set before the base class inflates the view, so the listeners wired
        // in onViewCreated and the badge set in onResume find these fields ready.
        sharedPreferences = SharedPreferences(requireContext())
        customDialog = Dialog(requireContext())
        val apiRepository = ApiRepository()
        val viewModelFactory = ApiViewModelFactory(apiRepository)
        isUpdate = sharedPreferences.getDetailBoolean("isUpdate", false)

        // Scoped to this fragment, so the same ApiViewModel and its checkUpdateState outlive
        // configuration changes such as the activity recreation a locale switch causes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ApiViewModel::class.java)


        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDrawerButtons()
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed on every resume, but only from the value cached in isUpdate.
        if (isUpdate) {
            binding.imgIsUpdate.visibility = View.VISIBLE
        } else {
            binding.imgIsUpdate.visibility = View.GONE
        }
    }


    private fun setupDrawerButtons() {
        // The language rows start collapsed each time. The check mark follows the language
        // TimeUtils reports, and any code other than "fa" is treated as English.
        binding.containerPersianLanguage.visibility = GONE
        binding.containerEnglishLanguage.visibility = GONE

        if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
            binding.imgConfirmedPersianLanguage.visibility = VISIBLE
            binding.imgConfirmedEnglishLanguage.visibility = GONE
        } else {
            binding.imgConfirmedPersianLanguage.visibility = GONE
            binding.imgConfirmedEnglishLanguage.visibility = VISIBLE
        }
        // Toggles both language rows and the arrow icon together, keeping isStateSelectedLanguage
        // in step with what is shown.
        binding.containerLanguage.setOnClickListener {
            if (!isStateSelectedLanguage) {
                binding.containerPersianLanguage.visibility = VISIBLE
                binding.containerEnglishLanguage.visibility = VISIBLE
                binding.imgExpandCollapse.setImageResource(R.drawable.icon_arrow_up)
                isStateSelectedLanguage = true
            } else {
                binding.containerPersianLanguage.visibility = GONE
                binding.containerEnglishLanguage.visibility = GONE
                binding.imgExpandCollapse.setImageResource(R.drawable.icon_arrow_bottom)
                isStateSelectedLanguage = false
            }
        }

        binding.containerPersianLanguage.setOnClickListener {
            binding.imgConfirmedPersianLanguage.visibility = VISIBLE
            binding.imgConfirmedEnglishLanguage.visibility = GONE
            // Setting the app locale through AppCompatDelegate usually recreates the activity, so
            // the check mark set just above lasts only until the rebuilt view runs
            // setupDrawerButtons again.
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(localeOptions[1])
            )
        }

        binding.containerEnglishLanguage.setOnClickListener {
            binding.imgConfirmedPersianLanguage.visibility = GONE
            binding.imgConfirmedEnglishLanguage.visibility = VISIBLE
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(localeOptions[0])
            )

        }

        binding.containerDefaultValidation.setOnClickListener {
            handleDefaultValidation()
        }

        binding.containerContactUs.setOnClickListener {
            contactUs()
        }

        binding.containerAboutUs.setOnClickListener {
            aboutUs()
        }

        binding.containerPrivacyPolicy.setOnClickListener {
            privacyPolicy()
        }

        binding.containerDisclaimer.setOnClickListener {
            disclaimer()
        }

        binding.containerUpdate.setOnClickListener {
            checkForUpdates()
        }
    }

    private fun toggleLanguageOptions() {
        val isVisible = binding.containerPersianLanguage.visibility == View.VISIBLE
        binding.containerPersianLanguage.visibility = VISIBLE
        binding.containerEnglishLanguage.visibility = VISIBLE
    }

    private fun setLanguage(languageCode: String) {
        if (languageCode == "fa") {
            showLanguageConfirmed(binding.imgConfirmedPersianLanguage.id)
        } else if (languageCode == "en") {
            showLanguageConfirmed(binding.imgConfirmedEnglishLanguage.id)
        }

    }


    private fun showLanguageConfirmed(confirmedImageId: Int) {
        binding.imgConfirmedPersianLanguage.visibility = GONE
        binding.imgConfirmedEnglishLanguage.visibility = GONE
        rightDrawer.findViewById<ImageView>(confirmedImageId).visibility = VISIBLE
    }

    private fun handleDefaultValidation() {
        // Gregorian year from the device clock. Subtracting 622 gives both the picker's lowest
        // year and its opening date: 2025 gives 1403, so the picker opens on 1403/1/1 and cannot
        // go earlier.
        val year = Calendar.getInstance().get(Calendar.YEAR)

        // Button captions are fixed Persian text whatever the app language is. Colors come from
        // the app's textColor and backgroundColor resources.
        val picker = PersianDatePickerDialog(requireContext())
            .setPositiveButtonString("باشه")
            .setNegativeButton("انصراف")
            .setTodayButton("امروز")
            .setTodayButtonVisible(true)
            .setMinYear(year - 622)
            .setMaxYear(dateFutures())
            .setMaxMonth(12)
            .setMaxDay(31)
            .setInitDate(year - 622, 1, 1)
            .setActionTextColor(requireContext().resources.getColor(R.color.textColor))
            .setTitleColor(requireContext().resources.getColor(R.color.textColor))
            .setBackgroundColor(requireContext().resources.getColor(R.color.backgroundColor))
            .setPickerBackgroundColor(requireContext().resources.getColor(R.color.backgroundColor))
            .setTitleType(2)
            .setShowInBottomSheet(true)


        picker
            .setListener(object : PersianPickerListener {
                override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                    // Saved as yyMMdd text, the form TimeUtils.convertDate reads. Closing the
                    // picker without choosing leaves the stored "dateNow" unchanged.
                    sharedPreferences.setDetailString(
                        "dateNow",
                        SimpleDateFormat("yyMMdd", Locale.US).format(Date(persianPickerDate.timestamp))
                    )
                }

                // Nothing happens on dismiss; only onDateSelected writes to preferences.
                override fun onDismissed() {

                }
            })

        picker.show()
    }

    private fun checkForUpdates() {
        // The fetch starts first and the flow is collected afterwards. Results are handled only
        // while the view is at least STARTED, and collection ends with the view's lifecycle.
        viewModel.callGetCheckUpdate(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkUpdateState.collect { state ->
                    if (state == null) {
                        if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
                            Toast.makeText(
                                requireContext(),
                                "در حال بررسی، لطفا منتظر بمانید!",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Checking, please wait!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Handle the latest check-update result
                    state?.let { result ->
                        if (result.isSuccess) {
                            // The reply's appVersion is compared with the version string written
                            // into this code. Any other value, including a null response, opens
                            // the store page through ACTION_VIEW, while an exact match shows a "no
                            // update" toast in the current language.
                            val response: ResponseUserCheckUpdate? = result.getOrNull()
                            if (response?.appVersion != "V1.4.0") {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("https://cafebazaar.ir/app/dev.lanlanex.hamrahkargozar")
                                startActivity(intent)
                            } else {
                                if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
                                    Toast.makeText(
                                        requireContext(),
                                        "آپدیتی موجود نیست.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "There is no update available!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }

                        } else if (result.isFailure) {
                            // On failure the exception message is logged under tag "56560" and
                            // shown in a short toast; a null message is logged as the text "null".
                            val exception = result.exceptionOrNull()

                            Log.i("56560", exception?.message.toString())
                            Toast.makeText(context, exception?.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }


    }

    private fun contactUs() {
        // The link opens through ACTION_VIEW, so the system chooses the handling app, and
        // startActivity throws ActivityNotFoundException if no app can open it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.travelapp.example/contact-us/")
        startActivity(intent)
    }

    private fun aboutUs() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.travelapp.example/about-us/")
        startActivity(intent)
    }

    private fun privacyPolicy() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://policy.travelapp.example/")
        startActivity(intent)
    }

    private fun disclaimer() {
        showAlertDialogDisclaimer()
    }

    // Upper bound for the Persian year in the date picker
    private fun dateFutures(): Int {
        // Example: in 2025 this gives 1403, so the picker's highest year becomes 1407.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 622

        return year + 4

    }

    private fun showAlertDialogDisclaimer() {

        // A second tap while the dialog is open returns here. Otherwise a fresh Dialog replaces
        // the old one each time.
        if (customDialog.isShowing) return
        customDialog = Dialog(requireContext())
        customDialog.setContentView(R.layout.dialogbox_desclimer)

        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btn = customDialog.findViewById<Button>(R.id.btnOk)
        val btnCancel = customDialog.findViewById<Button>(R.id.btnCancel)
        // The cancel button is hidden and the dialog is made non-cancelable, so the OK button is
        // the only way to close it. The null-safe calls still show the dialog if the layout lacks
        // these ids.
        btnCancel?.visibility = View.GONE

        btn?.setOnClickListener {
            customDialog.dismiss()
        }
        customDialog.setCancelable(false)
        customDialog.show()

    }

}
