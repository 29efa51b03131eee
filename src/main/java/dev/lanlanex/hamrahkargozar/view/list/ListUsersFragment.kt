/*
 * Shows the stored users in a list and wires the host activity's toolbar buttons for selecting,
 * deleting, searching and exporting them. The user flow from the view model fills the adapter, and
 * two flags, isStateSearch and isStateSelection, record which mode is on so the back handler can
 * leave the modes one at a time. Export runs in two steps: the button writes an Excel file and
 * opens a zip document picker, and onActivityResult zips both configured folders into the chosen
 * document and then empties the Excel folder. Most actions switch the activity's layoutMain and
 * layoutEditUser in opposite directions, and onDestroy puts them back.
 */
package dev.lanlanex.hamrahkargozar.view.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.databinding.UsersListFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.ExcelUtil
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.ZipUtil
import dev.lanlanex.hamrahkargozar.view.list.adapter.ListUserAdapter
import java.io.File
import kotlinx.coroutines.launch

class ListUsersFragment : BaseFragment<UsersListFragmentBinding>() {

    /**
     * Holds the host activity itself, not a binding. It is set in onCreateView, so any click or
     * onDestroy that runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activityBinding: MainActivity
    /**
     * viewModels() scopes this view model to the fragment, not to the activity.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * One adapter instance lives as long as the fragment object, so its selection and filter state
     * can outlast a recreated view.
     */
    internal var adapterListUsers = ListUserAdapter()


    private lateinit var sharedPreferences: SharedPreferences

    override val bindingInflater: (LayoutInflater) -> UsersListFragmentBinding
        get() = UsersListFragmentBinding::inflate


    /**
     * Back presses read these flags in order: selection first, then search.
     */
    private var isStateSearch = false
    private var isStateSelection = false
    /**
     * onActivityResult uses this value to recognise the result of the zip document picker.
     */
    private val CREATE_FILE_REQUEST_CODE = 12
    /**
     * Both paths come from preferences and fall back to "default" when the key is missing.
     * onActivityResult zips both folders but clears only the Excel one.
     */
    private var inputFolderPicture: String = ""
    private var inputFolderExcel: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = SharedPreferences(requireContext())
        inputFolderPicture =
            sharedPreferences.getDetailString("dirFileNew", defaultValue = "default")

        inputFolderExcel =
            sharedPreferences.getDetailString("dirFileNew2", defaultValue = "default")

