/*
 * Shows an HTML description passed in the "htmlText" intent extra under a fixed heading, with a
 * back button. onCreate reads the extra before setupViews renders it.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.databinding.ActivityMoreInformationBinding

class MoreInformationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoreInformationBinding
    private var htmlText: String? = null

    private fun setupViews() {
        binding.aboutSessionText.text = "A propos de la séance"
        binding.backImage.setOnClickListener {
            onBackPressed()
        }
        // A missing extra leaves htmlText null, so the view gets null text and shows nothing.
        binding.htmlInformationText.text = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        binding = ActivityMoreInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before setupViews, which reads htmlText.
        htmlText = intent.getStringExtra("htmlText")
        setupViews()
    }
}
