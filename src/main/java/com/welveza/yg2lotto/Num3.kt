/*
 * Shows seven numbers from Num2 as images. Each value from 1 to 10 selects one drawable for its
 * slot, starting from the a00 through j00 resources. A missing "result" extra, or fewer than seven
 * values, leaves the layout's default images in place.
 */
package com.welveza.yg2lotto

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Num3: AppCompatActivity(){
    val num3A = R.drawable.a00
    val num3B = R.drawable.b00
    val num3C = R.drawable.c00
    val num3D = R.drawable.d00
    val num3E = R.drawable.e00
    val num3F = R.drawable.f00
    val num3J = R.drawable.j00

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_num3)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adView = findViewById<AdView>(R.id.adView3)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        val dataList = intent.getIntegerArrayListExtra("result")

        if (dataList != null) {
            updateNumImge(dataList)
        }
    }

    /**
     * A value's image is the resource whose ID lies value minus 1 past the slot's base. For
     * example, 4 in the first slot gives a00 + 3, so each slot's drawables need consecutive IDs.
     * Any elements after the seventh are ignored.
     */
    fun updateNumImge(result:List<Int>) {
        if (result.count() < 7) return;

        findViewById<ImageView>(R.id.a00).setImageResource(num3A+(result[0]-1))
        findViewById<ImageView>(R.id.b00).setImageResource(num3B+(result[1]-1))
        findViewById<ImageView>(R.id.c00).setImageResource(num3C+(result[2]-1))
        findViewById<ImageView>(R.id.d00).setImageResource(num3D+(result[3]-1))
        findViewById<ImageView>(R.id.e00).setImageResource(num3E+(result[4]-1))
        findViewById<ImageView>(R.id.f00).setImageResource(num3F+(result[5]-1))
        findViewById<ImageView>(R.id.j00).setImageResource(num3J+(result[6]-1))

    }


}
