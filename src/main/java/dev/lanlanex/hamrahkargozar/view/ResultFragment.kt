/*
 * Shows the passport fields stored from an MRZ scan, lets the user edit them, and then saves them
 * as a user record or shares them. onCreateView loads the stored strings through setupDetail
 * before the view exists, so that onViewCreated can fill the edit fields, build the share text and
 * decode the base64 face image. Saving first asks the view model whether the document number is
 * already stored. The callback then shows the duplicate dialog, or writes the face image through
 * MediaStore, adds a UserEntity built mostly from the edited field text, and shows the success
 * dialog. Both dialogs share customDialog, and their button pops back to the home destination.
 */
package dev.lanlanex.hamrahkargozar.view

import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.databinding.ResultFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.MediaStore
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ResultFragment : BaseFragment<ResultFragmentBinding>() {
    /**
     * Set in onViewCreated by casting the host activity; the back handler uses it to reach the
     * drawer, so the fragment must be hosted by MainActivity or the cast throws.
     */
    private lateinit var activityBinding: MainActivity
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Base64 text of the face photo, read with the literal "null" as its fallback; it is decoded
     * twice, once for the ImageView and once for the share file.
     */
    private var faceImageBase64: String? = null
    private var faceImage: String? = null
    /**
     * Taken from the context in onCreateView and passed to MediaStore.saveImageToDirectory when a
     * record is saved.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Stays null unless the face bitmap was decoded and written to the share file; while it is
     * null, sharedataUser sends plain text only.
     */
    private var imageUri: Uri? = null
    /**
     * Scoped to this fragment by viewModels(), so it is created with the fragment and cleared with
     * it.
     */
    internal val viewModel: MainViewModel by viewModels()
    /**
     * This and the other lateinit passport fields are assigned only in setupDetail; reading any of
     * them before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var passportName: String
    lateinit var passportFullName: String
    lateinit var dateNow: String
    /**
     * Today in yyMMdd form unless the settings hold another value; it is the reference date in the
     * validity check.
     */
    lateinit var passportDateOfBirth: String
    /**
     * One slot shared by both result dialogs; each show method returns early while the dialog in
     * it is still showing.
     */
    private var customDialog: Dialog? = null
    private lateinit var placeOfBirth: String
    private lateinit var fatherName: String
    private lateinit var dateOfIssue: String
    private lateinit var issueState: String
    private lateinit var dateOfExpiry: String
    private lateinit var documentNumber: String
    private lateinit var documentCode: String
    private lateinit var validity: String
    private lateinit var gender: String
    private lateinit var passportNationality: String
    private lateinit var passportGivenName: String
    /**
     * Arms the two-press exit: the first back press sets it, and the next one pops to home.
     */
    private var exitResult = false

    override val bindingInflater: (LayoutInflater) -> ResultFragmentBinding
        get() = ResultFragmentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must be created before setupDetail, which reads every value through it.
        sharedPreferences = SharedPreferences(requireContext())
        faceImageBase64 = sharedPreferences.getMRZPersonString("faceImageBase64", "null")
        faceImage = sharedPreferences.getMRZPersonString("faceImage", "null")
        // Runs before super.onCreateView, so the lateinit fields are filled by the time
        // onViewCreated reads them.
        setupDetail()
        contentResolver = requireContext().contentResolver

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails with ClassCastException if the activity is not MainActivity.
        activityBinding = activity as MainActivity
        // Captured once, when the view is created; the header shows it and both saved records use
        // it as timeCreate, so the stored time is when the screen opened, not when Ok was pressed.
        val currentDateTime = TimeUtils.getCurrentDateTime()

        binding.apply {
            progressBarSteps.nextStep(true)
            progressBarSteps.nextStep(true)
            progressBarSteps.nextStep(true)

            txtTitleFullNameUser.text = passportFullName
            txtCreateDate.text = currentDateTime
            edtDocumentCode.setText(documentCode)
            edtDocumentNumber.setText(documentNumber)
            edtFullName.setText(passportFullName)
            edtName.setText(passportName)
            edtGivenName.setText(passportGivenName)
            edtGender.setText(gender)
            edtNationality.setText(passportNationality)
            // Birth and expiry dates are shown through TimeUtils.convertDate, while the share text
            // below uses the raw stored strings.
            edtDateOfBirth.setText(TimeUtils.convertDate(passportDateOfBirth))

            // The issue date is shown as stored, with no conversion.
            edtDateOfIssue.setText(dateOfIssue)
            edtDateOfExpiry.setText(TimeUtils.convertDate(dateOfExpiry))
            edtIssueState.setText(issueState)
            edtFatherName.setText(fatherName)
            edtPlaceOfBirth.setText(placeOfBirth)
            // Both dates go through convertDate before the comparison; the record built on save
            // repeats this same call.
            edtVallidity.setText(TimeUtils.checkValidity(TimeUtils.convertDate(dateOfExpiry),TimeUtils.convertDate(dateNow)))

            // Built once from the stored values, so edits made in the fields later are not in the
            // shared text.
            val contentResult = "Full Name : $passportFullName" +
                    "\nName : $passportName" +
                    "\nGiven Name : $passportGivenName" +
                    "\nGender : $gender" +
                    "\nDate Of Birth : $passportDateOfBirth" +
                    "\nNationality : $passportNationality" +
                    "\nDocument Code : $documentCode" +
                    "\nDocument Number : $documentNumber" +
                    "\nDate Of Issue : $dateOfIssue" +
                    "\nDate Of Expiry : $dateOfExpiry" +
                    "\nFather's Name : $fatherName" +
                    "\nPlace Of Birth : $placeOfBirth" +
                    "\nIssue State : $issueState\n"

            // Does nothing when the string is null or empty; a decode failure is caught inside.
            setBase64ImageToImageView(faceImageBase64, imgUser)

            // The same face image is decoded again and written to a file, so it can be attached to
            // the share intent as a content Uri. Any failure here, including the RuntimeException
            // from getImageUri, is caught and only logged, and the text is shared alone.
            try {
                val decodedString: ByteArray = Base64.decode(faceImageBase64, Base64.DEFAULT)
                val decodedByte: Bitmap = BitmapFactory.decodeByteArray(
                    decodedString, 0, decodedString.size)
                imageUri = getImageUri(decodedByte)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            imgShare.setOnClickListener {
                sharedataUser(contentResult, imageUri)
            }
            imgOk.setOnClickListener {
                // Trimmed import ID; empty means no personal ID was typed.
                val passNumber = editImportId.text.trim().toString()

                // The existence check uses documentNumber from preferences, while the saved record
                // takes the edited edtDocumentNumber text.
                viewModel.checkPassportNumberExistence(documentNumber) { exists ->
                    if (exists) {
                        showDialogResultDuplicate()
                    } else {
                        // With no ID, personalID is "0" and the file name is "0_" plus the given
                        // name alone; with an ID, the name is the ID plus the full name, e.g. "42"
                        // and "X Y" give "42_X Y".
                        if (editImportId.text.toString().trim().isEmpty()) {
                            val documentFileName = "0_${passportName}"
                                // This local imageUri shadows the share Uri field; only this one,
                                // as text, goes into dir_image.
                                val imageUri = MediaStore.saveImageToDirectory(
                                    requireContext(),
                                    imgUser,
                                    documentFileName,
                                    contentResolver,
                                )

                            // Most fields come from the edited text, but dateOfBirth, dateOfExpiry
                            // and validity are rebuilt from the stored strings, and
                            // issuingAuthority is the literal "null".
                            val myUser = UserEntity(
                                personalID = "0",
                                fullName = binding.edtFullName.text.toString(),
                                name = binding.edtName.text.toString(),
                                givenNames = binding.edtGivenName.text.toString(),
                                gender = binding.edtGender.text.toString(),
                                dateOfBirth = TimeUtils.convertDate(passportDateOfBirth),
                                nationality = binding.edtNationality.text.toString(),
                                documentCode = binding.edtDocumentCode.text.toString(),
                                documentNumber = binding.edtDocumentNumber.text.toString(),
                                issuingAuthority = "null",
                                issuingCountry = binding.edtIssueState.text.toString(),
                                dateOfIssue = binding.edtDateOfIssue.text.toString(),
                                dateOfExpiry = TimeUtils.convertDate(dateOfExpiry) ,
                                validity =  TimeUtils.checkValidity(TimeUtils.convertDate(dateOfExpiry),TimeUtils.convertDate(dateNow)),
                                dir_image = imageUri.toString(),
                                fatherName = binding.edtFatherName.text.toString(),
                                placeOfBirth = binding.edtPlaceOfBirth.text.toString(),
                                timeCreate = currentDateTime
                            )
                            viewModel.addNewUser(myUser)
                            showDialogResultOk()
                        } else {
                            val documentFileName = "${passNumber}_${passportFullName}"
                                val imageUri = MediaStore.saveImageToDirectory(
                                    requireContext(),
                                    imgUser,
                                    documentFileName,
                                    contentResolver,
                                )

                            val myUser = UserEntity(
                                personalID = passNumber,
                                fullName = binding.edtFullName.text.toString(),
                                name = binding.edtName.text.toString(),
                                givenNames = binding.edtGivenName.text.toString(),
                                gender = binding.edtGender.text.toString(),
                                dateOfBirth = TimeUtils.convertDate(passportDateOfBirth),
                                nationality = binding.edtNationality.text.toString(),
                                documentCode = binding.edtDocumentCode.text.toString(),
                                documentNumber = binding.edtDocumentNumber.text.toString(),
                                issuingAuthority = "null",
                                issuingCountry = binding.edtIssueState.text.toString(),
                                dateOfIssue = binding.edtDateOfIssue.text.toString(),
                                dateOfExpiry = TimeUtils.convertDate(dateOfExpiry),
                                validity =  TimeUtils.checkValidity(TimeUtils.convertDate(dateOfExpiry),TimeUtils.convertDate(dateNow)),
                                dir_image = imageUri.toString(),
                                fatherName = binding.edtFatherName.text.toString(),
                                placeOfBirth = binding.edtPlaceOfBirth.text.toString(),
                                timeCreate = currentDateTime,
                            )
                            viewModel.addNewUser(myUser)
                            showDialogResultOk()
                        }
                    }
                }


            }

            // This reformats typed digits as dd/mm/yyyy-style text. Any slashes are stripped first
            // and then reinserted. For example, "01021990" becomes "01/02/1990", "0102" becomes
            // "01/02/", and "01" becomes "01/". Digits after the eighth are dropped. A deletion is
            // left as it is, so backspace can go back past a slash.
            edtDateOfBirth.addTextChangedListener(object : TextWatcher {

                // Set while the watcher rewrites the text, because setText fires this watcher
                // again and would otherwise recurse.
                private var isEditing = false
                // Records whether the last change removed characters without inserting any.
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No need to implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // count is the number of characters inserted, so 0 means a pure deletion.
                    isDeleting = count == 0
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isEditing || isDeleting) return

                    isEditing = true

                    // Only slashes are removed; any other character passes through and counts
                    // toward the length tests below.
                    var input = s.toString().replace("/", "")
                    var formattedText = input

                    if (input.length >= 8) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4, 8)
                    } else if (input.length >= 4) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4)
                    } else if (input.length >= 2) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2)
                    }

                    edtDateOfBirth.setText(formattedText)
                    // setText puts the caret back at the start, so it is moved to the end so that
                    // typing can continue.
                    edtDateOfBirth.setSelection(formattedText.length)

                    isEditing = false
                }
            })
            // The same formatter as for the birth date; each watcher keeps its own flags, so the
            // fields do not block each other.
            edtDateOfIssue.addTextChangedListener(object : TextWatcher {

                private var isEditing = false
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No need to implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    isDeleting = count == 0
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isEditing || isDeleting) return

                    isEditing = true

                    var input = s.toString().replace("/", "")
                    var formattedText = input

                    if (input.length >= 8) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4, 8)
                    } else if (input.length >= 4) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4)
                    } else if (input.length >= 2) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2)
                    }

                    edtDateOfIssue.setText(formattedText)
                    edtDateOfIssue.setSelection(formattedText.length)

                    isEditing = false
                }
            })
            // The same formatter again, for the expiry date field.
            edtDateOfExpiry.addTextChangedListener(object : TextWatcher {

                private var isEditing = false
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No need to implement
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    isDeleting = count == 0
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isEditing || isDeleting) return

                    isEditing = true

                    var input = s.toString().replace("/", "")
                    var formattedText = input

                    if (input.length >= 8) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4, 8)
                    } else if (input.length >= 4) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2, 4) + "/" + input.substring(4)
                    } else if (input.length >= 2) {
                        formattedText = input.substring(0, 2) + "/" + input.substring(2)
                    }

                    edtDateOfExpiry.setText(formattedText)
                    edtDateOfExpiry.setSelection(formattedText.length)

                    isEditing = false
                }
            })
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // An open drawer takes the back press first, and the exit flag is left
                    // unchanged.
                    if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.binding.main.closeDrawer(GravityCompat.START)
                    } else {
                        if (exitResult) {
                            // Pops to homeFragment and keeps it on the stack (inclusive is false).
                            findNavController().popBackStack(R.id.homeFragment, false)
                        }
                        // Also set on the press that exits, and the toast still shows on that
                        // press.
                        exitResult = true
                        // The prompt is chosen by the current app language, "fa" or any other.
                        if (TimeUtils.getCurrentLanguage(requireContext()) == "fa"){
                            Toast.makeText(
                                requireContext(), "آیا می خواهید خارج از این صفحه خارج شوید؟",
                                Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(
                                requireContext(), "Do you want to exit this page?",
                                Toast.LENGTH_LONG).show()
                        }


                    }
                }
            })

    }

    /**
     * Every value falls back to the literal string "null" when its key is missing. The only
     * exception is dateNow, read from the app settings, which falls back to today as yyMMdd.
     */
    private fun setupDetail() {
        // Used only for the default of dateNow, formatted as two-digit year, month and day.
        val dateNowLocal = LocalDate.now()
        gender = sharedPreferences.getMRZPersonString("gender", "null")
        // The given name is read from the "lastName" key; the full name joins name and given name
        // with a space, so two missing keys give "null null".
        passportGivenName = sharedPreferences.getMRZPersonString("lastName", "null")
        passportName = sharedPreferences.getMRZPersonString("name", "null")
        passportFullName = "$passportName $passportGivenName"
        passportNationality = sharedPreferences.getMRZPersonString("nationality", "null")
        passportDateOfBirth = sharedPreferences.getMRZPersonString("dateOfBirth", "null")
        documentCode = sharedPreferences.getMRZPersonString("documentCode", "null")
        documentNumber = sharedPreferences.getMRZPersonString("documentNumber", "null")
        dateOfExpiry = sharedPreferences.getMRZPersonString("dateOfExpiry", "null")
        fatherName = sharedPreferences.getMRZPersonString("fatherName", "null")
        placeOfBirth = sharedPreferences.getMRZPersonString("placeOfBirth", "null")
        dateOfIssue = sharedPreferences.getMRZPersonString("dateOfIssue", "null")
        issueState = sharedPreferences.getMRZPersonString("issuingState", "null")
        dateNow = sharedPreferences.getDetailString("dateNow", defaultValue = dateNowLocal.format(DateTimeFormatter.ofPattern("yyMMdd")))

    }

    private fun setBase64ImageToImageView(base64Image: String?, imageView: ImageView) {
        // Base64.decode throws IllegalArgumentException on bad input, and that is caught below;
        // decodeByteArray returns null for bytes it cannot decode, which leaves the ImageView with
        // no bitmap.
        if (!base64Image.isNullOrEmpty()) {
            try {
                val decodedString: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
                val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(
                    decodedString,
                    0,
                    decodedString.size
                )
                imageView.setImageBitmap(decodedByte)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getImageUri(inImage: Bitmap): Uri {
        // The file name is fixed, so each call overwrites the same JPEG in the app's external
        // pictures folder.
        val tempFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.jpg")
        try {
            val stream = FileOutputStream(tempFile)
            // Quality 100 is the highest JPEG setting; it gives the largest file.
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            return FileProvider.getUriForFile(
                requireContext(),
                "dev.lanlanex.hamrahkargozar.provider",
                tempFile
            )
        } catch (e: FileNotFoundException) {
            // Both I/O failures are rethrown unchecked; the caller in onViewCreated catches them
            // and keeps imageUri null.
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The listing text and the image Uri are sent together in one ACTION_SEND intent, as an
     * image the receiver may read; without an image only the text goes.
     */
    private fun sharedataUser(contentResult: String, uriImage: Uri?) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, contentResult)
            putExtra(Intent.EXTRA_STREAM, uriImage)
            // The MIME type follows the attachment, so apps that take only text still get the
            // intent when there is no image.
            type = if (uriImage != null) "image/*" else "text/plain"
            // Lets the receiving app read the FileProvider Uri without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(sendIntent)
    }


    internal fun showDialogResultOk() {
        // A second tap while a dialog is up is ignored, so dialogs do not stack.
        if (customDialog != null && customDialog?.isShowing() == true) return
        customDialog = Dialog(requireContext())
        // The success layout; only the finish button gets a behavior here.
        customDialog!!.setContentView(R.layout.dialogbox_result)
        customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgResultOK: ImageView? = customDialog?.findViewById(R.id.imgResultOK)
        val imgResultDuplicate: ImageView? = customDialog?.findViewById(R.id.imgResultDuplicate)
        val txtTitleResult: TextView? = customDialog?.findViewById(R.id.txtTitleResult)
        val txtDescription: TextView? = customDialog?.findViewById(R.id.txtDescription)

        val btnFinish: Button? = customDialog?.findViewById(R.id.btnFinish)

        btnFinish?.setOnClickListener {


            // Returns to home first, then dismisses the dialog.
            findNavController().popBackStack(R.id.homeFragment, false)
            customDialog?.dismiss()
        }

        customDialog!!.show()
        // Back presses and outside touches cannot dismiss the dialog, so the finish button is the
        // only way out.
        customDialog!!.setCancelable(false)
    }
    /**
     * The same flow as showDialogResultOk, with the duplicate layout; it also leaves the screen
     * for home.
     */
    internal fun showDialogResultDuplicate() {
        if (customDialog != null && customDialog?.isShowing() == true) return
        customDialog = Dialog(requireContext())
        // The duplicate layout must also contain btnFinish, or the dialog has no way to close.
        customDialog?.setContentView(R.layout.dialogbox_result_duplicate)
        customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgResultOK: ImageView? = customDialog?.findViewById(R.id.imgResultOK)
        val imgResultDuplicate: ImageView? = customDialog?.findViewById(R.id.imgResultDuplicate)
        val txtTitleResult: TextView? = customDialog?.findViewById(R.id.txtTitleResult)
        val txtDescription: TextView? = customDialog?.findViewById(R.id.txtDescription)

        val btnFinish: Button? = customDialog?.findViewById(R.id.btnFinish)

        btnFinish?.setOnClickListener {


            findNavController().popBackStack(R.id.homeFragment, false)
            customDialog?.dismiss()
        }

        customDialog?.show()
        // As in the success dialog, only the finish button can close it.
        customDialog?.setCancelable(false)
    }

}
