/*
 * Shows one user record from the navigation arguments in editable fields and saves the edits. On
 * confirm, the click handler reads all sixteen fields and passes them, together with the record
 * id, to the view model's updateColumns. It then shows a toast in Persian or English and returns
 * to the list screen. The three date fields share a text-watcher pattern that inserts slashes as
 * digits are typed. The cancel button and the system back button both close the host activity's
 * start drawer when it is open, and otherwise pop the back stack.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.databinding.UserEditFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

/**
 * BaseFragment builds the view binding through bindingInflater, and the binding is read through
 * binding from onViewCreated on.
 */
class EditUserFragment : BaseFragment<UserEditFragmentBinding>() {
    override val bindingInflater: (LayoutInflater) -> UserEditFragmentBinding
        get() = UserEditFragmentBinding::inflate
    /**
     * The viewModels() delegate gives this fragment its own MainViewModel instance, scoped to the
     * fragment rather than to the activity.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * The navigation arguments are read in two places: setupUI fills the fields from them, and the
     * confirm handler takes the record id from them.
     */
    private val navArgs: EditUserFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * This is the host MainActivity, and it is set at the start of onViewCreated before any
     * listener can fire. The cast throws if the fragment is hosted by another activity.
     */
    private lateinit var activityBinding: MainActivity

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityBinding = (activity as MainActivity)

        // The fields are filled before the date watchers are attached below. The prefilled dates
        // are therefore shown exactly as passed in and are not reformatted.
        setupUI()

