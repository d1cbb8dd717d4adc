/*
 * The home screen starts the Mobile Ads SDK, loads the banner in adView and sends two image
 * buttons to the Tong screen and the Num1 screen. Each tap pushes a new activity on top, so
 * pressing back returns here.
 */
package com.welveza.yg2lotto

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())

        // The listeners are set after setContentView because findViewById needs the inflated
        // layout.
        findViewById<ImageView>(R.id.mainbtn1).setOnClickListener {
            val intent = Intent(this, Tong::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.mainbtn2).setOnClickListener {
            startActivity(Intent(this, Num1::class.java))
        }

    }
}