        // This cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activityBinding = (activity as MainActivity)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so a new list is collected after every return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.allUsers.collect { users ->
                    adapterListUsers.setUsers(users)
                    // Each emission replaces the adapter data first, so the empty check matches
                    // what the adapter now holds.
                    updateUi(users.isEmpty())
                }
            }
        }


        // A first press enters selection mode and closes search. A later press while the adapter
        // is already in selection mode only clears the checked items, and isStateSelection and the
        // layouts stay as they are.
        activityBinding.binding.btnSelection.setOnClickListener {
            activityBinding.binding.layoutMain.visibility = View.GONE
            activityBinding.binding.layoutEditUser.visibility = View.VISIBLE
            if (adapterListUsers.isSelectionMode()) {
                adapterListUsers.clearSelection()
            } else {
                isStateSelection = true
                isStateSearch = false
                binding.searchView.visibility = View.GONE
                // Setting the query to empty with submit false still calls onQueryTextChange, so
                // the adapter filter runs again with an empty string.
                binding.searchView.setQuery("", false)
                adapterListUsers.enableSelectionMode()
            }

        }

        // Calls deleteUser once per selected user. The list on screen refreshes through the
        // allUsers flow, not through this handler.
        activityBinding.binding.btnDeleteUser.setOnClickListener {
            val list = adapterListUsers.getSelectedItems()

            if (list.isEmpty()) {

                // Any language value other than "en" gets the Persian message.
                if(TimeUtils.getCurrentLanguage(requireContext()) == "en"){
                    Toast.makeText(
                        requireContext(),
                        "User not selected!",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(
                        requireContext(),
                        "کاربری انتخاب نشده است!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                for (userEntity in list) {
                    viewModel.deleteUser(userEntity)
                }
                activityBinding.binding.layoutMain.visibility = View.VISIBLE
                activityBinding.binding.layoutEditUser.visibility = View.GONE
                adapterListUsers.clearSelection()
                isStateSelection = false

                if(TimeUtils.getCurrentLanguage(requireContext()) == "en"){
                    Toast.makeText(
                        requireContext(),
                        "Delete!",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(
                        requireContext(),
                        "حذف شد!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }


        // The Excel file is written before the picker opens. If the user cancels, the file stays
        // on disk and selection mode stays on, because only onActivityResult resets them.
        activityBinding.binding.btnExportExcelUser.setOnClickListener {
            val list = adapterListUsers.getSelectedItems()
            if (list.isEmpty()) {
                if(TimeUtils.getCurrentLanguage(requireContext()) == "en"){
                    Toast.makeText(
                        requireContext(),
                        "User not selected!",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(
                        requireContext(),
                        "کاربری انتخاب نشده است!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                ExcelUtil.createExcelFile(requireContext(), list)
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                val mimeTypes = arrayOf("application/zip")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                intent.type = "application/zip"

                // The result comes back to onActivityResult with CREATE_FILE_REQUEST_CODE (12).
                startActivityForResult(intent, CREATE_FILE_REQUEST_CODE)

            }


        }

        activityBinding.binding.btnSelectedAllUser.setOnClickListener {
            adapterListUsers.selectAll()
        }

        // In selection mode this only hides the edit layout. isStateSelection stays true, so the
        // first back press still leaves selection mode before it closes search.
        activityBinding.binding.btnSearchUser.setOnClickListener {

            if (isStateSelection) {
                activityBinding.binding.layoutEditUser.visibility = View.GONE
            }

            isStateSearch = true


            binding.searchView.visibility = View.VISIBLE
        }


        // Submitting and typing both refilter; a null query counts as "". The empty state then
        // depends on the filtered count, not on the full list.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapterListUsers.filter(query ?: "")
                updateSearchResult(adapterListUsers.filteredList.size)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapterListUsers.filter(newText ?: "")
                updateSearchResult(adapterListUsers.filteredList.size)
                return true
            }
        })





        // The callback is created with enabled set to true, so it always takes the back press. It
        // closes the drawer first, then selection mode, then search. Only when none of these is
        // active does it navigate.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                    activityBinding.binding.main.closeDrawer(GravityCompat.START)
                } else {

                    if (isStateSelection) {
                        isStateSelection = false
                        activityBinding.binding.layoutMain.visibility = View.VISIBLE
                        activityBinding.binding.layoutEditUser.visibility = View.GONE
                        adapterListUsers.clearSelection()
                    } else if (isStateSearch) {
                        isStateSearch = false
                        binding.searchView.visibility = View.GONE
                        binding.searchView.setQuery("", false)
                    } else {
                        // The false flag keeps homeFragment on the stack and removes only the
                        // destinations above it.
                        findNavController().popBackStack(R.id.homeFragment, false)
                    }

                }
            }
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }


    /**
     * This runs when the fragment object is destroyed, not just its view. It resets the mode flags
     * and restores the activity layouts that the buttons changed.
     */
    override fun onDestroy() {
        super.onDestroy()
        isStateSearch = false
        isStateSelection = false
        activityBinding.binding.layoutEditUser.visibility = View.GONE
        activityBinding.binding.layoutMain.visibility = View.VISIBLE
    }


    /**
     * This runs on every emission from the user flow.
     */
    fun updateUi(emptyLists: Boolean) {

        if (emptyLists) {
            binding.emptyList.visibility = View.VISIBLE

            binding.recyclerView.visibility = View.GONE

        } else {
            binding.emptyList.visibility = View.GONE

            binding.recyclerView.visibility = View.VISIBLE

            // Each non-empty emission builds a new layout manager and reattaches the adapter and
            // its click handler.
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )

            adapter = adapterListUsers

            // Clicks navigate only when isStateSelection is false.
            adapterListUsers.onItemClick { itemCLick ->

                if (!isStateSelection) {
                    // Every field except id is passed through toString(), so a null field reaches
                    // the detail screen as the text "null".
                    findNavController().navigate(
                        ListUsersFragmentDirections.actionListUsersFragmentToDetailUserFragment(
                            itemCLick.id,
                            itemCLick.personalID.toString(),
                            itemCLick.fullName.toString(),
                            itemCLick.name.toString(),
                            itemCLick.givenNames.toString(),
                            itemCLick.gender.toString(),
                            itemCLick.dateOfBirth.toString(),
                            itemCLick.nationality.toString(),
                            itemCLick.documentCode.toString(),
                            itemCLick.documentNumber.toString(),
                            itemCLick.issuingAuthority.toString(),
                            itemCLick.issuingCountry.toString(),
                            itemCLick.dateOfIssue.toString(),
                            itemCLick.dateOfExpiry.toString(),
                            itemCLick.validity.toString(),
                            itemCLick.dir_image.toString(),
                            itemCLick.fatherName.toString(),
                            itemCLick.placeOfBirth.toString(),
                            itemCLick.timeCreate.toString(),
                    )
                    )


                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker (RESULT_CANCELED) or missing data leaves selection mode and the Excel
        // file untouched.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // Only this Excel folder is emptied after zipping. The picture folder keeps its files.
            val folderFile = File(inputFolderExcel)

            // Zip the picture and Excel folders into the chosen document
            val listDir = arrayOf(inputFolderPicture, inputFolderExcel)

            Log.i("89890", folderFile.absolutePath.toString())
            ZipUtil.zipDirectories(
                requireContext(),
                listDir,
                uri
            )

            activityBinding.binding.layoutMain.visibility = View.VISIBLE
            activityBinding.binding.layoutEditUser.visibility = View.GONE
            adapterListUsers.clearSelection()
            isStateSelection = false
            // The Excel folder is cleared after zipping, so the next export starts with an empty
            // folder.
            deleteFolderContents(folderFile)
        }
    }

    /**
     * Deletes only direct children. A non-empty subfolder is not removed, because File.delete
     * returns false for it and the result is not checked. If listFiles returns null, for example
     * on an I/O error, nothing is deleted.
     */
    private fun deleteFolderContents(folder: File) {
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Unlike updateUi, this only switches visibility and does not set up the RecyclerView again.
     * For example, a filter that leaves 0 matches shows the empty view without changing the full
     * list.
     */
    private fun updateSearchResult(itemCount: Int) {
        if (itemCount == 0) {
            binding.emptyList.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

}