        binding.btnConfirmUser.setOnClickListener {

            // The id comes from the arguments rather than from a field, so the record key cannot
            // be edited on this screen.
            val id = navArgs.id

            val personalIds = binding.edtPersonalId.text.toString()
            val fullNames = binding.edtFullName.text.toString()
            val names = binding.edtName.text.toString()
            val givenNames = binding.edtGivenName.text.toString()
            val genders = binding.edtGender.text.toString()
            val dateOfBirths = binding.edtDateOfBirth.text.toString()
            val nationalitys = binding.edtNationality.text.toString()
            val documentCodes = binding.edtDocumentCode.text.toString()
            val documentNumbers = binding.edtDocumentNumber.text.toString()
            val issueAuthoritys = binding.edtIssueAuthority.text.toString()
            val issueStates = binding.edtIssueState.text.toString()
            val dateOfIssues = binding.edtDateOfIssue.text.toString()
            val dateOfExpirys = binding.edtDateOfExpiry.text.toString()
            val vallidities = binding.edtVallidity.text.toString()
            val fatherNames = binding.edtFatherName.text.toString()
            val placeOfBirths = binding.edtPlaceOfBirth.text.toString()

            Log.e("89890", navArgs.id.toString())
            // The arguments are passed by position, and all but the id are strings. If two of them
            // are swapped, the code still compiles and the values are saved to the wrong columns.
            viewModel.updateColumns(
                id,
                personalIds,
                fullNames,
                names,
                givenNames,
                genders,
                dateOfBirths,
                nationalitys,
                documentCodes,
                documentNumbers,
                issueAuthoritys,
                issueStates,
                dateOfIssues,
                dateOfExpirys,
                vallidities,
                fatherNames,
                placeOfBirths
            )

            // The toast text depends on the language code: "fa" gets the Persian message, and any
            // other value gets the English one.
            if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
                Toast.makeText(requireContext(), "تغییرات انجام شد.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Save Data.", Toast.LENGTH_SHORT).show()

            }
            // The call pops every destination above listUsersFragment and keeps that screen. If
            // that destination is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.listUsersFragment, false)
        }

        binding.edtDateOfBirth.addTextChangedListener(object : TextWatcher {
            // isEditing blocks re-entry, because the setText call in afterTextChanged fires this
            // watcher again. isDeleting is set in onTextChanged so that deletions are left alone.
            private var isEditing = false
            private var isDeleting = false

            override fun afterTextChanged(p0: Editable?) {
                if (isEditing || isDeleting) return
                isEditing = true
                // Existing slashes are removed first, so the digits are regrouped from scratch on
                // every keystroke.
                var input = p0.toString().replace("/", "")
                input = when {
                    // Eight or more digits keep only the first eight. For example, "12031990"
                    // becomes "12/03/1990", and "120319901" also becomes "12/03/1990".
                    input.length >= 8 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + input.substring(
                        4,
                        8
                    )

                    // With four to seven digits, "120319" becomes "12/03/19", and exactly four
                    // digits, "1203", become "12/03/" with a trailing slash.
                    input.length >= 4 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + "${
                        input.substring(
                            4
                        )
                    }"

                    // With 2 or 3 digits only the first slash is added, e.g. "12" becomes "12/".
                    // A deletion is not reformatted, so backspace can remove that slash.
                    input.length >= 2 -> "${input.substring(0, 2)}/" + "${input.substring(2)}"
                    else -> input
                }

                // The text is replaced as a whole and the cursor is moved to the end. Because of
                // that, an insertion in the middle of the field leaves the cursor at the end.
                binding.edtDateOfBirth.setText(input)
                binding.edtDateOfBirth.setSelection(input.length)
                isEditing = false

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The fourth parameter is the number of characters just inserted. Zero means a
                // pure deletion, which afterTextChanged then skips.
                isDeleting = p3 == 0
            }
        })

        // The issue-date watcher works the same way as the birth-date watcher, but reads and
        // writes edtDateOfIssue.
        binding.edtDateOfIssue.addTextChangedListener(object : TextWatcher {
            private var isEditing = false
            private var isDeleting = false

            override fun afterTextChanged(p0: Editable?) {
                if (isEditing || isDeleting) return
                isEditing = true
                var input = p0.toString().replace("/", "")
                input = when {
                    input.length >= 8 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + input.substring(
                        4,
                        8
                    )

                    input.length >= 4 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + "${
                        input.substring(
                            4
                        )
                    }"

                    input.length >= 2 -> "${input.substring(0, 2)}/" + "${input.substring(2)}"
                    else -> input
                }

                binding.edtDateOfIssue.setText(input)
                binding.edtDateOfIssue.setSelection(input.length)
                isEditing = false

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                isDeleting = p3 == 0
            }
        })

        // The expiry-date watcher works the same way as the birth-date watcher, but reads and
        // writes edtDateOfExpiry.
        binding.edtDateOfExpiry.addTextChangedListener(object : TextWatcher {
            private var isEditing = false
            private var isDeleting = false

            override fun afterTextChanged(p0: Editable?) {
                if (isEditing || isDeleting) return
                isEditing = true
                var input = p0.toString().replace("/", "")
                input = when {
                    input.length >= 8 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + input.substring(
                        4,
                        8
                    )

                    input.length >= 4 -> "${input.substring(0, 2)}/" + "${input.substring(2, 4)}/" + "${
                        input.substring(
                            4
                        )
                    }"

                    input.length >= 2 -> "${input.substring(0, 2)}/" + "${input.substring(2)}"
                    else -> input
                }

                binding.edtDateOfExpiry.setText(input)
                binding.edtDateOfExpiry.setSelection(input.length)
                isEditing = false

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                isDeleting = p3 == 0
            }
        })

        // Cancel first closes the start drawer if it is open, and only pops the back stack when
        // the drawer is already closed.
        binding.btnCancel.setOnClickListener {
            val drawer = activityBinding.binding.main
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
            else {
                findNavController().popBackStack()
            }
        }

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. Because it is created enabled, it handles every back press while the view
        // exists, with the same drawer-then-pop order as cancel.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val drawer = activityBinding.binding.main
                    if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
                    else {
                        findNavController().popBackStack()
                    }

                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        binding.apply {
            txtTitleUser.text = navArgs.fullName
            // The creation-date label is always shown empty on this screen.
            txtCreateDate.text = ""

            edtPersonalId.setText(navArgs.personalId)
            edtFullName.setText(navArgs.fullName)
            edtName.setText(navArgs.name)
            edtGivenName.setText(navArgs.givenName)
            edtGender.setText(navArgs.gender)
            edtDateOfBirth.setText(navArgs.dateOfBirth)
            edtNationality.setText(navArgs.nationality)

            edtDocumentCode.setText(navArgs.documentCode)
            edtDocumentNumber.setText(navArgs.documentNumber)
            edtIssueAuthority.setText(navArgs.issuingAuthority)
            edtIssueState.setText(navArgs.issuingCountry)
            edtDateOfIssue.setText(navArgs.dateOfIssue)
            edtDateOfExpiry.setText(navArgs.dateOfExpiry)
            edtVallidity.setText(navArgs.validity)

            edtFatherName.setText(navArgs.fatherName)
            edtPlaceOfBirth.setText(navArgs.placeOfBirth)
        }

        // Glide loads the image from navArgs.dirImage into imgUser asynchronously, after the text
        // fields have been filled.
        Glide.with(requireContext()).load(navArgs.dirImage).into(binding.imgUser)
    }
}
