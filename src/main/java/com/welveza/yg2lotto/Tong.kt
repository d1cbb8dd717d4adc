/*
 * Shows a banner ad and one image button. Tapping btntong passes a fixed results web page to
 * whatever app handles ACTION_VIEW, usually a browser.
 */
package com.welveza.yg2lotto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Tong : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tong)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView5)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        findViewById<ImageView>(R.id.btntong).setOnClickListener {
            // The page opens in another app, so pressing back from it returns to this screen.
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://m.dhlottery.co.kr/gameResult.do?method=index720"))
                startActivity(intent)
        }
    }
}
