/*
 * Shows one saved user's details, which arrive entirely as navigation arguments, and offers edit,
 * share, back and delete actions. onViewCreated fills the views through setupUI, then wires each
 * button: edit forwards the same arguments to the edit screen, share sends a text summary plus the
 * image URI, and delete opens a confirmation dialog. The dialog rebuilds a UserEntity from the
 * arguments and passes it to the view model. A back-press callback closes the activity's start
 * drawer first and otherwise pops this screen.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.databinding.UserDetailFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.ShareData

class DetailUserFragment : BaseFragment<UserDetailFragmentBinding>() {
    /**
     * Host activity cast in onViewCreated; the back callback uses it to reach the activity's
     * drawer layout.
     */
    private lateinit var activityBinding : MainActivity
    /**
     * Kept so deleteUser can tell whether a confirmation dialog is already showing and skip
     * opening a second one.
     */
    private  var customDialog: Dialog? = null

    /**
     * viewModels() scopes this instance to the fragment, so it is not the activity's MainViewModel
     * instance.
     */
    private val viewModel: MainViewModel by viewModels()
    private val navArgs: DetailUserFragmentArgs by navArgs()
    override val bindingInflater: (LayoutInflater) -> UserDetailFragmentBinding
        get() = UserDetailFragmentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The !! throws if the base class returns no view, so the return type can stay non-null.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity view Bind
        activityBinding = activity as MainActivity

        setupUI()

        binding.btnEditUser.setOnClickListener {

            // Navigate to Edit User
            val action = DetailUserFragmentDirections.actionDetailUserFragmentToEditUserFragment(
                id = navArgs.id,
                personalId = navArgs.personalId.toString(),
                fullName = navArgs.fullName.toString(),
                name = navArgs.name.toString(),
                givenName = navArgs.givenName.toString(),
                gender = navArgs.gender.toString(),
                dateOfBirth = navArgs.dateOfBirth.toString(),
                nationality = navArgs.nationality.toString(),
                documentCode = navArgs.documentCode.toString(),
                documentNumber = navArgs.documentNumber.toString(),
                issuingAuthority = navArgs.issuingAuthority.toString(),
                issuingCountry = navArgs.issuingCountry.toString(),
                dateOfIssue = navArgs.dateOfIssue.toString(),
                dateOfExpiry = navArgs.dateOfExpiry.toString(),
                validity = navArgs.validity.toString(),
                dirImage = navArgs.dirImage.toString(),
                fatherName = navArgs.fatherName.toString(),
                placeOfBirth = navArgs.placeOfBirth.toString()
            )
            findNavController().navigate(action)

        }

        binding.btnShareUser.setOnClickListener {

            // The summary covers thirteen fields; it leaves out the personal id, issuing authority
            // and validity.
            val shareUser =
                ("Full Name : ${navArgs.fullName}\n" +
                        "Name : ${navArgs.name}\n" +
                        "Family : ${navArgs.givenName}\n" +
                        "Gender : ${navArgs.gender}\n" +
                        "Date Of Birth : ${navArgs.dateOfBirth}\n" +
                        "Nationality : ${navArgs.nationality}\n" +
                        "Document Code : ${navArgs.documentCode}\n" +
                        "Document Number : ${navArgs.documentNumber}\n" +
                        "Date Of Issue : ${navArgs.dateOfIssue}\n" +
                        "Date Of Expiry : ${navArgs.dateOfExpiry}\n" +
                        "Father's Name : ${navArgs.fatherName}\n" +
                        "Place Of Birth : ${navArgs.placeOfBirth}\n" +
                        "Issuing Country : ${navArgs.issuingCountry}\n")


            ShareData.shareUser(requireContext(), shareUser, Uri.parse(navArgs.dirImage))
        }

       binding.btnBack.setOnClickListener {
           // Pops back to the list screen, keeping the list itself on the stack (inclusive =
           // false), however deep this screen was reached.
           findNavController().popBackStack(R.id.listUsersFragment, inclusive = false,)
       }

        binding.btnDeleteUser.setOnClickListener {
            deleteUser()
        }

        // Enabled from creation, so it replaces default back handling while this view exists. An
        // open drawer is closed first, and only a second press leaves the screen.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                    activityBinding.binding.main.closeDrawer(GravityCompat.START)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // does not outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )
    }

    /**
     * Fills each text view straight from the arguments; currentTime is shown only here and is not
     * forwarded on edit or delete.
     */
    private fun setupUI(){

        binding.txtTitleUser.text = navArgs.fullName
        binding.txtCreateDate.text = navArgs.currentTime
        binding.txtPersonalId.text = navArgs.personalId
        binding.txtFullName.text = navArgs.fullName
        binding.txtName.text = navArgs.name
        binding.txtGivenName.text = navArgs.givenName
        binding.txtGender.text = navArgs.gender
        binding.txtDateOfBirth.text = navArgs.dateOfBirth
        binding.txtNationality.text = navArgs.nationality
        binding.txtDocumentCode.text = navArgs.documentCode
        binding.txtDocumentNumber.text = navArgs.documentNumber
        binding.txtIssueAuthority.text = navArgs.issuingAuthority
        binding.txtIssueState.text = navArgs.issuingCountry
        binding.txtDateOfIssue.text = navArgs.dateOfIssue
        binding.txtDateOfExpiry.text = navArgs.dateOfExpiry
        binding.txtVallidity.text = navArgs.validity
        binding.txtFatherName.text = navArgs.fatherName
        binding.txtPlaceOfBirth.text = navArgs.placeOfBirth
        // Glide loads the image from the stored path or URI string in dirImage.
        Glide.with(requireContext()).load(navArgs.dirImage).into(binding.imgUser)

    }
    /**
     * Builds an ACTION_SEND intent carrying the text and the image URI as extras, or shows a short
     * toast instead.
     */
    private fun shareUser(text: String, uriImage: Uri) {
        if (binding.imgUser == null) {
            Toast.makeText(
                requireContext(),
                "اجرای درخواست امکان پذیر نیست.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, text)
            share.putExtra(Intent.EXTRA_STREAM, uriImage)
            share.type = "image/*"
            share.type = "text/plain"
            requireContext().startActivity(share)
        }
    }

    /**
     * Each call builds a new Dialog from R.layout.dialogbox_delete_user; the guard above prevents
     * a second one while the first is still visible.
     */
    private fun deleteUser() {
        if (customDialog?.isShowing == true) {
            return
        }

        customDialog = Dialog(requireContext())
        customDialog?.setContentView(R.layout.dialogbox_delete_user)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnDeleteOk = customDialog?.findViewById<Button>(R.id.btnDeleteOk)
        val btnDeleteCancel = customDialog?.findViewById<Button>(R.id.btnDeleteCancel)
        // Rebuilds the entity in the same field order as the edit arguments, including navArgs.id,
        // which the view model receives for the delete.
        btnDeleteOk?.setOnClickListener {

            /**
             * Delete data
             */
            val userEntity = UserEntity(
                navArgs.id,
                navArgs.personalId.toString(),
                navArgs.fullName.toString(),
                navArgs.name.toString(),
                navArgs.givenName.toString(),
                navArgs.gender.toString(),
                navArgs.dateOfBirth.toString(),
                navArgs.nationality.toString(),
                navArgs.documentCode.toString(),
                navArgs.documentNumber.toString(),
                navArgs.issuingAuthority.toString(),
                navArgs.issuingCountry.toString(),
                navArgs.dateOfIssue.toString(),
                navArgs.dateOfExpiry.toString(),
                navArgs.validity.toString(),
                navArgs.dirImage.toString(),
                navArgs.fatherName.toString(),
                navArgs.placeOfBirth.toString()
            )
            viewModel.deleteUser(userEntity, )
            // Leaves the detail screen once the delete has been requested, then closes the dialog.
            findNavController().popBackStack()

            customDialog?.dismiss()
        }
        btnDeleteCancel?.setOnClickListener {
            customDialog?.dismiss()
        }
        customDialog?.show()
        // Set after show() so that back presses and outside taps cannot dismiss it; only the two
        // buttons close the dialog.
        customDialog?.setCancelable(false)
    }

}
