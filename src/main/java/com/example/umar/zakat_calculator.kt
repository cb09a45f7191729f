/*
 * Reads the amount in et_amount each time btn_calculate is tapped. It shows 2.5 percent of that
 * amount in an alert, or a toast asking for an amount when the text is not a number.
 */
package com.example.umar

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

/**
 * Zakat is 2.5% of the amount entered.
 */
class zakat_calculator : AppCompatActivity() {
    lateinit var img: ImageView
    lateinit var amount: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zakat)
        sendAnalytics(this, "Zakat", "Zakat_calculator")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
        amount = findViewById(R.id.et_amount)
        findViewById<Button>(R.id.btn_calculate).setOnClickListener {
            val value = amount.text.toString().toDoubleOrNull()
            if (value == null) {
                Toast.makeText(this, R.string.enter_amount, Toast.LENGTH_SHORT).show()
            } else {
                // For 84.4 this is 84.4 × 2.5 / 100 = 2.11, shown as "Zakat on 84.40 is 2.11";
                // format uses the default locale.
                showAlert(getString(R.string.zakat), "Zakat on %.2f is %.2f".format(value, value * 2.5 / 100))
            }
        }
    }
}
