/*
 * This screen sits between the home screen and the number generator. It starts the ads SDK, loads
 * the banner in adView1 and opens Num2 when numbtn1 is tapped.
 */
package com.welveza.yg2lotto

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Num1 : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_num1)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView1)
        val adRequest = AdRequest.Builder().build()

        // The banner request does not block anything: the button below works whether or not the ad
        // ever loads.
        adView.loadAd(adRequest)

        findViewById<ImageView>(R.id.numbtn1).setOnClickListener {
            startActivity(Intent(this, Num2::class.java))
        }

    }

}
