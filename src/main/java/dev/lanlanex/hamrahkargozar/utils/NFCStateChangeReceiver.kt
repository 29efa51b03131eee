/*
 * Receives broadcasts and acts only on the NFC adapter state change action, reading the new state
 * from the intent's extra and writing one info line to the log for it.
 */
package dev.lanlanex.hamrahkargozar.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.util.Log

/**
 * Logs each change of the NFC adapter state (off, turning on, on, turning off).
 */
class NFCStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
            // A missing extra reads as STATE_OFF and so logs "NFC is off"; any value other than
            // the four states matches no branch and logs nothing.
            val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
            when (state) {
                NfcAdapter.STATE_OFF -> Log.i("NFCState", "NFC is off")
                NfcAdapter.STATE_TURNING_ON -> Log.i("NFCState", "NFC is turning on")
                NfcAdapter.STATE_ON -> Log.i("NFCState", "NFC is on")
                NfcAdapter.STATE_TURNING_OFF -> Log.i("NFCState", "NFC is turning off")
            }
        }
    }
}
