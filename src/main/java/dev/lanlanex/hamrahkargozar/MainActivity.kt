/*
 * Hosts the app's navigation graph, drawer and bottom bar, and reads an electronic passport chip
 * over NFC. Each navigation destination sets which app bars and which floating button are shown.
 * Before the camera page opens, camera permission is requested first, then the storage or media
 * permission; full success is reported on the EventBus as "GoToPageCamera". An IsoDep tag arriving
 * in onNewIntent is read by ReadTask on the IO dispatcher, using the document number and dates
 * saved in SharedPreferences as the access key. ReadTask writes the chip's MRZ fields and images
 * back to SharedPreferences, and the activity publishes Start, Finish or Error loading events
 * around the read.
 */
package dev.lanlanex.hamrahkargozar

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dev.lanlanex.hamrahkargozar.databinding.ActivityMainBinding
import dev.lanlanex.hamrahkargozar.utils.ImageUtil
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.dialog.DialogPermission
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.view.DrawerFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.CardSecurityFile
import org.jmrtd.lds.DisplayedImageInfo
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.SecurityInfo
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.lds.icao.DG15File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG7File
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo

/**
 * Silences warnings for deprecated platform calls used below, such as getParcelableExtra,
 * startActivityForResult and onActivityResult.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {
    /**
     * Lets onRequestPermissionsResult tell the camera request apart from the storage request; the
     * settings round trip uses its own code, 500.
     */
    private val CAMERA_PERMISSION_CODE = 101
    private val STORAGE_PERMISSION_CODE = 102
    /**
     * Backing field for binding; it is null before onCreate inflates the layout and again after
     * onDestroy.
     */
    private var _binding: ActivityMainBinding? = null
    /**
     * Throws IllegalArgumentException if used while _binding is null, so views must only be
     * touched between onCreate and onDestroy.
     */
    val binding: ActivityMainBinding get() = requireNotNull(_binding)
    /**
     * Index 0 is always the camera permission and index 1 the image-read permission;
     * requestPermission and requestStoragePermission rely on that order. API 33 and later use
     * READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
     */
    private val listPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        listOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Refilled from the stored MRZ values on each discovered tag and used only to build the BAC
     * key.
     */
    private var passportNumber: String? = null
    private var expirationDate: String? = null
    private var birthDate: String? = null
    /**
     * Stored theme flag read at startup: true selects night mode and false selects light mode.
     */
    private var isChecked: Boolean = false
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Kept so onNavigateUp can reach the NavController; it is lateinit, so calling onNavigateUp
     * before onCreate would throw.
     */
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMainBinding.inflate(layoutInflater)

        sharedPreferences = SharedPreferences(this@MainActivity)
        // The "statusTheme" preference defaults to false, which means light mode.
        isChecked = sharedPreferences.getDetailBoolean("statusTheme", false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        this.navHostFragment = navHostFragment
        val navController = navHostFragment.navController

        // Runs on every destination change and sets bar and FAB visibility for that screen; any
        // destination not listed falls to the else branch, which shows the main top bar.
        // btnSelection and btnSearchUser are only changed for the list, detail and edit screens,
        // so other screens keep whatever state was last set.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.introFragment -> {

                    binding.bottomAppBar.visibility = View.GONE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.topAppBarListUser.visibility = View.GONE
                    binding.fabHome.visibility = View.GONE

                }
                R.id.listUsersFragment -> {

                    binding.topAppBarListUser.visibility = View.VISIBLE
                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.btnSelection.visibility = View.VISIBLE
                    binding.btnSearchUser.visibility = View.VISIBLE
                    binding.fabHome.visibility = View.VISIBLE

                }
                R.id.detailUserFragment -> {

                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.topAppBarListUser.visibility = View.VISIBLE
                    binding.btnSelection.visibility = View.GONE
                    binding.btnSearchUser.visibility = View.GONE
                    binding.fabHome.visibility = View.VISIBLE

                }
                R.id.editUserFragment -> {

                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.topAppBarListUser.visibility = View.VISIBLE
                    binding.btnSelection.visibility = View.GONE
                    binding.btnSearchUser.visibility = View.GONE
                    binding.fabHome.visibility = View.VISIBLE

                }
                R.id.webFragment -> {

                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.topAppBarListUser.visibility = View.GONE
                    binding.fabHome.visibility = View.VISIBLE

                }
                R.id.webSearchFragment2 -> {

                    binding.bottomAppBar.visibility = View.GONE
                    binding.topAppBarMain.visibility = View.GONE
                    binding.topAppBarListUser.visibility = View.GONE
                    binding.fabHome.visibility = View.GONE

                }
                else -> {

                    binding.bottomAppBar.visibility = View.VISIBLE
                    binding.topAppBarMain.visibility = View.VISIBLE
                    binding.topAppBarListUser.visibility = View.GONE
                    binding.fabHome.visibility = View.VISIBLE

                }
            }

        }

        // Links the menu items to the NavController so the selected item follows the current
        // destination.
        binding.bottomNavigationView.setupWithNavController(navController)
        // This listener replaces the default item handling set up above. Only the list and web
        // items navigate; any other item is marked selected without navigating.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->

            when (item.itemId) {
                R.id.listUsersFragment -> {
                    // Pops everything above homeFragment (not inclusive, no saved state) before
                    // navigating, so repeated tab switches keep home at the bottom of the stack.
                    val navOption = NavOptions.Builder().setPopUpTo(R.id.homeFragment, false, false).build()

                    navController.navigate(item.itemId, null, navOption)
                }
                R.id.webFragment -> {
                    val navOption = NavOptions.Builder().setPopUpTo(R.id.homeFragment, false, false).build()

                    navController.navigate(item.itemId, null, navOption)
                }
            }

            true
        }

        // The layout is attached only after the listeners are registered; they fire later, once
        // the views exist.
        setContentView(binding.root)
        setupUi()

        // Creates an app folder under the public Pictures and Documents directories. mkdirs
        // returns false both when a folder already exists and when creation fails, and both
        // branches store the same paths, so "dirFileNew" and "dirFileNew2" are written unless an
        // exception is thrown.
        try {
            val dir1 = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Passportify"
            )
            val dir2 = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Passportify"
            )
            if (dir1.mkdirs() && dir2.mkdirs()) {

                sharedPreferences.setDetailString("dirFileNew", dir1.absolutePath)
                sharedPreferences.setDetailString("dirFileNew2", dir2.absolutePath)

            } else {

                sharedPreferences.setDetailString("dirFileNew", dir1.absolutePath)
                sharedPreferences.setDetailString("dirFileNew2", dir2.absolutePath)

            }
        } catch (e: Exception) {
            // On an exception, neither path is stored and only a short toast is shown.
            Toast.makeText(this, "eCreate Folder : ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // Puts a fresh DrawerFragment into the drawer container on every onCreate, including after
        // recreate().
        supportFragmentManager.beginTransaction()
            .replace(R.id.drawer_content, DrawerFragment())
            .commit()

        // Ties the drawer's open and close state to the action bar indicator; syncState makes the
        // indicator match the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.main,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.main.addDrawerListener(toggle)
        toggle.syncState()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both the main and the user-list top bars have their own menu button, and each opens the
        // same drawer from the start edge.
        binding.btnOpenMenuMain.setOnClickListener {
            binding.main.openDrawer(GravityCompat.START)
        }
        binding.btnOpenMenuUser.setOnClickListener {
            binding.main.openDrawer(GravityCompat.START)
        }

        binding.btnChangeThemeMain.setOnClickListener {
            toggleTheme()
        }

        // Collects bus events while the activity's lifecycle scope is active. Only SendString
        // events pass the filter, and collectLatest cancels an unfinished handler when a newer
        // event arrives. The update dialog is shown only for the key "UpdateApp" when the reported
        // version differs from the version string built into this check.
        lifecycleScope.launch {
            EventBus.event.filterIsInstance<Events.SendString>().collectLatest { event ->
                currentCoroutineContext().ensureActive()
                if (event.key == "UpdateApp") {
                    if (event.value != "V1.4.0") {
                        showDialogUpdateApp(event.value)
                    }
                }
            }
        }

        // Applies the stored theme on every creation; toggleTheme depends on this to show the new
        // mode after recreate().
        if (!isChecked) {
            setThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
        }


    }

    override fun onNavigateUp(): Boolean {
        // Pops the fragment back stack first and falls back to the default behaviour only when
        // there is nothing to pop.
        return navHostFragment.navController.navigateUp() || super.onNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume. If home is not current, pops back to home without
        // removing it; when home is not on the back stack, popBackStack returns false and nothing
        // changes.
        binding.fabHome.setOnClickListener {
            val currentDestination = findNavController(binding.navHostFragment.id).currentDestination
            if (currentDestination?.id != R.id.homeFragment) {
                findNavController(binding.navHostFragment.id).popBackStack(R.id.homeFragment, false)
            }
        }
    }

    /**
     * Sets the process-wide night mode and calls applyDayNight so this activity switches at once
     * instead of waiting for the next configuration change.
     */
    fun AppCompatActivity.setThemeMode(themeMode: Int) {
        AppCompatDelegate.setDefaultNightMode(themeMode)
        delegate.applyDayNight()
    }

    /**
     * Reads the stored flag rather than the isChecked field, so it stays correct across
     * recreations. For example, stored false gives MODE_NIGHT_YES and stores true; recreate() then
     * rebuilds the activity, and onCreate applies night mode.
     */
    private fun toggleTheme() {
        val isChecked = sharedPreferences.getDetailBoolean("statusTheme", false)

        val newTheme = if (isChecked){
            AppCompatDelegate.MODE_NIGHT_NO
        } else{
            AppCompatDelegate.MODE_NIGHT_YES
        }

        sharedPreferences.setDetailBoolean("statusTheme", !isChecked)
        AppCompatDelegate.setDefaultNightMode(newTheme)
        recreate()
    }

    /**
     * Picks the FAB icon by UI language: "fa" gets the Persian-labelled scan icon, and every other
     * language gets the English one.
     */
    private fun setupUi() {

            val currentLanguage = TimeUtils.getCurrentLanguage(this)

            if (currentLanguage == "fa") {
                binding.fabHome.setImageResource(R.drawable.icon_scan_fa)
            } else {
                binding.fabHome.setImageResource(R.drawable.icon_scan_en)
            }

    }

    /**
     * After this, any access to binding throws, including from late callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Requests permissions one at a time. If camera is missing, only camera is requested and false
     * is returned; the storage step then continues in onRequestPermissionsResult. Returns true
     * only when both permissions are already granted, and in that case no event is published here.
     */
    fun requestPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, listPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(listPermissions[0]), CAMERA_PERMISSION_CODE)
            return false
        }
        return requestStoragePermission()
    }

    /**
     * Returns false after asking for the image-read permission, or true when it is already
     * granted.
     */
    private fun requestStoragePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, listPermissions[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(listPermissions[1]), STORAGE_PERMISSION_CODE)
            return false
        }

        Log.d("45456",  "ME HERE")
        return true
    }

    /**
     * Chains the steps: a granted camera permission leads to the storage request, and a granted
     * storage permission publishes "GoToPageCamera". A denial, or an empty result from a cancelled
     * request, shows a dialog whose action opens the app settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission()

            } else {
                DialogPermission.showDialog("camera", this) {
                    goToSetting()
                }
            }

        } else if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The bus publish runs in a coroutine on the lifecycle scope, so it is dropped if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    EventBus.publish(Events.SendString(key = "GoToPageCamera", value = "Go"))
                }

            } else {
                DialogPermission.showDialog("storage", this) {
                    goToSetting()
                }
            }
        }

    }

    /**
     * Handles the return from the app-settings screen opened by goToSetting. It checks both
     * permissions again and publishes "GoToPageCamera" only when all are granted; otherwise it
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 500) {
            val allGranted = listPermissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) {
                lifecycleScope.launch {
                    EventBus.publish(Events.SendString(key = "GoToPageCamera", value = "Go"))
                }
            }
        }
    }

    /**
     * Opens this package's system details screen so the user can grant permissions by hand; the
     * result comes back to onActivityResult with code 500.
     */
    private fun goToSetting() {
        val requestCode = 500
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Acts only on ACTION_TECH_DISCOVERED intents whose tag supports IsoDep; every other intent is
     * ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {

            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)

            if (tag != null) {
                val techList = tag.techList
                if (techList.contains("android.nfc.tech.IsoDep")) {

                    // These three stored values form the access key, so they must already hold the
                    // MRZ data for the document being scanned.
                    passportNumber = sharedPreferences.getMRZPersonString("documentNumber", "null")
                    expirationDate = sharedPreferences.getMRZPersonString("expiryDate", "null")
                    birthDate = sharedPreferences.getMRZPersonString("dateOfBirth", "null")

                    if (passportNumber != null && expirationDate != null && birthDate != null) {
                        try {
                            // BACKey takes the document number, the birth date and the expiry
                            // date, in that order. An exception thrown while building it is caught
                            // below and shown as a long toast.
                            val bacKey = BACKey(passportNumber, birthDate, expirationDate)

                            // Publishes Start on the lifecycle scope, reads the chip on the IO
                            // dispatcher, then publishes Finish. Any exception thrown by the read
                            // publishes Error instead and is logged.
                            lifecycleScope.launch {
                                EventBus.publish(Events.IsLoadingString(isLoading = true, result = "Start"))
                                withContext(Dispatchers.IO) {
                                    try {
                                        val readTask = ReadTask(this@MainActivity, IsoDep.get(tag), bacKey)
                                        readTask.execute()
                                        EventBus.publish(Events.IsLoadingString(isLoading = false, result = "Finish"))

                                    } catch (e: Exception) {

                                        EventBus.publish(Events.IsLoadingString(isLoading = false, result = "Error"))

                                        Log.e("ReadTask", "JJJJJJJ -> ${e.message}")
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Performs one full chip read over an already discovered IsoDep tag. It opens the card, sets
     * up secure access, and stores what it reads through SharedPreferences. Create a new instance
     * for each tag.
     */
    class ReadTask(private val context: Context, private val isoDep: IsoDep, private val bacKey: BACKeySpec) {
        private var bitmap: Bitmap? = null
        private var imageBase64: String = ""
        private var chipAuthSucceeded: Boolean? = false
        private var passiveAuthSuccess: Boolean? = chipAuthSucceeded
        /**
         * Holds the parsed DG1 file after execute reads it; the MRZ fields are taken from here.
         */
        private var dg1File: DG1File? = null
        private var dg14File: DG14File? = null
        /**
         * Holds the parsed DG2 file after execute reads it; the face images are taken from here.
         */
        private var dg2File: DG2File? = null
        private var sodFile: SODFile? = null

        suspend fun execute() {

            // Ten-second transceive timeout, giving the chip time for slow cryptographic steps.
            isoDep.timeout = 10000
            // The CardService wraps the tag, and PassportService runs on top of it; both must be
            // opened before any file is read.
            val cardService: CardService = CardService.getInstance(isoDep)
            cardService.open()
            var paceSucceeded = false
            val service = PassportService(
                cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false
            )
            service.open()

            // Tries PACE using the PACEInfo entries in EF.CardAccess. A missing file or a failed
            // PACE attempt is logged and swallowed, and the first exception also ends the loop.
            try {
                val cardAccessFile =
                    CardAccessFile(service.getInputStream(PassportService.EF_CARD_ACCESS))
                val securityInfoCollection = cardAccessFile.securityInfos as List<SecurityInfo>
                for (securityInfo: SecurityInfo in securityInfoCollection) {
                    if (securityInfo is PACEInfo) {
                        service.doPACE(
                            bacKey,
                            securityInfo.objectIdentifier,
                            PACEInfo.toParameterSpec(securityInfo.parameterId),
                            null
                        )
                        paceSucceeded = true
                        Log.i("ReadTask", "cardAccessFile = OK  ")

                    }
                }
            } catch (e: Exception) {
                Log.i("ReadTask", "ERROR_PACE : ${e.message} ")

            }

            // Tries PACE again using EF.CardSecurity. This runs even when the first attempt
            // succeeded, and failures here are also only logged.
            try {
                val cardSecurityFile =
                    CardSecurityFile(service.getInputStream(PassportService.EF_CARD_SECURITY))
                val securityInfoCollection = cardSecurityFile.securityInfos
                for (securityInfo: SecurityInfo in securityInfoCollection) {
                    if (securityInfo is PACEInfo) {
                        service.doPACE(
                            bacKey,
                            securityInfo.objectIdentifier,
                            PACEInfo.toParameterSpec(securityInfo.parameterId),
                            null
                        )
                        paceSucceeded = true
                        Log.i("ReadTask", "cardSecurityFile = OK  ")

                    }
                }
            } catch (e: Exception) {

                Log.i("ReadTask", "ERROR_SecurityFile : ${e.message}")

            }

            // Selects the passport application and tells the service whether a PACE session is
            // already in place.
            service.sendSelectApplet(paceSucceeded)
            // Without PACE, it probes by reading EF.COM. Only if that read throws is BAC
            // performed, so a chip that allows the plain read gets no BAC.
            if (!paceSucceeded) {
                try {
                    service.getInputStream(PassportService.EF_COM).read()
                } catch (e: Exception) {
                    service.doBAC(bacKey)

                    Log.i("ReadTask", "ERROR_EF_COM : ${e.message} ")
                }
            }

            // DG1 is read without a local catch, so a failure here ends execute and reaches the
            // caller, which publishes Error.
            val inputStreamDg1 = service.getInputStream(PassportService.EF_DG1)
            dg1File = DG1File(inputStreamDg1)

            val mrzInfo = dg1File!!.mrzInfo
            val database = SharedPreferences(context)
            // MRZ names use '<' as filler, which is replaced by spaces and then trimmed; for
            // example "A<B<<" becomes "A B". The trim predicate removes every character up to and
            // including space, control characters too.
            val getSecondaryIdentifier = mrzInfo.secondaryIdentifier.replace("<", " ").trim { it <= ' ' }
            database.setMRZPersonString("name", getSecondaryIdentifier)

            val getPrimaryIdentifier = mrzInfo.primaryIdentifier.replace("<", " ").trim { it <= ' ' }
            database.setMRZPersonString("lastName", getPrimaryIdentifier)

            val getPersonalNumber = mrzInfo.personalNumber.trim { it <= ' ' }
            database.setMRZPersonString("personalNumber", getPersonalNumber)

            // Stores the name of the gender value.
            val getGender = mrzInfo.gender.toString()
            database.setMRZPersonString("gender", getGender)

            // Dates are stored as MRZInfo returns them, under "dateOfBirth" and "dateOfExpiry".
            val getDateOfBirth = mrzInfo.dateOfBirth
            database.setMRZPersonString("dateOfBirth", getDateOfBirth)

            val getDateOfExpiry = mrzInfo.dateOfExpiry
            database.setMRZPersonString("dateOfExpiry", getDateOfExpiry)

            val getDocumentCode = mrzInfo.documentCode
            database.setMRZPersonString("documentCode", getDocumentCode)

            val getDocumentNumber = mrzInfo.documentNumber
            database.setMRZPersonString("documentNumber", getDocumentNumber)

            val nationality = mrzInfo.nationality
            database.setMRZPersonString("nationality", nationality)

            val issuingState = mrzInfo.issuingState
            database.setMRZPersonString("issuingState", issuingState)


            //DG2
            val inputStreamDg2 = service.getInputStream(PassportService.EF_DG2)
            // DG2 is also read without a local catch, so if it fails, the signature and public-key
            // steps are skipped and Error is reported.
            dg2File = DG2File(inputStreamDg2)

            //DG2
            val allFaceImageInfos: MutableList<FaceImageInfo> = ArrayList<FaceImageInfo>()
            // Face images from all FaceInfo records are gathered into one list, but only the first
            // image is stored.
            val faceInfos = dg2File!!.faceInfos

            for (faceInfo: FaceInfo in faceInfos) {
                allFaceImageInfos.addAll(faceInfo.faceImageInfos)
            }

            if (allFaceImageInfos.isNotEmpty()) {
                val faceImageInfo = allFaceImageInfos.first()
                val image = ImageUtil.getImage(context, faceImageInfo)
                // "faceImage" holds the bitmap object's string form; the image content itself is
                // stored as Base64 under "faceImageBase64".
                database.setMRZPersonString("faceImage", image.bitmapImage.toString())
                database.setMRZPersonString("faceImageBase64", image.base64Image)

            }

            //DG7 Signature
            try {
                // The signature group is optional; any failure here is logged and does not stop
                // the read.
                val inputStreamDg7 = service.getInputStream(PassportService.EF_DG7)
                val dg7 = DG7File(inputStreamDg7)

                val bitmapSignature = ArrayList<DisplayedImageInfo>()

                bitmapSignature.addAll(dg7.images)

                // Stores only the first displayed image, with its bitmap string form and its
                // Base64 text.
                if (bitmapSignature.isNotEmpty()){
                    val signatureImage = bitmapSignature.first()
                    val signatureBitmap = ImageUtil.getImage(context, signatureImage)
                    database.setMRZPersonString("bitmapImageSignature", signatureBitmap.bitmapImage.toString())
                    database.setMRZPersonString("base64ImageSignature", signatureBitmap.base64Image.toString())
                }

            } catch (
                e: Exception
            ) {
                Log.i("ReadTask", "ERROR Signature${e.message} ")
            }


            //DG15
            try {
                // The document public key is read only to be logged; a missing DG15 or a parse
                // failure is logged and ignored.
                val inputStreamDg15 = service.getInputStream(PassportService.EF_DG15)
                val dg15 = DG15File(inputStreamDg15)
                val publicKey = dg15.publicKey

                Log.i("ReadTask", "DocPublicKey : ${publicKey} ")
            } catch (e: Exception) {
                Log.i("ReadTask", "ERROR Document Public Key : ${e.message} ")
            }

        }

    }

    /**
     * Called by fragments to show the home FAB, whatever the destination listener set.
     */
    fun showFab() {
        binding.fabHome.visibility = View.VISIBLE
    }

    /**
     * Called by fragments to hide the home FAB until the next destination change or showFab call.
     */
    fun hideFab() {
        binding.fabHome.visibility = View.GONE
    }

    fun openLinkInNewTab(url: String) {
        // Calls the top-level openLinkInNewTab from the web package inside the lifecycle scope, so
        // the call is cancelled if the activity is destroyed.
        lifecycleScope.launch { dev.lanlanex.hamrahkargozar.view.web.openLinkInNewTab(url) }
    }

    /**
     * Builds the update prompt from its own layout. The cancel button only closes the dialog,
     * while each store or direct-download entry opens its link in a browser and then closes it.
     * Views are looked up with safe calls, so an entry missing from the layout just gets no
     * listener.
     */
    internal fun showDialogUpdateApp(version: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialogbox_update_app, null)
        val tvCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnBazar = dialogView.findViewById<LinearLayout>(R.id.btnBazar)
        val btnGooglePlay = dialogView.findViewById<LinearLayout>(R.id.btnGooglePlay)
        val btnDirect = dialogView.findViewById<LinearLayout>(R.id.btnDirect)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        btnCancel?.setOnClickListener {
            alertDialog.dismiss()
        }

        btnDirect?.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://app-site.example/")
            )
            startActivity(browserIntent)
            alertDialog.dismiss()

        }

        btnGooglePlay?.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=dev.lanlanex.hamrahkargozar")
            )
            startActivity(browserIntent)
            alertDialog.dismiss()

        }

        btnBazar?.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://cafebazaar.ir/app/dev.lanlanex.hamrahkargozar")
            )
            startActivity(browserIntent)
            alertDialog.dismiss()
        }

        // The transparent window lets the layout's own background shape show. The dialog cannot be
        // cancelled, so back presses and outside taps do not close it; only its buttons do.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

}
