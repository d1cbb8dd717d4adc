/*
 * Generates random numbers and hands them to a display screen. One button builds seven values from
 * 1 to 10, which may repeat, and opens Num3. The other builds four distinct values and opens Num4.
 * Both lists travel as an integer array list extra under the key "result". Two interstitial ads
 * are requested in onCreate. Each is shown right after its screen is started, but only if it has
 * already loaded; otherwise the tap only writes a log line.
 */
package com.welveza.yg2lotto

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlin.random.Random

class Num2 : AppCompatActivity() {

    /**
     * Both are assigned in onCreate before the click listeners are set, so these lateinit fields
     * are ready before any handler reads them.
     */
    private  lateinit var mInterstitialAd1 : InterstitialAd
    private  lateinit var mInterstitialAd2 : InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_num2)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView2)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        mInterstitialAd1 = InterstitialAd(this).apply {
            adUnitId = "ca-app-pub-0000000000000000/0000000001"
        }
        mInterstitialAd1.loadAd(AdRequest.Builder().build())

        mInterstitialAd2 = InterstitialAd(this).apply {
            adUnitId = "ca-app-pub-0000000000000000/0000000002"
        }
        mInterstitialAd2.loadAd(AdRequest.Builder().build())

        // 1~10까지의 숫자 중 뽑기
        val getRandomValue = { Random.nextInt(10) + 1 };

        //7개의 숫자 배열 만들기
        val getRandomValueList = {
            var result = arrayListOf<Int>();
            for (i in 1..7) result.add(getRandomValue())
            result;
        }

        //4개의 숫자 배열 만들기
        val getRandomValueList2 = {
            var result = arrayListOf<Int>();
            for (i in 1..4){
                //중복 숫자 처리
                var value = getRandomValue()
                // Redraws until the value is not already in the list. With four picks from ten
                // possible values this always ends; more than ten picks would never finish.
                while (result.contains(value)) value = getRandomValue()
                result.add(value)
            }
            result;
        }

        //숫자가 저장된 배열을 intent에 할당
        findViewById<ImageView>(R.id.num2btn1).setOnClickListener {
            val intent = Intent(this, Num3::class.java)
            // A new list is drawn on every tap and may hold repeats, for example [3, 3, 10, 1, 7,
            // 7, 2].
            val numValue = getRandomValueList()
            intent.putIntegerArrayListExtra("result", numValue) // 동적배열 파라미터 전달
            startActivity(intent)
            if (mInterstitialAd1.isLoaded) {
                mInterstitialAd1.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
        }

        findViewById<ImageView>(R.id.num2btn2).setOnClickListener {
            val intent2 = Intent(this, Num4::class.java)
            val numValue2 = getRandomValueList2()
            intent2.putIntegerArrayListExtra("result", numValue2)
            startActivity(intent2)
            if (mInterstitialAd2.isLoaded) {
                mInterstitialAd2.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
        }
    }
}
