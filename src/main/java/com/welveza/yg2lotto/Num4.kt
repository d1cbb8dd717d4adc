/*
 * Shows the four distinct numbers from Num2 as images in the a01, c01, d01 and e01 views, using
 * the a00, c00, d00 and e00 drawable sets. A missing "result" extra or a list shorter than four
 * leaves the layout unchanged.
 */
package com.welveza.yg2lotto

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Num4: AppCompatActivity(){
    val num4A = R.drawable.a00
    val num4C = R.drawable.c00
    val num4D = R.drawable.d00
    val num4E = R.drawable.e00

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_num4)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView4)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        val dataList = intent.getIntegerArrayListExtra("result")

        if (dataList != null) {
            updateSilverImage(dataList) // Num2에서 전달받은 배열의 원소값으로 이미지 표현하기
        }
    }

    /**
     * This uses the same offset scheme as Num3: value 1 maps to the base drawable and 10 to base +
     * 9. For example, [2, 9, 5, 1] gives a00+1, c00+8, d00+4 and e00+0.
     */
    fun updateSilverImage(result:List<Int>) {
        if (result.count() < 4) return;

        findViewById<ImageView>(R.id.a01).setImageResource(num4A+(result[0]-1))
        findViewById<ImageView>(R.id.c01).setImageResource(num4C+(result[1]-1))
        findViewById<ImageView>(R.id.d01).setImageResource(num4D+(result[2]-1))
        findViewById<ImageView>(R.id.e01).setImageResource(num4E+(result[3]-1))
    }
}
