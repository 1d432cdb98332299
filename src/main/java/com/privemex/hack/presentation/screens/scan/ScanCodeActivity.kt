package com.privemex.hack.presentation.screens.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans one QR code with the camera and returns its text in the extra TEXT, or a message in ERROR
 * when the code holds no text.
 */
class ScanCodeActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var scannerView: ZXingScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerView = ZXingScannerView(this)
        // Only QR codes are decoded; other barcode formats are not reported.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        setContentView(scannerView)
    }

    override fun onResume() {
        super.onResume()
        // The handler is set before the camera starts on every resume, so the first result finds a
        // handler.
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun onPause() {
        // The camera stops on every pause; onResume starts it again.
        scannerView.stopCamera()
        super.onPause()
    }

    override fun handleResult(result: Result?) {
        val text = result?.text
        val data = if (text.isNullOrEmpty()) Intent().putExtra("ERROR", "QR code holds no text")
        else Intent().putExtra("TEXT", text)
        // RESULT_OK is returned for an empty code too, so callers must look for ERROR before TEXT.
        setResult(Activity.RESULT_OK, data)
        // Finishes on the first result, so only one code is ever returned.
        finish()
    }
}
