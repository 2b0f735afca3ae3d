package com.ixtalor.qingkcloud.mvc.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.ixtalor.qingkcloud.R;

/**
 * The capture screen that IntentIntegrator starts. The camera is a device this build has not, so
 * this is a plain stand-in for it: the screen shows the prompt and takes the code the camera would
 * read, then answers as the scanner does (RESULT_OK with the text in "SCAN_RESULT" and the format in
 * "SCAN_RESULT_FORMAT"). Back cancels (RESULT_CANCELED).
 */
public class CustomScanActivity extends Activity implements View.OnClickListener {
    private EditText codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        // The prompt is optional; without it the layout's own text stays.
        String prompt = getIntent().getStringExtra(Intents.Scan.PROMPT_MESSAGE);
        if (prompt != null) {
            ((TextView) findViewById(R.id.scan_prompt)).setText(prompt);
        }
        codeView = (EditText) findViewById(R.id.scan_code);
        findViewById(R.id.scan_done).setOnClickListener(this);
    }

    /** A code was "read": hand it back like a decoded QR code. */
    @Override
    public void onClick(View v) {
        String code = codeView.getText().toString();
        // An empty entry is ignored and the screen stays open, so the caller never gets an empty
        // result.
        if (code.length() == 0) {
            return;
        }
        // The action and extra keys are the scanner's own, so a caller that reads a scan result
        // reads this one the same way.
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, code);
        // The format is always reported as QR_CODE, whatever was entered.
        result.putExtra(Intents.Scan.RESULT_FORMAT, BarcodeFormat.QR_CODE.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
