/*
 * Fills passport fields on three pilgrimage-booking sites by injecting JavaScript into the
 * fragment's WebView, picking the site from the https host of the current URL. The user's fields
 * are read once up front: the text fields are trimmed, and all but personalId are escaped for
 * single-quoted JavaScript strings. Each date is also split on '/' into its parts. The hajkarevan
 * branch builds one script that writes into the document inside the 'dialog-body' frame and runs
 * it with evaluateJavascript. The umrah and atabatorg branches send one javascript: URL per field
 * through loadUrl, and a Kotlin exception inside any branch is shown as a Toast.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.net.Uri
import android.util.Log
import android.widget.Toast

import dev.lanlanex.hamrahkargozar.utils.events.Events

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

/**
 * Fills the forms of the supported sites with the user's passport data.
 *
 * Three registered sites, gated by current webView URL:
 *   1. hajkarevan.haj.ir   — Hajj karevan
 *   2. umrah.haj.ir        — Umrah
 *   3. atabatorg.haj.ir    — Atabat
 */
internal suspend fun WebResultFragment.fillWebViewsWithUser(user: Events.SendUser) {
    // Cancellation checkpoint
    coroutineContext.ensureActive()

    // Every field is forced with !!, so a null field throws NullPointerException here, before any
    // branch and outside every try, and it propagates to the caller.
    val personalId               = user.userEntity.personalID!!.trim()
    val familyPersian            = user.userEntity.name!!.trim().escapeJs()
    val nationalNamePersian      = user.userEntity.givenNames!!.trim().escapeJs()
    val fatherNamePersian        = user.userEntity.fatherName!!.trim().escapeJs()
    val dateOfBirth              = user.userEntity.dateOfBirth!!
    val birthPlace               = user.userEntity.placeOfBirth!!.trim().escapeJs()
    val issueDate                = user.userEntity.dateOfIssue!!
    val expiryDate               = user.userEntity.dateOfExpiry!!
    val passportNo               = user.userEntity.documentNumber!!.trim().escapeJs()
    val issuingPlace             = user.userEntity.issuingCountry!!.trim().escapeJs()

        // The branches read index 0 as the day, 1 as the month and 2 as the year; a value with
        // fewer parts makes a later index throw inside a try, which ends in a Toast.
        val cBDate = dateOfBirth.split("/")
        val cIsDate = issueDate.split("/")
        val cExpDate = expiryDate.split("/")


    if (isSiteUrl(this.webView!!.url!!, "hajkarevan.haj.ir")) {
        Log.i("56560", "HERE")
        // Do Job hajjkarvan

        val passportNums: String = passportNo.replace("[^0-9]".toRegex(), "")


        try {
            // Parsing and then formatting with %d drops leading zeros, e.g. "07" becomes 7 and
            // then "7". A non-numeric part throws NumberFormatException, which is caught below.
            // The year parts are passed on as split.
            var cBDay: String = String.format("%d", cBDate[0].toInt())

            var cBMonth: String = String.format("%d", cBDate[1].toInt())



            var cIsDay: String = String.format("%d", cIsDate[0].toInt())

            var cIsMonth: String = String.format("%d", cIsDate[1].toInt())



            var cExDay: String = String.format("%d", cExpDate[0].toInt())

            var cExMonth: String = String.format("%d", cExpDate[1].toInt())





            // All assignments go into one script, so the page receives them in a single
            // evaluation.
            var css: StringBuilder = StringBuilder()
            // Each statement reaches into the iframe with id 'dialog-body'. If that frame or a
            // field id is missing, the error happens in the page, not in Kotlin, so the catch
            // below does not see it.
            css.append("document.getElementById('dialog-body').contentWindow.document.getElementById('txtName_ENG').value ='")
                .append(familyPersian).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('txtFamily_ENG').value ='")
                .append(nationalNamePersian).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('txtFatherName_ENG').value ='")
                .append(fatherNamePersian).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('txtPassno').value ='")
                .append(passportNo).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('txtBplace_ENG').value ='")
                .append(birthPlace).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbDay').value ='")
                .append(converPersianNumber(cBDay)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbMonth').value ='")
                .append(converPersianNumber(cBMonth)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbYear').value ='")
                .append(converPersianNumber(cBDate[2])).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbIsDay').value ='")
                .append(converPersianNumber(cIsDay)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbIsMonth').value ='")
                .append(converPersianNumber(cIsMonth)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbIsYear').value ='")
                .append(converPersianNumber(cIsDate[2])).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbExDay').value ='")
                .append(converPersianNumber(cExDay)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbExMonth').value ='")
                .append(converPersianNumber(cExMonth)).append("';")
                .append("document.getElementById('dialog-body').contentWindow.document.getElementById('cmbExYear').value ='")
                .append(converPersianNumber(cExpDate[2])).append("';")


            // The null callback discards the script's result.
            webView!!.evaluateJavascript(css.toString(), null)


        } catch (e: Exception) {
            // requireContext throws if the fragment is detached, and a null message shows as the
            // text "null".
            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }


    }


    // Each loadUrl runs a javascript: URL that calls an anonymous function at once and stores its
    // return value in window.onload. The field is therefore written immediately rather than on a
    // later load event.
    if (isSiteUrl(this.webView!!.url!!, "umrah.haj.ir")) {


        val passportNums: String = user.userEntity.documentNumber!!.replace("[^0-9]".toRegex(), "")

        try {

            // txtName
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtName').value ='" + familyPersian + "';})();")
            // txtFamily
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtFamily').value ='" + nationalNamePersian + "';})();")
            // txtFather
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtFather').value ='" + fatherNamePersian + "';})();")
            // txtBirthDate
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtBirthDate_text').value ='" + convertDate(dateOfBirth) + "';})();")
            // The birth date goes to three ids, the _text, plain and _Value variants, with the
            // same convertDate result. The issue and expiry dates below follow the same pattern.
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtBirthDate').value ='" + convertDate(dateOfBirth) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtBirthDate_Value').value ='" + convertDate(dateOfBirth) + "';})();")
            // txtBirthPlace
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtBirthPlace').value ='" + birthPlace + "';})();")
            // txtDateIssue
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateIssue_text').value ='" + convertDate(issueDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateIssue').value ='" + convertDate(issueDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateIssue_Value').value ='" + convertDate(issueDate) + "';})();")

            // txtDateExpire
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateExpire_text').value ='" + convertDate(expiryDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateExpire').value ='" + convertDate(expiryDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtDateExpire_Value').value ='" + convertDate(expiryDate) + "';})();")
            // txtPassNo
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('txtPassNo').value ='" + passportNo + "';})();")

        } catch (e: Exception) {
            // Only exceptions thrown in Kotlin while building or sending the URLs land here;
            // script errors inside the page do not.
            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }


    }


    // The field ids here carry the 'ctl00_cp1_' prefix. Unlike the other branches, this one also
    // fills the issuing place and writes each date to a single field.
    if (isSiteUrl(this.webView!!.url!!, "atabatorg.haj.ir")) {


        Log.e("78789", "HERE 2")
        val passportNums: String = user.userEntity.documentNumber!!.replace("[^0-9]".toRegex(), "")

        try {
            // txtName
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtPassName').value ='" + familyPersian + "';})();")
            // txtFamily
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtPassFamily').value ='" + nationalNamePersian + "';})();")

            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtPassFatherName').value ='" + fatherNamePersian + "';})();")


            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtBPlace').value ='" + birthPlace + "';})();")

            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtPassportNo').value ='" + passportNo + "';})();")
            // issuingPlace comes from issuingCountry, trimmed and escaped.
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtPassportPlace').value ='" + issuingPlace + "';})();")

            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtIssueDate').value ='" + convertDate(issueDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtExpDate').value ='" + convertDate(expiryDate) + "';})();")
            webView!!.loadUrl("javascript:window.onload= (function(){ document.getElementById('ctl00_cp1_txtBirthDate').value ='" + convertDate(dateOfBirth) + "';})();")


        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
        }


    }
}

// Whether the URL is an https address on exactly the given host
private fun isSiteUrl(url: String, host: String): Boolean {
    val uri = Uri.parse(url)
    return uri.scheme.equals("https", ignoreCase = true) && uri.host.equals(host, ignoreCase = true)
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.escapeJs(): String =
    replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
