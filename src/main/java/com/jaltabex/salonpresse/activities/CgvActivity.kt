/*
 * Terms screen that returns its choice to whatever started it. Accept copies the incoming intent
 * with all its extras, adds agreeCgv=true and returns RESULT_OK. Decline returns a new intent
 * holding only error="decline", with RESULT_CANCELED.
 */
package com.jaltabex.salonpresse.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.jaltabex.salonpresse.R

/** The terms: accepting hands the code, organisation and email back, declining says so. */
class CgvActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgv)
        findViewById<Button>(R.id.btn_accept).setOnClickListener {
            setResult(RESULT_OK, Intent(intent).putExtra("agreeCgv", true))
            finish()
        }
        findViewById<Button>(R.id.btn_decline).setOnClickListener {
            setResult(RESULT_CANCELED, Intent().putExtra("error", "decline"))
            finish()
        }
    }
}
