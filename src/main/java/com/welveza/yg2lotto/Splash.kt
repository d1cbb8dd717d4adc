package com.welveza.yg2lotto

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

class Splash : AppCompatActivity() {
    val SPLASH_VIEW_TIME: Long = 2500 //Splashscreen이 보여지는 시간. 2500은 2.5초를 의미합니다.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens MainActivity after 2.5 seconds. finish() removes the splash, so back never returns
        // to it. Leaving the splash before then cancels it (onDestroy).
        handler.postDelayed({
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, SPLASH_VIEW_TIME)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
